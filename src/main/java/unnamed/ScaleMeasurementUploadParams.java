/*
 * Bundles one scale measurement for upload: a body composition result, impedanceRaw, weightRaw,
 * flags, bleRssi, the collection time in milliseconds, the broadcastOnly flag, the device, the
 * display unit and the app version. The constructor takes ten values and sets messageId to the
 * empty string itself, so every instance carries the same messageId. toString, hashCode and equals
 * all cover the eleven fields, messageId included.
 */
package unnamed;

public final class ScaleMeasurementUploadParams {
    public final BodyCompositionResult composition;
    public final String messageId;
    public final int impedanceRaw;
    public final long collectedAtMs;
    public final Integer weightRaw;
    public final Integer flags;
    public final Integer bleRssi;
    public final boolean broadcastOnly;
    public final Device device;
    public final DisplayUnit displayUnit;
    public final String appVersion;

    public ScaleMeasurementUploadParams(BodyCompositionResult bodyCompositionResult, int i, long j, Integer num, Integer num2, Integer num3, boolean z, Device device, DisplayUnit displayUnit, String str) {
        this.composition = bodyCompositionResult;
        this.impedanceRaw = i;
        // messageId is not a constructor parameter and is always "", so instances never differ by
        // messageId and that check in equals always passes.
        this.messageId = "";
        this.collectedAtMs = j;
        this.weightRaw = num;
        this.flags = num2;
        this.bleRssi = num3;
        this.broadcastOnly = z;
        this.device = device;
        this.displayUnit = displayUnit;
        this.appVersion = str;
    }

    public String toString() {
        StringBuilder sbAppend = new StringBuilder("ScaleMeasurementUploadParams(composition=");
        sbAppend.append(this.composition);
        sbAppend.append(", impedanceRaw=");
        sbAppend.append(this.impedanceRaw);
        sbAppend.append(", messageId=");
        sbAppend.append(this.messageId);
        sbAppend.append(", collectedAtMs=");
        sbAppend.append(this.collectedAtMs);
        sbAppend.append(", weightRaw=");
        sbAppend.append(this.weightRaw);
        sbAppend.append(", flags=");
        sbAppend.append(this.flags);
        sbAppend.append(", bleRssi=");
        sbAppend.append(this.bleRssi);
        sbAppend.append(", broadcastOnly=");
        sbAppend.append(this.broadcastOnly);
        sbAppend.append(", device=");
        sbAppend.append(this.device);
        sbAppend.append(", displayUnit=");
        sbAppend.append(this.displayUnit);
        // TextUtils2 finishes the text with the appVersion part and the closing parenthesis.
        return TextUtils2.appendThreeStrings(sbAppend, ", appVersion=", this.appVersion, ")");
    }

    public int hashCode() {
        // composition, flags and displayUnit are dereferenced without null checks here and in
        // equals, so those three must be non-null for hashing or comparison. The other nullable
        // fields contribute 0 when null.
        int iHashCode = this.composition.hashCode() * 31;
        // Folds impedanceRaw, then messageId, then collectedAtMs into the running hash, each step
        // using multiplier 31.
        int iHashCombine = CommonUtils4.hashCombine(TextUtils2.hashMix(MiscUtils.hashCombineInts(this.impedanceRaw, iHashCode, 31), 31, this.messageId), 31, this.collectedAtMs);
        Integer num = this.weightRaw;
        int iHashCode2 = (iHashCombine + (num == null ? 0 : num.hashCode())) * 31;
        int iHashCode3 = (this.flags.hashCode() + iHashCode2) * 31;
        Integer num3 = this.bleRssi;
        int iHashCombineBoolean = MiscUtils.hashCombineBoolean((iHashCode3 + (num3 == null ? 0 : num3.hashCode())) * 31, 31, this.broadcastOnly);
        Device device = this.device;
        int iHashCode4 = (this.displayUnit.hashCode() + ((iHashCombineBoolean + (device == null ? 0 : device.hashCode())) * 31)) * 31;
        String str = this.appVersion;
        return iHashCode4 + (str != null ? str.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleMeasurementUploadParams)) {
            return false;
        }
        ScaleMeasurementUploadParams scaleMeasurementUploadParams = (ScaleMeasurementUploadParams) obj;
        // Primitives are compared with ==, the nullable fields with ObjectUtils.isEqual, and
        // displayUnit by reference with ==.
        return this.composition.equals(scaleMeasurementUploadParams.composition) && this.impedanceRaw == scaleMeasurementUploadParams.impedanceRaw && this.messageId.equals(scaleMeasurementUploadParams.messageId) && this.collectedAtMs == scaleMeasurementUploadParams.collectedAtMs && ObjectUtils.isEqual(this.weightRaw, scaleMeasurementUploadParams.weightRaw) && this.flags.equals(scaleMeasurementUploadParams.flags) && ObjectUtils.isEqual(this.bleRssi, scaleMeasurementUploadParams.bleRssi) && this.broadcastOnly == scaleMeasurementUploadParams.broadcastOnly && ObjectUtils.isEqual(this.device, scaleMeasurementUploadParams.device) && this.displayUnit == scaleMeasurementUploadParams.displayUnit && ObjectUtils.isEqual(this.appVersion, scaleMeasurementUploadParams.appVersion);
    }
}
