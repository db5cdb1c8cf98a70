/*
 * Holds a user profile response: twenty-one nullable fields, each tagged with a JSON key through
 * @JsonProperty and read only through getters. It also has value-based equals and hashCode and a
 * toString that lists every field. All fields use boxed or reference types, so a key absent from
 * the data leaves null rather than zero. equals, hashCode and toString visit the same fields in
 * the same order, starting with userId.
 */
package unnamed;

public final class UserMineProfileResp {
    /**
     * Fields have getters but no setters in this class, so whatever fills them must write the
     * private fields directly.
     */
    @JsonProperty("avatar")
    private String avatar;
    /**
     * The Java name differs from its JSON key; getPlatformUnionId returns this value.
     */
    @JsonProperty("brivelixUnionid")
    private String platformUnionId;
    @JsonProperty("bossId")
    private Long bossId;
    @JsonProperty("companyId")
    private Long companyId;
    @JsonProperty("createTime")
    private String createTime;
    @JsonProperty("customerServicePhone")
    private String customerServicePhone;
    /**
     * The JSON key "id" fills userId, and toString prints it under the label id.
     */
    @JsonProperty("id")
    private Long userId;
    @JsonProperty("memberDisplayName")
    private String memberDisplayName;
    @JsonProperty("mobile")
    private String mobile;
    @JsonProperty("nickname")
    private String nickname;
    /**
     * point and points come from separate keys and are held separately; equals and hashCode
     * compare both.
     */
    @JsonProperty("point")
    private Integer point;
    @JsonProperty("points")
    private Integer points;
    @JsonProperty("registerTime")
    private String registerTime;
    @JsonProperty("storeAddress")
    private String storeAddress;
    @JsonProperty("storeId")
    private Long storeId;
    @JsonProperty("storeManagerAvatar")
    private String storeManagerAvatar;
    @JsonProperty("storeManagerNickname")
    private String storeManagerNickname;
    @JsonProperty("supervisorId")
    private Long supervisorId;
    /**
     * tenantUserInfo is kept as raw text, and nothing in this class parses it.
     */
    @JsonProperty("tenantUserInfo")
    private String tenantUserInfo;
    /**
     * userType is an Integer code whose meaning this class does not define; it is null when
     * absent.
     */
    @JsonProperty("userType")
    private Integer userType;
    @JsonProperty("welfares")
    private Integer welfares;

    /**
     * Getters return fields as stored, null included, so boxed numbers must be null-checked before
     * unboxing.
     */
    public final String getAvatar() {
        return this.avatar;
    }

    public final String getPlatformUnionId() {
        return this.platformUnionId;
    }

    public final Long getBossId() {
        return this.bossId;
    }

    public final Long getCompanyId() {
        return this.companyId;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getCustomerServicePhone() {
        return this.customerServicePhone;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final String getMemberDisplayName() {
        return this.memberDisplayName;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final Integer getPoint() {
        return this.point;
    }

    public final Integer getPoints() {
        return this.points;
    }

    public final String getRegisterTime() {
        return this.registerTime;
    }

    public final String getStoreAddress() {
        return this.storeAddress;
    }

    public final Long getStoreId() {
        return this.storeId;
    }

    public final String getStoreManagerAvatar() {
        return this.storeManagerAvatar;
    }

    public final String getStoreManagerNickname() {
        return this.storeManagerNickname;
    }

    public final Long getSupervisorId() {
        return this.supervisorId;
    }

    public final String getTenantUserInfo() {
        return this.tenantUserInfo;
    }

    public final Integer getUserType() {
        return this.userType;
    }

    public final Integer getWelfares() {
        return this.welfares;
    }

    /**
     * Uses a 31-multiplier chain over all 21 fields in a fixed order; a null field adds 0, and int
     * overflow wraps silently. Example: if only storeManagerNickname is set, to "a", the result is
     * 97 * 31 = 3007, because tenantUserInfo then adds 0; if all fields are null, the result is 0.
     */
    public int hashCode() {
        Long l = this.userId;
        int i = 0;
        // userId comes first, so before wrapping it is multiplied by the highest power of 31,
        // which is 31^20.
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        String str = this.avatar;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.nickname;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.mobile;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.platformUnionId;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Integer num = this.points;
        int hashCode6 = (hashCode5 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.point;
        int hashCode7 = (hashCode6 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.welfares;
        int hashCode8 = (hashCode7 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.userType;
        int hashCode9 = (hashCode8 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Long l2 = this.storeId;
        int hashCode10 = (hashCode9 + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str5 = this.customerServicePhone;
        int hashCode11 = (hashCode10 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Long l3 = this.bossId;
        int hashCode12 = (hashCode11 + (l3 == null ? 0 : l3.hashCode())) * 31;
        Long l4 = this.companyId;
        int hashCode13 = (hashCode12 + (l4 == null ? 0 : l4.hashCode())) * 31;
        Long l5 = this.supervisorId;
        int hashCode14 = (hashCode13 + (l5 == null ? 0 : l5.hashCode())) * 31;
        String str6 = this.registerTime;
        int hashCode15 = (hashCode14 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.createTime;
        int hashCode16 = (hashCode15 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.memberDisplayName;
        int hashCode17 = (hashCode16 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.storeAddress;
        int hashCode18 = (hashCode17 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.storeManagerAvatar;
        int hashCode19 = (hashCode18 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.storeManagerNickname;
        int hashCode20 = (hashCode19 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.tenantUserInfo;
        // The last field is added without a trailing multiply, so if only tenantUserInfo is set,
        // the result is that string's own hash.
        if (str12 != null) {
            i = str12.hashCode();
        }
        return hashCode20 + i;
    }

    /**
     * Copies each field into a local and concatenates them; null fields print as "null". The
     * output includes every field, the mobile and phone values among them.
     */
    public String toString() {
        Long l = this.userId;
        String str = this.avatar;
        String str2 = this.nickname;
        String str3 = this.mobile;
        String str4 = this.platformUnionId;
        Integer num = this.points;
        Integer num2 = this.point;
        Integer num3 = this.welfares;
        Integer num4 = this.userType;
        Long l2 = this.storeId;
        String str5 = this.customerServicePhone;
        Long l3 = this.bossId;
        Long l4 = this.companyId;
        Long l5 = this.supervisorId;
        String str6 = this.registerTime;
        String str7 = this.createTime;
        String str8 = this.memberDisplayName;
        String str9 = this.storeAddress;
        String str10 = this.storeManagerAvatar;
        String str11 = this.storeManagerNickname;
        String str12 = this.tenantUserInfo;
        // The labels follow the same field order as hashCode and equals.
        return "UserMineProfileResp(id=" + l + ", avatar=" + str + ", nickname=" + str2 + ", mobile=" + str3 + ", northwindUnionId=" + str4 + ", points=" + num + ", point=" + num2 + ", welfares=" + num3 + ", userType=" + num4 + ", storeId=" + l2 + ", customerServicePhone=" + str5 + ", bossId=" + l3 + ", companyId=" + l4 + ", supervisorId=" + l5 + ", registerTime=" + str6 + ", createTime=" + str7 + ", memberDisplayName=" + str8 + ", storeAddress=" + str9 + ", storeManagerAvatar=" + str10 + ", storeManagerNickname=" + str11 + ", tenantUserInfo=" + str12 + ")";
    }

    /**
     * The same reference is equal at once. Otherwise obj must be a UserMineProfileResp, which also
     * rejects null because instanceof is false for null. Since the class is final, no subclass can
     * make this check asymmetric.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UserMineProfileResp)) {
                return false;
            }
            UserMineProfileResp userMineProfileResp = (UserMineProfileResp) obj;
            // Compares the same 21 fields as hashCode through ObjectUtils.isEqual and stops at the
            // first mismatch, which keeps equals and hashCode on the same field set.
            if (!ObjectUtils.isEqual(this.userId, userMineProfileResp.userId) || !ObjectUtils.isEqual(this.avatar, userMineProfileResp.avatar) || !ObjectUtils.isEqual(this.nickname, userMineProfileResp.nickname) || !ObjectUtils.isEqual(this.mobile, userMineProfileResp.mobile) || !ObjectUtils.isEqual(this.platformUnionId, userMineProfileResp.platformUnionId) || !ObjectUtils.isEqual(this.points, userMineProfileResp.points) || !ObjectUtils.isEqual(this.point, userMineProfileResp.point) || !ObjectUtils.isEqual(this.welfares, userMineProfileResp.welfares) || !ObjectUtils.isEqual(this.userType, userMineProfileResp.userType) || !ObjectUtils.isEqual(this.storeId, userMineProfileResp.storeId) || !ObjectUtils.isEqual(this.customerServicePhone, userMineProfileResp.customerServicePhone) || !ObjectUtils.isEqual(this.bossId, userMineProfileResp.bossId) || !ObjectUtils.isEqual(this.companyId, userMineProfileResp.companyId) || !ObjectUtils.isEqual(this.supervisorId, userMineProfileResp.supervisorId) || !ObjectUtils.isEqual(this.registerTime, userMineProfileResp.registerTime) || !ObjectUtils.isEqual(this.createTime, userMineProfileResp.createTime) || !ObjectUtils.isEqual(this.memberDisplayName, userMineProfileResp.memberDisplayName) || !ObjectUtils.isEqual(this.storeAddress, userMineProfileResp.storeAddress) || !ObjectUtils.isEqual(this.storeManagerAvatar, userMineProfileResp.storeManagerAvatar) || !ObjectUtils.isEqual(this.storeManagerNickname, userMineProfileResp.storeManagerNickname) || !ObjectUtils.isEqual(this.tenantUserInfo, userMineProfileResp.tenantUserInfo)) {
                return false;
            }
        }
        return true;
    }
}
