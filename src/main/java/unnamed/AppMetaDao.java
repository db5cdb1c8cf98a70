package unnamed;

/** The DAO of app_meta. */
public interface AppMetaDao {
}
