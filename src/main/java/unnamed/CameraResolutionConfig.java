/*
 * Builds CameraX image-analysis and preview use cases whose resolution selectors share one
 * aspect-ratio strategy but aim at separate target sizes held in public fields. Subclasses must
 * fill previewSize, analysisSize and aspectRatioStrategy before either build method runs. Each
 * selector also passes this object to a ResolutionSizeFilter, with mode 0 for analysis and 1 for
 * preview.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

public abstract class CameraResolutionConfig extends CameraConfigBase {

    public Size previewSize;
    public Size analysisSize;
    public int targetWidth;
    public int targetHeight;
    public AspectRatioStrategy aspectRatioStrategy;

    public final ImageAnalysis buildImageAnalysis(ImageAnalysis.Builder builder) {
        // The second ResolutionStrategy argument is the CameraX fallback rule; 1 means the closest
        // higher size first, then lower.
        builder.setResolutionSelector(new ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatioStrategy).setResolutionStrategy(new ResolutionStrategy(analysisSize, 1)).setResolutionFilter(new ResolutionSizeFilter(this, 0)).build());
        return builder.build();
    }

    public final Preview buildPreview(Preview.Builder builder) {
        builder.setResolutionSelector(new ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatioStrategy).setResolutionStrategy(new ResolutionStrategy(previewSize, 1)).setResolutionFilter(new ResolutionSizeFilter(this, 1)).build());
        return builder.build();
    }
}
