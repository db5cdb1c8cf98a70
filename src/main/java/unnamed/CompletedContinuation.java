/*
 * Immutable holder of five values (result, cancel handler, onCancellation callback,
 * idempotent-resume token and cancel cause), compared, hashed and printed over all five. The
 * masked constructor and copy use bit flags to build variants that drop or replace single fields.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation {

    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Bit 0x2 nulls cancelHandler, 0x4 nulls onCancellation and 0x10 nulls cancelCause, and
     * idempotentResume is always null. Mask 0x6 keeps only result and cancelCause.
     */
    public CompletedContinuation(final Object result, final CancelHandler cancelHandler, final Function3 onCancellation, final Throwable cancelCause, final int mask) {
        this(result, (mask & 0x2) != 0x0 ? null : cancelHandler, (mask & 0x4) != 0x0 ? null : onCancellation, null, (mask & 0x10) != 0x0 ? null : cancelCause);
    }

    /**
     * The flags work the other way here. Bit 0x2 set keeps the old cancelHandler and bit 0x10 set
     * keeps the old cause; otherwise the given arguments replace them. result, onCancellation and
     * idempotentResume are always carried over.
     */
    public static CompletedContinuation copy(final CompletedContinuation completedContinuation, final CancelHandler cancelHandler, final Throwable t, final int n) {
        final Object result = completedContinuation.result;
        CancelHandler cancelHandler2;
        if ((n & 0x2) != 0x0) {
            cancelHandler2 = completedContinuation.cancelHandler;
        }
        else {
            cancelHandler2 = cancelHandler;
        }
        return new CompletedContinuation(result, cancelHandler2, completedContinuation.onCancellation, completedContinuation.idempotentResume, (n & 0x10) != 0x0 ? completedContinuation.cancelCause : t);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedContinuation)) {
            return false;
        }
        final CompletedContinuation completedContinuation = (CompletedContinuation)o;
        // Fields are compared with Intrinsics.areEqual, so two nulls count as equal.
        return Intrinsics.areEqual(this.result, completedContinuation.result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    /**
     * Folds the five hashes left to right with multiplier 31, with null counting as 0. A result
     * hashing to 1 with all other fields null gives 31^4 = 923521.
     */
    @Override
    public final int hashCode() {
        final Object result = this.result;
        int hashCode = 0;
        int hashCode2;
        if (result == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = result.hashCode();
        }
        final CancelHandler cancelHandler = this.cancelHandler;
        int hashCode3;
        if (cancelHandler == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = cancelHandler.hashCode();
        }
        final int n = (hashCode2 * 31 + hashCode3) * 31;
        final Function3 onCancellation = this.onCancellation;
        int hashCode4;
        if (onCancellation == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = onCancellation.hashCode();
        }
        final Object idempotentResume = this.idempotentResume;
        int hashCode5;
        if (idempotentResume == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = idempotentResume.hashCode();
        }
        final int n2 = ((n + hashCode4) * 31 + hashCode5) * 31;
        final Throwable cancelCause = this.cancelCause;
        if (cancelCause != null) {
            hashCode = cancelCause.hashCode();
        }
        return n2 + hashCode;
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    /**
     * Stores each argument as given. The masked constructor delegates here.
     */
    public CompletedContinuation(final Object result, final CancelHandler cancelHandler, final Function3 onCancellation, final Object idempotentResume, final Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
