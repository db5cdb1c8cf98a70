/*
 * Exposure settings whose only variable part is the callback. Equality, hash and text form all
 * depend on that callback alone.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Area ratio, visual diagnosis and stay trigger time are fixed at 1.0, false and 0.
public final class ViewExposureConfig {
    /**
     * Every instance starts with the same ViewExposureFilter.INSTANCE, so two configs compare
     * equal unless the callback's own equals says otherwise.
     */
    public final Function1 exposureCallback = ViewExposureFilter.INSTANCE;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewExposureConfig)) {
            return false;
        }
        ViewExposureConfig viewExposureConfig = (ViewExposureConfig) obj;
        return this.exposureCallback.equals(viewExposureConfig.exposureCallback);
    }

    public final int hashCode() {
        // The area ratio, diagnosis flag and time parts are constant, so two configs that equals
        // accepts always hash the same.
        return this.exposureCallback.hashCode() + ((Long.hashCode(0L) + ((Boolean.hashCode(false) + (Float.hashCode(1.0f) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The fixed values are written out literally, so they print as 1.0, false and 0 for every
        // instance.
        StringBuilder builder = UrlParamParser.newBuilder("ViewExposureConfig(areaRatio=");
        builder.append(1.0f);
        builder.append(", visualDiagnosis=");
        builder.append(false);
        builder.append(", stayTriggerTime=");
        builder.append(0L);
        builder.append(", exposureCallback=");
        builder.append(this.exposureCallback);
        builder.append(")");
        return builder.toString();
    }
}
