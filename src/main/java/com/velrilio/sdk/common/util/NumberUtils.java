/*
 * Converts loosely typed values to Double, Integer or Long without throwing. Strings are parsed as
 * doubles and then truncated for the integer forms. Number instances use their own conversion
 * methods. Null, any other type, or a parse failure gives zero, and failures are logged at debug
 * level with a message prefixed by the method name.
 */
package com.velrilio.sdk.common.util;

import com.velrilio.sdk.common.logger.LogFactory;

import unnamed.MessageFormatter;

public class NumberUtils {
    public static String formatParseDoubleError(Throwable th) {
        return MessageFormatter.appendThrowableMessage(th, new StringBuilder("parseDouble:"));
    }

    public static String formatParseIntError(Throwable th) {
        return MessageFormatter.appendThrowableMessage(th, new StringBuilder("parseInt:"));
    }

    public static String formatParseLongError(Throwable th) {
        return MessageFormatter.appendThrowableMessage(th, new StringBuilder("parseLong:"));
    }

    /**
     * A malformed string such as "abc" throws NumberFormatException inside the try, gets logged,
     * and falls through to the trailing 0D.
     */
    public static Double parseDouble(Object obj) {
        try {
            if (obj instanceof String) {
                return Double.parseDouble((String) obj);
            }
            if (obj instanceof Number) {
                return ((Number) obj).doubleValue();
            }
            // Null also reaches this branch, because instanceof is false for null, so no exception
            // or log happens for it.
            return 0D;
        } catch (Throwable th) {
            // The logger receives a supplier rather than a built string; the prefix plus throwable
            // message are assembled by formatParseDoubleError only when the supplier is invoked.
            LogFactory.getLogger().d(() -> formatParseDoubleError(th));
        }
        return 0D;
    }

    public static Integer parseInt(Object obj) {
        try {
            if (obj instanceof String) {
                // Parsing as a double first lets decimal and exponent strings through: "3.9"
                // becomes 3.9 and then 3, and "1e3" becomes 1000. Java narrowing clamps
                // out-of-range values, so "1e10" gives Integer.MAX_VALUE.
                return Double.valueOf(Double.parseDouble((String) obj)).intValue();
            }
            if (obj instanceof Number) {
                return ((Number) obj).intValue();
            }
            return 0;
        } catch (Throwable th) {
            LogFactory.getLogger().d(() -> formatParseIntError(th));
        }
        return 0;
    }

    public static Long parseLong(Object obj) {
        try {
            if (obj instanceof String) {
                // Going through a double limits exact precision to 2^53, so "9007199254740993"
                // comes back as 9007199254740992.
                return Double.valueOf(Double.parseDouble((String) obj)).longValue();
            }
            if (obj instanceof Number) {
                return ((Number) obj).longValue();
            }
            return 0L;
        } catch (Throwable th) {
            LogFactory.getLogger().d(() -> formatParseLongError(th));
        }
        return 0L;
    }

}
