/*
 * Value holder for a device's id, nickname and unit, where deviceId must be non-null but nickname
 * and unit may be null; equals, hashCode and toString all use the three fields.
 */
package unnamed;

public final class IotDeviceSettings {
    public final String deviceId;
    public final String nickname;
    public final String unit;

    public IotDeviceSettings(String deviceId, String nickname, String unit) {
        // Throws NullPointerException for a null deviceId before any field is assigned.
        deviceId.getClass();
        this.deviceId = deviceId;
        this.nickname = nickname;
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IotDeviceSettings)) {
            return false;
        } else {
            IotDeviceSettings that = (IotDeviceSettings) other;
            if (!ObjectUtils.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.nickname, that.nickname)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.unit, that.unit)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // deviceId is hashed with no null check because the constructor has already rejected null.
        int deviceIdHash = this.deviceId.hashCode() * 31;
        String nicknameValue = this.nickname;
        int unitHash = 0;
        int nicknameHash;
        if (nicknameValue == null) {
            nicknameHash = 0;
        } else {
            nicknameHash = nicknameValue.hashCode();
        }

        String unitValue = this.unit;
        if (unitValue != null) {
            unitHash = unitValue.hashCode();
        }

        // With hashes d, n and u the result is (d * 31 + n) * 31 + u, where a null nickname or
        // unit adds 0.
        return (deviceIdHash + nicknameHash) * 31 + unitHash;
    }

    @Override
    public final String toString() {
        // Renders as IotDeviceSettings(deviceId=..., nickname=..., unit=...) in field order.
        return MessageFormatter.finish(MessageFormatter.start("IotDeviceSettings(deviceId=", this.deviceId, ", nickname=", this.nickname, ", unit="), this.unit, ")");
    }
}
