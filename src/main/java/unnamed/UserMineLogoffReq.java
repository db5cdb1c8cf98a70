/*
 * Carries the mobile number, code and checkSmsCode flag of an account logoff request, with
 * equality and hashing over all three fields.
 */
package unnamed;

public final class UserMineLogoffReq {

    @JsonName("mobile")
    private final String mobile;

    @JsonName("code")
    private final String code;

    @JsonName("checkSmsCode")
    private final boolean checkSmsCode;

    public UserMineLogoffReq(String str, String str2, boolean z) {
        this.mobile = str;
        this.code = str2;
        this.checkSmsCode = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMineLogoffReq)) {
            return false;
        }
        UserMineLogoffReq userMineLogoffReq = (UserMineLogoffReq) obj;
        if (!ObjectUtils.areEqual(this.mobile, userMineLogoffReq.mobile) || !ObjectUtils.areEqual(this.code, userMineLogoffReq.code) || this.checkSmsCode != userMineLogoffReq.checkSmsCode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int mobileHash;
        String str2 = this.mobile;
        int i = 0;
        if (str2 == null) {
            mobileHash = 0;
        } else {
            mobileHash = str2.hashCode();
        }
        int i2 = mobileHash * 31;
        String str3 = this.code;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // Null strings hash to 0, and the flag adds Boolean.hashCode (1231 for true, 1237 for
        // false), so the no-arg instance hashes to 1237.
        return Boolean.hashCode(this.checkSmsCode) + ((i2 + i) * 31);
    }

    @Override
    public final String toString() {
        String str = this.mobile;
        String str2 = this.code;
        boolean z = this.checkSmsCode;
        // The literals give the shape UserMineLogoffReq(mobile=..., code=..., checkSmsCode=...).
        return StringHelper.finish(StringHelper.startBuilder("UserMineLogoffReq(mobile=", str, ", code=", str2, ", checkSmsCode="), ")", z);
    }

    /**
     * Defaults to a null mobile and code and a false checkSmsCode.
     */
    public UserMineLogoffReq() {
        this(null, null, false);
    }
}
