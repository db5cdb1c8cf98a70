package unnamed;

/** An applog client for one app id, as the ad SDK's applog wrappers keep it (AppLogImpl is the one kind). */
public interface AppLogClient {
}
