package unnamed;

/** The Jackson converter an API interface lists in @ApiConverters; Gson reads the JSON here. */
public interface JacksonConverterSupport {
}
