/*
 * Response for a created measurement, with four nullable fields tied to JSON names by
 * SerializedKey annotations. The class itself only ever assigns null to them, so any other value
 * must be written into the fields reflectively. equals, hashCode and toString all cover the same
 * four fields in declaration order.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class IotMeasurementCreateResp {

    @SerializedKey("measurementId")
    private final Long measurementId = null;
    @SerializedKey("messageId")
    private final String messageId = null;
    @SerializedKey("measureTime")
    private final String measureTime = null;
    @SerializedKey("indicators")
    private final JsonObject indicators = null;

    /**
     * Returns the held Gson JsonObject itself rather than a copy, so changes to it by a caller
     * show up here too.
     */
    public final JsonObject getIndicators() {
        return this.indicators;
    }

    public final String getMeasureTime() {
        return this.measureTime;
    }

    public final Long getMeasurementId() {
        return this.measurementId;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IotMeasurementCreateResp)) {
            return false;
        }
        IotMeasurementCreateResp iotMeasurementCreateResp = (IotMeasurementCreateResp) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ObjectUtils.areEqual(this.measurementId, iotMeasurementCreateResp.measurementId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.messageId, iotMeasurementCreateResp.messageId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.measureTime, iotMeasurementCreateResp.measureTime)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.indicators, iotMeasurementCreateResp.indicators)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0 to the 31-based chain. With only measurementId set to 1L,
        // the hash is 1*31*31*31 = 29791; with all fields null it is 0.
        Long l = this.measurementId;
        int intValue = l == null ? 0 : l.hashCode();
        String str = this.messageId;
        int intValue2 = str == null ? 0 : str.hashCode();
        String str2 = this.measureTime;
        int intValue3 = str2 == null ? 0 : str2.hashCode();
        JsonObject jsonObject = this.indicators;
        return ((intValue3 + ((intValue2 + (intValue * 31)) * 31)) * 31) + (jsonObject != null ? jsonObject.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Long l = this.measurementId;
        String str = this.messageId;
        String str2 = this.measureTime;
        JsonObject jsonObject = this.indicators;
        // The helper starts the text with the id and message id, and the rest is appended in field
        // order.
        StringBuilder builderLong = LogStringHelper.builderWithBoxedLong("IotMeasurementCreateResp(measurementId=", l, ", messageId=", str, ", measureTime=");
        builderLong.append(str2);
        builderLong.append(", indicators=");
        builderLong.append(jsonObject);
        builderLong.append(")");
        return builderLong.toString();
    }
}
