package unnamed;

/**
 * The JSON converter an API interface declares for its client. The client reads and writes every
 * body with its Gson (Retrofit.responseConverter), so listing this type adds no interceptor.
 */
public final class DefaultConverterFactory {
    public DefaultConverterFactory() {
    }
}
