/*
 * Continuation state for one of two suspending routines; it resumes SdkInitializer.initialize or
 * TrackerUploader.runStartup, depending on which constructor built it.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TrackerUploader owner;
    public final SdkInitializer initializer;

    public ResumeContinuation(TrackerUploader trackerUploader, Continuation completion) {
        super(completion);
        this.owner = trackerUploader;
        this.initializer = null;
    }

    public ResumeContinuation(SdkInitializer initializer, Continuation completion) {
        super(completion);
        this.owner = null;
        this.initializer = initializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored here for the routine to read when it re-enters.
        this.result = obj;
        // Sets the top bit of label before re-entry, leaving the lower bits holding the step
        // number intact.
        this.label |= Integer.MIN_VALUE;
        if (this.initializer != null) {
            // Re-enters initialize with this continuation.
            return this.initializer.initialize(this);
        }
        // Without an initializer the owner must be set, since each of the two constructors sets
        // exactly one of them.
        return TrackerUploader.runStartup(this.owner, this);
    }
}
