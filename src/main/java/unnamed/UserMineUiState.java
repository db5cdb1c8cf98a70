/*
 * Immutable screen state combining a user profile, live room info, order badges, store service and
 * smart device sections, watch history and three flags. The full constructor rejects null
 * sections. The mask constructor fills chosen sections with fixed defaults and starts with
 * refreshing and hasNewVersion false. copyState builds a changed copy, replacing only refreshing,
 * profile, live room, device floor and the two later flags. canShowProfile derives visibility from
 * these fields, and equals, hashCode and toString cover all nine.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UserMineUiState {
    public final boolean refreshing;
    public final UserProfile profile;
    public final LiveRoomInfo liveRoom;
    public final OrderBadgeCounts orderBadges;
    public final UserMineStoreServiceUiState storeService;
    public final UserMineSmartDeviceFloorUiState smartDeviceFloor;
    /**
     * A raw List: the full constructor accepts any List, while the mask constructor takes an
     * ArrayList.
     */
    public final List watchHistory;
    public final boolean hasNewVersion;
    public final boolean wechatOperationInProgress;

    /** Fills every field whose bit is set in {@code mask} with its default value. */
    public UserMineUiState(UserProfile userProfile, LiveRoomInfo liveRoom, OrderBadgeCounts orderBadges, UserMineStoreServiceUiState userMineStoreServiceUiState, UserMineSmartDeviceFloorUiState userMineSmartDeviceFloorUiState, ArrayList list, boolean wechatOperationInProgress, int mask) {
            // Bits 1 and 128 are not read, so refreshing and hasNewVersion are always false here.
            // With mask 66 (2 + 64), the default profile and KotlinEmptyList.b as history are
            // used, while the other sections come from the arguments. Any section passed as null
            // with its bit clear makes the called constructor throw.
            this(
                false,
                (mask & 2) != 0 ? new UserProfile(null, null, "\u60a6", "", "---", "ID\uff1a---", false, "") : userProfile,
                (mask & 4) != 0 ? new LiveRoomInfo(false, "", null, null, "", "", null, "", "", "", "", "", "", "--", "--") : liveRoom,
                (mask & 8) != 0 ? new OrderBadgeCounts(0, 0, 0, 0) : orderBadges,
                (mask & 16) != 0 ? new UserMineStoreServiceUiState(false, false, false, false, false, false) : userMineStoreServiceUiState,
                (mask & 32) != 0 ? new UserMineSmartDeviceFloorUiState("\u667a\u80fd\u8bbe\u5907", KotlinEmptyList.b, false) : userMineSmartDeviceFloorUiState,
                (mask & 64) != 0 ? KotlinEmptyList.b : list,
                false,
                (mask & 256) != 0 ? false : wechatOperationInProgress);
    }

    /** Copies {@code state}, taking the given values for the fields whose bit is clear in {@code mask}. */
    public static UserMineUiState copyState(UserMineUiState state, boolean refreshing, UserProfile profile, LiveRoomInfo liveRoom, UserMineSmartDeviceFloorUiState smartDeviceFloor, boolean hasNewVersion, boolean wechatOperationInProgress, int mask)
    {
        // A set bit keeps the old value, so mask 510 (every bit but 1) yields a copy that differs
        // only in refreshing.
        boolean n = (mask & 1) != 0 ? state.refreshing : refreshing;
        UserProfile userProfile = (mask & 2) != 0 ? state.profile : profile;
        LiveRoomInfo liveRoom2 = (mask & 4) != 0 ? state.liveRoom : liveRoom;
        // Order badges, store service and watch history have no parameters and are always carried
        // over from state.
        OrderBadgeCounts badges = state.orderBadges;
        UserMineStoreServiceUiState storeService = state.storeService;
        UserMineSmartDeviceFloorUiState floor = (mask & 32) != 0 ? state.smartDeviceFloor : smartDeviceFloor;
        List history = state.watchHistory;
        boolean z = (mask & 128) != 0 ? state.hasNewVersion : hasNewVersion;
        boolean z3 = (mask & 256) != 0 ? state.wechatOperationInProgress : wechatOperationInProgress;
        state.getClass();
        // These checks throw NullPointerException when a replacement section is null, before any
        // object is built.
        userProfile.getClass();
        liveRoom2.getClass();
        badges.getClass();
        storeService.getClass();
        floor.getClass();
        history.getClass();
        return new UserMineUiState(n, userProfile, liveRoom2, badges, storeService, floor, history, z, z3);
    }

    /** @return 是否可以显示用户信息 */
    public final boolean canShowProfile() {
        // Relies on profile being non-null, which the full constructor enforces; an in-flight
        // refresh or WeChat operation hides the profile even when its userId is known.
        return ((this.profile.userId != null) && !this.refreshing) && !this.wechatOperationInProgress;
    }
    
    public UserMineUiState(boolean refreshing, UserProfile profile, LiveRoomInfo liveRoom, OrderBadgeCounts orderBadges, UserMineStoreServiceUiState storeService, UserMineSmartDeviceFloorUiState smartDeviceFloor, List watchHistory, boolean hasNewVersion, boolean wechatOperationInProgress) {
            // getClass on each reference section throws NullPointerException for null, so a built
            // state never holds a null section; the three booleans need no check.
            profile.getClass();
            liveRoom.getClass();
            orderBadges.getClass();
            storeService.getClass();
            smartDeviceFloor.getClass();
            watchHistory.getClass();
        this.refreshing = refreshing;
        this.profile = profile;
        this.liveRoom = liveRoom;
        this.orderBadges = orderBadges;
        this.storeService = storeService;
        this.smartDeviceFloor = smartDeviceFloor;
        this.watchHistory = watchHistory;
        this.hasNewVersion = hasNewVersion;
        this.wechatOperationInProgress = wechatOperationInProgress;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserMineUiState)) {
            return false;
        }
        UserMineUiState userMineUiState = (UserMineUiState) object;
        // Lists compare by content through their own equals, and each section uses its class's
        // equals, so two separately built states can be equal.
        return this.refreshing == userMineUiState.refreshing
                && Intrinsics.areEqual(this.profile, userMineUiState.profile)
                && Intrinsics.areEqual(
                        this.liveRoom,
                        userMineUiState.liveRoom)
                && Intrinsics.areEqual(
                        this.orderBadges,
                        userMineUiState.orderBadges)
                && Intrinsics.areEqual(
                        this.storeService,
                        userMineUiState.storeService)
                && Intrinsics.areEqual(
                        this.smartDeviceFloor,
                        userMineUiState.smartDeviceFloor)
                && Intrinsics.areEqual(
                        this.watchHistory,
                        userMineUiState.watchHistory)
                && this.hasNewVersion == userMineUiState.hasNewVersion
                && this.wechatOperationInProgress == userMineUiState.wechatOperationInProgress;
    }

    @Override
    public final int hashCode() {
        List list = this.watchHistory;
        // Folds the fields in declaration order with multiplier 31. The BitUtils helpers fold in
        // watchHistory and hasNewVersion, and wechatOperationInProgress is added last without a
        // further multiply.
        int hash = Boolean.hashCode(this.refreshing) * 31;
        int hash1 = (this.profile.hashCode() + hash) * 31;
        int hash2 = (this.liveRoom.hashCode() + hash1) * 31;
        int hash3 = (this.orderBadges.hashCode() + hash2) * 31;
        int hash4 = (this.storeService.hashCode() + hash3) * 31;
        int hash5 = (this.smartDeviceFloor.hashCode() + hash4) * 31;
        return Boolean.hashCode(this.wechatOperationInProgress)
                + BitUtils.hashCombineBoolean(
                        BitUtils.hashCombineList(
                                list,
                                hash5,
                                31),
                        31,
                        this.hasNewVersion);
    }

    @Override
    public final String toString() {

        // StringHelper appends the last flag and the closing parenthesis, giving text of the form
        // UserMineUiState(refreshing=false, ..., wechatOperationInProgress=false).
        return StringHelper.appendBoolAndString(
                new StringBuilder("UserMineUiState(refreshing=")
                        .append(this.refreshing)
                        .append(", profile=")
                        .append(this.profile)
                        .append(", liveRoom=")
                        .append(this.liveRoom)
                        .append(", orderBadges=")
                        .append(this.orderBadges)
                        .append(", storeService=")
                        .append(this.storeService)
                        .append(", smartDeviceFloor=")
                        .append(this.smartDeviceFloor)
                        .append(", watchHistory=")
                        .append(this.watchHistory)
                        .append(", hasNewVersion=")
                        .append(this.hasNewVersion)
                        .append(", wechatOperationInProgress="),
                ")",
                this.wechatOperationInProgress);
    }
}
