package com.velrilio.sdk.host;

/**
 * The helper object Athena registers in Hub for the core.
 */
public final class AthenaUtilImpl implements IAthenaUtil {
    public final Athena athena;

    public AthenaUtilImpl(Athena athena) {
        this.athena = athena;
    }
}
