/*
 * Reads the kotlinx.coroutines.flow.defaultConcurrency system property once at class load; the
 * default is 16 and the value is bounded to 1..Integer.MAX_VALUE.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowConcurrencyConfig {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = (int) SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
