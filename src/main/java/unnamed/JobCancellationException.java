/*
 * Defines a cancellation exception that carries the job it belongs to and compares by value over
 * message, job and cause. A null job is treated as NonCancellableJob.INSTANCE in equals, hashCode
 * and toString, so an exception with no job matches one built with that instance. The stack trace
 * is left empty.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * Transient, so the job is dropped when the exception is serialized. It may be null; the
     * methods below read null as NonCancellableJob.INSTANCE.
     */
    public final transient CoroutineJob job;

    public JobCancellationException(String message, Throwable cause, CoroutineJob job) {
        super(message);
        this.job = job;
        // The cause is set only when one is given, so getCause() stays null otherwise.
        if (cause != null) initCause(cause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof JobCancellationException) {
            JobCancellationException other = (JobCancellationException) obj;
            if (ObjectUtils.equal(other.getMessage(), getMessage())) {
                Object otherJob = other.job;
                if (otherJob == null) otherJob = NonCancellableJob.INSTANCE;

                Object thisJob = this.job;
                if (thisJob == null) thisJob = NonCancellableJob.INSTANCE;

                if (ObjectUtils.equal(otherJob, thisJob) && ObjectUtils.equal(other.getCause(), getCause()))
                    return true;
            }
        }

        return false;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // No frames are captured, so each instance carries an empty stack trace.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        int result = getMessage().hashCode() * 31;
        Object jobValue = this.job;
        if (jobValue == null) jobValue = NonCancellableJob.INSTANCE;

        // Hash of the message, then of the job (null read as NonCancellableJob.INSTANCE), then of
        // the cause, each step multiplied by 31; a null cause adds 0.
        int combined = (result + (jobValue != null ? jobValue.hashCode() : 0)) * 31;
        Throwable cause = getCause();
        result = combined;
        if (cause != null) result = combined + cause.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        Object jobValue = this.job;
        if (jobValue == null) jobValue = NonCancellableJob.INSTANCE;

        return super.toString() + "; job=" + jobValue;
    }
}
