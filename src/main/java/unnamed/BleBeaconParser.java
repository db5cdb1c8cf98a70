/*
 * Extracts one beacon advertisement from a BLE scan record as an OkokAdvertisement.
 * parseScanRecord tries the manufacturer-specific data entries first, then walks the raw
 * advertising bytes. At each candidate offset it asks parseServiceData and then parseBeaconFrame,
 * and returns the first non-null result. Both parsers return null for too-short input or an
 * unexpected leading byte, which is what lets the caller move on to the next offset.
 */
package unnamed;

import android.bluetooth.le.ScanRecord;
import android.util.SparseArray;

import java.util.Locale;
import java.util.UUID;

public final class BleBeaconParser {
    public static final UUID primaryServiceUuid;

    static {
        UUID uuidFrom16Bit = uuidFrom16Bit("FFF0");
        primaryServiceUuid = uuidFrom16Bit;
        ArrayUtils.registerUuids(new UUID[]{uuidFrom16Bit, uuidFrom16Bit("181B")});
    }

    /**
     * Big-endian: masking with 255 makes each byte 0..255 first, so bytes 0x01,0x02 give 258.
     */
    public static int readUint16(int i, byte[] bArr) {
        return ((bArr[i] & 255) << 8) | (bArr[i + 1] & 255);
    }

    /**
     * Inserts the 16-bit hex id into the Bluetooth base UUID; Locale.ROOT keeps the lower-casing
     * independent of the device locale.
     */
    public static UUID uuidFrom16Bit(String str) {
        return UUID.fromString("0000" + str.toLowerCase(Locale.ROOT) + "-0000-1000-8000-00805f9b34fb");
    }

    public static OkokAdvertisement parseScanRecord(ScanRecord scanRecord) {
        OkokAdvertisement parseBeaconFrame;
        if (scanRecord != null) {
            SparseArray<byte[]> manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
            if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
                for (int i = 0; i < manufacturerSpecificData.size(); i++) {
                    byte[] valueAt = manufacturerSpecificData.valueAt(i);
                    int keyAt = manufacturerSpecificData.keyAt(i);
                    // Only the entry keyed 61695 is parsed; any other entry gives null, and the
                    // loop moves on.
                    if (valueAt == null || keyAt != 61695) {
                        parseBeaconFrame = null;
                    } else {
                        parseBeaconFrame = parseServiceData(0, valueAt);
                        if (parseBeaconFrame == null) {
                            parseBeaconFrame = parseBeaconFrame(valueAt, 0, 9);
                            // Android strips the company id from these entries, so offset 0 is
                            // tried first; offset 2 covers a payload that still starts with the
                            // bytes -1, -16.
                            if (parseBeaconFrame == null && valueAt.length >= 4 && valueAt[0] == -1 && valueAt[1] == -16) {
                                parseBeaconFrame = parseServiceData(2, valueAt);
                                if (parseBeaconFrame == null) {
                                    parseBeaconFrame = parseBeaconFrame(valueAt, 2, 9);
                                }
                            }
                        }
                    }
                    if (parseBeaconFrame != null) {
                        return parseBeaconFrame;
                    }
                }
            }
            // Fallback: each AD structure is a length byte, a type byte, then length minus one
            // data bytes; a zero length is end padding.
            byte[] bytes = scanRecord.getBytes();
            if (bytes != null) {
                int i2 = 0;
                while (i2 < bytes.length) {
                    int i3 = bytes[i2] & 255;
                    if (i3 == 0) {
                        return null;
                    }
                    int i4 = i2 + 1;
                    if (i4 >= bytes.length) {
                        return null;
                    }
                    int i5 = bytes[i4] & 255;
                    int i6 = i2 + 2;
                    int i7 = i3 - 1;
                    // Type 255 is manufacturer data; it needs at least two data bytes and must fit
                    // the array, and an overrunning length makes the jump below end the loop.
                    if (i5 == 255 && i7 >= 2 && i6 + i7 <= bytes.length) {
                        byte[] copyRange = ArrayUtils.copyRange(bytes, i6, i6 + i7);
                        if (copyRange.length >= 4 && copyRange[0] == -1 && copyRange[1] == -16) {
                            OkokAdvertisement parseServiceData = parseServiceData(2, copyRange);
                            if (parseServiceData != null) {
                                return parseServiceData;
                            }
                            OkokAdvertisement parseBeaconFrame2 = parseBeaconFrame(copyRange, 2, 9);
                            if (parseBeaconFrame2 != null) {
                                return parseBeaconFrame2;
                            }
                        }
                        // A 15-byte payload led by 192 is read as a beacon frame from offset 0,
                        // with no company id before it.
                        if (i7 == 15 && (copyRange[0] & 255) == 192) {
                            OkokAdvertisement parseBeaconFrame3 = parseBeaconFrame(copyRange, 0, 15);
                            if (parseBeaconFrame3 != null) {
                                return parseBeaconFrame3;
                            }
                        }
                    }
                    // next AD structure: length byte plus the bytes it counts
                    i2 = i6 + i7;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Needs i2 bytes from i and a leading 192; callers pass 9 or 15 because bytes through i + 8
     * are read, and byte i + 1 is skipped.
     */
    public static OkokAdvertisement parseBeaconFrame(byte[] bArr, int i, int i2) {
        if (bArr.length - i < i2 || (bArr[i] & 255) != 192) {
            return null;
        }
        int readUint16 = readUint16(i + 2, bArr);
        int readUint162 = readUint16(i + 4, bArr);
        int readUint163 = readUint16(i + 6, bArr);
        int i3 = i + 8;
        return new OkokAdvertisement(BeaconType.BROADCAST_ONLY, 192, bArr[i3] & 255, readUint16, readUint162, readUint163);
    }

    /**
     * Accepts a leading 16 or 17 with four bytes from i; bytes i + 2 and i + 3 are little-endian,
     * so 0x34,0x12 give 4660.
     */
    public static OkokAdvertisement parseServiceData(int i, byte[] bArr) {
        if (bArr.length - i < 4) {
            return null;
        }
        int i2 = bArr[i] & 255;
        if (i2 == 16 || i2 == 17) {
            // Reads bytes i + 4..i + 7 as big-endian 32 bits when eight remain, as 16 bits when
            // six remain, and gives 0 otherwise; a top byte of 128 or more makes the int negative.
            int readUint16 = bArr.length - i >= 8 ? ((bArr[i + 4] & 255) << 24) | ((bArr[i + 5] & 255) << 16) | ((bArr[i + 6] & 255) << 8) | (bArr[i + 7] & 255) : bArr.length - i >= 6 ? readUint16(i + 4, bArr) : 0;
            return new OkokAdvertisement(i2, bArr[i + 1] & 255, (bArr[i + 2] & 255) | ((bArr[i + 3] & 255) << 8), readUint16);
        }
        return null;
    }
}
