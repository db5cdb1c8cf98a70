package unnamed;

/** A contract base (SpecializedContract). */
public interface BaseContract {
}
