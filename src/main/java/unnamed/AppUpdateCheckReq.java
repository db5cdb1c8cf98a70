/*
 * Builds the request body for an app update check as an immutable value object. It combines
 * caller-supplied device details (scene, OS version, brand, model, package signature, supported
 * ABIs and user agent) with fields the constructor fills with fixed literals. All sixteen fields
 * are final and set only in the constructor. equals, hashCode and toString each walk them in the
 * same order, from scene to userAgent.
 */
package unnamed;

import java.util.List;

public final class AppUpdateCheckReq {

    @SerializedName("androidId")
    private final String androidId;

    @SerializedName("brand")
    private final String brand;

    @SerializedName("channel")
    private final String channel;

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("model")
    private final String model;

    @SerializedName("oaid")
    private final String oaid;

    @SerializedName("osVersion")
    private final String osVersion;

    @SerializedName("packageName")
    private final String packageName;

    /**
     * Serialized under the key pkgDate rather than the field name, as are pkgSign and ua below;
     * the receiver sees only the keys.
     */
    @SerializedName("pkgDate")
    private final String packageDate;

    @SerializedName("pkgSign")
    private final String packageSign;

    @SerializedName("platform")
    private final String platform;

    /**
     * Compared by identity (==) in equals, and hashed with no null check, so scene must be
     * non-null.
     */
    @SerializedName("scene")
    private final ScreenType scene;

    /**
     * The caller's list is stored as given, so later changes to it show up in equals, hashCode and
     * the serialized body.
     */
    @SerializedName("supportedAbis")
    private final List<String> supportedAbis;

    @SerializedName("ua")
    private final String userAgent;

    @SerializedName("versionCode")
    private final String versionCode;

    @SerializedName("versionName")
    private final String versionName;

    /**
     * Only scene, osVersion, brand, model, packageSign, supportedAbis and userAgent vary between
     * instances. androidId and deviceId are set to empty strings and oaid to null. Platform,
     * channel, package name, version code, version name and package date get fixed literals.
     * supportedAbis arrives as an untyped List and is stored under a List<String> field with no
     * element check.
     */
    public AppUpdateCheckReq(ScreenType scene, String osVersion, String brand, String model, String packageSign, List supportedAbis, String userAgent) {
        this.scene = scene;
        this.androidId = "";
        this.platform = "ANDROID";
        this.osVersion = osVersion;
        this.channel = "official";
        this.brand = brand;
        this.model = model;
        this.oaid = null;
        this.deviceId = "";
        this.packageName = "com.wh.yuyabo";
        this.versionCode = "10";
        this.versionName = "1.0.7";
        this.packageDate = "202611211600";
        this.packageSign = packageSign;
        this.supportedAbis = supportedAbis;
        this.userAgent = userAgent;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdateCheckReq)) {
            return false;
        }
        final AppUpdateCheckReq appUpdateCheckReq = (AppUpdateCheckReq) other;
        return this.scene == appUpdateCheckReq.scene && ObjectUtils.areEqual(this.androidId, appUpdateCheckReq.androidId) && ObjectUtils.areEqual(this.platform, appUpdateCheckReq.platform) && ObjectUtils.areEqual(this.osVersion, appUpdateCheckReq.osVersion) && ObjectUtils.areEqual(this.channel, appUpdateCheckReq.channel) && ObjectUtils.areEqual(this.brand, appUpdateCheckReq.brand) && ObjectUtils.areEqual(this.model, appUpdateCheckReq.model) && ObjectUtils.areEqual(this.oaid, appUpdateCheckReq.oaid) && ObjectUtils.areEqual(this.deviceId, appUpdateCheckReq.deviceId) && ObjectUtils.areEqual(this.packageName, appUpdateCheckReq.packageName) && ObjectUtils.areEqual(this.versionCode, appUpdateCheckReq.versionCode) && ObjectUtils.areEqual(this.versionName, appUpdateCheckReq.versionName) && ObjectUtils.areEqual(this.packageDate, appUpdateCheckReq.packageDate) && ObjectUtils.areEqual(this.packageSign, appUpdateCheckReq.packageSign) && ObjectUtils.areEqual(this.supportedAbis, appUpdateCheckReq.supportedAbis) && ObjectUtils.areEqual(this.userAgent, appUpdateCheckReq.userAgent);
    }

    @Override
    public final int hashCode() {
        // The first seven fields are folded in declaration order through
        // DataClassHelper.combineHash with multiplier 31, seeded by scene's hash times 31; a null
        // scene throws here.
        final int hash = DataClassHelper.combineHash(DataClassHelper.combineHash(DataClassHelper.combineHash(DataClassHelper.combineHash(DataClassHelper.combineHash(DataClassHelper.combineHash(this.scene.hashCode() * 31, 31, this.androidId), 31, this.platform), 31, this.osVersion), 31, this.channel), 31, this.brand), 31, this.model);
        // oaid and packageSign are the two fields null-checked inline, each adding 0 when null;
        // oaid is null in every instance the constructor builds.
        final String oaid = this.oaid;
        final int hash2 = DataClassHelper.combineHash(DataClassHelper.combineHash(DataClassHelper.combineHash(DataClassHelper.combineHash(DataClassHelper.combineHash((hash + (oaid == null ? 0 : oaid.hashCode())) * 31, 31, this.deviceId), 31, this.packageName), 31, this.versionCode), 31, this.versionName), 31, this.packageDate);
        final String packageSign = this.packageSign;
        final int hash3 = (hash2 + (packageSign != null ? packageSign.hashCode() : 0)) * 31;
        // supportedAbis goes through CollectionHashes.combineListHash with the running hash and
        // 31. userAgent is added last with no null check, so it must be non-null.
        final int hash4 = CollectionHashes.combineListHash(this.supportedAbis, hash3, 31);
        return this.userAgent.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        final ScreenType scene = this.scene;
        final String androidId = this.androidId;
        final String platform = this.platform;
        final String osVersion = this.osVersion;
        final String channel = this.channel;
        final String brand = this.brand;
        final String model = this.model;
        final String oaid = this.oaid;
        final String deviceId = this.deviceId;
        final String packageName = this.packageName;
        final String versionCode = this.versionCode;
        final String versionName = this.versionName;
        final String packageDate = this.packageDate;
        final String packageSign = this.packageSign;
        final List<String> supportedAbis = this.supportedAbis;
        final String userAgent = this.userAgent;
        StringBuilder builder = new StringBuilder("AppUpdateCheckReq(scene=");
        builder.append(scene);
        builder.append(", androidId=");
        builder.append(androidId);
        builder.append(", platform=");
        // Each call takes value, label, value, label, ending on the label whose value the next
        // call starts with, so the order of calls fixes the field order in the text.
        DataClassHelper.appendFields(builder, platform, ", osVersion=", osVersion, ", channel=");
        DataClassHelper.appendFields(builder, channel, ", brand=", brand, ", model=");
        DataClassHelper.appendFields(builder, model, ", oaid=", oaid, ", deviceId=");
        DataClassHelper.appendFields(builder, deviceId, ", packageName=", packageName, ", versionCode=");
        DataClassHelper.appendFields(builder, versionCode, ", versionName=", versionName, ", packageDate=");
        DataClassHelper.appendFields(builder, packageDate, ", packageSign=", packageSign, ", supportedAbis=");
        builder.append(supportedAbis);
        builder.append(", userAgent=");
        builder.append(userAgent);
        builder.append(")");
        return builder.toString();
    }
}
