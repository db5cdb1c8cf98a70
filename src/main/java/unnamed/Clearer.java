package unnamed;

/** Empties a container (ListClearer). */
public interface Clearer {
    void clear2(Object container);
}
