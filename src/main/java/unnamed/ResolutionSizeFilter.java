/*
 * Filters the camera's supported sizes by their shorter side after logging the input. Mode 0 keeps
 * analysis sizes whose shorter side is at most targetHeight, and any other mode keeps preview
 * sizes up to targetWidth. Using the shorter side makes a size pass or fail the same way whether
 * it is listed in landscape or portrait.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.resolutionselector.ResolutionFilter;

import com.king.logx.LogX;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 按最小边过滤分辨率（横竖屏兼容）
public final class ResolutionSizeFilter implements ResolutionFilter {

	public final CameraResolutionConfig resolutions;

	public final int mode;

	public ResolutionSizeFilter(final CameraResolutionConfig resolutions, final int mode) {
		this.mode = mode;
		this.resolutions = resolutions;
	}

	@Override
	public final List filter(final List supportedSizes, final int rotationDegrees) {
		int mode = this.mode;
		CameraResolutionConfig resolutions = this.resolutions;
		switch (mode) {
			case 0:
				LogX.d("ImageAnalysis supportedSizes: " + supportedSizes);
				ArrayList analysisSizes = new ArrayList();
				Iterator analysisIterator = supportedSizes.iterator();

				while (analysisIterator.hasNext()) {
					Size size = (Size) analysisIterator.next();
					// With targetHeight 720, both 1280x720 and 720x1280 pass and 1920x1080 does
					// not; kept sizes retain their input order.
					if (Math.min(size.getWidth(), size.getHeight()) <= resolutions.targetHeight) {
						analysisSizes.add(size);
					}
				}

				return analysisSizes;
			default:
				LogX.d("Preview supportedSizes: " + supportedSizes);
				ArrayList previewSizes = new ArrayList();
				Iterator previewIterator = supportedSizes.iterator();

				while (previewIterator.hasNext()) {
					Size size = (Size) previewIterator.next();
					if (Math.min(size.getWidth(), size.getHeight()) <= resolutions.targetWidth) {
						previewSizes.add(size);
					}
				}

				return previewSizes;
		}
	}
}
