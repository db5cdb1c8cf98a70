/*
 * Immutable response model for one device binding, read from JSON keys named by the JsonKey
 * annotations. Every field is final and starts as null, and there is no constructor that sets
 * them, so values can only come from a reflective reader that honours those keys. Eight fields
 * have getters; status, bindTime, lastSuccessfulSyncAt, lastRecord and productIcon are read only
 * by toString, equals and hashCode. All three of those methods cover all thirteen fields in the
 * same order, and equals and hashCode stay consistent because both treat null as a value of its
 * own.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class IotDeviceBindingResp {

    /**
     * Read from JSON key id. Being a boxed Long, an absent id stays null rather than becoming 0.
     */
    @JsonKey("id")
    private final Long bindingId = null;

    @JsonKey("deviceId")
    private final String deviceId = null;

    @JsonKey("mac")
    private final String mac = null;

    @JsonKey("productId")
    private final String productId = null;

    @JsonKey("productName")
    private final String productName = null;

    @JsonKey("deviceType")
    private final String deviceType = null;

    @JsonKey("nickname")
    private final String nickname = null;

    @JsonKey("unit")
    private final String unit = null;

    /**
     * Integer, so a missing status stays null and differs from a status of 0; no getter exposes
     * it.
     */
    @JsonKey("status")
    private final Integer status = null;

    @JsonKey("bindTime")
    private final String bindTime = null;

    @JsonKey("lastSuccessfulSyncAt")
    private final String lastSuccessfulSyncAt = null;

    /**
     * Kept as an uninterpreted JsonElement, so equality and hashing use JsonElement's own equals
     * and hashCode over its whole tree.
     */
    @JsonKey("lastRecord")
    private final JsonElement lastRecord = null;

    @JsonKey("productIcon")
    private final String productIcon = null;

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final Long getBindingId() {
        return this.bindingId;
    }

    public final String getMac() {
        return this.mac;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getUnit() {
        return this.unit;
    }

    /**
     * The output lists the fields in declaration order, labelled with their JSON names, and ends
     * with a closing parenthesis. Each value from status through lastRecord goes straight to
     * StringBuilder.append, so a null there prints as the text null.
     */
    @Override
    public final String toString() {
        Long bindingId = this.bindingId;
        String deviceId = this.deviceId;
        String mac = this.mac;
        String productId = this.productId;
        String productName = this.productName;
        String deviceType = this.deviceType;
        String nickname = this.nickname;
        String unit = this.unit;
        Integer status = this.status;
        String bindTime = this.bindTime;
        String lastSuccessfulSyncAt = this.lastSuccessfulSyncAt;
        JsonElement lastRecord = this.lastRecord;
        String productIcon = this.productIcon;
        // Each helper continues the same builder, adding a value and then the label for the next
        // field, so the pieces follow one another without gaps.
        StringBuilder builder = LogStringHelper.builderWithBoxedLong("IotDeviceBindingResp(id=", bindingId, ", deviceId=", deviceId, ", mac=");
        TextUtils2.appendFourStrings(builder, mac, ", productId=", productId, ", productName=");
        TextUtils2.appendFourStrings(builder, productName, ", deviceType=", deviceType, ", nickname=");
        TextUtils2.appendFourStrings(builder, nickname, ", unit=", unit, ", status=");
        builder.append(status);
        builder.append(", bindTime=");
        builder.append(bindTime);
        builder.append(", lastSuccessfulSyncAt=");
        builder.append(lastSuccessfulSyncAt);
        builder.append(", lastRecord=");
        builder.append(lastRecord);
        builder.append(", productIcon=");
        return MessageFormatter.appendTwoStrings(builder, productIcon, ")");
    }

    /**
     * The class is final, so instanceof admits only IotDeviceBindingResp itself. Fields are
     * compared in declaration order with ObjectUtils.areEqual, and the first mismatch returns
     * false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IotDeviceBindingResp)) {
            return false;
        }
        IotDeviceBindingResp iotDeviceBindingResp = (IotDeviceBindingResp) obj;
        if (!ObjectUtils.areEqual(this.bindingId, iotDeviceBindingResp.bindingId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.deviceId, iotDeviceBindingResp.deviceId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.mac, iotDeviceBindingResp.mac)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.productId, iotDeviceBindingResp.productId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.productName, iotDeviceBindingResp.productName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.deviceType, iotDeviceBindingResp.deviceType)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.nickname, iotDeviceBindingResp.nickname)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.unit, iotDeviceBindingResp.unit)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.status, iotDeviceBindingResp.status)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.bindTime, iotDeviceBindingResp.bindTime)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.lastSuccessfulSyncAt, iotDeviceBindingResp.lastSuccessfulSyncAt)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.lastRecord, iotDeviceBindingResp.lastRecord)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.productIcon, iotDeviceBindingResp.productIcon)) {
            return false;
        }
        return true;
    }

    /**
     * Folds all thirteen fields with multiplier 31, counting null as 0. For example, with only
     * deviceId set to a string whose hash is h, the first term is 0 and deviceId is second of
     * thirteen, so the result is h times 31 to the 11th power, wrapped to int.
     */
    @Override
    public final int hashCode() {
        Long bindingId = this.bindingId;
        // Starts at 0 so that a null productIcon adds nothing to the last term.
        int productIconHash = 0;
        int hashCode = (bindingId == null ? 0 : bindingId.hashCode()) * 31;
        String deviceId = this.deviceId;
        int hashCode2 = (hashCode + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        String mac = this.mac;
        int hashCode3 = (hashCode2 + (mac == null ? 0 : mac.hashCode())) * 31;
        String productId = this.productId;
        int hashCode4 = (hashCode3 + (productId == null ? 0 : productId.hashCode())) * 31;
        String productName = this.productName;
        int hashCode5 = (hashCode4 + (productName == null ? 0 : productName.hashCode())) * 31;
        String deviceType = this.deviceType;
        int hashCode6 = (hashCode5 + (deviceType == null ? 0 : deviceType.hashCode())) * 31;
        String nickname = this.nickname;
        int hashCode7 = (hashCode6 + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String unit = this.unit;
        int hashCode8 = (hashCode7 + (unit == null ? 0 : unit.hashCode())) * 31;
        Integer status = this.status;
        int hashCode9 = (hashCode8 + (status == null ? 0 : status.hashCode())) * 31;
        String bindTime = this.bindTime;
        int hashCode10 = (hashCode9 + (bindTime == null ? 0 : bindTime.hashCode())) * 31;
        String lastSuccessfulSyncAt = this.lastSuccessfulSyncAt;
        int hashCode11 = (hashCode10 + (lastSuccessfulSyncAt == null ? 0 : lastSuccessfulSyncAt.hashCode())) * 31;
        JsonElement lastRecord = this.lastRecord;
        int hashCode12 = (hashCode11 + (lastRecord == null ? 0 : lastRecord.hashCode())) * 31;
        String productIcon = this.productIcon;
        if (productIcon != null) {
            productIconHash = productIcon.hashCode();
        }
        // The final field is added without a further multiply by 31, so productIcon's hash counts
        // with weight 1.
        return hashCode12 + productIconHash;
    }
}
