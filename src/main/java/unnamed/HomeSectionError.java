/*
 * Immutable error record for one home section, holding the section, a sub key, a reason, a
 * blocking flag, a message key and a log summary. equals compares all six fields in order, and
 * toString always prints retryable=true among them.
 */
package unnamed;

public final class HomeSectionError {
    public final AdLayoutType section;
    public final String subKey;
    public final String reason;
    public final boolean blocking;
    public final String messageKey;
    public final String logSummary;

    public HomeSectionError(AdLayoutType section, String subKey, String reason, boolean blocking, String messageKey, String logSummary) {
        // Only reason is null-checked here; equals and hashCode call methods on section, subKey,
        // messageKey and logSummary directly, so those must be non-null for comparison and hashing
        // to work.
        reason.getClass();
        this.section = section;
        this.subKey = subKey;
        this.reason = reason;
        this.blocking = blocking;
        this.messageKey = messageKey;
        this.logSummary = logSummary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HomeSectionError)) {
            return false;
        } else {
            HomeSectionError other = (HomeSectionError) o;
            // section is compared with ==, by identity; the string fields use equals or
            // ObjectUtils.equal.
            if (this.section != other.section) {
                return false;
            } else if (!this.subKey.equals(other.subKey)) {
                return false;
            } else if (!ObjectUtils.equal(this.reason, other.reason)) {
                return false;
            } else if (this.blocking != other.blocking) {
                return false;
            } else if (!this.messageKey.equals(other.messageKey)) {
                return false;
            } else {
                return this.logSummary.equals(other.logSummary);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from section's hash times 31 and folds in subKey, reason, blocking, a constant
        // true and messageKey with multiplier 31, in the order toString lists them; logSummary's
        // hash is added last without a further multiply.
        int result = this.section.hashCode() * 31;
        result = TextUtils2.hashMix(result, 31, this.subKey);
        result = TextUtils2.hashMix(result, 31, this.reason);
        result = HashOutlines.hashBoolean(result, 31, this.blocking);
        result = HashOutlines.hashBoolean(result, 31, true);
        result = TextUtils2.hashMix(result, 31, this.messageKey);
        return this.logSummary.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeSectionError(section=").append(this.section).append(", subKey=").append(this.subKey);
        builder.append(", reason=").append(this.reason).append(", blocking=").append(this.blocking).append(", retryable=true, messageKey=");
        return StringHelper.appendFourStrings(builder, this.messageKey, ", logSummary=", this.logSummary, ")");
    }
}
