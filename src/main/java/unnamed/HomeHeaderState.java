/*
 * Immutable holder for a home header's banners, live display and king-kong list, with value
 * equality, hashing and a toString over all three fields.
 */
package unnamed;

import java.util.List;

public final class HomeHeaderState {
   public final List banners;
   public final HomeLiveDisplay liveDisplay;
   public final List kingKongs;

   public HomeHeaderState(List banners, HomeLiveDisplay liveDisplay, List kingKongs) {
      this.banners = banners;
      this.liveDisplay = liveDisplay;
      this.kingKongs = kingKongs;
   }

   @Override
   public final String toString() {
      return "HomeHeaderState(banners=" + this.banners + ", liveDisplay=" + this.liveDisplay + ", kingKongs=" + this.kingKongs + ")";
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier chain: with field hashes 1, 2 and 3 the result is (1*31 + 2)*31 + 3 =
      // 1026. Every field is dereferenced, so a null field makes hashCode throw
      // NullPointerException.
      int bannersHash = this.banners.hashCode() * 31;
      HomeLiveDisplay display = this.liveDisplay;
      int displayHash = display.hashCode();
      List kingKongList = this.kingKongs;
      return (bannersHash + displayHash) * 31 + kingKongList.hashCode();
   }

   @Override
   public final boolean equals(Object obj) {

      if (this != obj) {
         if (obj instanceof HomeHeaderState) {
            HomeHeaderState that = (HomeHeaderState) obj;
            // liveDisplay is compared with its own equals, so a null liveDisplay here throws
            // instead of giving false.
            return ObjectUtils.areEqual(this.banners, that.banners)
                    && this.liveDisplay.equals(that.liveDisplay)
                    && ObjectUtils.areEqual(this.kingKongs, that.kingKongs);
         }
         return false;
      } else {
         return true;
      }
   }
}
