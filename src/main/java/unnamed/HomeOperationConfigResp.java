/*
 * Holds three parts of a home configuration response: a banner list, a kingKongs channel list and
 * a raw feature JSON element whose shape is not fixed here. Equality, hashing and printing cover
 * all three.
 */
package unnamed;

import com.google.gson.JsonElement;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Response body for the home operation config. Gson fills the fields by their JsonProperty names, and any
 * field stays null when its key is absent.
 */
public final class HomeOperationConfigResp {

    @JsonProperty("banners")
    private List<BannerItem> banners;

    @JsonProperty("kingKongs")
    private List<HomeOperationChannelResp> kingKongs;

    @JsonProperty("feature")
    private JsonElement feature;

    /**
     * The getters return the stored lists directly, as raw List types, and may return null.
     */
    public final List getBanners() {
        return this.banners;
    }

    /**
     * feature is kept as an unparsed JsonElement for the caller to interpret.
     */
    public final JsonElement getFeature() {
        return this.feature;
    }

    public final List getKingKongs() {
        return this.kingKongs;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeOperationConfigResp)) {
            return false;
        }
        final HomeOperationConfigResp homeOperationConfigResp = (HomeOperationConfigResp)o;
        // Null fields compare equal to null through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.banners, homeOperationConfigResp.banners) && Intrinsics.areEqual(this.kingKongs, homeOperationConfigResp.kingKongs) && Intrinsics.areEqual(this.feature, homeOperationConfigResp.feature);
    }

    @Override
    public final int hashCode() {
        final List<BannerItem> banners = this.banners;
        int hashCode;
        if (banners == null) {
            hashCode = 0;
        }
        else {
            hashCode = banners.hashCode();
        }
        final List<HomeOperationChannelResp> kingKongs = this.kingKongs;
        int hashCode2;
        if (kingKongs == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = kingKongs.hashCode();
        }
        // The hash combines banners, kingKongs and feature in that order with multiplier 31, and a
        // null field adds 0. With all fields null it is 0.
        final int n = (hashCode * 31 + hashCode2) * 31;
        final JsonElement feature = this.feature;
        int hashCode3;
        if (feature == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = feature.hashCode();
        }
        return n + hashCode3;
    }

    @Override
    public final String toString() {
        return "HomeOperationConfigResp(banners=" + this.banners + ", kingKongs=" + this.kingKongs + ", feature=" + this.feature + ")";
    }
}
