package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.bluetooth.le.ScanRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scale's advertisement frames as a scan delivers them, read by the program's own parser. */
@RunWith(RobolectricTestRunner.class)
public class BleBeaconParserTest {

    /** One advertisement: a flags structure, then manufacturer data of company 0xF0FF (little-endian id). */
    private static ScanRecord advertisement(int... manufacturerPayload) {
        byte[] bytes = new byte[3 + 4 + manufacturerPayload.length];
        bytes[0] = 2;
        bytes[1] = 0x01;
        bytes[2] = 0x06;
        bytes[3] = (byte) (3 + manufacturerPayload.length);
        bytes[4] = (byte) 0xFF;
        bytes[5] = (byte) 0xFF;
        bytes[6] = (byte) 0xF0;
        for (int i = 0; i < manufacturerPayload.length; i++) {
            bytes[7 + i] = (byte) manufacturerPayload[i];
        }
        return ScanRecord.parseFromBytes(bytes);
    }

    @Test
    public void connectableScaleFrameGivesLittleEndianWeightAndBigEndianProduct() {
        // Protocol 0x10, flags 0x05, weight 0x1A2C little-endian (6700), product id 0x00001234.
        OkokAdvertisement ad = BleBeaconParser.parseScanRecord(
                advertisement(0x10, 0x05, 0x2C, 0x1A, 0x00, 0x00, 0x12, 0x34));
        assertNotNull(ad);
        assertEquals(BeaconType.CONNECTED, ad.type);
        assertEquals(0x10, ad.protocolVersion);
        assertEquals(5, ad.flags);
        assertEquals(6700, ad.weightRaw);
        assertEquals(0, ad.impedanceRaw);
        assertEquals(0x1234, ad.productId);
    }

    @Test
    public void broadcastBeaconFrameCarriesWeightImpedanceAndFlags() {
        // 0xC0 frame: weight 0x1A2C (6700), impedance 0x01F4 (500), product 0x0042, flags 0x21,
        // all big-endian.
        OkokAdvertisement ad = BleBeaconParser.parseScanRecord(
                advertisement(0xC0, 0x00, 0x1A, 0x2C, 0x01, 0xF4, 0x00, 0x42, 0x21));
        assertNotNull(ad);
        assertEquals(BeaconType.BROADCAST_ONLY, ad.type);
        assertEquals(192, ad.protocolVersion);
        assertEquals(6700, ad.weightRaw);
        assertEquals(500, ad.impedanceRaw);
        assertEquals(0x42, ad.productId);
        assertEquals(0x21, ad.flags);
    }

    @Test
    public void framesThatAreNotTheScalesAreIgnored() {
        assertNull(BleBeaconParser.parseScanRecord(null));
        // Unknown protocol byte and a beacon frame cut short both give nothing.
        assertNull(BleBeaconParser.parseScanRecord(advertisement(0x20, 0x05, 0x2C, 0x1A)));
        assertNull(BleBeaconParser.parseScanRecord(advertisement(0xC0, 0x00, 0x1A, 0x2C, 0x01)));
        // Another company's manufacturer data is not read as a scale frame.
        byte[] other = {6, (byte) 0xFF, 0x4C, 0x00, 0x10, 0x05, 0x2C};
        assertNull(BleBeaconParser.parseScanRecord(ScanRecord.parseFromBytes(other)));
    }
}
