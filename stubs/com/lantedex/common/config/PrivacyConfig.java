// Stand-in for the UBiX (UMT) ad SDK's device ids the host app hands in through its privacy settings.
package com.lantedex.common.config;

public final class PrivacyConfig {
    public static volatile String androidId;
    public static volatile String oaid;

    private PrivacyConfig() {
    }
}
