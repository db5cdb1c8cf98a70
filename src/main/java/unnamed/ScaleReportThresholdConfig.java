/*
 * Parcelable map from a metric key to a list of threshold ranges, with equality and hashing taken
 * from the map. Writing flattens it to the entry count, then for each entry the key, the list size
 * and each range in list order. Reading goes through the ScaleCreator built with 14, which has to
 * consume the same layout in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScaleReportThresholdConfig implements Parcelable {
    public static final Parcelable.Creator<ScaleReportThresholdConfig> CREATOR = new ScaleCreator(14);
    public final Map<String, List<ScaleReportThresholdRange>> rangesByMetric;

    public ScaleReportThresholdConfig(Map<String, List<ScaleReportThresholdRange>> map) {
        this.rangesByMetric = map;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleReportThresholdConfig)) {
            return false;
        }
        return this.rangesByMetric.equals(((ScaleReportThresholdConfig) obj).rangesByMetric);
    }

    @Override
    public final int hashCode() {
        return this.rangesByMetric.hashCode();
    }

    @Override
    public final String toString() {
        return "ScaleReportThresholdConfig(rangesByMetric=" + this.rangesByMetric + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Map<String, List<ScaleReportThresholdRange>> map = this.rangesByMetric;
        // For example, a map with one key "a" holding two ranges writes 1, "a", 2, and then the
        // two ranges.
        parcel.writeInt(map.size());
        for (Map.Entry<String, List<ScaleReportThresholdRange>> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            List<ScaleReportThresholdRange> value = entry.getValue();
            parcel.writeInt(value.size());
            Iterator<ScaleReportThresholdRange> it = value.iterator();
            while (it.hasNext()) {
                // Each range writes itself with the same flags that were passed in.
                it.next().writeToParcel(parcel, i);
            }
        }
    }
}
