/*
 * Immutable value describing one scale user: an optional member id, gender, birth date, height and
 * a reference weight. The short constructor sets the birth date to 1 January and the weight to 79.
 * withMemberId copies every other field under a new id. equals, hashCode and toString cover all
 * seven fields.
 */
package unnamed;

public final class ScaleUserProfile {
    /**
     * May be null; equals and hashCode both accept null, which hashes as 0.
     */
    public final Long memberId;
    public final boolean genderMale;
    public final int birthYear;
    public final int birthMonth;
    public final int birthDay;
    public final int heightCm;
    public final int referenceWeightKg;

    public ScaleUserProfile(final Long memberId, final boolean genderMale, final int birthYear, final int birthMonth, final int birthDay, final int heightCm, final int referenceWeightKg) {
        super();
        this.memberId = memberId;
        this.genderMale = genderMale;
        this.birthYear = birthYear;
        this.birthMonth = birthMonth;
        this.birthDay = birthDay;
        this.heightCm = heightCm;
        this.referenceWeightKg = referenceWeightKg;
    }

    public ScaleUserProfile(final Long memberId, final boolean genderMale, final int birthYear, final int heightCm, final int mask) {
        // mask is not read. Month and day become 1 and the weight 79, so (null, true, 1990, 175,
        // 0) yields birth date 1990-01-01, 175 cm and 79.
        this(memberId, genderMale, birthYear, 1, 1, heightCm, 79);
    }

    /**
     * Leaves profile unchanged and returns a new instance, so an id can be attached to a profile
     * that is already shared.
     */
    public static ScaleUserProfile withMemberId(final ScaleUserProfile profile, final Long memberId) {
        return new ScaleUserProfile(memberId, profile.genderMale, profile.birthYear, profile.birthMonth, profile.birthDay, profile.heightCm, profile.referenceWeightKg);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScaleUserProfile)) {
            return false;
        }
        final ScaleUserProfile other = (ScaleUserProfile) o;
        if (!ObjectUtils.areEqual(this.memberId, other.memberId)) {
            return false;
        }
        if (this.genderMale != other.genderMale) {
            return false;
        }
        if (this.birthYear != other.birthYear) {
            return false;
        }
        if (this.birthMonth != other.birthMonth) {
            return false;
        }
        if (this.birthDay != other.birthDay) {
            return false;
        }
        if (this.heightCm != other.heightCm) {
            return false;
        }
        if (this.referenceWeightKg != other.referenceWeightKg) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Long memberId = this.memberId;
        // Fields are folded innermost-first in declaration order: the memberId hash (0 when null)
        // times 31, then genderMale, birthYear, birthMonth, birthDay and heightCm, each combined
        // with 31. referenceWeightKg is added last, so the hash covers exactly the fields equals
        // compares.
        return Integer.hashCode(this.referenceWeightKg) + MiscUtils.hashCombineInts(this.heightCm, MiscUtils.hashCombineInts(this.birthDay, MiscUtils.hashCombineInts(this.birthMonth, MiscUtils.hashCombineInts(this.birthYear, MiscUtils.hashCombineBoolean(((memberId == null) ? 0 : memberId.hashCode()) * 31, 31, this.genderMale), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ScaleUserProfile(memberId=");
        sb.append(this.memberId);
        sb.append(", genderMale=");
        sb.append(this.genderMale);
        sb.append(", birthYear=");
        // Going by their arguments, each call writes an int, a label, another int and the next
        // label. Together the two calls cover birthYear through heightCm and leave the weight
        // label ready for the final append.
        LogStringHelper.appendIntsAndStrings(sb, this.birthYear, ", birthMonth=", this.birthMonth, ", birthDay=");
        LogStringHelper.appendIntsAndStrings(sb, this.birthDay, ", heightCm=", this.heightCm, ", referenceWeightKg=");
        return StringHelper.appendIntAndString(sb, this.referenceWeightKg, ")");
    }
}
