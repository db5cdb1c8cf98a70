/*
 * Shows a measurement report list with an optional header view, section and metric rows, and an
 * optional footer view. rows holds the full row list. items holds what is shown, filtered by
 * visibleRows while the 正常指标 section is collapsed. Positions shift by one when headerFactory is
 * set. Each row binds into one shared layout that switches between a section header and a metric
 * card, styled by its neighbours so that consecutive rows look like one card per section. Clicking
 * the 正常指标 header calls toggleNormalSection, which rebuilds items and redraws the list.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ReportAdapter extends RecyclerView.Adapter {
   /**
    * When non-null, adds one row at position 0 whose view it builds from the parent.
    */
   public SwitchCallback headerFactory;
   /**
    * When non-null, adds one row at the last position whose view it builds from the parent.
    */
   public ScaleMeasureReportAction footerFactory;
   /**
    * Full row list; items must be rebuilt from it, as toggleNormalSection does, for a change to
    * show.
    */
   public List rows = EmptyListHolder.INSTANCE;
   /**
    * Starts expanded, so visibleRows initially returns rows unchanged.
    */
   public boolean normalExpanded = true;
   /**
    * Rows actually bound, in display order, excluding the header and footer slots.
    */
   public final ArrayList items = new ArrayList<>();

   // While collapsed, rows following the "normal" section header are hidden until the next header.
   public final List visibleRows() {
      boolean expanded = this.normalExpanded;
      List rows = this.rows;
      if (expanded) {
         return rows;
      }
      ArrayList list = new ArrayList<>();
      Iterator iterator = rows.iterator();
      // Example, collapsed: [header "需要关注…", A, header "正常指标…", B, C, header "X", D] gives [header
      // 需要关注, A, header 正常指标, header X, D]; B and C are dropped, and the next header ends the
      // hiding.
      int inNormalSection = 0;
      while (iterator.hasNext()) {
         Object item = iterator.next();
         ScaleMeasureReportRowUi row = (ScaleMeasureReportRowUi) item;
         String title = row.title;
         boolean isHeader = row.isSectionHeader;
         // Matching uses contains, so a title with a suffix such as a count still matches; a
         // non-header row with this text does not start the section.
         boolean isNormalHeader = title.contains("正常指标");
         int keep = 1;
         if (isNormalHeader && isHeader) {
            inNormalSection = 1;
         } else if (isHeader) {
            inNormalSection = 0;
         } else if (inNormalSection != 0) {
            keep = 0;
         }
         if (keep != 0) {
            list.add(item);
         }
      }
      return list;
   }

   // The 正常指标 header's click: collapses or expands its rows and rebuilds the shown list.
   public final void toggleNormalSection() {
      this.normalExpanded = !this.normalExpanded;
      this.items.clear();
      this.items.addAll(this.visibleRows());
      // A full refresh is used because the number of shown rows changes and no per-row diff is
      // computed.
      this.notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      // Example: 5 items with both factories set gives 7, where position 0 is the header and
      // position 6 is the footer.
      int size = this.items.size();
      byte headerCount;
      if (this.headerFactory != null) {
         headerCount = 1;
      } else {
         headerCount = 0;
      }

      byte footerCount;
      if (this.footerFactory != null) {
         footerCount = 1;
      } else {
         footerCount = 0;
      }

      return headerCount + size + footerCount;
   }

   @Override
   public final int getItemViewType(int position) {
      // Types are 1 for the header, 3 for the footer and 2 for a row; with no header, no items and
      // a footer, position 0 is the footer.
      if (position == 0 && this.headerFactory != null) {
         return 1;
      } else {
         return position == this.getItemCount() - 1 && this.footerFactory != null ? 3 : 2;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Header and footer holders are not BmiViewHolder and get no binding here.
      if (holder instanceof BmiViewHolder) {
         SwitchCallback header = this.headerFactory;
         // Subtracting the header slot turns the adapter position into an index into items.
         int index = position - (header == null ? 0 : 1);
         BmiViewHolder viewHolder = (BmiViewHolder) holder;
         ArrayList items = this.items;
         ScaleMeasureReportRowUi row = (ScaleMeasureReportRowUi) items.get(index);
         boolean expanded = this.normalExpanded;
         // Bound reference to toggleNormalSection, handed to the click listener of the 正常指标 header
         // below.
         FunctionReference2 toggleExpand = new FunctionReference2(0, this, ReportAdapter.class, "toggleNormalSection",
                 "toggleNormalSection()V", 0);
         String title = row.title;
         MeasureReportMetricBinding binding = viewHolder.binding;
         // getOrNull yields null at either end, so the first row has no previous and the last row
         // has no next.
         ScaleMeasureReportRowUi previous = (ScaleMeasureReportRowUi) CollectionUtils.getOrNull(items, index - 1);
         ScaleMeasureReportRowUi next = (ScaleMeasureReportRowUi) CollectionUtils.getOrNull(items, index + 1);
         boolean isHeader = row.isSectionHeader;
         // A row ends its section when the next row is a header or when it is the final item.
         boolean isLastInSection = next != null && next.isSectionHeader || index == items.size() - 1;

         View card = binding.rootLayout;
         View itemView = binding.itemView;
         ConstraintLayout metricContent = binding.metricContent;
         // Four backgrounds join rows into cards: a header that is also last gets a whole card, a
         // header starts a card, a last row closes it, and other rows fill the middle.
         card.setBackgroundResource(isHeader && isLastInSection ? R.drawable.iot_scale_bg_report_section_card
                 : isHeader ? R.drawable.iot_scale_bg_report_section_card_top
                 : isLastInSection ? R.drawable.iot_scale_bg_report_section_card_bottom
                 : R.drawable.iot_scale_bg_report_section_card_middle);

         ViewGroup.LayoutParams cardParams = card.getLayoutParams();
         ViewGroup.MarginLayoutParams cardMargins;
         // Margins are changed only when the parent's layout params support them; otherwise this
         // step is skipped.
         if (cardParams instanceof ViewGroup.MarginLayoutParams) {
            cardMargins = (ViewGroup.MarginLayoutParams) cardParams;
         } else {
            cardMargins = null;
         }
         if (cardMargins != null) {
            // Only headers get the top gap, which separates each section card from the one above.
            cardMargins.topMargin = isHeader
                    ? itemView.getResources().getDimensionPixelSize(R.dimen.scale_measure_report_metrics_card_margin_top)
                    : 0;
            card.setLayoutParams(cardMargins);
         }

         ViewGroup.LayoutParams contentParams = metricContent.getLayoutParams();
         ViewGroup.MarginLayoutParams contentMargins;
         if (contentParams instanceof ViewGroup.MarginLayoutParams) {
            contentMargins = (ViewGroup.MarginLayoutParams) contentParams;
         } else {
            contentMargins = null;
         }
         if (contentMargins != null) {
            int topMargin;
            // The first metric after a header sits flush; other metrics get 4dp above, and the
            // last metric in a section gets 12dp below.
            if (previous != null && previous.isSectionHeader) {
               topMargin = 0;
            } else {
               topMargin = BmiViewHolder.dpToPx(itemView, 4);
            }
            contentMargins.topMargin = topMargin;
            int bottomMargin;
            if (!isHeader && isLastInSection) {
               bottomMargin = BmiViewHolder.dpToPx(itemView, 12);
            } else {
               bottomMargin = 0;
            }
            contentMargins.bottomMargin = bottomMargin;
            metricContent.setLayoutParams(contentMargins);
         }

         View sectionHeader = binding.sectionHeader;
         String subtitle = "";
         if (isHeader) {
            ImageView sectionToggleIcon = binding.sectionToggleIcon;
            TextView sectionToggleText = binding.sectionToggleText;
            TextView sectionCountText = binding.sectionCountText;
            TextView sectionTitleText = binding.sectionTitleText;
            sectionHeader.setVisibility(0);
            metricContent.setVisibility(8);
            // subtitle becomes the first capture group of BmiViewHolder.PARENS_PATTERN found in
            // the title, or stays empty when nothing matches.
            RegexMatch match = HtmlBreakPattern.find(BmiViewHolder.PARENS_PATTERN, title);
            String group;
            if (match != null) {
               group = match.matcher.group(1);
            } else {
               group = null;
            }
            if (group != null) {
               subtitle = group;
            }
            boolean needsAttention = title.contains("需要关注");
            boolean isNormalSection = title.contains("正常指标");
            // Titles other than 正常指标 drop everything from the full-width parenthesis on, so a
            // title "X（2）" displays "X".
            sectionTitleText.setText(!isNormalSection ? StringUtils.substringBefore(title, "（") : title);
            int color;
            if (needsAttention) {
               // The attention colour comes from the theme attribute, falling back to comm_red
               // when the theme omits it; the TypedArray is recycled after reading.
               TypedArray array = itemView.getContext()
                       .obtainStyledAttributes(new int[]{R.attr.iotScaleReportAttentionColor});
               color = array.getColor(0, ContextCompat.getColor(itemView.getContext(), R.color.comm_red));
               array.recycle();
            } else {
               color = ContextCompat.getColor(itemView.getContext(), R.color.black);
            }
            sectionTitleText.setTextColor(color);
            sectionCountText.setText(subtitle);
            // The count appears only for a 需要关注 section whose subtitle is not blank.
            sectionCountText.setVisibility(needsAttention && !StringUtils.isBlank(subtitle) ? 0 : 8);
            sectionToggleText.setVisibility(isNormalSection ? 0 : 8);
            sectionToggleIcon.setVisibility(!isNormalSection ? 8 : 0);
            if (isNormalSection) {
               // Text and icon rotation reflect the expanded value read at the start of binding;
               // after a toggle, the full rebind refreshes them.
               sectionToggleText.setText(expanded ? R.string.scale_report_section_collapse
                       : R.string.scale_report_section_expand);
               sectionToggleIcon.setRotation(expanded ? 0.0F : 180.0F);
               sectionHeader.setOnClickListener(new ClickHandler3(toggleExpand, 18));
               return;
            }
            // A recycled holder may still carry the 正常指标 header's listener, so every other header
            // clears it.
            sectionHeader.setOnClickListener(null);
            return;
         }

         ImageView labelDirectionIcon = binding.labelDirectionIcon;
         TextView normalRangeText = binding.normalRangeText;
         TextView labelText = binding.labelText;
         sectionHeader.setVisibility(8);
         metricContent.setVisibility(0);
         Set attentionLevels = BmiViewHolder.ALL_CATEGORIES;
         BodyTypeLevel level = row.label;
         String normalRange = row.normalRangeText;
         // A level in BmiViewHolder.ALL_CATEGORIES marks an attention row; that flag picks the
         // background, the height, and whether the pointer icon or the range text shows.
         boolean attention = CollectionUtils.contains(attentionLevels, level);
         metricContent.setBackgroundResource(attention ? R.drawable.iot_scale_bg_report_metric_attention
                 : R.drawable.iot_scale_bg_report_metric_normal);
         int height = itemView.getResources()
                 .getDimensionPixelSize(attention ? R.dimen.scale_report_metric_attention_height
                 : R.dimen.scale_report_metric_normal_height);
         // Height is written and layout requested only when the value changes, which avoids a
         // relayout on every rebind.
         if (metricContent.getLayoutParams().height != height) {
            metricContent.getLayoutParams().height = height;
            metricContent.requestLayout();
         }
         binding.titleText.setText(title);
         binding.valueText.setText(row.valueText);
         binding.rangePointerIcon.setVisibility(
                 attention && normalRange != null && !StringUtils.isBlank(normalRange) ? 0 : 8);
         normalRangeText.setVisibility(!attention && normalRange != null && !StringUtils.isBlank(normalRange) ? 0 : 8);
         normalRangeText.setText(normalRange == null ? "" : normalRange);
         String label = row.labelText;
         // A blank label hides the chip instead of showing an empty one.
         if (label == null || StringUtils.isBlank(label)) {
            label = null;
         }
         labelText.setVisibility(label == null ? 8 : 0);
         labelText.setText(label == null ? "" : label);
         // Chip background: membership in the attention set wins, a null level is gray, anything
         // else is normal; text is gray for a null level and white otherwise.
         labelText.setBackgroundResource(CollectionUtils.contains(attentionLevels, level)
                 ? R.drawable.iot_scale_bg_report_label_attention_solid
                 : level == null ? R.drawable.iot_scale_bg_report_label_gray
                 : R.drawable.iot_scale_bg_report_label_normal_solid);
         labelText.setTextColor(ContextCompat.getColor(itemView.getContext(),
                 level == null ? R.color.scale_report_label_gray_text : R.color.white));
         labelDirectionIcon.setVisibility(attention ? 0 : 8);
         if (attention) {
            View rangeBar = binding.rangeBarLayout;
            Set lowLevels = BmiViewHolder.NORMAL_CATEGORIES;
            // Levels in NORMAL_CATEGORIES get a down arrow; other attention levels get an up
            // arrow.
            labelDirectionIcon.setImageResource(CollectionUtils.contains(lowLevels, level)
                    ? R.drawable.iot_scale_ic_health_abnormal_arrow_down
                    : R.drawable.iot_scale_ic_health_abnormal_arrow_up);
            // The range bar's left margin in dp comes from the level's set: 16 for
            // NORMAL_CATEGORIES, 138 for ALERT_CATEGORIES, otherwise 90.
            int pointerMargin = CollectionUtils.contains(lowLevels, level) ? 16
                    : CollectionUtils.contains(BmiViewHolder.ALERT_CATEGORIES, level) ? 138 : 90;
            ViewGroup.LayoutParams rangeParams = rangeBar.getLayoutParams();
            FrameLayout.LayoutParams rangeMargins;
            if (rangeParams instanceof FrameLayout.LayoutParams) {
               rangeMargins = (FrameLayout.LayoutParams) rangeParams;
            } else {
               rangeMargins = null;
            }
            if (rangeMargins != null) {
               rangeMargins.leftMargin = BmiViewHolder.dpToPx(itemView, pointerMargin);
               rangeBar.setLayoutParams(rangeMargins);
            }
            if (normalRange == null) {
               normalRange = "";
            }
            // Range text is split into its lower and upper bound after the colon.
            Iterable parts = StringUtils.split(StringUtils.substringAfter(normalRange, "：", normalRange),
                    new String[]{"-", "~"});
            ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
               trimmed.add(StringUtils.trim(part).toString());
            }
            // Blank pieces are dropped, so "Range：18.5 - 24.0" becomes " 18.5 - 24.0", then the
            // trimmed bounds ["18.5", "24.0"], giving left 18.5 and right 24.0.
            ArrayList bounds = new ArrayList<>();
            int size = trimmed.size();
            int i = 0;
            while (i < size) {
               Object bound = trimmed.get(i);
               i++;
               if (!StringUtils.isBlank((String) bound)) {
                  bounds.add(bound);
               }
            }
            TextView rangeLeftText = binding.rangeLeftText;
            String left = (String) CollectionUtils.getOrNull(bounds, 0);
            rangeLeftText.setText(left == null ? "" : left);
            TextView rangeRightText = binding.rangeRightText;
            String right = (String) CollectionUtils.getOrNull(bounds, 1);
            // With no second bound, the right text falls back to subtitle, which is still the
            // empty string on this metric path.
            rangeRightText.setText(right != null ? right : subtitle);
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 1) {
         SwitchCallback header = this.headerFactory;
         // Without a factory, an empty placeholder View is used, so the holder is never built on
         // null.
         View view = header != null ? (View) header.invoke(parent) : new View(parent.getContext());
         ItemViewHolder2 viewHolder = new ItemViewHolder2(view);
         // Registers the view with the FT auto-tracking SDK for click tracking.
         FTAutoTrack.trackViewOnClick(ItemViewHolder2.class, view);
         return viewHolder;
      }
      if (viewType == 3) {
         ScaleMeasureReportAction footer = this.footerFactory;
         View view = footer != null ? (View) footer.invoke(parent) : new View(parent.getContext());
         ItemViewHolder2 viewHolder = new ItemViewHolder2(view);
         FTAutoTrack.trackViewOnClick(ItemViewHolder2.class, view);
         return viewHolder;
      }
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.iot_scale_item_measure_report_metric, parent, false);
      // missingId is set before each lookup, so on failure it names the first required child the
      // inflated layout lacks.
      int missingId = R.id.iv_label_direction;
      ImageView labelDirectionIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_label_direction);
      if (labelDirectionIcon != null) {
         missingId = R.id.iv_range_pointer;
         ImageView rangePointer = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_range_pointer);
         if (rangePointer != null) {
            missingId = R.id.iv_section_toggle;
            ImageView sectionToggleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_section_toggle);
            if (sectionToggleIcon != null) {
               missingId = R.id.layout_metric_content;
               ConstraintLayout metricContent = (ConstraintLayout) ViewBindings.findChildViewById(view,
                       R.id.layout_metric_content);
               if (metricContent != null) {
                  missingId = R.id.layout_range_bar;
                  FrameLayout rangeBar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_range_bar);
                  if (rangeBar != null) {
                     missingId = R.id.layout_section_header;
                     LinearLayout sectionHeader = (LinearLayout) ViewBindings.findChildViewById(view,
                             R.id.layout_section_header);
                     if (sectionHeader != null) {
                        // The inflated root must be a FrameLayout; it is passed to the binding in
                        // two slots.
                        FrameLayout root = (FrameLayout) view;
                        missingId = R.id.tv_label;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label);
                        if (labelText != null) {
                           missingId = R.id.tv_normal_range;
                           TextView normalRangeText = (TextView) ViewBindings.findChildViewById(view,
                                   R.id.tv_normal_range);
                           if (normalRangeText != null) {
                              missingId = R.id.tv_range_left;
                              TextView rangeLeftText = (TextView) ViewBindings.findChildViewById(view,
                                      R.id.tv_range_left);
                              if (rangeLeftText != null) {
                                 missingId = R.id.tv_range_right;
                                 TextView rangeRightText = (TextView) ViewBindings.findChildViewById(view,
                                         R.id.tv_range_right);
                                 if (rangeRightText != null) {
                                    missingId = R.id.tv_section_count;
                                    TextView sectionCountText = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_section_count);
                                    if (sectionCountText != null) {
                                       missingId = R.id.tv_section_title;
                                       TextView sectionTitleText = (TextView) ViewBindings.findChildViewById(view,
                                               R.id.tv_section_title);
                                       if (sectionTitleText != null) {
                                          missingId = R.id.tv_section_toggle;
                                          TextView sectionToggleText = (TextView) ViewBindings.findChildViewById(view,
                                                  R.id.tv_section_toggle);
                                          if (sectionToggleText != null) {
                                             missingId = R.id.tv_title;
                                             TextView titleText = (TextView) ViewBindings.findChildViewById(view,
                                                     R.id.tv_title);
                                             if (titleText != null) {
                                                missingId = R.id.tv_value;
                                                TextView valueText = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_value);
                                                if (valueText != null) {
                                                   MeasureReportMetricBinding binding = new MeasureReportMetricBinding(
                                                           root, labelDirectionIcon, rangePointer, sectionToggleIcon,
                                                           metricContent, rangeBar, sectionHeader, root, labelText,
                                                           normalRangeText, rangeLeftText, rangeRightText,
                                                           sectionCountText, sectionTitleText, sectionToggleText,
                                                           titleText, valueText);
                                                   return new BmiViewHolder(binding);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup failed; the message carries the resource name stored in
      // missingId.
      ErrorThrower.throwMissingRequiredView(
              "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }
}
