/*
 * Adapts crop and gesture events into actions on a CropController and the UCropMultipleActivity
 * that hosts it. Scroll gestures rotate the controller's crop image, and the end of a scroll fits
 * the image back to the crop bounds. A finished crop is packed into an Intent, wrapped in a
 * CropResult and passed to the activity's u. A failure is passed to u as an error result instead.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCropMultipleActivity;

import java.text.SimpleDateFormat;

public final class CropCallbackAdapter implements CropCallback, GestureCallback {

    public final CropController fragment;

    public CropCallbackAdapter(CropController cropController) {
        this.fragment = cropController;
    }

    @Override
    public final void onScroll(float f) {
        // The scroll delta is divided by 42 before rotating, so a delta of 84 rotates the image by
        // 2.
        this.fragment.cropImageView.rotateBy(f / 42.0f);
    }

    @Override
    public final void onScrollEnd() {
        fragment.cropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public final void onScrollStart() {
        // Stops any running animation on the image before the gesture starts changing it.
        fragment.cropImageView.cancelAnimations();
    }

    @Override
    public final void onCropSuccess(Uri uri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        CropController cropController = this.fragment;
        Object callback = cropController.callback;
        float targetAspectRatio = cropController.cropImageView.getTargetAspectRatio();
        // The fragment arguments must carry this entry, because the URI is used below.
        Uri inputUri = (Uri) cropController.getArguments().getParcelable("com.yalantis.ucrop.InputUri");
        Intent putExtra = new Intent().putExtra("com.yalantis.ucrop.OutputUri", uri).putExtra("com.yalantis.ucrop.CropAspectRatio", targetAspectRatio).putExtra("com.yalantis.ucrop.ImageWidth", imageWidth).putExtra("com.yalantis.ucrop.ImageHeight", imageHeight).putExtra("com.yalantis.ucrop.OffsetX", offsetX).putExtra("com.yalantis.ucrop.OffsetY", offsetY);
        SimpleDateFormat simpleDateFormat = MediaFileUtils.dateFormat;
        CropResult result = new CropResult(-1, putExtra.putExtra("com.yalantis.ucrop.CropInputOriginal", (!MediaFileUtils.isContentUri(inputUri.toString()) && !MediaFileUtils.isHttpUri(inputUri.toString())) ? inputUri.getPath() : inputUri.toString()), 4);
        ((UCropMultipleActivity) callback).u(result);
        UCropMultipleActivity uCropMultipleActivity = (UCropMultipleActivity) cropController.callback;
        uCropMultipleActivity.I = false;
        uCropMultipleActivity.supportInvalidateOptionsMenu();
    }

    @Override
    public final void onCropFailure(Throwable th2) {
        CropController cropController = this.fragment;
        Object callback = cropController.callback;
        CropResult result = CropController.createErrorResult(th2);
        UCropMultipleActivity uCropMultipleActivity = (UCropMultipleActivity) callback;
        uCropMultipleActivity.u(result);
    }
}
