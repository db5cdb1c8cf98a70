/*
 * An event that carries a centerUserId. Two prompts compare equal, and hash the same, exactly when
 * their ids match.
 */
package unnamed;

public final class ShowWechatBindPrompt implements TenantEvent {
    /**
     * This id is the only state, and equals, hashCode and toString all use it.
     */
    public final long centerUserId;

    public ShowWechatBindPrompt(long j) {
        this.centerUserId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowWechatBindPrompt)) {
            return false;
        }
        return this.centerUserId == ((ShowWechatBindPrompt) obj).centerUserId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.centerUserId);
    }

    public final String toString() {
        return "ShowWechatBindPrompt(centerUserId=" + this.centerUserId + ")";
    }
}
