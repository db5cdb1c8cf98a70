/*
 * Evaluates the point for a path-shaped keyframe of an animation. When a value callback is set and
 * the keyframe has an end frame, the callback gets first say, and any non-null result it gives is
 * returned as is. Otherwise the point at keyframeProgress of the path's length is measured. The
 * PathMeasure is reset only when the keyframe changes, and the result goes into one shared PointF,
 * so each call overwrites the point returned by the previous call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeEvaluator extends BaseKeyframeInterpolator {
    public final PointF point = new PointF();
    public final float[] posBuffer = new float[2];
    public final float[] tanBuffer = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    /**
     * The keyframe whose path pathMeasure currently holds, null until the first measure.
     */
    public PathSegmentKeyframe lastKeyframe = null;

    @Override // unnamed.BaseKeyframeInterpolator
    public final Object getValue(Keyframe2 keyframe2, float keyframeProgress) {
        PointF pointF;
        PathSegmentKeyframe current = (PathSegmentKeyframe) keyframe2;
        Path path2 = current.path;
        EventData eventData = this.valueCallback;
        if (eventData == null || keyframe2.endFrame == null || (pointF = (PointF) eventData.resolveValue(current.startFrame, current.endFrame, (PointF) current.startValue, (PointF) current.endValue, this.linearProgress(), keyframeProgress, this.progress)) == null) {
            // Without a path, the start value stands for the whole keyframe.
            if (path2 == null) {
                return (PointF) keyframe2.startValue;
            }
            PathSegmentKeyframe previous = this.lastKeyframe;
            PathMeasure pathMeasure = this.pathMeasure;
            if (previous != current) {
                pathMeasure.setPath(path2, false);
                this.lastKeyframe = current;
            }
            float length = pathMeasure.getLength();
            // Example: a length of 200 and a progress of 0.25 give a distance of 50 along the
            // path.
            float f = length * keyframeProgress;
            float[] fArr = this.posBuffer;
            float[] fArr2 = this.tanBuffer;
            pathMeasure.getPosTan(f, fArr, fArr2);
            PointF point = this.point;
            point.set(fArr[0], fArr[1]);
            // Extrapolate along the tangent when the distance falls outside the path
            if (f < 0.0f) {
                point.offset(fArr2[0] * f, f * fArr2[1]);
                return point;
            }
            if (f <= length) {
                return point;
            }
            // getPosTan clamps the distance to the path. For example, a length of 200 and a
            // progress of 1.1 give f of 220, so the end point is moved 20 units further along the
            // end tangent.
            point.offset(fArr2[0] * (f - length), (f - length) * fArr2[1]);
            return point;
        }
        return pointF;
    }

    public PathKeyframeEvaluator(ArrayList arrayList) {
        super(arrayList);
    }
}
