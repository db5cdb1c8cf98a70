/*
 * Immutable snapshot of a page, its reward placement, loading, busy and sign-closed flags and an
 * error, with value equality. copy builds a changed snapshot, choosing per field between the old
 * value and the argument by a bit mask.
 */
package unnamed;

public final class PageState2 {
  public final EarnPage page;

  public final PlacementConfig rewardPlacement;

  public final boolean loading;

  public final boolean busy;

  public final boolean signClosed;

  public final Exception error;

  public PageState2(EarnPage page, PlacementConfig rewardPlacement, boolean loading, boolean busy,
      boolean signClosed, Exception error) {
    this.page = page;
    this.rewardPlacement = rewardPlacement;
    this.loading = loading;
    this.busy = busy;
    this.signClosed = signClosed;
    this.error = error;
  }

  public PageState2() {
    // The default state has no page, placement or error, and every flag false.
    this(null, null, false, false, false, null);
  }

  public static PageState2 copy(PageState2 instance, EarnPage page,
      PlacementConfig rewardPlacement, boolean loading, boolean busy, Exception error, int mask) {
    EarnPage newPage = (mask & 0x00000001) != 0 ? instance.page : page;
    PlacementConfig newRewardPlacement = (mask & 0x00000002) != 0 ? instance.rewardPlacement : rewardPlacement;
    boolean newLoading = (mask & 0x00000004) != 0 ? instance.loading : loading;
    boolean newBusy = (mask & 0x00000008) != 0 ? instance.busy : busy;
    // Without the 0x10 flag the copy is always marked as sign-closed.
    boolean newSignClosed = (mask & 0x00000010) != 0 ? instance.signClosed : true;
    Exception newError = (mask & 0x00000020) != 0 ? instance.error : error;
    return new PageState2(newPage, newRewardPlacement, newLoading, newBusy, newSignClosed, newError);
  }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal without comparing fields.
      if (this != other)
       {
         if (!(other instanceof PageState2))  {
            return false;
         }

         PageState2 that = (PageState2)other;
         if (!ObjectUtils.equal(page, that.page))  {
            return false;
         }

         if (!ObjectUtils.equal(rewardPlacement, that.rewardPlacement))  {
            return false;
         }

         if (loading != that.loading) {
            return false;
         }

         if (busy != that.busy) {
            return false;
         }

         if (signClosed != that.signClosed) {
            return false;
         }

         // The error takes part in equality, so two states with distinct exception objects compare
         // unequal unless the exceptions' own equals says otherwise.
         if (!ObjectUtils.equal(error, that.error))  {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Fields are folded in declaration order with multiplier 31, and null fields add 0, so equal
      // states hash alike.
      int result = (page == null ? 0 : page.hashCode()) * 31;
      int placementHash = rewardPlacement == null ? 0 : rewardPlacement.hashCode();
      result = HashOutlines.hashBoolean(HashOutlines.hashBoolean(HashOutlines.hashBoolean((result + placementHash)*31, 31, loading), 31, busy), 31, signClosed);
      Exception currentError = error;
      return result + (currentError != null ? currentError.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("State(page=");
      builder.append(page);
      builder.append(", rewardPlacement=");
      builder.append(rewardPlacement);
      builder.append(", loading=");
      // The helper is given loading, busy and the labels between them, giving text such as
      // "State(page=..., loading=false, busy=true, signClosed=true, error=null)".
      StringHelper.appendBoolPairs(builder, loading, ", busy=", busy, ", signClosed=");
      builder.append(signClosed);
      builder.append(", error=");
      builder.append(error);
      builder.append(")");
      return builder.toString();
   }
}
