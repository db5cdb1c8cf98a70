/*
 * Event value with a reward category code, a user id and a nullable store id, and with equals,
 * hashCode and toString over all three.
 */
package unnamed;

public final class ShowOrderCode implements TenantEvent {
   public final RewardCategory code;
   public final String storeId;
   public final long userId;

   public ShowOrderCode(RewardCategory code, long userId, String storeId) {
      this.code = code;
      this.userId = userId;
      this.storeId = storeId;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isInstance;
      if (this != other) {
         label30: {
            isInstance = other instanceof ShowOrderCode;
            boolean result = false;
            if (isInstance) {
               ShowOrderCode orderCode = (ShowOrderCode)other;
               // code is compared by reference and userId numerically, while storeId goes through
               // Equality.areEqual.
               if (this.code == orderCode.code && this.userId == orderCode.userId && Equality.areEqual(this.storeId, orderCode.storeId)) {
                  break label30;
               }

               return result;
            }

            return result;
         }
      }

      isInstance = true;
      return isInstance;
   }

   @Override
   public final int hashCode() {
      // Starts from code's hash times 31, then folds in userId through LongOutlines.hashLong.
      int result = LongOutlines.hashLong(this.code.hashCode() * 31, 31, this.userId);
      String storeId = this.storeId;
      int storeHash;
      // A null storeId contributes 0, so events without a store still hash.
      if (storeId == null) {
         storeHash = 0;
      } else {
         storeHash = storeId.hashCode();
      }

      return result + storeHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ShowOrderCode(code=");
      builder.append(this.code).append(", userId=").append(this.userId);
      return DataClassUtils.finishToString(builder, ", storeId=", this.storeId, ")");
   }
}
