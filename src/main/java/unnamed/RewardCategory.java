package unnamed;

/**
 * Each category pairs a numeric code with whether it is timed; codes follow neither declaration
 * order nor ordinal().
 */
public enum RewardCategory {
   PICKUP(1, false),
   DURATION(5, true),
   WELFARE(2, false);

   public final int code;
   public final boolean timed;

   private RewardCategory(int code, boolean timed) {
      this.code = code;
      this.timed = timed;
   }
}
