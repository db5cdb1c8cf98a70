/*
 * Holds one earnings ledger entry as eight nullable fields, each tagged with a JSON key equal to
 * its field name, and exposes them through plain getters. Equality, hashing and the text form all
 * cover the same eight fields in declaration order, so two instances holding matching values
 * compare equal and hash alike.
 */
package unnamed;

import java.math.BigDecimal;

public final class EarnLedgerRecordResp {
    @JsonName("recordNo")
    private final String recordNo = null;
    @JsonName("sourceChannel")
    private final String sourceChannel = null;
    /**
     * Nullable Boolean, so there are three states (true, false and absent); callers must check for
     * null before unboxing it into a primitive.
     */
    @JsonName("overFrequency")
    private final Boolean overFrequency = null;
    @JsonName("changeType")
    private final String changeType = null;
    @JsonName("changeCoin")
    private final Long changeCoin = null;
    /**
     * BigDecimal hashCode depends on scale, so amounts such as 1.0 and 1.00 give different results
     * in hashCode below.
     */
    @JsonName("changeAmountCent")
    private final BigDecimal changeAmountCent = null;
    @JsonName("description")
    private final String description = null;
    @JsonName("createdAt")
    private final Long createdAt = null;

    public final BigDecimal getChangeAmountCent() {
        return this.changeAmountCent;
    }

    public final Long getChangeCoin() {
        return this.changeCoin;
    }

    public final String getChangeType() {
        return this.changeType;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Compares all eight fields null-aware, in declaration order, and stops at the first mismatch;
     * the class is final, so the instanceof test behaves like an exact class check.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnLedgerRecordResp)) {
            return false;
        }
        EarnLedgerRecordResp earnLedgerRecordResp = (EarnLedgerRecordResp) obj;
        if (!ObjectUtils.areEqual(this.recordNo, earnLedgerRecordResp.recordNo) || !ObjectUtils.areEqual(this.sourceChannel, earnLedgerRecordResp.sourceChannel) || !ObjectUtils.areEqual(this.overFrequency, earnLedgerRecordResp.overFrequency) || !ObjectUtils.areEqual(this.changeType, earnLedgerRecordResp.changeType) || !ObjectUtils.areEqual(this.changeCoin, earnLedgerRecordResp.changeCoin) || !ObjectUtils.areEqual(this.changeAmountCent, earnLedgerRecordResp.changeAmountCent) || !ObjectUtils.areEqual(this.description, earnLedgerRecordResp.description) || !ObjectUtils.areEqual(this.createdAt, earnLedgerRecordResp.createdAt)) {
            return false;
        }
        return true;
    }

    public final Boolean getOverFrequency() {
        return this.overFrequency;
    }

    public final String getRecordNo() {
        return this.recordNo;
    }

    public final String getSourceChannel() {
        return this.sourceChannel;
    }

    /**
     * Folds the fields as h = h * 31 + fieldHash in declaration order, starting from recordNo,
     * with 0 for each null field; int overflow simply wraps. Example: with only changeType set,
     * the result is changeType.hashCode() * 31^4, since four more multiplications by 31 follow it
     * and every later field adds 0.
     */
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        String str = this.recordNo;
        int i6 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i7 = i * 31;
        String str2 = this.sourceChannel;
        if (str2 == null) {
            i2 = 0;
        } else {
            i2 = str2.hashCode();
        }
        int i8 = i7 + i2;
        int i9 = i8 * 31;
        Boolean bool = this.overFrequency;
        if (bool == null) {
            i3 = 0;
        } else {
            i3 = bool.hashCode();
        }
        int i10 = (i9 + i3) * 31;
        String str3 = this.changeType;
        if (str3 == null) {
            i4 = 0;
        } else {
            i4 = str3.hashCode();
        }
        int i11 = (i10 + i4) * 31;
        Long l = this.changeCoin;
        if (l == null) {
            i5 = 0;
        } else {
            i5 = l.hashCode();
        }
        int i12 = (i11 + i5) * 31;
        // The same temporary serves changeCoin, changeAmountCent and description; every branch
        // writes it before it is read, so no value carries over from one field to the next.
        BigDecimal bigDecimal = this.changeAmountCent;
        if (bigDecimal == null) {
            i5 = 0;
        } else {
            i5 = bigDecimal.hashCode();
        }
        int i13 = (i12 + i5) * 31;
        String str4 = this.description;
        if (str4 == null) {
            i5 = 0;
        } else {
            i5 = str4.hashCode();
        }
        int i14 = (i13 + i5) * 31;
        Long l2 = this.createdAt;
        if (l2 != null) {
            i6 = l2.hashCode();
        }
        return i14 + i6;
    }

    /**
     * Produces EarnLedgerRecordResp(recordNo=..., ..., createdAt=...) with every field in
     * declaration order; null values appended through StringBuilder.append(Object) appear as the
     * text null.
     */
    public final String toString() {
        String str = this.recordNo;
        String str2 = this.sourceChannel;
        Boolean bool = this.overFrequency;
        String str3 = this.changeType;
        Long l = this.changeCoin;
        BigDecimal bigDecimal = this.changeAmountCent;
        String str4 = this.description;
        Long l2 = this.createdAt;
        // The helper starts the builder with the class label and the first two fields; every later
        // field is appended by hand in the same name=value pattern.
        StringBuilder s = StringHelper.concatToBuilder("EarnLedgerRecordResp(recordNo=", str, ", sourceChannel=", str2, ", overFrequency=");
        s.append(bool);
        s.append(", changeType=");
        s.append(str3);
        s.append(", changeCoin=");
        s.append(l);
        s.append(", changeAmountCent=");
        s.append(bigDecimal);
        s.append(", description=");
        s.append(str4);
        s.append(", createdAt=");
        s.append(l2);
        s.append(")");
        return s.toString();
    }
}
