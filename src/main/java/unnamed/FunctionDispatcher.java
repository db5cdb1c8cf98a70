/*
 * A single Function whose kind, fixed at construction, picks the static call that apply feeds.
 * Kind 0 takes a VideoProfileProxy, 1 builds a DefaultSurfaceProcessor from a DynamicRange, 2
 * takes a List and 3 takes a VideoEncoderConfig. Every other kind also takes a List. The input is
 * cast without a check, so a mismatched type throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.work.impl.model.WorkSpec;

import java.util.List;

public final class FunctionDispatcher implements Function {
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                EncoderProfilesProxy.VideoProfileProxy videoProfile = (EncoderProfilesProxy.VideoProfileProxy) input;
                return BackupHdrProfileEncoderProfilesProvider.a(videoProfile);
            case 1:
                DynamicRange dynamicRange = (DynamicRange) input;
                return new DefaultSurfaceProcessor(dynamicRange);
            case 2:
                List list = (List) input;
                return ImageCapture.a(list);
            case 3:
                VideoEncoderConfig videoEncoderConfig = (VideoEncoderConfig) input;
                return VideoCapture.Defaults.a(videoEncoderConfig);
            // Any kind other than 0 to 3, negatives included, ends here and treats the input as a
            // List.
            default:
                List list2 = (List) input;
                return WorkSpec.a(list2);
        }
    }
}
