/*
 * Writes each Parcelable into a Parcel and reads it back through its CREATOR, the same path the
 * report screen's data takes. The tests then compare the copy with equals: every field and null of
 * the measurement input must survive, and so must the threshold config's metric order and an empty
 * range list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scale report's input and thresholds survive a parcel, as the report screen receives them. */
@RunWith(RobolectricTestRunner.class)
public class ScaleReportParcelTest {

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            // Flags 0 are passed, so no special write mode applies.
            value.writeToParcel(parcel, 0);
            // The write leaves the position at the end of the data; without this rewind the
            // creator would start reading past the last value.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // In finally, so the parcel is recycled even when the creator throws.
            parcel.recycle();
        }
    }

    @Test
    public void reportInputKeepsEveryFieldAndEveryNull() {
        // Nulls sit at several positions between set values, so a writer that drops a null marker
        // shifts every later field and the copy no longer equals the input.
        ScaleMeasureReportInput input = new ScaleMeasureReportInput(true, 34, 176, 71.5,
                18.2, 23.1, null, 54.0, 55.5, 7.0, 1650, null,
                3.1, null, 16.4, 30.2, 44.0, 42.0, 68.0, -1.5, 2.0, null, 13.0,
                39.0, 2.9, 11.1, 18.0, 8.1, 60.0, 22.0, 7.3, 1702, 480.5,
                false, "v2", "adult", "msg-1", null, 512, "2026-12-16 10:00:00", "dev-9");

        assertEquals(input, roundTrip(input, ScaleMeasureReportInput.CREATOR));
    }

    @Test
    public void thresholdConfigKeepsRangesPerMetricInOrder() {
        // A LinkedHashMap gives a defined insertion order (bmi, then weight), which the key-order
        // check at the end compares against.
        Map<String, List<ScaleReportThresholdRange>> ranges = new LinkedHashMap<>();
        // The three ranges cover a missing lower bound, a missing upper bound and a null source.
        ranges.put("bmi", Arrays.asList(
                new ScaleReportThresholdRange(BodyTypeLevel.THIN, null, 18.5, "WHO"),
                new ScaleReportThresholdRange(BodyTypeLevel.STANDARD, 18.5, 24.0, "WHO"),
                new ScaleReportThresholdRange(BodyTypeLevel.OVERWEIGHT, 24.0, null, null)));
        // An empty list checks that a metric with no ranges stays in the map rather than being
        // dropped.
        ranges.put("weight", Collections.emptyList());
        ScaleReportThresholdConfig config = new ScaleReportThresholdConfig(ranges);

        ScaleReportThresholdConfig read = roundTrip(config, ScaleReportThresholdConfig.CREATOR);

        assertEquals(config, read);
        assertEquals(Arrays.asList("bmi", "weight"), Arrays.asList(read.rangesByMetric.keySet().toArray()));
    }
}
