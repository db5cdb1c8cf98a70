/*
 * Immutable value holder for wallet figures, with each field tagged by a FieldName annotation that
 * names its key. All six fields are nullable boxed types and no method substitutes defaults, so
 * callers must handle null for every getter. withCoinBalance derives a copy with one field
 * changed, and equals and hashCode cover all six fields.
 */
package unnamed;

import java.math.BigDecimal;

public final class EarnWalletResponse {
   @FieldName("coinBalance")
   private final BigDecimal coinBalance;
   @FieldName("incomeBalanceCent")
   private final BigDecimal incomeBalanceCent;
   @FieldName("todayCoin")
   private final Long todayCoin;
   @FieldName("canWithdraw")
   private final Boolean canWithdraw;
   @FieldName("nextSettlement")
   private final String nextSettlement;
   @FieldName("pendingSettlementCoin")
   private final Long pendingSettlementCoin;

   public EarnWalletResponse(BigDecimal coinBalance, BigDecimal incomeBalanceCent, Long todayCoin, Boolean canWithdraw, String nextSettlement, Long pendingSettlementCoin) {
      this.coinBalance = coinBalance;
      this.incomeBalanceCent = incomeBalanceCent;
      this.todayCoin = todayCoin;
      this.canWithdraw = canWithdraw;
      this.nextSettlement = nextSettlement;
      this.pendingSettlementCoin = pendingSettlementCoin;
   }

   /**
    * Copies every field of the given response except coinBalance, which takes the new value; the
    * source object is left as it was. For example, a response with todayCoin 5 gives a copy that
    * still has todayCoin 5. A null response throws when its fields are read.
    */
   public static EarnWalletResponse withCoinBalance(EarnWalletResponse response, BigDecimal coinBalance) {
      return new EarnWalletResponse(coinBalance, response.incomeBalanceCent, response.todayCoin, response.canWithdraw, response.nextSettlement, response.pendingSettlementCoin);
   }

   public final BigDecimal getCoinBalance() {
      return this.coinBalance;
   }

   public final BigDecimal getIncomeBalanceCent() {
      return this.incomeBalanceCent;
   }

   public final Long getTodayCoin() {
      return this.todayCoin;
   }

   public final Boolean getCanWithdraw() {
      return this.canWithdraw;
   }

   public final String getNextSettlement() {
      return this.nextSettlement;
   }

   public final Long getPendingSettlementCoin() {
      return this.pendingSettlementCoin;
   }

   /**
    * Delegates with six nulls, so every getter on this instance returns null.
    */
   public EarnWalletResponse() {
      this(null, null, null, null, null, null);
   }

   @Override
   public final String toString() {
      // The label printed is EarnWalletResp rather than the class name, so log searches must use
      // that prefix.
      return "EarnWalletResp(coinBalance=" + this.coinBalance + ", incomeBalanceCent=" + this.incomeBalanceCent + ", todayCoin=" + this.todayCoin + ", canWithdraw=" + this.canWithdraw + ", nextSettlement=" + this.nextSettlement + ", pendingSettlementCoin=" + this.pendingSettlementCoin + ")";
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31, counting a null field as 0. For
      // example, when all six are null each step multiplies or adds zero, and the result is 0.
      int result = (this.coinBalance == null ? 0 : this.coinBalance.hashCode()) * 31;
      result = (result + (this.incomeBalanceCent == null ? 0 : this.incomeBalanceCent.hashCode())) * 31;
      result = (result + (this.todayCoin == null ? 0 : this.todayCoin.hashCode())) * 31;
      result = (result + (this.canWithdraw == null ? 0 : this.canWithdraw.hashCode())) * 31;
      result = (result + (this.nextSettlement == null ? 0 : this.nextSettlement.hashCode())) * 31;
      return result + (this.pendingSettlementCoin != null ? this.pendingSettlementCoin.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EarnWalletResponse)) {
         return false;
      } else {
         EarnWalletResponse that = (EarnWalletResponse) other;
         // Fields are compared in declaration order, and the first mismatch returns false without
         // checking the rest.
         if (!ObjectUtils.equal(this.coinBalance, that.coinBalance)) {
            return false;
         } else if (!ObjectUtils.equal(this.incomeBalanceCent, that.incomeBalanceCent)) {
            return false;
         } else if (!ObjectUtils.equal(this.todayCoin, that.todayCoin)) {
            return false;
         } else if (!ObjectUtils.equal(this.canWithdraw, that.canWithdraw)) {
            return false;
         } else if (!ObjectUtils.equal(this.nextSettlement, that.nextSettlement)) {
            return false;
         } else {
            return ObjectUtils.equal(this.pendingSettlementCoin, that.pendingSettlementCoin);
         }
      }
   }
}
