/*
 * Nine failure categories, from provider and network faults to unknown.
 */
package unnamed;

public enum ErrorCode {
    PROVIDER_UNAVAILABLE,
    SERIALIZATION,
    TIMEOUT,
    IO,
    HTTP_STATUS,
    INVALID_RESPONSE,
    BUSINESS_CODE,
    NETWORK_ERROR,
    UNKNOWN
}
