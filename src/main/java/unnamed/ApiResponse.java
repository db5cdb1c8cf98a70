package unnamed;

/**
 * The backend's envelope {code, msg, data}. Only code 0 counts as success.
 */
public final class ApiResponse<T> {
    @JsonProperty("code")
    public final Integer code;
    @JsonProperty("msg")
    public final String message;
    @JsonProperty("data")
    public final T data;
    /**
     * For the response of an HttpCall: the HTTP response and its converted body (not part of the
     * JSON).
     */
    public transient okhttp3.Response rawResponse;
    public transient Object body;

    public ApiResponse(Integer code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = (T) data;
    }

    public ApiResponse(int code, Object data, String message) {
        this(Integer.valueOf(code), message, data);
    }

    /**
     * The envelope of a call without its data.
     */
    public ApiResponse(String message, Integer code) {
        this(code, message, null);
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final T getData() {
        return this.data;
    }

    public final boolean isSuccess() {
        return this.code != null && this.code.intValue() == 0;
    }

    /** As ApiResponse3.mapData: the data through the mapper, a PageEventPair at code 0, else an ErrorResult. */
    public final PageEventInsert mapData(kotlin.jvm.functions.Function1 function1) {
        Object mapped = function1.invoke(this.data);
        ApiResponse envelope = new ApiResponse(this.message, this.code);
        if (this.code != null && this.code.intValue() == 0) {
            return new PageEventPair(mapped, envelope);
        }
        return new ErrorResult(new ErrorDetail(this.message), mapped, envelope);
    }

    @Override
    public final String toString() {
        return "ApiResponse(code=" + this.code + ", message=" + this.message + ", data=" + this.data + ")";
    }

    /**
     * One threshold range of the body-composition report.
     */
    public static final class RangeEntry {
        @JsonProperty("type")
        public final String typeName = null;
        @JsonProperty("label")
        public final String label = null;
        @JsonProperty("sex")
        public final Integer sex = null;
        @JsonProperty("minAge")
        public final Integer minAge = null;
        @JsonProperty("maxAge")
        public final Integer maxAge = null;
        @JsonProperty("lowValue")
        public final Double lowValue = null;
        @JsonProperty("highValue")
        public final Double highValue = null;
    }
}
