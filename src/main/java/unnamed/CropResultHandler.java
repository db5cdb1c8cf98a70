/*
 * Routes crop and gesture callbacks to a UCropActivity. A finished crop becomes an OK result
 * carrying the output URI, aspect ratio, size, offsets and original input, then the activity
 * finishes. An error is passed to its s method before finishing, and the reset, wrap and scale
 * callbacks are forwarded to calls on its Q field.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCropActivity;

import java.text.SimpleDateFormat;

public final class CropResultHandler implements CropCallback, GestureCallback {

	public final UCropActivity activity;

	public CropResultHandler(UCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWrapCropBounds() {
		this.activity.Q.setImageToWrapCropBounds(true);
	}

	@Override
	public void onCropFinished(final Uri uri, final int offsetX, final int offsetY, final int imageWidth, final int imageHeight) {
		UCropActivity activity = this.activity;
		float targetAspectRatio = activity.Q.getTargetAspectRatio();
		Uri inputUri = (Uri) activity.getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
		Intent intent = new Intent()
				.putExtra("com.yalantis.ucrop.OutputUri", uri)
				.putExtra("com.yalantis.ucrop.CropAspectRatio", targetAspectRatio)
				.putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
				.putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
				.putExtra("com.yalantis.ucrop.OffsetX", offsetX)
				.putExtra("com.yalantis.ucrop.OffsetY", offsetY);
		SimpleDateFormat simpleDateFormat = UriUtils.dateFormat;
		// Inputs that pass the content or HTTP check are reported as their full URI string, and
		// any other input as its path only; -1 is Activity.RESULT_OK.
		activity.setResult(-1, intent.putExtra("com.yalantis.ucrop.CropInputOriginal", (UriUtils.isContentUri(inputUri.toString()) || UriUtils.isHttpUri(inputUri.toString())) ? inputUri.toString() : inputUri.getPath()));
		activity.finish();
	}

	@Override
	public void onCropError(Throwable throwable) {
		UCropActivity activity = this.activity;
		activity.s(throwable);
		activity.finish();
	}

	@Override
	public void onReset() {
		this.activity.Q.m();
	}

	@Override
	public void onScale(float f) {
		// The incoming scale value is divided by 42 before it is passed on, so 84 becomes 2.0.
		this.activity.Q.p(f / 42.0f);
	}
}
