/*
 * Dialog fragment prompting the user to bind WeChat. onCreateDialog makes a title-less dialog that
 * closes on an outside tap, and onCreateView inflates and checks the layout, keeping the action
 * button and close control in a DynamicBinding. onViewCreated attaches their click listeners and
 * onStart styles the window. binding lives only between onCreateView and onDestroyView.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

/**
 * 绑定微信引导弹窗。
 */
public final class WechatBindDialog extends DialogFragment {

    /** 视图绑定，在 onDestroyView 中清空。 */
    public DynamicBinding binding;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.dialog_user_mine_wechat_bind, container, false);

        // missingId is advanced before each lookup, so the error names the first absent view. The
        // description, logo and title are only checked for presence, not kept.
        int missingId = R.id.user_wechat_bind_action;
        final AppCompatButton button = ViewBindings.findChildViewById(root, missingId);
        if (button != null) {
            missingId = R.id.user_wechat_bind_close;
            final FrameLayout closeButton = ViewBindings.findChildViewById(root, missingId);
            if (closeButton != null) {
                missingId = R.id.user_wechat_bind_desc;
                if (ViewBindings.findChildViewById(root, missingId) != null) {
                    missingId = R.id.user_wechat_bind_logo;
                    if (ViewBindings.findChildViewById(root, missingId) != null) {
                        missingId = R.id.user_wechat_bind_title;
                        if (ViewBindings.findChildViewById(root, missingId) != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout layout = (LinearLayout) root;
                            // DynamicBinding code 12 holds the root, the action button and the
                            // close control, which onViewCreated reads back as secondary and
                            // extra.
                            binding = new DynamicBinding(12, layout, button, closeButton);
                            return layout;
                        }
                    }
                }
            }
        }

        ErrorThrower.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so that the fragment keeps no view references once
        // its view is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // A transparent background lets the layout draw its own frame; -1 and -2 make the
                // window full width and as tall as its content.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogWindow.setLayout(-1, -2);
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
                // The dim level is set on the window attributes and applied with setAttributes;
                // flag 2 is FLAG_DIM_BEHIND, which turns the dim on.
                windowParams.dimAmount = 0.68f;
                dialogWindow.setAttributes(windowParams);
                dialogWindow.addFlags(2);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DynamicBinding dynamicBinding = binding;
        // Without a binding there are no views to wire, so nothing is attached.
        if (dynamicBinding == null) {
            return;
        }
        AppCompatButton bindActionButton = (AppCompatButton) dynamicBinding.secondary;
        // Code 0 handles the bind action and code 1 the close control, both with this fragment.
        bindActionButton.setOnClickListener(new WechatBindDialogClickListener(this, 0));
        FrameLayout closeActionButton = (FrameLayout) dynamicBinding.extra;
        closeActionButton.setOnClickListener(new WechatBindDialogClickListener(this, 1));
    }
}
