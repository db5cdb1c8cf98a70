/*
 * Shows meal-reward entries as cards in a RecyclerView and switches to a wider, spread-out layout
 * when there are exactly three items. onAttachedToRecyclerView keeps a reference to the list so
 * that updatePadding and onBindViewHolder can read its width and padding. The reference is cleared
 * on detach, and both methods then fall back to screen metrics or skip work. Each bound row uses
 * the meal's completed flag and MealTimes.isMissed to decide whether it is claimed, can still be
 * claimed, or is pending. Only the row that can still be claimed is clickable.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.List;

public final class EarnMealAdapter extends ListAdapter<ScheduleItem, ItemViewHolder3> {
    public final CaseDispatchFunction function;

    /**
     * Non-null only while the adapter is attached, and read both to size cards and to pad the
     * list.
     */
    public RecyclerView recyclerView;

    public EarnMealAdapter(CaseDispatchFunction function) {
        // The diff callback lets ListAdapter work out item-level changes when a new list is
        // submitted.
        super(new EarnMealDiffCallback());
        this.function = function;
    }

    @Override
    public final void onCurrentListChanged(@NonNull List<ScheduleItem> previousList, @NonNull List<ScheduleItem> currentList) {
        super.onCurrentListChanged(previousList, currentList);
        // List padding depends on the item count, so it is recomputed on every list change.
        updatePadding();
        // Only crossing the three-item boundary changes per-row layout. For example, going from 3
        // items to 4 rebinds all 4 rows, while going from 4 to 5 leaves unchanged rows to the diff
        // result.
        if ((previousList.size() == 3) != (currentList.size() == 3)) {
            notifyItemRangeChanged(0, currentList.size());
        }
    }

    @NonNull
    @Override
    public ItemViewHolder3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_ref_item_net_earn_meal, parent, false);
        // Id of the first child view that could not be found, used in the error message
        int missingId = R.id.earn_ref_iv_meal_food;
        // Each required child is looked up in turn, and missingId is moved on before each lookup,
        // so at the first null it names the view that was absent.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.earn_ref_iv_meal_food) != null) {
            missingId = R.id.earn_ref_meal_card;
            LinearLayout card = (LinearLayout) ViewBindings.findChildViewById(view, R.id.earn_ref_meal_card);
            if (card != null) {
                missingId = R.id.earn_ref_tv_meal_action;
                TextView actionView = (TextView) ViewBindings.findChildViewById(view, R.id.earn_ref_tv_meal_action);
                if (actionView != null) {
                    missingId = R.id.earn_ref_tv_meal_reward;
                    TextView rewardView = (TextView) ViewBindings.findChildViewById(view, R.id.earn_ref_tv_meal_reward);
                    if (rewardView != null) {
                        missingId = R.id.earn_ref_tv_meal_time;
                        TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.earn_ref_tv_meal_time);
                        if (timeView != null) {
                            LinearLayout root = (LinearLayout) view;
                            EarnEntranceRepository binding = new EarnEntranceRepository(root, card, actionView, rewardView, timeView, 10);
                            return new ItemViewHolder3(this, binding);
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, and the failing view's resource name is put into the
        // message passed to ErrorThrower.fail.
        ErrorThrower.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder3 holder, int position) {
        // Both the meal and item.minute are passed to MealTimes.isMissed to decide whether the
        // meal's time has passed.
        ScheduleItem item = getItem(position);
        MealPeriodResp meal = item.period;
        int index = item.minute;
        // A missed meal that has not been claimed yet can still be claimed afterwards
        boolean canReclaim = ObjectUtils.areEqual(meal.getCompleted(), Boolean.FALSE) && MealTimes.isMissed(meal, index);
        EarnEntranceRepository binding = holder.binding;
        View root = (LinearLayout) binding.first;
        TextView rewardView = (TextView) binding.fourth;
        View card = (LinearLayout) binding.second;
        TextView actionView = (TextView) binding.third;
        float density = root.getResources().getDisplayMetrics().density;
        EarnMealAdapter adapter = holder.adapter;
        // The count is read through the holder's adapter, and exactly three items selects the
        // larger paddings, text and card widths.
        boolean fewItems = adapter.getItemCount() == 3;
        View list = adapter.recyclerView;
        int listWidth;
        // A width of 0 means the list has not been laid out yet, so the screen width is used
        // instead.
        if (list != null) {
            int width = list.getWidth();
            listWidth = width > 0 ? width : root.getResources().getDisplayMetrics().widthPixels;
        } else {
            listWidth = root.getResources().getDisplayMetrics().widthPixels;
        }
        int rootPadding = ItemViewHolder3.dpToPx(density, fewItems ? 6f : 3f);
        root.setPadding(rootPadding, root.getPaddingTop(), rootPadding, root.getPaddingBottom());
        int minWidth;
        if (fewItems) {
            // Three cards share the list width, minus the list padding and the card margins
            int paddingLeft = list != null ? list.getPaddingLeft() : ItemViewHolder3.dpToPx(density, 10f);
            int paddingRight = list != null ? list.getPaddingRight() : ItemViewHolder3.dpToPx(density, 10f);
            // Six row paddings of 6dp are subtracted because each of the three rows is padded on
            // both sides. With dpToPx taken as dp times density, density 3, a 1080px list and 30px
            // padding per side give (1080 - 60 - 108) / 3 = 304px, which is above the 240px floor.
            minWidth = Math.max(ItemViewHolder3.dpToPx(density, 80f),
                    (listWidth - (paddingLeft + paddingRight) - ItemViewHolder3.dpToPx(density, 6f) * 6) / 3);
        } else {
            minWidth = ItemViewHolder3.dpToPx(density, 80f);
        }
        card.setMinimumWidth(minWidth);
        int cardPadding = ItemViewHolder3.dpToPx(density, fewItems ? 20f : 12f);
        card.setPadding(cardPadding, card.getPaddingTop(), cardPadding, card.getPaddingBottom());
        rewardView.setTextSize(fewItems ? 24f : 20f);
        // A null reward shows a placeholder string instead of a number.
        Integer reward = meal.getRewardCoinAmount();
        String rewardText;
        if (reward != null) {
            rewardText = String.valueOf(reward.intValue());
        } else {
            rewardText = root.getContext().getString(R.string.earn_amount_missing);
        }
        rewardView.setText(rewardText);
        TextView timeView = (TextView) binding.fifth;
        // Claimed takes precedence over missed, and only an unclaimed meal that is not missed
        // shows its time window, with null times shown as empty text.
        boolean claimed = ObjectUtils.areEqual(meal.getCompleted(), Boolean.TRUE);
        String timeText;
        if (claimed) {
            timeText = root.getContext().getString(R.string.earn_finished);
        } else if (MealTimes.isMissed(meal, index)) {
            timeText = root.getContext().getString(R.string.earn_meal_missed);
        } else {
            Context context = root.getContext();
            String startTime = meal.getStartTime();
            String endTime = meal.getEndTime();
            timeText = context.getString(R.string.earn_meal_time,
                    startTime == null ? "" : startTime, endTime == null ? "" : endTime);
        }
        timeView.setText(timeText);
        // Keeps the label no wider than the screen less 36dp.
        actionView.setMaxWidth(root.getResources().getDisplayMetrics().widthPixels
                - (int) (root.getResources().getDisplayMetrics().density * 36f));
        String actionText;
        // A claimed meal always shows as claimed. canReclaim is false in that case anyway, because
        // it requires getCompleted() to be FALSE.
        if (ObjectUtils.areEqual(meal.getCompleted(), Boolean.TRUE)) {
            actionText = root.getContext().getString(R.string.earn_meal_claimed);
        } else if (canReclaim) {
            actionText = root.getContext().getString(R.string.earn_meal_reclaim);
        } else {
            // Otherwise the label is the meal name with the subsidy word removed, falling back to
            // a default name when the name is null or the stripped result is blank.
            actionText = null;
            String name = meal.getName();
            if (name != null) {
                String subsidyWord = root.getContext().getString(R.string.earn_meal_subsidy_word);
                String shortName = TextReplacer.replace(name, subsidyWord, "");
                if (!TextChecks.isBlank(shortName)) {
                    actionText = shortName;
                }
            }
            if (actionText == null) {
                actionText = root.getContext().getString(R.string.earn_meal_default_name);
            }
        }
        actionView.setText(actionText);
        // Claimed rows are drawn at half opacity.
        root.setAlpha(ObjectUtils.areEqual(meal.getCompleted(), Boolean.TRUE) ? 0.5f : 1f);
        actionView.setBackgroundResource(canReclaim ? R.drawable.earn_meal_item_action : android.R.color.transparent);
        actionView.setTextSize(canReclaim ? 14f : 12f);
        // The minimum height is 12dp only when the row can't be claimed and the list is not in the
        // three-item layout; every other case gets 22dp.
        actionView.setMinHeight(ItemViewHolder3.dpToPx(density, !canReclaim && !fewItems ? 12f : 22f));
        actionView.setPadding(ItemViewHolder3.dpToPx(density, canReclaim ? 12f : 4f),
                ItemViewHolder3.dpToPx(density, canReclaim ? 6f : 0f),
                ItemViewHolder3.dpToPx(density, canReclaim ? 12f : 4f),
                ItemViewHolder3.dpToPx(density, canReclaim ? 6f : 0f));
        actionView.setTextColor(ContextCompat.getColor(root.getContext(),
                canReclaim ? R.color.earn_meal_button_text : R.color.earn_meal_secondary_text));
        // A claimable row is disabled while item.busy is true, although it stays focusable.
        root.setEnabled(canReclaim && !item.busy);
        root.setFocusable(canReclaim);
        // setOnClickListener makes a view clickable, so setClickable has to come after it to leave
        // rows that can't be claimed unclickable.
        root.setOnClickListener(new ConditionalClickListener(canReclaim, item, adapter, meal));
        root.setClickable(canReclaim);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The reference is stored before padding, because updatePadding returns early while it is
        // null.
        this.recyclerView = recyclerView;
        updatePadding();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared so the adapter does not keep the detached list, and later binds fall back to
        // screen metrics.
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public final void updatePadding() {
        RecyclerView grid = recyclerView;
        if (grid == null) {
            return;
        }
        boolean fewItems = getItemCount() == 3;
        float density = grid.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 3, 10dp gives 30.5,
        // which becomes 30, and 15.5dp gives 46.5 + 0.5 = 47.
        int paddingPx = (int) (density * (fewItems ? 10f : 15.5f) + 0.5f);
        grid.setPadding(paddingPx, grid.getPaddingTop(), paddingPx, grid.getPaddingBottom());
    }
}
