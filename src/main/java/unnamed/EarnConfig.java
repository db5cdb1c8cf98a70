/*
 * Carries the earn play config as nine final fields, filled by the constructor and read through
 * getters. The no-argument constructor gives a config with every field null, so readers must
 * handle each part being missing. A config with a different sign-in part comes from copyWithSign,
 * which builds a new instance and leaves this one unchanged. The nested Agreement and SignEntry
 * each hold the single value that part needs.
 */
package unnamed;

import com.google.gson.JsonElement;

/** The earn play config (/earn/play/configv2). */
public final class EarnConfig {
    private final AmountSource channelInfo;
    private final EarnSwitchesResp switches;
    private final Agreement agreement;
    private final SignEntry signEntry;
    private final AdRewardConfig videoAd;
    private final AdRewardConfig fallbackAd;
    /**
     * Kept as a raw JSON tree rather than mapped to a type, so its reader must pick the values out
     * itself.
     */
    private final JsonElement bottomTab;
    private final EarnSignConfigResp signConfig;
    /** The earn floating entry the main screen shows. */
    private final EarnFloatingEntryConfig entry;

    public EarnConfig() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public EarnConfig(AmountSource channelInfo, EarnSwitchesResp switches, Agreement agreement, SignEntry signEntry,
            AdRewardConfig videoAd, AdRewardConfig fallbackAd, JsonElement bottomTab, EarnSignConfigResp signConfig,
            EarnFloatingEntryConfig entry) {
        this.channelInfo = channelInfo;
        this.switches = switches;
        this.agreement = agreement;
        this.signEntry = signEntry;
        this.videoAd = videoAd;
        this.fallbackAd = fallbackAd;
        this.bottomTab = bottomTab;
        this.signConfig = signConfig;
        this.entry = entry;
    }

    /** The same config with another sign-in config. */
    public static EarnConfig copyWithSign(EarnConfig config, EarnSignConfigResp signConfig) {
        // The other eight fields are passed by reference, so the copy shares those objects with
        // the source, and the source itself is left as it was.
        return new EarnConfig(config.channelInfo, config.switches, config.agreement, config.signEntry, config.videoAd,
                config.fallbackAd, config.bottomTab, signConfig, config.entry);
    }

    public AmountSource getChannelInfo() {
        return channelInfo;
    }

    public EarnSwitchesResp getSwitches() {
        return switches;
    }

    public Agreement getAgreement() {
        return agreement;
    }

    public SignEntry getSignEntry() {
        return signEntry;
    }

    public AdRewardConfig getVideoAd() {
        return videoAd;
    }

    public AdRewardConfig getFallbackAd() {
        return fallbackAd;
    }

    public JsonElement getBottomTab() {
        return bottomTab;
    }

    public EarnSignConfigResp getSignConfig() {
        return signConfig;
    }

    public EarnFloatingEntryConfig getEntry() {
        return entry;
    }

    /** The withdraw agreement the user has to confirm. */
    public static final class Agreement {
        private final String version;

        public Agreement(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    /** Whether the sign-in card shows. */
    public static final class SignEntry {
        /**
         * A Boolean, so besides true and false it can be null, and readers must decide which of
         * the two that counts as.
         */
        private final Boolean enabled;

        public SignEntry(Boolean enabled) {
            this.enabled = enabled;
        }

        public Boolean getEnabled() {
            return enabled;
        }
    }
}
