package unnamed;

/** The home data refresh capability (HomeRefreshScheduler); NetworkStateCallback looks it up by this type. */
public interface RefreshScheduler extends AppInitializer {
}
