/*
 * Immutable profile display model with nine fields: id, avatar, nickname, two mobile texts, a
 * WeChat flag, an app id text and a register time text. equals and hashCode both walk the fields
 * in declaration order.
 */
package unnamed;

public final class UserMineProfile {
    public final Long userId;
    public final String avatarUrl;
    public final String avatarText;
    public final String nickname;
    public final String mobileRawText;
    public final boolean wechatBound;
    public final String mobileText;
    public final String appIdText;
    public final String registerTimeText;

    public UserMineProfile(Long l, String str, String str2, String str3, String str4, boolean z, String str5, String str6, String str7) {
        // getClass throws NullPointerException for a null avatarText, mobileRawText or mobileText
        // before any field is set. userId, avatarUrl, nickname, appIdText and registerTimeText are
        // not checked.
        str2.getClass();
        str4.getClass();
        str5.getClass();
        this.userId = l;
        this.avatarUrl = str;
        this.avatarText = str2;
        this.nickname = str3;
        this.mobileRawText = str4;
        this.wechatBound = z;
        this.mobileText = str5;
        this.appIdText = str6;
        this.registerTimeText = str7;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserMineProfile) {
                UserMineProfile other2 = (UserMineProfile) other;
                // nickname, appIdText and registerTimeText are compared null-safely, since the
                // constructor accepts null for them.
                if (ObjectUtils.areEqual((Object) this.userId, (Object) other2.userId) && ObjectUtils.areEqual((Object) this.avatarUrl, (Object) other2.avatarUrl) && ObjectUtils.areEqual((Object) this.avatarText, (Object) other2.avatarText) && ObjectUtils.areEqual((Object) this.nickname, (Object) other2.nickname) && ObjectUtils.areEqual((Object) this.mobileRawText, (Object) other2.mobileRawText) && this.wechatBound == other2.wechatBound && ObjectUtils.areEqual((Object) this.mobileText, (Object) other2.mobileText) && ObjectUtils.areEqual((Object) this.appIdText, (Object) other2.appIdText) && ObjectUtils.areEqual((Object) this.registerTimeText, (Object) other2.registerTimeText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int intValue;
        // Starts from userId*31, with null giving 0. For example, userId 7 gives 217, because
        // Long.hashCode of a small positive value is the value itself.
        int hashCode = (this.userId == null ? 0 : this.userId.hashCode()) * 31;
        if (this.avatarUrl == null) {
            intValue = 0;
        } else {
            // Null nickname and appIdText are hashed as empty strings further on, so null and ""
            // add the same amount. This keeps equal objects equal-hashed.
            intValue = this.avatarUrl.hashCode();
        }
        // registerTimeText is added last without a multiply; a null value contributes 0.
        return (this.registerTimeText == null ? 0 : this.registerTimeText.hashCode()) + TextUtils2.hashMix(TextUtils2.hashMix(MiscUtils.hashCombineBoolean(TextUtils2.hashMix(TextUtils2.hashMix(TextUtils2.hashMix((hashCode + intValue) * 31, 31, this.avatarText), 31, this.nickname == null ? "" : this.nickname), 31, this.mobileRawText), 31, this.wechatBound), 31, this.mobileText), 31, this.appIdText == null ? "" : this.appIdText);
    }

    @Override
    public final String toString() {
        // The helper starts the text with userId and avatarUrl, and the remaining fields follow in
        // declaration order.
        StringBuilder sb = LogStringHelper.builderWithBoxedLong("UserMineProfile(userId=", this.userId, ", avatarUrl=", this.avatarUrl, ", avatarText=");
        TextUtils2.appendFourStrings(sb, this.avatarText, ", nickname=", this.nickname, ", mobileRawText=");
        sb.append(this.mobileRawText);
        sb.append(", wechatBound=");
        sb.append(this.wechatBound);
        sb.append(", mobileText=");
        TextUtils2.appendFourStrings(sb, this.mobileText, ", appIdText=", this.appIdText, ", registerTimeText=");
        return StringHelper.appendTwoStrings(sb, this.registerTimeText, ")");
    }
}
