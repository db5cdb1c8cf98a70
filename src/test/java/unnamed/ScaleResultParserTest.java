/*
 * Feeds JSON objects to ScaleResultParser.parseReport with fixed ids, device and time. Each test
 * checks which key is taken, how strings, NaN, negatives and blanks are read, and when BMI is
 * derived from weight and height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The rules by which a scale's JSON report becomes a measurement record. */
public class ScaleResultParserTest {

    /**
     * Only the report and the height vary between tests; all the other arguments are fixed.
     */
    private static ScaleMeasurementRecord parse(String json, int heightCm) {
        JsonObject report = JsonParser.parseString(json).getAsJsonObject();
        return ScaleResultParser.parseReport(7L, "msg-7", "dev-1", "AA:BB:CC:DD:EE:FF", "body_fat_scale_v1",
                "2026-12-16 10:00", report, heightCm);
    }

    @Test
    public void firstUsableKeyWinsAndBmiIsDerivedFromWeightAndHeight() {
        // bodyFatRate "NaN" is passed over for bodyFat "25.5", impedance -3 comes out as 0, and
        // the blank algorithmVersion gives way to version, trimmed to "v2".
        ScaleMeasurementRecord record = parse("{\"weight\": 70, \"bodyFatRate\": \"NaN\", \"bodyFat\": \"25.5\","
                + " \"impedance\": -3, \"impedanceEstimated\": \"true\","
                + " \"algorithmVersion\": \"  \", \"version\": \" v2 \"}", 175);
        assertEquals(70.0, record.getWeightKg(), 0.0);
        // No bmi key is sent, so it is derived: 70 / (1.75 * 1.75) is about 22.857.
        assertEquals(70.0 / (1.75 * 1.75), record.getBmi(), 1e-9);
        assertEquals(25.5, record.getBodyFatPercent(), 0.0);
        assertEquals(0, record.getImpedanceRaw());
        assertTrue(record.getImpedanceEstimated());
        assertEquals("v2", record.getAlgorithmVersion());
    }

    @Test
    public void missingOrUnreadableValuesStayEmpty() {
        // weight is missing and reads 0.0. The unreadable bmi and a height of 0 leave BMI null.
        // "TRUE" in capitals reads false, and bmr 1523.9 is cut to 1523, not rounded.
        ScaleMeasurementRecord record = parse("{\"bmi\": \"x\", \"impedanceEstimated\": \"TRUE\", \"bmr\": 1523.9}", 0);
        assertEquals(0.0, record.getWeightKg(), 0.0);
        assertNull(record.getBmi());
        assertNull(record.getBodyFatPercent());
        assertFalse(record.getImpedanceEstimated());
        assertEquals(Integer.valueOf(1523), record.getBmr());
        assertNull(record.getAlgorithmVersion());
    }
}
