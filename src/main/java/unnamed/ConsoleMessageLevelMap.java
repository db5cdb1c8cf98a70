/*
 * Builds a table indexed by ConsoleMessage.MessageLevel ordinal that maps ERROR to 1, WARNING to 2
 * and every other level to 0, for use as switch case numbers.
 */
package unnamed;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;

public abstract class ConsoleMessageLevelMap {

    public static final int[] $SwitchMap$com$tencent$smtt$export$external$interfaces$ConsoleMessage$MessageLevel;

    static {
        int[] levels = new int[ConsoleMessage.MessageLevel.values().length];
        // A level missing from the loaded library raises NoSuchFieldError, and its slot stays 0.
        try {
            levels[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$smtt$export$external$interfaces$ConsoleMessage$MessageLevel = levels;
    }
}
