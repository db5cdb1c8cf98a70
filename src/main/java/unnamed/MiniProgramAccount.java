/*
 * Immutable value of five fields (user id, app id, payment channel, open id and authorization
 * flag) implementing AccountSpec. Its equals, hashCode and toString cover every field.
 */
package unnamed;

public final class MiniProgramAccount implements AccountSpec {
    public final String appId;
    public final boolean authorized;
    public final Payment channel;
    public final String openId;
    public final long userId;

    public MiniProgramAccount(long j, String str, Payment payment, String str2, boolean z) {
        this.userId = j;
        this.appId = str;
        this.channel = payment;
        this.openId = str2;
        this.authorized = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiniProgramAccount)) {
            return false;
        }
        MiniProgramAccount miniProgramAccount = (MiniProgramAccount) obj;
        // appId is dereferenced and channel is compared by reference. So appId must be non-null,
        // and equal accounts must hold the same channel instance. openId is compared through
        // ObjectUtils.isEqual.
        if (this.userId != miniProgramAccount.userId || !this.appId.equals(miniProgramAccount.appId) || this.channel != miniProgramAccount.channel || !ObjectUtils.isEqual(this.openId, miniProgramAccount.openId) || this.authorized != miniProgramAccount.authorized) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A 31-multiplier chain over the fields in the order userId, appId, channel, openId,
        // authorized. channel.hashCode() is called directly, so channel must be non-null.
        int hash = HashSupport.accumulate(Long.hashCode(this.userId) * 31, 31, this.appId);
        int hash2 = HashSupport.accumulate((this.channel.hashCode() + hash) * 31, 31, this.openId);
        return Boolean.hashCode(this.authorized) + hash2;
    }

    /**
     * The output looks like MiniProgram(userId=7, appId=a, channel=X, openId=null,
     * authorized=true); a null openId is appended as "null".
     */
    public final String toString() {
        long j = this.userId;
        String str = this.appId;
        Payment payment = this.channel;
        String str2 = this.openId;
        boolean z = this.authorized;
        StringBuilder m = MapView.builderAppend(j, "MiniProgram(userId=", ", appId=", str);
        m.append(", channel=");
        m.append(payment);
        m.append(", openId=");
        m.append(str2);
        m.append(", authorized=");
        m.append(z);
        m.append(")");
        return m.toString();
    }
}
