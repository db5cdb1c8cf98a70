package unnamed;

/** A web page's request to open one feedback record, optionally at its rating. */
public final class FeedbackDetailRequest extends ObjectUtils {
    public final long feedbackId;
    public final boolean evaluate;

    public FeedbackDetailRequest(long feedbackId, boolean evaluate) {
        this.feedbackId = feedbackId;
        this.evaluate = evaluate;
    }
}
