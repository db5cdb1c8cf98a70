/*
 * Generic response envelope read from the JSON keys code, msg and data, and turned into a result
 * object by toResult or mapData. A code of 0 means success and yields a PageEventPair of the data
 * and an ApiResponse holding the message and code. Any other code, including a missing one, yields
 * an ErrorResult built from the message, and that ErrorResult still carries the data.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ApiResponse3<T> {
    @JsonKey("code")
    private final Integer code;
    @JsonKey("data")
    private final T data;
    @JsonKey("msg")
    private final String message;

    public ApiResponse3(Integer num, String str, Object obj) {
        this.code = num;
        this.message = str;
        // This cast is unchecked, so a data value of the wrong type is not caught here; it only
        // fails where it is later used as T.
        this.data = (T) obj;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Applies function1 to data before the code is checked, so the mapper runs even when the
     * result is an error and must tolerate null data. The getClass call makes a null mapper fail
     * at once.
     */
    public final PageEventInsert mapData(Function1 function1) {
        function1.getClass();
        Integer num = this.code;
        ApiResponse apiResponse = new ApiResponse(this.message, num);
        Object invoke = function1.invoke(this.data);
        if (num != null && num.intValue() == 0) {
            return new PageEventPair(invoke, apiResponse);
        }
        return new ErrorResult(new ErrorDetail(this.message), invoke, apiResponse);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ApiResponse3)) {
                return false;
            }
            ApiResponse3 apiResponse3 = (ApiResponse3) obj;
            if (!ObjectUtils.equals(this.code, apiResponse3.code) || !ObjectUtils.equals(this.message, apiResponse3.message) || !ObjectUtils.equals(this.data, apiResponse3.data)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // Computes (codeHash*31 + messageHash)*31 + dataHash, using 0 for each null field.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        int hashCode2 = str == null ? 0 : str.hashCode();
        T t = this.data;
        return (t != null ? t.hashCode() : 0) + (hashCode2 + hashCode) * 31;
    }

    @Override
    public final String toString() {
        Integer num = this.code;
        String str = this.message;
        T t = this.data;
        return "ApiResponse(code=" + num + ", message=" + str + ", data=" + t + ")";
    }

    public final PageEventInsert toResult() {
        Integer num = this.code;
        ApiResponse apiResponse = new ApiResponse(this.message, num);
        T t = this.data;
        if (num != null && num.intValue() == 0) {
            return new PageEventPair(t, apiResponse);
        }
        return new ErrorResult(new ErrorDetail(this.message), t, apiResponse);
    }
}
