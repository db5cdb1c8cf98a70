/*
 * Renders the sign-in days as cards backed by a diffing list. Binding sizes each card so that all
 * cards share the RecyclerView's inner width. It then styles the card by the day's today, done and
 * missed flags and fills in the reward and a date label. The date label falls back through several
 * sources, the last of which uses the card's position relative to today's card in the current
 * list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SignDayAdapter extends ListAdapter<DayState, CardItemViewHolder> {
    public static final ItemDiffCallback3 DIFF_CALLBACK = new ItemDiffCallback3();

    public SignDayAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(CardItemViewHolder cardItemViewHolder, int position) {
        String string;
        String date;
        CardItemViewHolder holder = cardItemViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = cardItemViewHolder.itemView;
        ViewParent parent = view.getParent();
        RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
        // Sizing is skipped when the item's parent is not a RecyclerView, and the count check
        // avoids dividing by zero.
        if (recyclerView != null && getItemCount() > 0) {
            float f = recyclerView.getResources().getDisplayMetrics().density;
            int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The inner width, less a 4dp gap between each pair of cards, is split evenly with a
            // 44dp minimum. For example, 7 items at density 2 with 700px inner width give (700 -
            // 6*4*2)/7 = 652/7 = 93px, above the 88px floor.
            int itemWidth = (int) ((width - (getItemCount() - 1) * 4 * f) / getItemCount());
            int count = (int) (44 * f);
            layoutParams.width = itemWidth < count ? count : itemWidth;
            ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams3 : null;
            if (marginLayoutParams != null) {
                // The last card gets no end margin, so there are count minus one gaps and the row
                // matches the width computed above.
                marginLayoutParams.setMarginEnd(position == getItemCount() - 1 ? 0 : (int) (4 * f));
            }
        }
        DayState dayState = (DayState) getItem(position);
        Intrinsics.checkNotNullParameter(dayState, "uiItem");
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // Finds the index of the first day flagged today, or -1 if there is none; it is used below
        // to date cards by offset.
        Iterator it = currentList.iterator();
        int i3 = 0;
        while (true) {
            if (!it.hasNext()) {
                i3 = -1;
                break;
            } else {
                if (((DayState) it.next()).today) {
                    break;
                } else {
                    i3++;
                }
            }
        }
        final boolean z = dayState.missed;
        final boolean z2 = dayState.done;
        final DayState dayState2 = (DayState) dayState;
        EarnEntranceRepository earnEntranceRepository = holder.binding;
        ((LinearLayout) earnEntranceRepository.second).setBackgroundResource(dayState2.today ? R.drawable.earn_joy_bg_day_today : z2 ? R.drawable.earn_joy_bg_day_signed : z ? R.drawable.earn_joy_bg_day_signed : R.drawable.earn_joy_bg_day_future);
        ImageView earnDayIcon = (ImageView) earnEntranceRepository.fourth;
        earnDayIcon.setImageResource(z2 ? R.drawable.earn_joy_sign_checked : R.drawable.earn_joy_coin);
        // Missed days dim the icon to 45% opacity.
        earnDayIcon.setAlpha(z ? 0.45f : 1.0f);
        Context context = ((LinearLayout) earnEntranceRepository.first).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int color = ContextCompat.getColor(context, dayState2.today ? R.color.earn_joy_surface : z2 ? R.color.earn_joy_signed_text : z ? R.color.earn_joy_signed_text : R.color.earn_joy_title);
        TextView earnDayReward = (TextView) earnEntranceRepository.fifth;
        EarnSignDayResp earnSignDayResp = dayState2.item;
        Number totalCoin = earnSignDayResp.getTotalCoin();
        // The reward text uses the total coin count when present, and a placeholder string
        // otherwise.
        if (totalCoin != null && (string = context.getString(R.string.earn_coin_reward, new Integer(totalCoin.intValue()))) != null) {
            Intrinsics.checkNotNull(string);
        } else {
            string = context.getString(R.string.earn_amount_missing);
            Intrinsics.checkNotNull(string);
        }
        earnDayReward.setText(string);
        earnDayReward.setTextColor(color);
        TextView earnDayDate = (TextView) earnEntranceRepository.third;
        earnDayDate.setTextColor(color);
        // Done days show the signed label and today shows the today label, before any date is
        // considered.
        if (z2) {
            date = context.getString(R.string.earn_signed);
        } else if (dayState2.today) {
            date = context.getString(R.string.earn_today);
        } else {
            // Date sources are tried in the order dayDate, date, signDate, and strings shorter
            // than 5 characters are discarded.
            String str = earnSignDayResp.getDayDate();
            if (str == null) {
                str = earnSignDayResp.getDate();
                if (str == null) {
                    str = earnSignDayResp.getSignDate();
                }
            }
            if (str != null && str.length() < 5) {
                str = null;
            }
            if (str != null) {
                int length = str.length();
                // Keeps the last 5 characters and turns dashes into slashes, so a value ending in
                // MM-dd becomes MM/dd. The length is already at least 5 here.
                date = str.substring(length - (5 > length ? length : 5)).replace('-', '/');
            } else if (i3 >= 0) {
                Calendar calendar = Calendar.getInstance();
                // With no date string, adds the card's offset from today's card to the current
                // date (field 5 is DAY_OF_MONTH). A card two positions after today therefore shows
                // the day after tomorrow.
                calendar.add(5, position - i3);
                date = new SimpleDateFormat("MM/dd", Locale.CHINA).format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(date, "format(...)");
            } else {
                // Used only when no card is today: shows a day-number label, with 0 when the day
                // is missing.
                Integer day = earnSignDayResp.getDay();
                date = context.getString(R.string.earn_day_number, Integer.valueOf(day != null ? day.intValue() : 0));
                Intrinsics.checkNotNullExpressionValue(date, "getString(...)");
            }
        }
        earnDayDate.setText(date);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final CardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_item_sign_day, parent, false);
        // i follows the ID currently being looked up, so the failure message names the missing
        // view.
        int i = R.id.earn_day_card;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.earn_day_card);
        if (linearLayout != null) {
            i = R.id.earn_day_date;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.earn_day_date);
            if (textView != null) {
                i = R.id.earn_day_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.earn_day_icon);
                if (imageView != null) {
                    i = R.id.earn_day_reward;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.earn_day_reward);
                    if (textView2 != null) {
                        return new CardItemViewHolder(new EarnEntranceRepository((LinearLayout) viewInflate, linearLayout, textView, imageView, textView2, 8));
                    }
                }
            }
        }
        // Reached when any of the four child views is missing.
        ErrorThrower.throwNullPointer("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }
}
