/*
 * Value holder for three string identifiers read from a response. Equality, hash and text form are
 * built from all three fields, and any of them may be null.
 */
package unnamed;

public final class EarnMiniProgramAuthResp {

    @SerializedName("openId")
    private final String openId = null;

    @SerializedName("nativeAppId")
    private final String nativeAppId = null;

    @SerializedName("appId")
    private final String appId = null;

    public final String getOpenId() { return this.openId; }
    public final String getNativeAppId() { return this.nativeAppId; }
    public final String getAppId() { return this.appId; }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnMiniProgramAuthResp)) {
            return false;
        }
        EarnMiniProgramAuthResp earnMiniProgramAuthResp = (EarnMiniProgramAuthResp) obj;
        // Two instances are equal when all three fields match in turn, with null treated as equal
        // only to null.
        return ObjectUtils.equal(this.openId, earnMiniProgramAuthResp.openId) && ObjectUtils.equal(this.nativeAppId, earnMiniProgramAuthResp.nativeAppId) && ObjectUtils.equal(this.appId, earnMiniProgramAuthResp.appId);
    }

    public final int hashCode() {
        String str = this.openId;
        // Null contributes 0 at each step. With openId "a" and the other two null, the steps give
        // 97 * 31 = 3007, then 3007 * 31 = 93217, and the result is 93217.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.nativeAppId;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.appId;
        return result2 + (str3 != null ? str3.hashCode() : 0);
    }

    public final String toString() {
        String str = this.openId;
        String str2 = this.nativeAppId;
        String str3 = this.appId;
        StringBuilder builder = StringHelper.newBuilderFour("EarnMiniProgramAuthResp(openId=", str, ", nativeAppId=", str2, ", appId=");
        return StringHelper.appendTwoStrings(builder, str3, ")");
    }
}
