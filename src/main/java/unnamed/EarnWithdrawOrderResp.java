/*
 * Value holder for one withdrawal order: six nullable fields tagged with JSON keys through
 * @JsonName, with getters for all but channel. equals, hashCode and toString cover all six in the
 * order withdrawalNo, userId, channel, amountCent, status, createTime. The fields are final, start
 * as null and are set by no constructor, so an instance made with new has every field null.
 */
package unnamed;

public final class EarnWithdrawOrderResp {

    @JsonName("amountCent")
    private final Long amountCent = null;

    @JsonName("channel")
    private final String channel = null;

    @JsonName("createTime")
    private final String createTime = null;

    @JsonName("status")
    private final String status = null;

    @JsonName("userId")
    private final Long userId = null;

    @JsonName("withdrawalNo")
    private final String withdrawalNo = null;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EarnWithdrawOrderResp)) {
            return false;
        }
        EarnWithdrawOrderResp earnWithdrawOrderResp = (EarnWithdrawOrderResp) other;
        // Compares the fields in the hashCode order and stops at the first one that differs. A
        // null other fails the instanceof check and gives false.
        return ObjectUtils.equal(this.withdrawalNo, earnWithdrawOrderResp.withdrawalNo) && ObjectUtils.equal(this.userId, earnWithdrawOrderResp.userId) && ObjectUtils.equal(this.channel, earnWithdrawOrderResp.channel) && ObjectUtils.equal(this.amountCent, earnWithdrawOrderResp.amountCent) && ObjectUtils.equal(this.status, earnWithdrawOrderResp.status) && ObjectUtils.equal(this.createTime, earnWithdrawOrderResp.createTime);
    }

    public final Long getAmountCent() {
        return this.amountCent;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final String getWithdrawalNo() {
        return this.withdrawalNo;
    }

    @Override
    public final int hashCode() {
        String str = this.withdrawalNo;
        // The last field is added without a final multiply, so with only createTime set the hash
        // is just createTime.hashCode(). Each Long contributes its high and low 32 bits XORed.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Long l = this.userId;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        String str2 = this.channel;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l2 = this.amountCent;
        int hashCode4 = (hashCode3 + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str3 = this.status;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.createTime;
        return hashCode5 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Everything up to ", status=" is appended here. The status and createTime values and the
        // closing text are passed to StringBuilderUtils.finish, which completes the string.
        return StringBuilderUtils.finish(new StringBuilder("EarnWithdrawOrderResp(withdrawalNo=").append(this.withdrawalNo).append(", userId=").append(this.userId)
                .append(", channel=").append(this.channel).append(", amountCent=").append(this.amountCent).append(", status="), this.status,
                ", createTime=", this.createTime, ")");
    }
}
