/*
 * Holds two strings, key and secret, for an analytics client. Every other setting, such as batch
 * sizes, queue caps, retry delays and timeouts, is a constant written only into toString and
 * hashCode. equals compares just the two strings and hashCode varies only with them, so the two
 * stay consistent.
 */
package unnamed;

public final class AnalyticsConfig {
    public final String key;
    public final String secret;

    public AnalyticsConfig(String key, String secret) {
        // Calling getClass() on a null argument throws NullPointerException, so both fields are
        // non-null after construction and equals never meets a null field.
        key.getClass();
        secret.getClass();
        this.key = key;
        this.secret = secret;
    }

    /**
     * The fixed limits exist here only as text, with no field behind them. Changing one means
     * editing this string and the matching constant in hashCode.
     */
    public final String toString() {
        return LogStringHelper.concat5("AnalyticsConfig(host=https://tracking.example, key=", key, ", secret=", secret, ", logEnabled=false, startupProtectionMillis=8000, uploadThreshold=20, lowFrequencyFlushMillis=30000, maxEventNameBytes=512, maxPropertyCount=256, maxPropertyKeyBytes=512, maxPropertyValueBytes=32768, maxEventInputBytes=114688, maxPendingEventCount=64, maxBatchEventCount=20, targetBatchRequestBytes=12288, hardBatchRequestBytes=16384, maxSingleEventRequestBytes=131072, maxQueueCount=2048, maxQueueBytes=8388608, maxContinuousBatches=4, continuousBatchIntervalMillis=1000, backlogCooldownMillis=4000, failureCooldownMillis=30000, networkRecoveryJitterMinMillis=1000, networkRecoveryJitterMaxMillis=5000, maxAttemptCount=8, firstRetryDelayMillis=30000, secondRetryDelayMillis=28800000, subsequentRetryDelayMillis=86400000, requestTimeoutMillis=30000, maxResponseBodyBytes=131072)");
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AnalyticsConfig)) {
                return false;
            }
            AnalyticsConfig analyticsConfig = (AnalyticsConfig) obj;
            boolean z = ObjectUtils.equal(this.key, analyticsConfig.key) == true && ObjectUtils.equal(this.secret, analyticsConfig.secret) == true;
            if (z) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds a hash with key and secret using multiplier 31, then folds in the fixed settings
        // and adds 131072 last. Those constants are the same for every instance, so only key and
        // secret make hashes differ.
        return Integer.hashCode(131072) + CommonUtils4.hashCombine(CommonUtils4.hashCombine(CommonUtils4.hashCombine(CommonUtils4.hashCombine(MiscUtils.hashCombineInts(8,
                CommonUtils4.hashCombine(CommonUtils4.hashCombine(CommonUtils4.hashCombine(CommonUtils4.hashCombine(CommonUtils4.hashCombine(MiscUtils.hashCombineInts(4,
                CommonUtils4.hashCombine(MiscUtils.hashCombineInts(2048,
                MiscUtils.hashCombineInts(131072,
                MiscUtils.hashCombineInts(16384,
                MiscUtils.hashCombineInts(12288,
                MiscUtils.hashCombineInts(20,
                MiscUtils.hashCombineInts(64,
                MiscUtils.hashCombineInts(114688,
                MiscUtils.hashCombineInts(32768,
                MiscUtils.hashCombineInts(512,
                MiscUtils.hashCombineInts(256,
                MiscUtils.hashCombineInts(512,
                CommonUtils4.hashCombine(MiscUtils.hashCombineInts(20, CommonUtils4.hashCombine(MiscUtils.hashCombineBoolean(TextUtils2.hashMix(TextUtils2.hashMix(1097493524, 31, this.key), 31, this.secret), 31, false), 31, 8000L), 31),
                31, 30000L), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31, 8388608L), 31), 31, 1000L), 31,
                4000L), 31, 30000L), 31, 1000L), 31, 5000L), 31), 31, 30000L), 31, 28800000L), 31, 86400000L), 31,
                30000L);
    }
}
