package unnamed

import android.net.Uri
import com.wh.yuyabo.BuildConfig
import com.wh.yuyabo.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The report's body composition ranges, as the analyzer builds them from the backend's thresholds. */
@RunWith(RobolectricTestRunner::class)
class BodyCompositionAnalyzerTest {
    @get:Rule
    val backend = BackendRule(Uri.parse(BuildConfig.IOT_BASE_URL).port)


    @Test
    fun rangesFollowTheUsersSexAndTheTopRangeIsOpen() = runBlocking {
        val female = BodyCompositionAnalyzer().computeResult(false, 30, 55.0, 1300.0).rangesByMetric
        val bodyFat = female.getValue("body_fat")
        assertEquals(listOf("偏瘦", "正常", "偏胖", "肥胖"), bodyFat.map { it.sourceLabel })
        assertEquals(listOf(BodyTypeLevel.THIN, BodyTypeLevel.STANDARD, BodyTypeLevel.OVERWEIGHT, BodyTypeLevel.OBESE),
            bodyFat.map { it.label })
        assertEquals(20.0, bodyFat[1].minInclusive!!, 0.0)
        assertEquals(30.0, bodyFat[1].maxExclusive!!, 0.0)
        // A high value of 0 means no upper bound.
        assertNull(bodyFat.last().maxExclusive)

        val male = BodyCompositionAnalyzer().computeResult(true, 30, 70.0, 1700.0).rangesByMetric
        assertEquals(10.0, male.getValue("body_fat")[1].minInclusive!!, 0.0)
        // Ranges without a sex apply to both.
        assertEquals(female.getValue("bmi"), male.getValue("bmi"))
    }

    @Test
    fun muscleRangesComeAsFractionsOfTheFirstFactor() = runBlocking {
        // The report passes the weight first and the basal metabolic rate second: a muscle mass range is that share of
        // the weight, a muscle rate range the share in percent.
        val ranges = BodyCompositionAnalyzer().computeResult(false, 30, 55.0, 1300.0).rangesByMetric
        assertEquals(38.5, ranges.getValue("muscle_mass").single().minInclusive!!, 1e-9)
        assertEquals(49.5, ranges.getValue("muscle_mass").single().maxExclusive!!, 1e-9)
        assertEquals(70.0, ranges.getValue("muscle_rate").single().minInclusive!!, 1e-9)
    }
}
