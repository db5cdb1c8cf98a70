/*
 * Resolves charsets once when the class loads: UTF-8, the platform default, and Shift_JIS and
 * GB2312 when the runtime supports them.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets of text decoding: the platform default and the optional Shift_JIS and GB2312.
 */
public final class TextCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Charset platformDefault = Charset.defaultCharset();
    public static final Charset shiftJis = optional("SJIS");
    public static final Charset gb2312 = optional("GB2312");
    /**
     * True when the default charset is Shift_JIS or EUC-JP; a null shiftJis only makes equals
     * false.
     */
    public static final boolean assumeShiftJis = platformDefault.equals(shiftJis) || platformDefault.name().equals("EUC-JP");

    private TextCharsets() {
    }

    private static Charset optional(String name) {
        try {
            return Charset.forName(name);
        } catch (RuntimeException unsupported) {
            // An unsupported or illegal name gives null instead of throwing.
            return null;
        }
    }
}
