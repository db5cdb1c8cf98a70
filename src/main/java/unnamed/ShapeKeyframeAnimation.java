/*
 * Produces the shape for a keyframe at fraction f. It blends the start and end segment lists point
 * by point into the reused tempShape. Each ChildNode in shapeKeys can then rebuild that shape into
 * its cachedShape, adding segments at qualifying corners. The final shape goes to jv1.e together
 * with resultPath. When field e is set, the start and end shapes are written into their own paths
 * and e.interpolate supplies the returned Path. tempShape, resultPath and each cachedShape are
 * reused across calls, so a returned path is overwritten by the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeKeyframeAnimation extends zn {
    /**
     * k() reports true only when this list is non-null and non-empty.
     */
    public ArrayList shapeKeys;
    public Path startPath;
    public Path endPath;
    /**
     * Reused output for every call, so blending allocates no new shape per frame.
     */
    public final mo2 tempShape = new mo2();
    public final Path resultPath = new Path();

    public ShapeKeyframeAnimation(List list) {
        super(list);
    }

    @Override // unnamed.zn
    public final boolean k() {
        List list = this.shapeKeys;
        return (list == null || list.isEmpty()) ? false : true;
    }

    @Override // unnamed.zn
    public final Object f(Keyframe2 keyframe2, float f) {
        mo2 shapeData = (mo2) keyframe2.startValue;
        mo2 endShape = (mo2) keyframe2.endValue;
        mo2 shapeData2 = endShape;
        // With no end value, the start shape is used for both ends, which holds the shape still.
        if (shapeData2 == null) {
            shapeData2 = shapeData;
        }
        mo2 shapeData3 = this.tempShape;
        ArrayList arrayList = shapeData3.a;
        // The point in b is created lazily on first use.
        if (shapeData3.b == null) {
            shapeData3.b = new PointF();
        }
        boolean z = shapeData.c;
        ArrayList arrayList2 = shapeData.a;
        // The output flag c is set if either input has it.
        shapeData3.c = z || shapeData2.c;
        // A count mismatch only logs a warning once. Blending continues over the shorter count.
        if (arrayList2.size() != shapeData2.a.size()) {
            LottieLog.warnOnce("Curves must have the same number of control points. Shape 1: " + arrayList2.size() + "\tShape 2: " + shapeData2.a.size());
        }
        int min = Math.min(arrayList2.size(), shapeData2.a.size());
        // tempShape's list is grown with fresh segments, or trimmed from the end, to exactly min
        // entries. For example, start 5, end 4 and a temp size of 6 trims it to 4.
        if (arrayList.size() < min) {
            for (int size = arrayList.size(); size < min; size++) {
                arrayList.add(new BezierSegment());
            }
        } else if (arrayList.size() > min) {
            for (int size2 = arrayList.size() - 1; size2 >= min; size2--) {
                arrayList.remove(arrayList.size() - 1);
            }
        }
        PointF pointF = shapeData.b;
        PointF pointF2 = shapeData2.b;
        // The point in b, then every segment's control1, control2 and vertex, are blended
        // coordinate by coordinate with jv1.f at fraction f.
        shapeData3.a(jv1.f(pointF.x, pointF2.x, f), jv1.f(pointF.y, pointF2.y, f));
        for (int size3 = arrayList.size() - 1; size3 >= 0; size3--) {
            BezierSegment bezierSegment = (BezierSegment) arrayList2.get(size3);
            BezierSegment bezierSegment2 = (BezierSegment) shapeData2.a.get(size3);
            PointF pointF3 = bezierSegment.control1;
            PointF pointF4 = bezierSegment.control2;
            PointF pointF5 = bezierSegment.vertex;
            PointF pointF6 = bezierSegment2.control1;
            PointF pointF7 = bezierSegment2.control2;
            PointF pointF8 = bezierSegment2.vertex;
            BezierSegment bezierSegment3 = (BezierSegment) arrayList.get(size3);
            float lerp = jv1.f(pointF3.x, pointF6.x, f);
            float lerp2 = jv1.f(pointF3.y, pointF6.y, f);
            bezierSegment3.control1.set(lerp, lerp2);
            BezierSegment bezierSegment4 = (BezierSegment) arrayList.get(size3);
            float lerp3 = jv1.f(pointF4.x, pointF7.x, f);
            float lerp4 = jv1.f(pointF4.y, pointF7.y, f);
            bezierSegment4.control2.set(lerp3, lerp4);
            BezierSegment bezierSegment5 = (BezierSegment) arrayList.get(size3);
            float lerp5 = jv1.f(pointF5.x, pointF8.x, f);
            float lerp6 = jv1.f(pointF5.y, pointF8.y, f);
            bezierSegment5.vertex.set(lerp5, lerp6);
        }
        List list = this.shapeKeys;
        if (list != null) {
            // Keys are applied from the last index to the first.
            for (int size4 = list.size() - 1; size4 >= 0; size4--) {
                // each modifier works on the output of the previous one
                arrayList = shapeData3.a;
                ChildNode childNode = (ChildNode) this.shapeKeys.get(size4);
                // Shapes of two segments or fewer, and keys whose animated value is 0, are left
                // unchanged.
                if (arrayList.size() > 2) {
                    float floatValue = ((Float) childNode.animation.e()).floatValue();
                    if (floatValue != 0.0f) {
                        boolean z2 = shapeData3.c;
                        int size5 = arrayList.size() - 1;
                        int i = 0;
                        // This counting pass sizes the output. A segment whose incoming control
                        // points both equal the previous vertex counts 2, unless it is an excluded
                        // endpoint, and every other segment counts 1. For example, 4 such segments
                        // with flag c set give 8.
                        while (size5 >= 0) {
                            BezierSegment bezierSegment6 = (BezierSegment) arrayList.get(size5);
                            BezierSegment bezierSegment7 = (BezierSegment) arrayList.get(ChildNode.wrapIndex(size5 - 1, arrayList.size()));
                            // For index 0 with flag c unset, the previous point is b rather than
                            // the wrapped last segment.
                            PointF pointF9 = (size5 != 0 || z2) ? bezierSegment7.vertex : shapeData3.b;
                            PointF pointF10 = (size5 != 0 || z2) ? bezierSegment7.control2 : pointF9;
                            PointF pointF11 = bezierSegment6.control1;
                            // With flag c unset, the first and last segments are never expanded.
                            boolean z3 = !shapeData3.c && (size5 == 0 || size5 == arrayList.size() - 1);
                            i = (pointF10.equals(pointF9) && pointF11.equals(pointF9) && !z3) ? i + 2 : i + 1;
                            size5--;
                        }
                        mo2 shapeData4 = childNode.cachedShape;
                        // The cached shape is rebuilt only when the needed segment count changes,
                        // and is reused otherwise.
                        if (shapeData4 == null || shapeData4.a.size() != i) {
                            ArrayList arrayList3 = new ArrayList(i);
                            for (int i2 = 0; i2 < i; i2++) {
                                arrayList3.add(new BezierSegment());
                            }
                            childNode.cachedShape = new mo2(new PointF(0.0f, 0.0f), false, arrayList3);
                        }
                        mo2 shapeData5 = childNode.cachedShape;
                        shapeData5.c = z2;
                        PointF pointF12 = shapeData3.b;
                        shapeData5.a(pointF12.x, pointF12.y);
                        ArrayList arrayList4 = shapeData5.a;
                        boolean z4 = shapeData3.c;
                        int i3 = 0;
                        for (int i4 = 0; i4 < arrayList.size(); i4++) {
                            BezierSegment bezierSegment8 = (BezierSegment) arrayList.get(i4);
                            BezierSegment bezierSegment9 = (BezierSegment) arrayList.get(ChildNode.wrapIndex(i4 - 1, arrayList.size()));
                            BezierSegment bezierSegment10 = (BezierSegment) arrayList.get(ChildNode.wrapIndex(i4 - 2, arrayList.size()));
                            PointF pointF13 = (i4 != 0 || z4) ? bezierSegment9.vertex : shapeData3.b;
                            PointF pointF14 = (i4 != 0 || z4) ? bezierSegment9.control2 : pointF13;
                            PointF pointF15 = bezierSegment8.control1;
                            PointF pointF16 = bezierSegment10.vertex;
                            PointF pointF17 = bezierSegment8.vertex;
                            boolean z5 = !shapeData3.c && (i4 == 0 || i4 == arrayList.size() - 1);
                            // For a qualifying corner, the code measures the distance from the
                            // corner to the vertex two back (pointF16) and to this segment's own
                            // vertex (pointF17). Each cut fraction is the key value divided by
                            // that distance, capped at 0.5 so two cuts on one edge cannot cross.
                            // For example, a value of 10 over a distance of 40 gives 0.25, while
                            // over 10 it is capped at 0.5.
                            if (pointF14.equals(pointF13) && pointF15.equals(pointF13) && !z5) {
                                float f2 = pointF13.x;
                                float f3 = f2 - pointF16.x;
                                float f4 = pointF13.y;
                                float f5 = f4 - pointF16.y;
                                float f6 = pointF17.x - f2;
                                float f7 = pointF17.y - f4;
                                float hypot = (float) Math.hypot(f3, f5);
                                float hypot2 = (float) Math.hypot(f6, f7);
                                float min2 = Math.min(floatValue / hypot, 0.5f);
                                float min3 = Math.min(floatValue / hypot2, 0.5f);
                                float f10 = pointF13.x;
                                float lerp7 = LogStringHelper.mapRange(pointF16.x, f10, min2, f10);
                                float f11 = pointF13.y;
                                float lerp8 = LogStringHelper.mapRange(pointF16.y, f11, min2, f11);
                                float lerp9 = LogStringHelper.mapRange(pointF17.x, f10, min3, f10);
                                float lerp10 = LogStringHelper.mapRange(pointF17.y, f11, min3, f11);
                                // Each new control point lies between its cut point and the
                                // corner, 0.5519 of the way toward the corner.
                                float f12 = lerp7 - ((lerp7 - f10) * 0.5519f);
                                float f13 = lerp8 - ((lerp8 - f11) * 0.5519f);
                                float f14 = lerp9 - ((lerp9 - f10) * 0.5519f);
                                float f15 = lerp10 - ((lerp10 - f11) * 0.5519f);
                                // Two output slots are written. The previous slot ends at the
                                // first cut, this slot runs to the second cut, and the following
                                // slot's control1 starts there.
                                BezierSegment bezierSegment11 = (BezierSegment) arrayList4.get(ChildNode.wrapIndex(i3 - 1, arrayList4.size()));
                                BezierSegment bezierSegment12 = (BezierSegment) arrayList4.get(i3);
                                bezierSegment11.control2.set(lerp7, lerp8);
                                bezierSegment11.vertex.set(lerp7, lerp8);
                                // At the first segment, the output start point moves to the first
                                // cut.
                                if (i4 == 0) {
                                    shapeData5.a(lerp7, lerp8);
                                }
                                bezierSegment12.control1.set(f12, f13);
                                BezierSegment bezierSegment15 = (BezierSegment) arrayList4.get(i3 + 1);
                                bezierSegment12.control2.set(f14, f15);
                                bezierSegment12.vertex.set(lerp9, lerp10);
                                bezierSegment15.control1.set(lerp9, lerp10);
                                i3 += 2;
                            } else {
                                // Other segments are copied unchanged into a single output slot,
                                // taking the previous control2 and vertex and their own control1.
                                BezierSegment bezierSegment13 = (BezierSegment) arrayList4.get(ChildNode.wrapIndex(i3 - 1, arrayList4.size()));
                                BezierSegment bezierSegment14 = (BezierSegment) arrayList4.get(i3);
                                float f16 = bezierSegment9.control2.x;
                                float f17 = bezierSegment9.control2.y;
                                bezierSegment13.control2.set(f16, f17);
                                float f18 = bezierSegment9.vertex.x;
                                float f19 = bezierSegment9.vertex.y;
                                bezierSegment13.vertex.set(f18, f19);
                                PointF pointF18 = bezierSegment8.control1;
                                float f20 = pointF18.x;
                                float f21 = pointF18.y;
                                bezierSegment14.control1.set(f20, f21);
                                i3++;
                            }
                        }
                        // The rebuilt shape becomes the input of the next key and, at the end, the
                        // result.
                        shapeData3 = shapeData5;
                    }
                }
            }
        }
        Path path = this.resultPath;
        jv1.e(shapeData3, path);
        // When e is set, the returned path comes from e.interpolate on the raw start and end
        // shapes, and the rebuilt shape in resultPath is not returned.
        if (this.e != null) {
            // Both paths are created together, once, on first need.
            if (this.startPath == null) {
                this.startPath = new Path();
                this.endPath = new Path();
            }
            jv1.e(shapeData, this.startPath);
            if (endShape != null) {
                jv1.e(endShape, this.endPath);
            }
            EventData eventData = this.e;
            float f22 = keyframe2.startFrame;
            float f23 = keyframe2.endFrame;
            Path path2 = this.startPath;
            // Without an end shape, startPath is passed as both endpoints.
            return (Path) eventData.interpolate(f22, f23, path2, endShape == null ? path2 : this.endPath, f, d(), this.d);
        }
        return path;
    }
}
