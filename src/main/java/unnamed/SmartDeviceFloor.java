package unnamed;

import java.util.List;

/**
 * Value model for a titled group of devices with a visibility flag. title and devices must be
 * non-null, since the constructor, equals and hashCode use them directly. toString labels the
 * value "UserMineSmartDeviceFloor".
 */
public final class SmartDeviceFloor {
    public final List devices;
    public final String title;
    public final boolean visible;

    public SmartDeviceFloor(String title, List devices, boolean visible) {
        title.getClass();
        this.visible = visible;
        this.title = title;
        this.devices = devices;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SmartDeviceFloor) && this.visible == ((SmartDeviceFloor) obj).visible && ObjectUtils.areEqual(this.title, ((SmartDeviceFloor) obj).title) && this.devices.equals(((SmartDeviceFloor) obj).devices);
    }

    public final int hashCode() {
        // The hash starts from visible times 31, mixes in title through hashMix and then adds the
        // devices list hash.
        return this.devices.hashCode() + TextUtils2.hashMix(Boolean.hashCode(this.visible) * 31, 31, this.title);
    }

    public final String toString() {
        return "UserMineSmartDeviceFloor(visible=" + this.visible + ", title=" + this.title + ", devices=" + this.devices + ")";
    }
}
