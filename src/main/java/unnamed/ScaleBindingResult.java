/*
 * Immutable pair of a bound Device and its ScaleUserProfile, with equals, hashCode and toString
 * over both.
 */
package unnamed;

public final class ScaleBindingResult {
    public final Device device;
    public final ScaleUserProfile profile;

    public ScaleBindingResult(Device device, ScaleUserProfile scaleUserProfile) {
        this.device = device;
        this.profile = scaleUserProfile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleBindingResult)) {
            return false;
        }
        ScaleBindingResult scaleBindingResult = (ScaleBindingResult) obj;
        if (!ObjectUtils.isEqual(this.device, scaleBindingResult.device) || !ObjectUtils.isEqual(this.profile, scaleBindingResult.profile)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as device.hashCode()*31 + profile.hashCode(). Both fields are dereferenced, so
        // hashCode needs a non-null device and profile.
        return this.profile.hashCode() + (this.device.hashCode() * 31);
    }

    public final String toString() {
        return "ScaleBindingResult(device=" + this.device + ", profile=" + this.profile + ")";
    }
}
