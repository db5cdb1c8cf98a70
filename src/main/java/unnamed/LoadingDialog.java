/*
 * Loading dialog that cannot be cancelled, whose content comes from a lazily built binding and
 * whose image spins while the dialog is started. onCreate sets up the window and content view.
 * onStart sizes the window and starts a fresh endless rotation. onStop cancels the rotation and
 * clears animator, so the field holds an animation only between onStart and onStop.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatDialog;

import com.wh.yuyabo.R;

public final class LoadingDialog extends AppCompatDialog {
    public ObjectAnimator animator;
    public final LazyValue2 contentHolder;

    public LoadingDialog(Context context) {
        super(context, R.style.CommonWidget_Dialog_Loading);
        // The binding is built on the first getValue call, from a provider tied to this dialog.
        this.contentHolder = new LazyValue2(new DialogBindingProvider(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before the content view
        // is set.
        supportRequestWindowFeature(1);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.onCreate(bundle);
        AdImageBinding binding = (AdImageBinding) this.contentHolder.getValue();
        binding.getClass();
        setContentView(binding.rootView);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The window becomes a square whose side is the common_loading_dialog_size dimension
            // in pixels.
            int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.common_loading_dialog_size);
            window.setLayout(dimensionPixelSize, dimensionPixelSize);
        }
        // Cancels any animator left from an earlier start before replacing it, so two rotations
        // never run on the image at once.
        Animator animator2 = this.animator;
        if (animator2 != null) {
            animator2.cancel();
        }
        AdImageBinding binding = (AdImageBinding) this.contentHolder.getValue();
        binding.getClass();
        // Resets the rotation so each start begins from 0 degrees.
        binding.adImage.setRotation(0.0f);
        AdImageBinding binding2 = (AdImageBinding) this.contentHolder.getValue();
        binding2.getClass();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(binding2.adImage, View.ROTATION, new float[]{0.0f, 360.0f});
        ofFloat.setDuration(900);
        ofFloat.setInterpolator(new LinearInterpolator());
        // Repeat count -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so the image turns 0 to
        // 360 degrees every 900 ms, linearly, without end.
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(1);
        ofFloat.start();
        this.animator = ofFloat;
    }

    @Override
    public final void onStop() {
        Animator animator2 = this.animator;
        if (animator2 != null) {
            animator2.cancel();
        }
        this.animator = null;
        super.onStop();
    }
}
