/*
 * Read-only result of binding a device, mapped from the JSON keys id, deviceId and rewardCoins.
 * Any of the three fields may be null, and equals, hashCode and toString all cover all three.
 */
package unnamed;

public final class IotDeviceBindResult {
    @JsonKey("id")
    private final Long id = null;
    @JsonKey("deviceId")
    private final String deviceId = null;
    @JsonKey("rewardCoins")
    private final Integer rewardCoins = null;

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final Long getId() {
        return this.id;
    }

    public final Integer getRewardCoins() {
        return this.rewardCoins;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IotDeviceBindResult)) {
            return false;
        } else {
            IotDeviceBindResult that = (IotDeviceBindResult) other;
            // Fields are compared in the order id, deviceId, rewardCoins, and the first mismatch
            // returns false; two nulls count as equal.
            if (!ObjectUtils.areEqual(this.id, that.id)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.rewardCoins, that.rewardCoins)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        Long idValue = this.id;
        int rewardHash = 0;
        int idHash;
        if (idValue == null) {
            idHash = 0;
        } else {
            idHash = idValue.hashCode();
        }

        String deviceIdValue = this.deviceId;
        int deviceIdHash;
        if (deviceIdValue == null) {
            deviceIdHash = 0;
        } else {
            deviceIdHash = deviceIdValue.hashCode();
        }

        Integer rewardValue = this.rewardCoins;
        if (rewardValue != null) {
            rewardHash = rewardValue.hashCode();
        }

        // A null field adds 0, so an instance with all fields null hashes to 0; with only id 1L
        // set, the result is (1 * 31 + 0) * 31 + 0 = 961.
        return (idHash * 31 + deviceIdHash) * 31 + rewardHash;
    }

    @Override
    public final String toString() {
        // The text form is labelled IotDeviceBindResultResp rather than the class name, for
        // example IotDeviceBindResultResp(id=1, deviceId=d1, rewardCoins=5).
        StringBuilder builder = StringBuilderUtils.concat("IotDeviceBindResultResp(id=", this.id, ", deviceId=", this.deviceId, ", rewardCoins=");
        builder.append(this.rewardCoins);
        builder.append(")");
        return builder.toString();
    }
}
