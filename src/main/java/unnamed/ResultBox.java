package unnamed;

/** A boxed result as the lambdas unwrap it: value is the plain value or its failure. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    /** The exception a failed value holds (a ResultFailure or a kotlin.Result failure), else null. */
    public static Throwable exceptionOrNull(Object value) {
        if (value instanceof ResultFailure) {
            return ((ResultFailure) value).exception;
        }
        return ResultUtils.exceptionOrNull(value);
    }
}
