package unnamed

/**
 * Reading an id (OAID) from a vendor's id service failed.
 */
class OaidReadException : RuntimeException {
    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)
}
