package unnamed;

/** A call's non-2xx answer; the message reads "HTTP <code> <message>", e.g. "HTTP 404 Not Found". */
public final class ApiHttpException extends RuntimeException {
    public final int code;
    public final transient ApiResponse response;

    public ApiHttpException(ApiResponse response) {
        super("HTTP " + response.rawResponse.code() + " " + response.rawResponse.message());
        this.code = response.rawResponse.code();
        this.response = response;
    }
}
