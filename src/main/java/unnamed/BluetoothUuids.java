/*
 * Holds Bluetooth UUIDs built from 16-bit short codes, each expanded once at class load by
 * uuidFromShortCode.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public abstract class BluetoothUuids {

    public static final UUID uuidFff0 = uuidFromShortCode("FFF0");

    public static final UUID uuidFff1 = uuidFromShortCode("FFF1");

    public static final UUID bodyCompositionService;

    public static final UUID bodyCompositionMeasurement;

    public static final UUID uuidFa9c;

    public static final UUID uuid1805;

    public static final UUID uuid2a08;

    /**
     * 特征的描述符（此UUID是描述符，不是特征）。
     */
    public static final UUID uuid2902;

    static {
        uuidFromShortCode("FFF2");
        bodyCompositionService = uuidFromShortCode("181B");
        bodyCompositionMeasurement = uuidFromShortCode("2A9C");
        uuidFa9c = uuidFromShortCode("FA9C");
        uuid1805 = uuidFromShortCode("1805");
        uuid2a08 = uuidFromShortCode("2A08");
        uuidFromShortCode("180F");
        uuidFromShortCode("2A19");
        uuid2902 = uuidFromShortCode("2902");
    }

    /**
     * Expands a 16-bit short code into a full UUID on the Bluetooth base UUID.
     */
    public static UUID uuidFromShortCode(String shortCode) {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so the UUID string
        // is the same on every device.
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lowerCase = shortCode.toLowerCase(locale);
        lowerCase.getClass();
        // Splices the lowercased code into the base UUID: "2A9C" gives
        // "00002a9c-0000-1000-8000-00805f9b34fb". The code should be four hex digits so the first
        // group stays eight characters long.
        UUID fromString = UUID.fromString("0000" + lowerCase + "-0000-1000-8000-00805f9b34fb");
        fromString.getClass();
        return fromString;
    }
}
