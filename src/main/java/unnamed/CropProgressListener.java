/*
 * Receives image-load, progress, rotation, scale and reset callbacks and applies each one to views
 * and fields of the UCropActivity it wraps. Load completion fades a view in, sets clickability
 * from the launch intent and refreshes the options menu; load failure ends the activity.
 */
package unnamed;

import android.graphics.RectF;
import android.net.Uri;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.Locale;

public final class CropProgressListener implements CropLoadCallback, CropCallback {
    public final UCropActivity activity;

    public CropProgressListener(UCropActivity uCropActivity) {
        this.activity = uCropActivity;
    }

    @Override
    public void onImageReady() {
        this.activity.Q.setImageToWrapCropBounds(true);
    }

    @Override
    public void onLoadComplete() {
        super_onLoadComplete();

        // Starts not clickable and turns clickable only when the launch intent sets
        // ForbidCropGifWebp and the input's MIME type is GIF or WebP; without that extra it stays
        // not clickable.
        this.activity.b0.setClickable(false);
        if (this.activity.getIntent().getBooleanExtra("com.yalantis.ucrop.ForbidCropGifWebp", false)) {
            Uri uri = (Uri) this.activity.getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
            String str = MimeTypeHelper.getMimeType(this.activity, uri);
            if (MimeTypeHelper.isGif(str) || MimeTypeHelper.isWebp(str)) {
                this.activity.b0.setClickable(true);
            }
        }
        this.activity.N = false;
        // Rebuilds the options menu so it reflects N having been cleared.
        this.activity.supportInvalidateOptionsMenu();
    }

    private void super_onLoadComplete() {
        UCropActivity uCropActivity = this.activity;
        // Fades to full opacity over 300 ms with an accelerating curve.
        uCropActivity.P.animate()
                .alpha(1.0F).setDuration(300)
                .setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onLoadFailure(Exception exc) {
        // Passes the exception to the activity's s method before closing the screen.
        this.activity.s(exc);
        this.activity.finish();
    }

    @Override
    public void onProgress(float progress) {
        TextView textView = this.activity.a0;
        if (textView != null) {
            // Shows the fraction as a whole percentage, truncated toward zero: 0.456 becomes 45%.
            textView.setText(String.format(Locale.getDefault(), "%d%%",
                    (int)(progress * 100)));
        }
    }

    @Override
    public void onResetRequested() {
        this.activity.Q.m();
    }

    @Override
    public void onRotate(float rotation) {
        // Update rotation angle display
        TextView textView = this.activity.Z;
        if (textView != null) {
            // One decimal place plus a degree sign in the default locale: 12.34 becomes 12.3°.
            textView.setText(String.format(Locale.getDefault(), "%.1f\u00B0", rotation));
        }
    }

    @Override
    public void onScaleChanged(float scaleDelta) {
        // Each unit of delta moves the scale by one 15000th of the max-minus-min range: with max
        // 10, min 1 and delta 1500, the target rises by 0.9.
        if (scaleDelta > 0.0f) {
            UCropActivity uCropActivity = this.activity;
            GestureCropImageView gestureCropImageView = uCropActivity.Q;
            float currentScale = gestureCropImageView.getCurrentScale()
                    + (scaleDelta * ((uCropActivity.Q.getMaxScale()
                    - uCropActivity.Q.getMinScale()) / 15000.0f));
            // Growing passes the absolute target scale to r around the centre of K, with no bound
            // check here.
            gestureCropImageView.r(currentScale,
                    gestureCropImageView.K.centerX(), gestureCropImageView.K.centerY());
        } else {
            UCropActivity uCropActivity = this.activity;
            GestureCropImageView gestureCropImageView2 = uCropActivity.Q;
            float currentScale = gestureCropImageView2.getCurrentScale()
                    + (scaleDelta * ((uCropActivity.Q.getMaxScale()
                    - uCropActivity.Q.getMinScale()) / 15000.0f));
            RectF cropRect = gestureCropImageView2.K;
            float centerX = cropRect.centerX();
            float centerY = cropRect.centerY();
            // Shrinking goes through q with the ratio of target to current scale, and only when
            // the target stays at or above the minimum; a step below it is ignored.
            if (currentScale >= gestureCropImageView2.getMinScale()) {
                gestureCropImageView2.q(currentScale / gestureCropImageView2.getCurrentScale(), centerX, centerY);
            }
        }
    }
}
