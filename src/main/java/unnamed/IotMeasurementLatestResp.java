/*
 * Read-only model of a device's latest measurement. Each field is tied to a JSON key by @JsonField
 * and starts null with no constructor to set it, so any non-null value must be written
 * reflectively. Getters expose every field except measureDay. equals, hashCode and toString all
 * cover the eight fields in one order: id, messageId, deviceId, mac, productId, measureDay,
 * measureTime, indicators.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class IotMeasurementLatestResp {
    /**
     * Every field here may stay null, so callers of the getters must handle null.
     */
    @JsonField("deviceId")
    private final String deviceId = null;
    @JsonField("id")
    private final Long id = null;
    /**
     * indicators keeps the raw JSON object, so its keys are not fixed by this class and it is
     * compared with JsonObject equality.
     */
    @JsonField("indicators")
    private final JsonObject indicators = null;
    @JsonField("mac")
    private final String mac = null;
    /**
     * measureDay has no getter and is read only by equals, hashCode and toString.
     */
    @JsonField("measureDay")
    private final String measureDay = null;
    @JsonField("measureTime")
    private final String measureTime = null;
    @JsonField("messageId")
    private final String messageId = null;
    @JsonField("productId")
    private final String productId = null;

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
        if (!(obj instanceof IotMeasurementLatestResp)) {
            return false;
        }
        IotMeasurementLatestResp iotMeasurementLatestResp = (IotMeasurementLatestResp) obj;
        // Fields are compared in the same order that hashCode folds them, and the first mismatch
        // returns false.
        if (!ObjectUtils.areEqual(this.id, iotMeasurementLatestResp.id)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.messageId, iotMeasurementLatestResp.messageId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.deviceId, iotMeasurementLatestResp.deviceId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.mac, iotMeasurementLatestResp.mac)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.productId, iotMeasurementLatestResp.productId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.measureDay, iotMeasurementLatestResp.measureDay)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.measureTime, iotMeasurementLatestResp.measureTime)) {
            return false;
        }
        return ObjectUtils.areEqual(this.indicators, iotMeasurementLatestResp.indicators);
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final String getProductId() {
        return this.productId;
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        // i stays 0 when indicators is null.
        int i = 0;
        // A null field counts as 0, and the running total is multiplied by 31 before each next
        // field is added. For example, id 1 with every other field null gives 31^7 = 27512614111,
        // which wraps in int arithmetic to 1742810335.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String value = this.messageId;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = this.deviceId;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = this.mac;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = this.productId;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = this.measureDay;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        value = this.measureTime;
        hashCode = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        // indicators is added last, with no trailing multiply by 31.
        JsonObject jsonObject = this.indicators;
        if (jsonObject != null) {
            i = jsonObject.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        Long id = this.id;
        String messageId = this.messageId;
        String deviceId = this.deviceId;
        String mac = this.mac;
        String productId = this.productId;
        String measureDay = this.measureDay;
        String measureTime = this.measureTime;
        JsonObject jsonObject = this.indicators;
        // Null fields print as the text null, since StringBuilder.append writes a null reference
        // that way.
        StringBuilder sb = new StringBuilder();
        sb.append("IotMeasurementLatestResp(id=");
        sb.append(id);
        sb.append(", messageId=");
        sb.append(messageId);
        sb.append(", deviceId=");
        sb.append(deviceId);
        sb.append(", mac=");
        sb.append(mac);
        sb.append(", productId=");
        sb.append(productId);
        sb.append(", measureDay=");
        sb.append(measureDay);
        sb.append(", measureTime=");
        sb.append(measureTime);
        sb.append(", indicators=");
        sb.append(jsonObject);
        sb.append(")");
        return sb.toString();
    }
}
