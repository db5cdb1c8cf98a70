package unnamed

/** The service ServiceFactory hands out for this API type; the code names none of its requests. */
interface ServiceApi
