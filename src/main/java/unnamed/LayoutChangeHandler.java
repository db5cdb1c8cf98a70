/*
 * One View.OnLayoutChangeListener class serves several screens: kind picks the branch, and target
 * is cast to that branch's type, so the pair passed in must match. Branch 0 switches the
 * phone-number row between one line and two, and branch 1 restarts a surface view animation.
 * Branch 3 positions a goods background against the app bar, and branches 4 and 5 pass the new
 * width to a fragment or activity. Kind 2 and every kind above 5 throw IllegalStateException. No
 * branch uses the bound arguments; sizes are read from the views.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;

import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity;
import com.brivelix.iot.scale.impl.ui.view.BaseScaleDualRingRippleSurfaceView;
import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;
import com.wh.yuyabo.R;

/**
 * 按类型分发各视图的布局变化回调。
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AuthCurrentMobileBindingActivity activity = (AuthCurrentMobileBindingActivity) target;
                int i = AuthCurrentMobileBindingActivity.STABILITY;
                // Gap between the field and the button: 12 dp in pixels, for example 36 px at
                // density 3.
                int i2 = (int) (12.0f * activity.getResources().getDisplayMetrics().density);
                AuthBinding binding = activity.binding;
                if (binding != null) {
                    EditText editText = (EditText) binding.etPhone;
                    // Width the field needs to show its whole hint plus its horizontal padding.
                    float measureText = editText.getPaint().measureText(editText.getHint().toString()) + editText.getPaddingLeft() + editText.getPaddingRight();
                    AuthBinding g = activity.binding;
                    if (g != null) {
                        Button button = (Button) g.btnSendSms;
                        // The button is measured for the wider of its two labels, the plain send
                        // text and the retry text formatted with 60, so one check covers both.
                        float fMax = Math.max(button.getPaint().measureText(activity.getString(R.string.auth_sms_login_send_code)), button.getPaint().measureText(activity.getString(R.string.auth_sms_login_send_code_retry, 60L))) + button.getPaddingLeft() + button.getPaddingRight();
                        // 宽度放不下输入框和按钮时改为竖排
                        int orientation = 1;
                        int width = v.getWidth();
                        // Example: a 360 px field, a 270 px button and a 36 px gap need 666 px, so
                        // a 640 px row stacks (1, vertical) while a 700 px row stays side by side
                        // (0, horizontal).
                        if (!(width < measureText + fMax + i2)) {
                            orientation = 0;
                        }
                        // Each read of activity.binding is null-checked again, and a null value
                        // goes to ObjectUtils.throwUninitializedProperty with the property name.
                        AuthBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            ObjectUtils.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // Layout params change only when the orientation flips; rewriting them on
                        // every pass would request another layout, which fires this listener
                        // again.
                        if (binding2.phoneRow.getOrientation() != orientation) {
                            AuthBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                ObjectUtils.throwUninitializedProperty("binding");
                                throw null;
                            }
                            binding3.phoneRow.setOrientation(orientation);
                            AuthBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                ObjectUtils.throwUninitializedProperty("binding");
                                throw null;
                            }
                            View etPhone = (EditText) binding4.etPhone;
                            ViewGroup.LayoutParams layoutParams = etPhone.getLayoutParams();
                            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                            // When stacked, the field spans the row (-1, MATCH_PARENT) with no
                            // weight; side by side, it gets width 0 and weight 1 so it fills
                            // whatever the button leaves.
                            layoutParams2.width = orientation != 0 ? -1 : 0;
                            layoutParams2.weight = orientation != 0 ? 0.0f : 1.0f;
                            etPhone.setLayoutParams(layoutParams2);
                            AuthBinding binding5 = activity.binding;
                            if (binding5 == null) {
                                ObjectUtils.throwUninitializedProperty("binding");
                                throw null;
                            }
                            View btnSendSms = (Button) binding5.btnSendSms;
                            ViewGroup.LayoutParams layoutParams3 = btnSendSms.getLayoutParams();
                            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) layoutParams3;
                            // When stacked, the gap moves from the start margin to the top margin
                            // and the button aligns to the end (8388613, Gravity.END); side by
                            // side, it is centred vertically (16).
                            layoutParams4.setMarginStart(orientation != 0 ? 0 : i2);
                            layoutParams4.topMargin = orientation != 0 ? i2 : 0;
                            layoutParams4.gravity = orientation != 0 ? 8388613 : 16;
                            btnSendSms.setLayoutParams(layoutParams4);
                        }
                        break;
                    } else {
                        ObjectUtils.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    ObjectUtils.throwUninitializedProperty("binding");
                    throw null;
                }
            case 1:
                BaseScaleDualRingRippleSurfaceView baseScaleDualRingRippleSurfaceView = (BaseScaleDualRingRippleSurfaceView) target;
                // startAnimation is called only when the view is already running or has a start
                // pending, so a layout pass never starts an idle view.
                if (baseScaleDualRingRippleSurfaceView.running || baseScaleDualRingRippleSurfaceView.startPending) {
                    baseScaleDualRingRippleSurfaceView.startAnimation();
                }
                break;
            case 2:
                // kind 2: Material carousel's own lambda, left out
                throw new IllegalStateException("LayoutChangeHandler kind 2");
            case 3:
                HomeFragment homeFragment = (HomeFragment) target;
                HomeFragmentBinding shapeAppearanceBinding = homeFragment.binding;
                // Shifts the background to the app bar's bottom minus the heading height, for
                // example 600 − 150 = 450 px. A null binding is skipped here, unlike branch 0,
                // which passes it to throwUninitializedProperty.
                if (shapeAppearanceBinding != null) {
                    ImageView imageView = (ImageView) shapeAppearanceBinding.goodsBackground;
                    FrameLayout frameLayout = (FrameLayout) shapeAppearanceBinding.goodsHeading;
                    imageView.setTranslationY(((AppBarLayout) shapeAppearanceBinding.appBar).getBottom() - frameLayout.getHeight());
                    break;
                }
                break;
            case 4:
                TabFeedFragment tabFeedFragment = (TabFeedFragment) target;
                // The span count is updated from the new width before the parent is notified.
                tabFeedFragment.updateSpanCount(v.getWidth());
                tabFeedFragment.notifyParentIfSelected();
                break;
            case 5:
                LifeSearchActivity lifeSearchActivity = (LifeSearchActivity) target;
                int i3 = LifeSearchActivity.STABILITY;
                lifeSearchActivity.onContainerWidthChanged(v.getWidth());
                break;
            default:
                // kind 6 and the rest: Material's and CameraX's own lambdas, left out
                throw new IllegalStateException("LayoutChangeHandler kind " + this.kind);
        }
    }
}
