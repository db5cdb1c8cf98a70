/*
 * Relays events from a crop image view and its loader to a CropController and turns them into UI
 * changes: progress and angle labels, overlay fade-in, menu refresh and zoom driven by a scroll
 * amount. All state lives in the controller and its views, and this class holds only that
 * reference. A load failure is handed to the hosting UCropMultipleActivity as a crop error built
 * by the controller.
 */
package unnamed;

import android.graphics.RectF;
import android.net.Uri;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.yalantis.ucrop.UCropMultipleActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.Locale;

public final class CropFragmentCallbacks implements CropLoadCallback, CropCallback {

    public final CropController controller;

    public CropFragmentCallbacks(CropController cropController) {
        this.controller = cropController;
    }

    @Override
    public final void onCropReset() {
        this.controller.cropImageView.m();
    }

    @Override
    public final void onLoadComplete() {
        CropController cropController = this.controller;
        // Fades the overlay to full opacity over 300 ms, and the crop button is disabled next.
        cropController.overlay.animate().alpha(1.0f).setDuration(300L).setInterpolator(new AccelerateInterpolator());
        cropController.cropButton.setClickable(false);
        UCropMultipleActivity activity = (UCropMultipleActivity) cropController.activity;
        activity.I = false;
        activity.supportInvalidateOptionsMenu();
        // When ForbidCropGifWebp is set and the input URI resolves to a GIF or WebP type, the
        // button disabled above is made clickable again.
        if (cropController.getArguments().getBoolean("com.yalantis.ucrop.ForbidCropGifWebp", false)) {
            String mimeType = UriUtils.getMimeType(cropController.getContext(), (Uri) cropController.getArguments().getParcelable("com.yalantis.ucrop.InputUri"));
            if (UriUtils.isGif(mimeType) || UriUtils.isWebp(mimeType)) {
                cropController.cropButton.setClickable(true);
            }
        }
    }

    @Override
    public final void onLoadFailure(Exception exc) {
        ((UCropMultipleActivity) this.controller.activity).u(CropController.buildCropError(exc));
    }

    @Override
    public final void onProgress(float f) {
        TextView textView = this.controller.percentText;
        if (textView != null) {
            // Progress arrives as a fraction and the cast truncates, so 0.256 shows as "25%".
            textView.setText(String.format(Locale.getDefault(), "%d%%", Integer.valueOf((int) (f * 100.0f))));
        }
    }

    @Override
    public final void onRotate(float f) {
        TextView textView = this.controller.angleText;
        if (textView != null) {
            // Shows the angle with one decimal in the default locale, so 12.34 shows as 12.3°.
            textView.setText(String.format(Locale.getDefault(), "%.1f°", Float.valueOf(f)));
        }
    }

    @Override
    public final void onWrapCropBounds() {
        this.controller.cropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public final void onScale(float f) {
        GestureCropImageView gestureCropImageView = this.controller.cropImageView;
        // Each unit of f moves the scale by 1/15000 of the span between minimum and maximum; with
        // min 1 and max 16, f = -1000 lowers it by 1.0. Zooming out is applied only if the result
        // stays at or above the minimum, and it goes to q as a ratio to the current scale, with
        // K's centre as the point.
        if (f <= 0.0f) {
            float currentScale = (gestureCropImageView.getMaxScale() - gestureCropImageView.getMinScale()) / 15000.0f * f + gestureCropImageView.getCurrentScale();
            if (currentScale >= gestureCropImageView.getMinScale()) {
                float currentScale2 = currentScale / gestureCropImageView.getCurrentScale();
                RectF rectF = gestureCropImageView.K;
                gestureCropImageView.q(currentScale2, rectF.centerX(), rectF.centerY());
                return;
            }
            return;
        }
        // Positive values pass the absolute target scale, not a ratio, to r, and there is no
        // maximum check here.
        float currentScale3 = (gestureCropImageView.getMaxScale() - gestureCropImageView.getMinScale()) / 15000.0f * f + gestureCropImageView.getCurrentScale();
        RectF rectF2 = gestureCropImageView.K;
        gestureCropImageView.r(currentScale3, rectF2.centerX(), rectF2.centerY());
    }
}
