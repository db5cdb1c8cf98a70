package unnamed;

/**
 * The mine page's profile card: the user id (null before a profile is loaded), avatar, the avatar's
 * initial, nickname, masked mobile, the ID label shown under the name, WeChat binding and the
 * register hint.
 */
public final class UserProfile {
    public final Long userId;
    public final String avatarUrl;
    public final String initial;
    public final String nickname;
    public final String mobileText;
    public final String roleLabel;
    public final boolean wechatBound;
    public final String registerHint;
    /** Whether the user has a mobile number ("---" stands for none). */
    public final boolean hasMobile;
    public final boolean loaded;

    public UserProfile(Long userId, String avatarUrl, String initial, String nickname, String mobileText, String roleLabel, boolean wechatBound, String registerHint) {
        this(userId, avatarUrl, initial, nickname, mobileText, roleLabel, wechatBound, registerHint,
                mobileText != null && !StringUtils.isBlank(mobileText) && !"---".equals(mobileText));
    }

    private UserProfile(Long userId, String avatarUrl, String initial, String nickname, String mobileText, String roleLabel, boolean wechatBound, String registerHint, boolean hasMobile) {
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.initial = initial;
        this.nickname = nickname;
        this.mobileText = mobileText;
        this.roleLabel = roleLabel;
        this.wechatBound = wechatBound;
        this.registerHint = registerHint;
        this.hasMobile = hasMobile;
        this.loaded = userId != null;
    }

    /** The same card with the cached user's avatar, initial, nickname and mobile presence. */
    public static UserProfile copyOf(UserProfile profile, String avatarUrl, String initial, String nickname, boolean hasMobile) {
        return new UserProfile(profile.userId, avatarUrl, initial, nickname, profile.mobileText, profile.roleLabel,
                profile.wechatBound, profile.registerHint, hasMobile);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserProfile)) {
            return false;
        }
        UserProfile o = (UserProfile) other;
        return ObjectUtils.areEqual(userId, o.userId) && ObjectUtils.areEqual(avatarUrl, o.avatarUrl)
                && ObjectUtils.areEqual(initial, o.initial) && ObjectUtils.areEqual(nickname, o.nickname)
                && ObjectUtils.areEqual(mobileText, o.mobileText) && ObjectUtils.areEqual(roleLabel, o.roleLabel)
                && wechatBound == o.wechatBound && ObjectUtils.areEqual(registerHint, o.registerHint) && hasMobile == o.hasMobile;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(userId, avatarUrl, initial, nickname, mobileText, roleLabel, wechatBound, registerHint, hasMobile);
    }

    @Override
    public String toString() {
        return "UserProfile(userId=" + userId + ", nickname=" + nickname + ", roleLabel=" + roleLabel + ", wechatBound=" + wechatBound + ")";
    }
}
