/*
 * Checks the text TimeUtils.formatDuration makes from a millisecond count. Below one hour it shows
 * two-digit minutes and seconds. From one hour on it shows an unpadded hour field first, and a
 * negative count keeps a leading minus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The playback time text the video seek bar shows (TimeUtils.formatDuration). */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void underAnHourIsMinutesAndSecondsAboveItHoursFirst() {
        assertEquals("00:00", TimeUtils.formatDuration(0));
        // 59,999 ms shows as 00:59, so leftover milliseconds are dropped rather than rounded up.
        assertEquals("00:59", TimeUtils.formatDuration(59_999));
        assertEquals("59:59", TimeUtils.formatDuration(3_599_000));
        assertEquals("1:00:00", TimeUtils.formatDuration(3_600_000));
        assertEquals("1:02:05", TimeUtils.formatDuration(3_725_000));
    }

    @Test
    public void negativeDurationsKeepTheirSign() {
        assertEquals("-01:05", TimeUtils.formatDuration(-65_000));
        assertEquals("-1:00:01", TimeUtils.formatDuration(-3_601_000));
    }
}
