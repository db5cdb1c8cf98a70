package unnamed;

/** The database's AppMetaDao. */
public final class DaoImpl implements AppMetaDao {
}
