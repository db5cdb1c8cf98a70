package unnamed;

import android.util.Size;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;

/** Preview and analysis sizes picked once from the display for one camera controller. */
public final class CameraSizeConfig {
    public int previewTarget;
    public Size previewSize;
    public int analysisTarget;
    public Size analysisSize;
    public AspectRatioStrategy aspectRatioStrategy;
}
