/*
 * Shows the step before connecting a scale and runs a one-time action, posted to the root view,
 * the first time the screen resumes. The noticeShown flag ties the lifecycle methods together:
 * onBindingReady restores it from saved state, onResume sets it before posting, and
 * onSaveInstanceState writes it back. Because of this, a recreated screen does not post again.
 * onDestroy dismisses any dialog held in noticeDialog. inflateBinding checks seven views and keeps
 * the root, the confirm button and the scale card.
 */
package com.brivelix.iot.scale.impl.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.ClickHandler3;
import unnamed.DispatchRunnable2;
import unnamed.ErrorThrower;
import unnamed.IotScaleActivity;
import unnamed.ItemBinding;

/**
 * 体脂秤连接准备页：首次进入时（重建后不重复）在视图就绪后执行一次提示流程，
 * "下一步"按钮交给点击处理器。
 */
public final class ScaleConnectPrepActivity extends IotScaleActivity {
    public static final int STABILITY = 0;

    /** 重建时保存"提示已展示"标志的键。 */
    private static final String SAVED_NOTICE_SHOWN = "notice_shown";

    /** 提示是否已展示过。 */
    public boolean noticeShown;

    /** 页面持有的对话框，在 {@link #onDestroy()} 中关闭，避免窗口泄漏。 */
    public Dialog noticeDialog;

    @Override
    public final void onBindingReady(ViewBinding binding, Bundle savedInstanceState) {
        ItemBinding itemBinding = (ItemBinding) binding;
        // A fresh launch has no saved state, so the flag starts false. After recreation it takes
        // the stored value.
        noticeShown = savedInstanceState != null && savedInstanceState.getBoolean(SAVED_NOTICE_SHOWN);
        // 导航标题。
        setToolbarTitle(R.string.iot_connect_prep_nav_title);
        itemBinding.titleView.setOnClickListener(new ClickHandler3(this, 16));
    }

    @Override
    public final void onDestroy() {
        Dialog dialog = noticeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared after dismissing so the destroyed activity no longer holds a reference to the
        // dialog.
        noticeDialog = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (noticeShown) {
            return;
        }
        // Set before posting so a later onResume, such as after returning from another screen,
        // returns early instead of posting a second time.
        noticeShown = true;
        // 投递到根视图，待视图挂载后再执行。
        ((ItemBinding) getBinding()).rootView.post(new DispatchRunnable2(this, 18));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so the flag survives recreation. Without it, a recreated screen would start false
        // and post the action again.
        outState.putBoolean(SAVED_NOTICE_SHOWN, noticeShown);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.iot_scale_act_connect_prep, null, false);
        // missingId is advanced before each lookup. The order is button, illustration, card,
        // toolbar, device name, hint, title, and the message names the first view absent.
        int missingId = R.id.btn_step_confirm;
        TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_step_confirm);
        if (confirmButton != null) {
            missingId = R.id.iv_scale_illustration;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_scale_illustration) != null) {
                missingId = R.id.scale_card;
                FrameLayout scaleCard = (FrameLayout) ViewBindings.findChildViewById(view, R.id.scale_card);
                if (scaleCard != null) {
                    missingId = R.id.toolbar;
                    if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                        missingId = R.id.tv_device_name;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_device_name) != null) {
                            missingId = R.id.tv_hint;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_hint) != null) {
                                missingId = R.id.tv_title;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                    // Only the button and the card are kept. The other views are
                                    // checked for presence alone.
                                    return new ItemBinding((LinearLayout) view, confirmButton, scaleCard);
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
