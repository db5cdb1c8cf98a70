/*
 * Immutable request pairing an id with a satisfaction evaluation value, serialized under those two
 * names. Equality, hashing and text output all use both ints.
 */
package unnamed;

public final class FeedbackEvaluateReq {
    
    @SerializedField("id")
    private final int id;

    
    @SerializedField("satisfactionEvaluation")
    private final int satisfactionEvaluation;
    public FeedbackEvaluateReq(int id, int satisfactionEvaluation) {
        this.id = id;
        this.satisfactionEvaluation = satisfactionEvaluation;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackEvaluateReq)) {
            return false;
        }
        FeedbackEvaluateReq feedbackEvaluateReq = (FeedbackEvaluateReq) obj;
        if (id != feedbackEvaluateReq.id) {
            return false;
        }
        return satisfactionEvaluation == feedbackEvaluateReq.satisfactionEvaluation;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so id 2 with evaluation 3 hashes to 2 * 31 +
        // 3 = 65.
        return Integer.hashCode(satisfactionEvaluation) + (Integer.hashCode(id) * 31);
    }

    @Override
    public final String toString() {
        return Strings.concat(id, satisfactionEvaluation, "UserMineFeedbackEvaluateReq(id=", ", satisfactionEvaluation=", ")");
    }
}
