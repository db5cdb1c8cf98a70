package com.brivelix.earn.impl.ui.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brivelix.earn.impl.ui.view.EarnMealButtonLayout;
import com.brivelix.earn.impl.ui.view.EarnMealHeroView;
import com.brivelix.earn.impl.ui.view.EarnMealHighlightView;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.ToastHelper;
import androidx.lifecycle.ViewModel;
import unnamed.EarnMealProvider;
import unnamed.EmptyLists;
import unnamed.ObjectUtils;
import unnamed.CashoutManager;
import unnamed.EarnMealClickListener;
import unnamed.LazyValue2;
import unnamed.EarnMealLoader;
import unnamed.EarnMealResumedJob;
import unnamed.CaseDispatchFunction;
import unnamed.RewardAdClient;
import unnamed.ScheduleItem;
import unnamed.StatusLevel;
import unnamed.EarnMealAdapter;
import unnamed.MealPeriodResp;
import kotlinx.coroutines.Job;
import unnamed.BaseEdgeToEdgeActivity2;
import unnamed.DispatchingCallback;
import unnamed.Preconditions2;
import unnamed.CoroutineBuildersKt;
import unnamed.DeviceParamsProvider;
import kotlin.collections.CollectionsKt;

/**
 * Shows the meal periods and a claim button. The button is enabled only when no load is running,
 * rewardReady is true, and an uncompleted meal covers the current minute. The screen closes on
 * resume if the account key changed since onCreate.
 */
public final class EarnMealActivity extends BaseEdgeToEdgeActivity2 {

    public static final int INITIAL_VALUE = 0;

    public final LazyValue2 dispatcherHolder;

    public final RewardAdClient stateHolder;

    public final LazyValue2 sessionHolder;

    public final EarnMealAdapter adapter;

    public Job pendingJob;

    /**
     * Set in onPause when a load job was still active. The next onResume then skips its own fetch
     * once and clears the flag, so the next resume fetches again.
     */
    public boolean wasJobActiveOnPause;

    /**
     * Account key captured in onCreate. onResume compares the current key with it and finishes on
     * any difference.
     */
    public String sessionKey;

    /**
     * One of the three conditions in refreshMealList; while false the claim button stays disabled.
     */
    public boolean rewardReady;

    public DeviceParamsProvider binding;

    /**
     * Starts as an empty list, so refreshMealList can run before the first load and yields an
     * empty list with a disabled button.
     */
    public List<MealPeriodResp> items;

    /**
     * Provider case 0 supplies the view model returned by getViewModel; case 1 supplies the
     * CashoutManager returned by getSession.
     */
    public EarnMealActivity() {
        EarnMealProvider viewModelFactory = new EarnMealProvider(this, 0);
        LazyValue2 deviceParamsLazy = new LazyValue2(viewModelFactory);
        this.dispatcherHolder = deviceParamsLazy;
        this.stateHolder = new RewardAdClient();
        EarnMealProvider sessionFactory = new EarnMealProvider(this, 1);
        LazyValue2 sessionLazy = new LazyValue2(sessionFactory);
        this.sessionHolder = sessionLazy;
        this.sessionKey = "";
        this.items = EmptyLists.INSTANCE;
        EarnMealAdapter adapter = new EarnMealAdapter(new CaseDispatchFunction(this, 12));
        this.adapter = adapter;
    }

    public final CashoutManager getSession() {
        return (CashoutManager) this.sessionHolder.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The returned session is not used; the call only makes the session holder produce its
        // value before the account key is read.
        getSession();
        this.sessionKey = CashoutManager.currentAccountKey();
        final View inflate = getLayoutInflater().inflate(R.layout.earn_ref_activity_net_earn_meal, null, false);
        // i always holds the id being looked up, so the failure message names the first missing
        // view. Views checked only for presence are not kept in the binding.
        int i = R.id.earn_meal_hero;
        if (((EarnMealHeroView) ViewBindings.findChildViewById(inflate, R.id.earn_meal_hero)) != null) {
            i = R.id.earn_ref_back_bar;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.earn_ref_back_bar);
            if (frameLayout != null) {
                i = R.id.earn_ref_bottom_sheet;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.earn_ref_bottom_sheet);
                if (linearLayout != null) {
                    i = R.id.earn_ref_btn_meal_claim;
                    EarnMealButtonLayout earnMealButtonLayout = (EarnMealButtonLayout) ViewBindings.findChildViewById(inflate, R.id.earn_ref_btn_meal_claim);
                    if (earnMealButtonLayout != null) {
                        i = R.id.earn_ref_earn_hor_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_earn_hor_view);
                        if (recyclerView != null) {
                            i = R.id.earn_ref_ll_top_time_card;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.earn_ref_ll_top_time_card)) != null) {
                                i = R.id.earn_ref_meal_bottom_title;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_meal_bottom_title)) != null) {
                                    i = R.id.earn_ref_meal_claim_shine;
                                    EarnMealHighlightView earnMealHighlightView = (EarnMealHighlightView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_meal_claim_shine);
                                    if (earnMealHighlightView != null) {
                                        i = R.id.earn_ref_meal_top_title;
                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_meal_top_title)) != null) {
                                            i = R.id.earn_ref_tv_meal_claim;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.earn_ref_tv_meal_claim);
                                            if (textView != null) {
                                                this.binding = new DeviceParamsProvider((ConstraintLayout) inflate, frameLayout, linearLayout, earnMealButtonLayout, recyclerView, earnMealHighlightView, textView);
                                                setContentView((View) inflate);
                                                DeviceParamsProvider deviceParamsProvider = this.binding;
                                                if (deviceParamsProvider != null) {
                                                    ((RecyclerView) deviceParamsProvider.mealList).setAdapter(this.adapter);
                                                    DeviceParamsProvider deviceParamsProvider2 = this.binding;
                                                    if (deviceParamsProvider2 != null) {
                                                        ((FrameLayout) deviceParamsProvider2.backBar).setOnClickListener(new EarnMealClickListener(this, 0));
                                                        DeviceParamsProvider deviceParamsProvider3 = this.binding;
                                                        if (deviceParamsProvider3 != null) {
                                                            ((EarnMealButtonLayout) deviceParamsProvider3.claimButton).setOnClickListener(new EarnMealClickListener(this, 1));
                                                            DeviceParamsProvider deviceParamsProvider4 = this.binding;
                                                            if (deviceParamsProvider4 != null) {
                                                                // requestApplyInsets below asks for a fresh
                                                                // dispatch, so this listener sees the current insets
                                                                // instead of waiting for the next change.
                                                                ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) deviceParamsProvider4.root, new DispatchingCallback(this, 19));
                                                                DeviceParamsProvider deviceParamsProvider5 = this.binding;
                                                                if (deviceParamsProvider5 != null) {
                                                                    ViewCompat.requestApplyInsets((ConstraintLayout) deviceParamsProvider5.root);
                                                                    // Launched in the lifecycle scope, so it is
                                                                    // cancelled with the activity.
                                                                    CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new EarnMealResumedJob(this, null), 3);
                                                                    return;
                                                                }
                                                                ObjectUtils.throwUninitializedProperty("binding");
                                                                throw null;
                                                            }
                                                            ObjectUtils.throwUninitializedProperty("binding");
                                                            throw null;
                                                        }
                                                        ObjectUtils.throwUninitializedProperty("binding");
                                                        throw null;
                                                    }
                                                    ObjectUtils.throwUninitializedProperty("binding");
                                                    throw null;
                                                }
                                                ObjectUtils.throwUninitializedProperty("binding");
                                                throw null;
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
        Preconditions2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    public final ViewModel getViewModel() {
        return (ViewModel) this.dispatcherHolder.getValue();
    }

    @Override
    public final boolean isLightStatusBar() {
        return true;
    }

    @Override
    public final boolean isLightNavigationBar() {
        return false;
    }

    @Override
    public final void onDestroy() {
        // Stops the shine animator before teardown. Detaching the adapter makes the RecyclerView
        // release its views before the activity goes.
        hideHighlight();
        DeviceParamsProvider deviceParamsProvider = this.binding;
        if (deviceParamsProvider != null) {
            ((RecyclerView) deviceParamsProvider.mealList).setAdapter((RecyclerView.Adapter) null);
            super.onDestroy();
        } else {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        boolean z;
        // Records whether a load was in flight so onResume does not start a second one on top of
        // it.
        Job job3 = this.pendingJob;
        if (job3 == null || !job3.isActive()) {
            z = false;
        } else {
            z = true;
        }
        this.wasJobActiveOnPause = z;
        hideHighlight();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getSession();
        // An account switch while paused closes the screen; no fetch or highlight runs in that
        // case.
        if (!CashoutManager.currentAccountKey().equals(this.sessionKey)) {
            finish();
            return;
        }
        if (!this.wasJobActiveOnPause) {
            fetchMeals(false, (MealPeriodResp) null);
        }
        this.wasJobActiveOnPause = false;
        updateHighlight();
    }

    /**
     * Rebuilds every row with the same minute and loading flag, so all rows agree on which period
     * is current. It then recomputes the claim button state and the shine to match.
     */
    public final void refreshMealList() {
        int currentMinuteOfDay = currentMinuteOfDay();
        Job job3 = this.pendingJob;
        boolean enabled = false;
        boolean active = true;
        if (job3 == null || !job3.isActive()) {
            active = false;
        }
        boolean loading = active;
        Iterable<MealPeriodResp> iterable = this.items;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (MealPeriodResp meal : iterable) {
            arrayList.add(new ScheduleItem(meal, currentMinuteOfDay, loading));
        }
        this.adapter.submitList((List) arrayList);
        // First meal not yet completed whose period covers the current minute
        Object obj = null;
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            MealPeriodResp candidate = (MealPeriodResp) next;
            // Only an explicit TRUE counts as completed; a null completed value keeps the meal
            // eligible.
            if (!ObjectUtils.areEqual(candidate.getCompleted(), Boolean.TRUE) && ImageLoader.isInPeriod(candidate, currentMinuteOfDay)) {
                obj = next;
                break;
            }
        }
        MealPeriodResp nextMeal = (MealPeriodResp) obj;
        DeviceParamsProvider deviceParamsProvider = this.binding;
        if (deviceParamsProvider != null) {
            EarnMealButtonLayout earnMealButtonLayout = (EarnMealButtonLayout) deviceParamsProvider.claimButton;
            // While a load is active the button is disabled even if a meal is in period.
            if (!loading && this.rewardReady && nextMeal != null) {
                enabled = true;
            }
            earnMealButtonLayout.setEnabled(enabled);
            DeviceParamsProvider deviceParamsProvider2 = this.binding;
            if (deviceParamsProvider2 != null) {
                ((TextView) deviceParamsProvider2.claimText).setText(R.string.earn_ref_net_earn_meal_claim_video);
                // Runs after setEnabled because updateHighlight reads isEnabled to decide whether
                // to shine.
                updateHighlight();
                return;
            }
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
        }
        ObjectUtils.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * The shine runs only while the claim button is enabled and the lifecycle is at least RESUMED;
     * in any other state it is stopped and hidden.
     */
    public final void updateHighlight() {
        DeviceParamsProvider deviceParamsProvider = this.binding;
        if (deviceParamsProvider != null) {
            if (!((EarnMealButtonLayout) deviceParamsProvider.claimButton).isEnabled() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                hideHighlight();
                return;
            }
            DeviceParamsProvider deviceParamsProvider2 = this.binding;
            if (deviceParamsProvider2 != null) {
                ((EarnMealHighlightView) deviceParamsProvider2.claimShine).start();
            } else {
                ObjectUtils.throwUninitializedProperty("binding");
                throw null;
            }
        } else {
            ObjectUtils.throwUninitializedProperty("binding");
            throw null;
        }
    }

    public final void hideHighlight() {
        DeviceParamsProvider deviceParamsProvider = this.binding;
        if (deviceParamsProvider != null) {
            EarnMealHighlightView highlightView = (EarnMealHighlightView) deviceParamsProvider.claimShine;

            // Progress is reset to 0 so the next start begins from the first frame. Visibility 4
            // is INVISIBLE, which keeps the view's layout space so the button does not shift.
            highlightView.running = false;
            ValueAnimator valueAnimator = highlightView.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            highlightView.animator = null;
            highlightView.progress = 0.0f;
            highlightView.setVisibility(4);
            highlightView.invalidate();
            return;
        }
        ObjectUtils.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * At most one load job exists at a time. A request made while one is active is dropped, and a
     * toast appears only when showBusyToast is true.
     */
    public final void fetchMeals(boolean showBusyToast, MealPeriodResp meal) {
        Job job3 = this.pendingJob;
        if (job3 == null || !job3.isActive()) {
            this.pendingJob = CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new EarnMealLoader(this, meal, showBusyToast, null), 3);
            // Redraws right after the launch so rows and the claim button reflect the load that
            // just started.
            refreshMealList();
            return;
        }
        if (showBusyToast) {
            Handler handler = ToastHelper.handler;
            String string = getString(R.string.earn_loading_wait);
            ToastHelper.show(this, string, StatusLevel.INFO);
        }
    }

    // Minutes elapsed since local midnight
    public static int currentMinuteOfDay() {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE. For example, 13:45 gives 13*60+45
        // = 825; results range from 0 to 1439.
        return (instance.get(11) * 60) + instance.get(12);
    }
}
