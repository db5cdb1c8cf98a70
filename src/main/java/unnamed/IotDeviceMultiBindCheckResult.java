/*
 * Immutable result of a check on whether a device may be bound. It carries two permission flags,
 * the count of bound users, and a reason code and text that may be null. Equality and hashing
 * cover all five fields.
 */
package unnamed;

public final class IotDeviceMultiBindCheckResult {
    public final boolean allowBind;
    public final boolean allowMultiUser;
    public final int boundUserCount;
    public final String reasonCode;
    public final String reasonText;

    /**
     * The parameter order differs from the field order: reasonCode, boundUserCount, reasonText,
     * then allowBind and allowMultiUser. Callers must pass arguments in this order.
     */
    public IotDeviceMultiBindCheckResult(String reasonCode, int boundUserCount, String reasonText, boolean allowBind, boolean allowMultiUser) {
        this.allowBind = allowBind;
        this.allowMultiUser = allowMultiUser;
        this.boundUserCount = boundUserCount;
        this.reasonCode = reasonCode;
        this.reasonText = reasonText;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IotDeviceMultiBindCheckResult)) {
            return false;
        }
        IotDeviceMultiBindCheckResult iotDeviceMultiBindCheckResult = (IotDeviceMultiBindCheckResult) obj;
        // The primitive fields are compared first, and the two strings last.
        if (this.allowBind != iotDeviceMultiBindCheckResult.allowBind) {
            return false;
        }
        if (this.allowMultiUser != iotDeviceMultiBindCheckResult.allowMultiUser) {
            return false;
        }
        if (this.boundUserCount != iotDeviceMultiBindCheckResult.boundUserCount) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.reasonCode, iotDeviceMultiBindCheckResult.reasonCode)) {
            return false;
        }
        return ObjectUtils.areEqual(this.reasonText, iotDeviceMultiBindCheckResult.reasonText);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds allowBind, allowMultiUser and boundUserCount with multiplier 31 through the
        // helpers, then adds each string's hash with null counting as 0. With both strings null,
        // the result is the combined value times 31.
        int hashCombineInts = MiscUtils.hashCombineInts(this.boundUserCount, MiscUtils.hashCombineBoolean(Boolean.hashCode(this.allowBind) * 31, 31, this.allowMultiUser), 31);
        String code = this.reasonCode;
        int hashCode = (hashCombineInts + (code == null ? 0 : code.hashCode())) * 31;
        String text = this.reasonText;
        return hashCode + (text != null ? text.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Fields print in declaration order, for example
        // IotDeviceMultiBindCheckResult(allowBind=true, allowMultiUser=false, boundUserCount=2,
        // reasonCode=null, ...).
        StringBuilder sb = new StringBuilder("IotDeviceMultiBindCheckResult(allowBind=");
        sb.append(this.allowBind);
        sb.append(", allowMultiUser=");
        sb.append(this.allowMultiUser);
        sb.append(", boundUserCount=");
        sb.append(this.boundUserCount);
        sb.append(", reasonCode=");
        sb.append(this.reasonCode);
        sb.append(", reasonText=");
        return StringHelper.appendTwoStrings(sb, this.reasonText, ")");
    }
}
