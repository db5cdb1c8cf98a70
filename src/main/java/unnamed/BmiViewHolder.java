/*
 * A RecyclerView row holder that keeps the row's binding, plus shared static lookups for the rows.
 * The lookups sort BodyTypeLevel values into an alert group and a normal group, and hold a pattern
 * built from full-width parentheses. dpToPx turns dp into whole pixels.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

public final class BmiViewHolder extends RecyclerView.ViewHolder {
   public final MeasureReportMetricBinding binding;
   public static final Set ALL_CATEGORIES;
   public static final Set ALERT_CATEGORIES;
   public static final Set NORMAL_CATEGORIES;
   public static final HtmlBreakPattern PARENS_PATTERN;

   /**
    * The row's item view is the binding's rootLayout, so the binding must be inflated before the
    * holder is built.
    */
   public BmiViewHolder(MeasureReportMetricBinding binding) {
      super(binding.rootLayout);
      this.binding = binding;
   }

   public static int dpToPx(View view, int dp) {
      float density = view.getResources().getDisplayMetrics().density;
      // The added 0.5 rounds non-negative results half up rather than truncating: 10 dp at density
      // 2.75 gives 27.5 + 0.5, so 28 px.
      return (int)((float)dp * density + 0.5F);
   }

   static {
      Set all = ArrayUtils.toSet(new BodyTypeLevel[]{BodyTypeLevel.HIGH, BodyTypeLevel.LOW, BodyTypeLevel.INSUFFICIENT, BodyTypeLevel.THIN, BodyTypeLevel.OVERWEIGHT, BodyTypeLevel.OBESE, BodyTypeLevel.ALERT, BodyTypeLevel.POOR});
      // ALERT_CATEGORIES and NORMAL_CATEGORIES hold four levels each with no overlap, and together
      // they make exactly these eight.
      ALL_CATEGORIES = all;
      ALERT_CATEGORIES = ArrayUtils.toSet(new BodyTypeLevel[]{BodyTypeLevel.HIGH, BodyTypeLevel.OVERWEIGHT, BodyTypeLevel.OBESE, BodyTypeLevel.ALERT});
      NORMAL_CATEGORIES = ArrayUtils.toSet(new BodyTypeLevel[]{BodyTypeLevel.LOW, BodyTypeLevel.INSUFFICIENT, BodyTypeLevel.THIN, BodyTypeLevel.POOR});
      // The pattern string has a lazy group between full-width parentheses, so each match takes
      // the shortest text inside one pair.
      PARENS_PATTERN = new HtmlBreakPattern("（(.+?)）");
   }

}
