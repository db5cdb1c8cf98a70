package unnamed

/**
 * What one analytics upload request came to: a response (status, body, Retry-After) or a failure
 * before any response.
 */
sealed interface UploadResult

class UploadSuccess(val code: Int, val body: String, val retryAfter: String?) : UploadResult

class UploadFailure(val errorCode: ErrorCode) : UploadResult

/**
 * How an upload response was judged: accepted, or to be retried.
 */
interface ParseOutcome

object ParseSuccess : ParseOutcome

/**
 * A failed upload to try again: why, and when the server allows it.
 */
interface RetryInfo : ParseOutcome
