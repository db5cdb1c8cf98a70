package unnamed

/** The center pub H5 config source that WrapperHolder.fetchH5Config reads through its holder. */
interface H5ConfigService {
    suspend fun fetchH5Config(): ApiResponse3<H5ConfigEnvelope>
}

/** The data of the H5 config answer: the config, absent when the server sends none. */
class H5ConfigEnvelope(val config: H5Config?)

/** The center pub H5 page config. */
class H5Config
