/*
 * Immutable record of one feedback entry: a nullable id and creation time, the description text, a
 * FeedbackStatus, and whether it may be evaluated. equals and hashCode both use all five fields.
 */
package unnamed;

public final class MineFeedbackRecord {

    public final Long id;

    public final Long createTime;

    public final String description;

    public final FeedbackStatus status;

    public final boolean allowEvaluation;

    public MineFeedbackRecord(Long l, Long l1,
                              String s, FeedbackStatus status2,
                              boolean flag) {
        this.id = l;
        this.createTime = l1;
        this.description = s;
        this.status = status2;
        this.allowEvaluation = flag;
    }

    @Override
    public final boolean equals(Object other) {
        boolean flag;
        if (this == other) {
            flag = true;
        } else
        if (!(other instanceof MineFeedbackRecord)) {
            flag = false;
        } else
        {
            other = (MineFeedbackRecord) other;
            // id and createTime go through ObjectUtils.areEqual because they may be null.
            // description uses equals and so must be non-null. status is compared by reference.
            if(!ObjectUtils.areEqual(id,((MineFeedbackRecord) (other)).id) || !ObjectUtils.areEqual(createTime,((MineFeedbackRecord) (other)).createTime) || !description.equals(((MineFeedbackRecord) (other)).description) || status!=((MineFeedbackRecord) (other)).status){
                return false;
            }
            // Reached only when the first four fields match, so the evaluation flag alone decides
            // the result.
            if(allowEvaluation!=((MineFeedbackRecord) (other)).allowEvaluation) {
                flag=false;
            } else {flag=true;}
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        // A null Long hashes as 0. For example, a null id and createTime 7 give 0*31+7 = 7 before
        // the description is mixed in.
        int id2 = this.id == null ? 0 : this.id.hashCode();
        id2 = id2 * 31 + (createTime == null ? 0 : createTime.hashCode());
        id2 = TextUtils2.hashMix(id2 * 31, 31, description);
        int hash = status.hashCode();
        id2 = (id2 + hash) * 31;
        // The status hash is added before the final multiply by 31, and the Boolean hash of
        // allowEvaluation is added last.
        hash = Boolean.hashCode(allowEvaluation);
        return (id2 + hash);
    }

    @Override
    public final String toString() {
        // The label printed is UserMineFeedbackRecord; StringHelper appends the flag and the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder("UserMineFeedbackRecord(id=");
        sb.append(id);
        sb.append(", createTime=");
        sb.append(createTime);
        sb.append(", description=");
        sb.append(description);
        sb.append(", status=");
        sb.append(status);
        sb.append(", allowEvaluation=");
        return StringHelper.appendBoolAndString(sb,")",allowEvaluation);
    }
}
