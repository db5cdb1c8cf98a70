/*
 * Immutable bundle of the data behind a user's mine page: profile, live room, order badge counts,
 * store service visibility, tenant list and smart device floor. The constructor rejects null for
 * every part, which lets equals, hashCode and toString call them without checks. A watch history
 * appears in the text form as the shared empty list, not as a field.
 */
package unnamed;

import java.util.List;

public final class UserMineOverview {
   public final OrderBadgeCounts orderBadges;
   public final UserMineProfile profile;
   public final LiveRoomInfo liveRoom;
   public final MineEntryVisibility storeService;
   public final List tenants;
   public final SmartDeviceFloor smartDeviceFloor;

   public UserMineOverview(UserMineProfile profile, LiveRoomInfo liveRoom, OrderBadgeCounts orderBadges, MineEntryVisibility storeService, List tenants, SmartDeviceFloor smartDeviceFloor) {
      // Each getClass call throws NullPointerException on a null argument before any field is set.
      profile.getClass();
      liveRoom.getClass();
      orderBadges.getClass();
      storeService.getClass();
      tenants.getClass();
      smartDeviceFloor.getClass();
      this.profile = profile;
      this.liveRoom = liveRoom;
      this.orderBadges = orderBadges;
      this.storeService = storeService;
      this.tenants = tenants;
      this.smartDeviceFloor = smartDeviceFloor;
   }

   /**
    * Two overviews are equal when all six parts match pairwise through ObjectUtils.equal.
    */
   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof UserMineOverview) {
            UserMineOverview overview = (UserMineOverview)other;
            if(ObjectUtils.equal(this.profile, overview.profile) && ObjectUtils.equal(this.liveRoom, overview.liveRoom) && ObjectUtils.equal(this.orderBadges, overview.orderBadges) && ObjectUtils.equal(this.storeService, overview.storeService) && ObjectUtils.equal(this.tenants, overview.tenants) && ObjectUtils.equal(this.smartDeviceFloor, overview.smartDeviceFloor)) {
               EmptyList watchHistory = EmptyList.INSTANCE;
               if(watchHistory.equals(watchHistory)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Folds the parts in constructor order, multiplying by 31 after each; tenants go through
    * MiscUtils.hashCombineList, and the smart device floor is followed by a final +1.
    */
   @Override
   public final int hashCode() {
      int result = this.profile.hashCode() * 31;
      result = (this.liveRoom.hashCode() + result) * 31;
      result = (this.orderBadges.hashCode() + result) * 31;
      result = (this.storeService.hashCode() + result) * 31;
      result = MiscUtils.hashCombineList(this.tenants, result, 31);
      return (this.smartDeviceFloor.hashCode() + result) * 31 + 1;
   }

   @Override
   public final String toString() {
      String profileText = this.profile.toString();
      String liveRoomText = this.liveRoom.toString();
      String orderBadgesText = this.orderBadges.toString();
      String storeServiceText = this.storeService.toString();
      List tenantList = this.tenants;
      String smartDeviceFloorText = this.smartDeviceFloor.toString();
      // Not a field: the text always shows the shared empty list for watchHistory.
      EmptyList watchHistory = EmptyList.INSTANCE;
      StringBuilder builder = new StringBuilder("UserMineOverview(profile=");
      builder.append(profileText);
      builder.append(", liveRoom=");
      builder.append(liveRoomText);
      builder.append(", orderBadges=");
      builder.append(orderBadgesText);
      builder.append(", storeService=");
      builder.append(storeServiceText);
      builder.append(", tenants=");
      builder.append(tenantList);
      builder.append(", smartDeviceFloor=");
      builder.append(smartDeviceFloorText);
      builder.append(", watchHistory=");
      builder.append(watchHistory);
      builder.append(")");
      return builder.toString();
   }
}
