package unnamed;

/** One registered pair: a data class and the resource class decoded from it. */
public final class TypeEntry {
    public final Class dataClass;
    public final Class resourceClass;

    public TypeEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
