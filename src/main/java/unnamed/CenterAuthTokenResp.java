/*
 * Holds the fields of an authentication response, each tied to a JSON key by @SerializedKey. Every
 * field is private, final and set to null, and nothing in the class assigns it again, so non-null
 * values can only be written reflectively by whatever reads those keys. Eleven of the twenty-two
 * fields have getters; the rest are reached only through equals, hashCode and toString. Equality,
 * hashing and the text form all walk the fields in declaration order.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class CenterAuthTokenResp {

    /**
     * Boxed Long, so an absent key leaves null rather than 0, and callers that unbox getUserId
     * must check for null first.
     */
    @SerializedKey("userId")
    private final Long userId = null;

    @SerializedKey("accessToken")
    private final String accessToken = null;

    @SerializedKey("refreshToken")
    private final String refreshToken = null;

    @SerializedKey("expiresTime")
    private final Long expiresTime = null;

    @SerializedKey("brivelixOpenId")
    private final String brivelixOpenId = null;

    @SerializedKey("brivelixUnionId")
    private final String brivelixUnionId = null;

    /**
     * The JSON keys openid and unionid are all lower case and differ from the field names, so the
     * mapping rests on the annotation value, not on the field name.
     */
    @SerializedKey("openid")
    private final String openId = null;

    @SerializedKey("unionid")
    private final String unionId = null;

    @SerializedKey("mobile")
    private final String mobile = null;

    @SerializedKey("appAuthCode")
    private final String appAuthCode = null;

    /**
     * This key also differs in case from its field name, and the field has no getter.
     */
    @SerializedKey("huaweiAuthUnionid")
    private final String huaweiAuthUnionId = null;

    /**
     * Boxed Boolean, so there are three states: true, false, or null when the key is absent.
     */
    @SerializedKey("isReturn")
    private final Boolean isReturn = null;

    @SerializedKey("storeId")
    private final String storeId = null;

    /**
     * A JsonElement keeps whatever JSON shape arrives for this key, whether object, array or
     * primitive, without converting it.
     */
    @SerializedKey("source")
    private final JsonElement source = null;

    @SerializedKey("nickName")
    private final String nickName = null;

    @SerializedKey("avatar")
    private final String avatar = null;

    /**
     * Also a raw JsonElement, so callers must check its JSON type before reading a value from it.
     */
    @SerializedKey("brivelixEnable")
    private final JsonElement brivelixEnable = null;

    @SerializedKey("temporaryToken")
    private final String temporaryToken = null;

    @SerializedKey("brivelixRedirectUrl")
    private final String brivelixRedirectUrl = null;

    @SerializedKey("brivelixAppid")
    private final String brivelixAppId = null;

    @SerializedKey("businessUrl")
    private final String businessUrl = null;

    @SerializedKey("brivelixDomain")
    private final String brivelixDomain = null;

    public CenterAuthTokenResp() {
    }

    public final Long getUserId() {
		return userId;
	}

    public final String getAccessToken() {
		return accessToken;
	}

    public final String getRefreshToken() {
		return refreshToken;
	}

    /**
     * Returns the boxed value as stored; no unit conversion happens here.
     */
    public final Long getExpiresTime() {
		return expiresTime;
	}

    public final String getBrivelixOpenId() {
		return brivelixOpenId;
	}

    public final String getBrivelixUnionId() {
		return brivelixUnionId;
	}

    public final String getOpenId() {
		return openId;
	}

    public final String getUnionId() {
		return unionId;
	}

    public final String getMobile() {
		return mobile;
	}

    public final String getAppAuthCode() {
		return appAuthCode;
	}

    public final Boolean getIsReturn() {
		return isReturn;
	}

    /**
     * Compares each field with ObjectUtils.isEqual in declaration order and returns false at the
     * first mismatch; because the class is final, instanceof admits only this exact class.
     */
    @Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CenterAuthTokenResp)) return false;
		CenterAuthTokenResp that = (CenterAuthTokenResp) other;
		if (!ObjectUtils.isEqual(userId, that.userId)) return false;
		if (!ObjectUtils.isEqual(accessToken, that.accessToken)) return false;
		if (!ObjectUtils.isEqual(refreshToken, that.refreshToken)) return false;
		if (!ObjectUtils.isEqual(expiresTime, that.expiresTime)) return false;
		if (!ObjectUtils.isEqual(brivelixOpenId, that.brivelixOpenId)) return false;
		if (!ObjectUtils.isEqual(brivelixUnionId, that.brivelixUnionId)) return false;
		if (!ObjectUtils.isEqual(openId, that.openId)) return false;
		if (!ObjectUtils.isEqual(unionId, that.unionId)) return false;
		if (!ObjectUtils.isEqual(mobile, that.mobile)) return false;
		if (!ObjectUtils.isEqual(appAuthCode, that.appAuthCode)) return false;
		if (!ObjectUtils.isEqual(huaweiAuthUnionId, that.huaweiAuthUnionId)) return false;
		if (!ObjectUtils.isEqual(isReturn, that.isReturn)) return false;
		if (!ObjectUtils.isEqual(storeId, that.storeId)) return false;
		if (!ObjectUtils.isEqual(source, that.source)) return false;
		if (!ObjectUtils.isEqual(nickName, that.nickName)) return false;
		if (!ObjectUtils.isEqual(avatar, that.avatar)) return false;
		if (!ObjectUtils.isEqual(brivelixEnable, that.brivelixEnable)) return false;
		if (!ObjectUtils.isEqual(temporaryToken, that.temporaryToken)) return false;
		if (!ObjectUtils.isEqual(brivelixRedirectUrl, that.brivelixRedirectUrl)) return false;
		if (!ObjectUtils.isEqual(brivelixAppId, that.brivelixAppId)) return false;
		if (!ObjectUtils.isEqual(businessUrl, that.businessUrl)) return false;
		if (!ObjectUtils.isEqual(brivelixDomain, that.brivelixDomain)) return false;
		return true;
	}

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals checks, with a null field
     * counting as 0, so a field added to one must be added to the other. With only userId = 5 set,
     * the start value is 5, and each of the 21 later steps multiplies by 31 and adds 0, wrapping
     * on int overflow.
     */
    @Override
	public final int hashCode() {
		int result = userId != null ? userId.hashCode() : 0;
		result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
		result = 31 * result + (refreshToken != null ? refreshToken.hashCode() : 0);
		result = 31 * result + (expiresTime != null ? expiresTime.hashCode() : 0);
		result = 31 * result + (brivelixOpenId != null ? brivelixOpenId.hashCode() : 0);
		result = 31 * result + (brivelixUnionId != null ? brivelixUnionId.hashCode() : 0);
		result = 31 * result + (openId != null ? openId.hashCode() : 0);
		result = 31 * result + (unionId != null ? unionId.hashCode() : 0);
		result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
		result = 31 * result + (appAuthCode != null ? appAuthCode.hashCode() : 0);
		result = 31 * result + (huaweiAuthUnionId != null ? huaweiAuthUnionId.hashCode() : 0);
		result = 31 * result + (isReturn != null ? isReturn.hashCode() : 0);
		result = 31 * result + (storeId != null ? storeId.hashCode() : 0);
		result = 31 * result + (source != null ? source.hashCode() : 0);
		result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
		result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
		result = 31 * result + (brivelixEnable != null ? brivelixEnable.hashCode() : 0);
		result = 31 * result + (temporaryToken != null ? temporaryToken.hashCode() : 0);
		result = 31 * result + (brivelixRedirectUrl != null ? brivelixRedirectUrl.hashCode() : 0);
		result = 31 * result + (brivelixAppId != null ? brivelixAppId.hashCode() : 0);
		result = 31 * result + (businessUrl != null ? businessUrl.hashCode() : 0);
		result = 31 * result + (brivelixDomain != null ? brivelixDomain.hashCode() : 0);
		return result;
	}

    /**
     * Lists every field, including those without getters; JsonElement fields print as their JSON
     * text, and null fields print as null.
     */
    @Override
	public final String toString() {
		return "CenterAuthTokenResp(userId=" + userId + ", accessToken=" + accessToken + ", refreshToken=" + refreshToken
				+ ", expiresTime=" + expiresTime + ", brivelixOpenId=" + brivelixOpenId + ", brivelixUnionId=" + brivelixUnionId
				+ ", openId=" + openId + ", unionId=" + unionId + ", mobile=" + mobile + ", appAuthCode=" + appAuthCode
				+ ", huaweiAuthUnionId=" + huaweiAuthUnionId + ", isReturn=" + isReturn + ", storeId=" + storeId
				+ ", source=" + source + ", nickName=" + nickName + ", avatar=" + avatar + ", brivelixEnable=" + brivelixEnable
				+ ", temporaryToken=" + temporaryToken + ", brivelixRedirectUrl=" + brivelixRedirectUrl
				+ ", brivelixAppId=" + brivelixAppId + ", businessUrl=" + businessUrl + ", brivelixDomain=" + brivelixDomain + ")";
	}
}
