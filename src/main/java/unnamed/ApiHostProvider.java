package unnamed;

/**
 * The host an API interface names in @ApiHost. It is no interceptor, so the interface's requests go
 * to the app's base URL (BuildConfig.API_BASE_URL).
 */
public interface ApiHostProvider {
}
