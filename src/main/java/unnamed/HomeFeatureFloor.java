/*
 * Value object for one floor of the home feature view: a number, an optional title and background
 * URL, and a list of entries. Equality, hash and text all use these four final fields, so floors
 * with equal fields compare equal and hash alike.
 */
package unnamed;

import java.util.List;

public final class HomeFeatureFloor {
   public final int floorNo;
   public final String title;
   public final String backgroundUrl;
   public final List entries;

   public HomeFeatureFloor(final int floorNo, final String title, final String backgroundUrl, final List list) {
      this.floorNo = floorNo;
      this.title = title;
      this.backgroundUrl = backgroundUrl;
      this.entries = list;
   }

   @Override
   public final boolean equals(final Object o) {
      // Title and background URL go through ObjectUtils.areEqual and entries through List.equals,
      // so entries must be non-null.
      return this == o
         || (o instanceof HomeFeatureFloor
            && this.floorNo == ((HomeFeatureFloor) o).floorNo
            && ObjectUtils.areEqual(this.title, ((HomeFeatureFloor) o).title)
            && ObjectUtils.areEqual(this.backgroundUrl, ((HomeFeatureFloor) o).backgroundUrl)
            && this.entries.equals(((HomeFeatureFloor) o).entries));
   }

   @Override
   public final int hashCode() {
      // A null title or URL adds 0; with floorNo 1, both null and an entries hash E, the result is
      // ((1·31+0)·31+0)·31 + E = 29791 + E.
      int result = Integer.hashCode(this.floorNo) * 31;
      result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
      result = (result + (this.backgroundUrl != null ? this.backgroundUrl.hashCode() : 0)) * 31;
      return this.entries.hashCode() + result;
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendFields(this.floorNo, "HomeFeatureFloor(floorNo=", ", title=", this.title, ", backgroundUrl=")
         .append(this.backgroundUrl).append(", entries=").append(this.entries).append(")").toString();
   }
}
