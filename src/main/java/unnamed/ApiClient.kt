package unnamed

/** The holder screens and repositories keep for their remote calls. */
class ApiClient
