package unnamed;

/** Creates a new instance of the type it was made for (Gson's object construction for a field type). */
public interface InstanceFactory {
    Object create();
}
