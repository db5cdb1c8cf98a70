/*
 * Holds the earn screen's views for the code that fills them. The constructor takes all 36 views
 * in field order and stores them, and callers read the public final fields directly. The fields
 * mix platform widgets with custom views (task reward, button highlight, wallet and refresh-load
 * layouts), and each field carries the exact view class, so callers can use it without casting.
 * getRoot gives the root constraint layout through the ViewBinding interface.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.brivelix.earn.impl.ui.view.EarnButtonHighlightView;
import com.brivelix.earn.impl.ui.view.EarnTaskRewardView;
import com.brivelix.earn.impl.ui.view.EarnWalletLayout;
import com.brivelix.kit.view.refresh.KitRefreshLoadLayout;

import androidx.viewbinding.ViewBinding;

/** Views of earn_fragment. */
public final class EarnFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout earnChest;
    public final ImageView earnChestImage;
    public final TextView earnChestLabel;
    public final TextView earnCoinValue;
    /**
     * A RecyclerView, so the days appear only after a caller sets an adapter on it.
     */
    public final RecyclerView earnDaysScroll;
    public final TextView earnEmptyState;
    /**
     * Typed as AppCompatTextView while the other text fields are plain TextView, so callers can
     * use its AppCompat methods directly.
     */
    public final AppCompatTextView earnIncomeValue;
    /**
     * The meal row's five views match the video row's below, type for type: action text,
     * description, reward view, progress bar and row layout.
     */
    public final TextView earnMealAction;
    public final TextView earnMealDescription;
    public final EarnTaskRewardView earnMealMax;
    public final ProgressBar earnMealProgress;
    public final LinearLayout earnMealRow;
    public final TextView earnPendingSettlement;
    public final ProgressBar earnProgress;
    /**
     * Typed as the kit's refresh-and-load layout, not as a scroll view.
     */
    public final KitRefreshLoadLayout earnScroll;
    public final TextView earnSignButton;
    public final ConstraintLayout earnSignButtonContainer;
    public final LinearLayout earnSignCard;
    public final EarnButtonHighlightView earnSignHighlight;
    public final TextView earnSignTitle;
    public final LinearLayout earnTasks;
    /**
     * A ViewFlipper shows one child at a time and switches between its children, so its entries
     * are child views, not text set on it.
     */
    public final ViewFlipper earnTicker;
    public final TextView earnVideoAction;
    public final TextView earnVideoDescription;
    public final EarnTaskRewardView earnVideoMax;
    public final ProgressBar earnVideoProgress;
    public final LinearLayout earnVideoRow;
    public final EarnWalletLayout earnWallet;
    /**
     * A plain View with no text or content, unlike the neighbouring fields.
     */
    public final View earnWalletDivider;
    public final TextView earnWelfareAction;
    public final TextView earnWelfareBonus;
    public final LinearLayout earnWelfareCard;
    public final TextView earnWelfareDescription;
    public final TextView earnWelfareTitle;
    public final LinearLayout earnWithdraw;

    /**
     * Stores all 36 arguments as given, with no null check. The order must match the fields,
     * because many neighbours are TextViews and a swap would still compile.
     */
    public EarnFragmentBinding(ConstraintLayout root, LinearLayout earnChest, ImageView earnChestImage, TextView earnChestLabel, TextView earnCoinValue, RecyclerView earnDaysScroll, TextView earnEmptyState, AppCompatTextView earnIncomeValue, TextView earnMealAction, TextView earnMealDescription, EarnTaskRewardView earnMealMax, ProgressBar earnMealProgress, LinearLayout earnMealRow, TextView earnPendingSettlement, ProgressBar earnProgress, KitRefreshLoadLayout earnScroll, TextView earnSignButton, ConstraintLayout earnSignButtonContainer, LinearLayout earnSignCard, EarnButtonHighlightView earnSignHighlight, TextView earnSignTitle, LinearLayout earnTasks, ViewFlipper earnTicker, TextView earnVideoAction, TextView earnVideoDescription, EarnTaskRewardView earnVideoMax, ProgressBar earnVideoProgress, LinearLayout earnVideoRow, EarnWalletLayout earnWallet, View earnWalletDivider, TextView earnWelfareAction, TextView earnWelfareBonus, LinearLayout earnWelfareCard, TextView earnWelfareDescription, TextView earnWelfareTitle, LinearLayout earnWithdraw) {
        this.root = root;
        this.earnChest = earnChest;
        this.earnChestImage = earnChestImage;
        this.earnChestLabel = earnChestLabel;
        this.earnCoinValue = earnCoinValue;
        this.earnDaysScroll = earnDaysScroll;
        this.earnEmptyState = earnEmptyState;
        this.earnIncomeValue = earnIncomeValue;
        this.earnMealAction = earnMealAction;
        this.earnMealDescription = earnMealDescription;
        this.earnMealMax = earnMealMax;
        this.earnMealProgress = earnMealProgress;
        this.earnMealRow = earnMealRow;
        this.earnPendingSettlement = earnPendingSettlement;
        this.earnProgress = earnProgress;
        this.earnScroll = earnScroll;
        this.earnSignButton = earnSignButton;
        this.earnSignButtonContainer = earnSignButtonContainer;
        this.earnSignCard = earnSignCard;
        this.earnSignHighlight = earnSignHighlight;
        this.earnSignTitle = earnSignTitle;
        this.earnTasks = earnTasks;
        this.earnTicker = earnTicker;
        this.earnVideoAction = earnVideoAction;
        this.earnVideoDescription = earnVideoDescription;
        this.earnVideoMax = earnVideoMax;
        this.earnVideoProgress = earnVideoProgress;
        this.earnVideoRow = earnVideoRow;
        this.earnWallet = earnWallet;
        this.earnWalletDivider = earnWalletDivider;
        this.earnWelfareAction = earnWelfareAction;
        this.earnWelfareBonus = earnWelfareBonus;
        this.earnWelfareCard = earnWelfareCard;
        this.earnWelfareDescription = earnWelfareDescription;
        this.earnWelfareTitle = earnWelfareTitle;
        this.earnWithdraw = earnWithdraw;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers get the root's type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
