/*
 * Tenant event carrying a smart device UI state, with value semantics: equality and hash come only
 * from device, so two events holding equal devices compare equal and hash alike.
 */
package unnamed;

public final class OpenSmartDevice implements TenantEvent {
    public final UserMineSmartDeviceUiState device;

    public OpenSmartDevice(UserMineSmartDeviceUiState device) {
        this.device = device;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof OpenSmartDevice) {
                OpenSmartDevice other = (OpenSmartDevice) o;
                // device is dereferenced directly, so a null device throws here and in hashCode.
                if (this.device.equals(other.device)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.device.hashCode();
    }

    @Override
    public String toString() {
        return "OpenSmartDevice(device="
                + this.device
                + ")";
    }
}
