package unnamed;

/** The Gson response converter an API interface lists in @ApiConverters: responses are read as JSON by Gson. */
public interface GsonConverterSupport {
}
