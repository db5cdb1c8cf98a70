package unnamed;

import kotlin.Result.Failure;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single value that is either a Failure or a success value. equals, hashCode and toString
 * all go by that value.
 */
public final class Result3 implements Serializable {

    /** The web permission request that waits for the system's answer to request 28929. */
    public static final PendingRequest pendingRequest = new PendingRequest();

    public final Object value;

    public Result3(Object value) {
        this.value = value;
    }

    /**
     * Returns the exception held by a failure value (a Failure or a ResultFailure), or null for any other value.
     */
    public static final Throwable exceptionOrNull(Object result) {
        return ResultBox.exceptionOrNull(result);
    }

    /**
     * Two results are equal when their held values are equal.
     */
    public boolean equals(Object other) {
        return other instanceof Result3 && Intrinsics.areEqual(value, ((Result3) other).value);
    }

    /**
     * Returns the hash code of the held value, or 0 when it is null.
     */
    @Override
    public int hashCode() {
        Object value = this.value;
        return value != null ? value.hashCode() : 0;
    }

    /**
     * Returns the failure's own string for a failure value, else `Success(v)`.
     */
    @Override
    public String toString() {
        Object value = this.value;
        if (value instanceof Failure) return ((Failure) value).toString();
        return "Success(" + value + ")";
    }


    /** A web permission request and the resources it asked for; both are cleared once answered. */
    public static final class PendingRequest {
        public Object request;
        public Object resources;
    }
}
