/*
 * Holds one measurement history record from a JSON response: id, message, device, product, time
 * and an indicators JSON object. Equality and hashing cover all eight fields, and toString prints
 * each of them. The fields are final and start as null, and no constructor or setter assigns them,
 * so any other values must be written reflectively.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class IotMeasurementHistoryItemResp {

    /**
     * Every field can be null; id is a boxed Long, so a missing id stays null rather than becoming
     * 0.
     */
    @JsonName("id")
    private final Long id = null;

    @JsonName("messageId")
    private final String messageId = null;

    @JsonName("deviceId")
    private final String deviceId = null;

    @JsonName("mac")
    private final String mac = null;

    @JsonName("productId")
    private final String productId = null;

    @JsonName("deviceName")
    private final String deviceName = null;

    @JsonName("measureTime")
    private final String measureTime = null;

    /**
     * Indicators stay a raw JsonObject, so callers read individual values from it by key.
     */
    @JsonName("indicators")
    private final JsonObject indicators = null;

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final Long getId() {
        return this.id;
    }

    public final JsonObject getIndicators() {
        return this.indicators;
    }

    public final String getMac() {
        return this.mac;
    }

    public final String getMeasureTime() {
        return this.measureTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IotMeasurementHistoryItemResp)) {
            return false;
        }
        IotMeasurementHistoryItemResp iotMeasurementHistoryItemResp = (IotMeasurementHistoryItemResp) obj;
        // Two records are equal only when all eight fields match; indicators compare through
        // JsonObject.equals, which Gson defines by member content.
        if (!ObjectUtils.areEqual(this.id, iotMeasurementHistoryItemResp.id) || !ObjectUtils.areEqual(this.messageId, iotMeasurementHistoryItemResp.messageId) || !ObjectUtils.areEqual(this.deviceId, iotMeasurementHistoryItemResp.deviceId) || !ObjectUtils.areEqual(this.mac, iotMeasurementHistoryItemResp.mac) || !ObjectUtils.areEqual(this.productId, iotMeasurementHistoryItemResp.productId) || !ObjectUtils.areEqual(this.deviceName, iotMeasurementHistoryItemResp.deviceName) || !ObjectUtils.areEqual(this.measureTime, iotMeasurementHistoryItemResp.measureTime) || !ObjectUtils.areEqual(this.indicators, iotMeasurementHistoryItemResp.indicators)) {
            return false;
        }
        return true;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final String getProductId() {
        return this.productId;
    }

    @Override
    public final int hashCode() {
        // Covers exactly the fields that equals compares, so equal records get equal hashes.
        int i;
        int i2;
        Long l = this.id;
        int iHashCode = 0;
        // This is a 31-multiplier hash chain in which a null field contributes 0, so a record with
        // every field null hashes to 0.
        int iHashCode2 = 31 * (l == null ? 0 : l.hashCode());
        String str = this.messageId;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i3 = (iHashCode2 + i) * 31;
        String str2 = this.deviceId;
        if (str2 == null) {
            i2 = 0;
        } else {
            i2 = str2.hashCode();
        }
        int i4 = (i3 + i2) * 31;
        String str3 = this.mac;
        if (str3 == null) {
            i2 = 0;
        } else {
            i2 = str3.hashCode();
        }
        int i5 = (i4 + i2) * 31;
        String str4 = this.productId;
        if (str4 == null) {
            i2 = 0;
        } else {
            i2 = str4.hashCode();
        }
        int i6 = (i5 + i2) * 31;
        String str5 = this.deviceName;
        if (str5 == null) {
            i2 = 0;
        } else {
            i2 = str5.hashCode();
        }
        int i7 = (i6 + i2) * 31;
        String str6 = this.measureTime;
        if (str6 == null) {
            i2 = 0;
        } else {
            i2 = str6.hashCode();
        }
        int i8 = (i7 + i2) * 31;
        JsonObject jsonObject = this.indicators;
        if (jsonObject != null) {
            iHashCode = jsonObject.hashCode();
        }
        return i8 + iHashCode;
    }

    @Override
    public final String toString() {
        Long l = this.id;
        String str = this.messageId;
        String str2 = this.deviceId;
        String str3 = this.mac;
        String str4 = this.productId;
        String str5 = this.deviceName;
        String str6 = this.measureTime;
        JsonObject jsonObject = this.indicators;
        // The literal pieces assemble into IotMeasurementHistoryItemResp(id=..., messageId=...,
        // deviceId=..., mac=..., productId=..., deviceName=..., measureTime=..., indicators=...).
        StringBuilder sbBuildLongKey = LogStringHelper.builderWithBoxedLong("IotMeasurementHistoryItemResp(id=", l, ", messageId=", str, ", deviceId=");
        StringAppender.appendFourStrings(sbBuildLongKey, str2, ", mac=", str3, ", productId=");
        StringAppender.appendFourStrings(sbBuildLongKey, str4, ", deviceName=", str5, ", measureTime=");
        sbBuildLongKey.append(str6);
        sbBuildLongKey.append(", indicators=");
        // StringBuilder.append of a null object writes "null", so a missing indicators object
        // still prints.
        sbBuildLongKey.append(jsonObject);
        sbBuildLongKey.append(")");
        return sbBuildLongKey.toString();
    }
}
