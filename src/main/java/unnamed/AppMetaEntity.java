package unnamed;

/** One row of app_meta: a value kept under its key. */
public final class AppMetaEntity {
    public final String key;
    public final String value;

    public AppMetaEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
