package unnamed;

/** The outcome of a repository request handed to the web page. */
public interface ApiResult {
}
