/*
 * Immutable value naming a product, a device and a MAC address, with equality and hashing over all
 * three fields.
 */
package unnamed;

public final class DeviceBindCheck {
    public final String productId;
    public final String deviceId;
    public final String macAddress;

    public DeviceBindCheck(String productId, String deviceId, String macAddress) {
        this.productId = productId;
        this.deviceId = deviceId;
        this.macAddress = macAddress;
    }

    public String toString() {
        return "IotDeviceMultiBindCheck(productId=" + this.productId + ", deviceId=" + this.deviceId + ", macAddress=" + this.macAddress + ')';
    }

    public int hashCode() {
        // productId is dereferenced here and in equals, so it must be non-null; a null deviceId or
        // macAddress hashes as 0.
        int result = this.productId.hashCode();
        result = result * 31 + (this.deviceId == null ? 0 : this.deviceId.hashCode());
        result = result * 31 + (this.macAddress == null ? 0 : this.macAddress.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceBindCheck)) {
            return false;
        }
        DeviceBindCheck that = (DeviceBindCheck) other;
        // deviceId and macAddress, which hashCode treats as nullable, are compared through
        // ObjectUtils.areEqual rather than equals.
        return this.productId.equals(that.productId) && ObjectUtils.areEqual(this.deviceId, that.deviceId) && ObjectUtils.areEqual(this.macAddress, that.macAddress);
    }
}
