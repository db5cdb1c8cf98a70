/*
 * Builds and caches the outline of an animated ellipse. Size and position animations are
 * registered with the layer and report changes to this object. A change clears the cache flag and
 * invalidates the drawable, so the next getPath rebuilds from current values and passes the result
 * through the trim paths collected in setContents.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements PathSource, ShapeContent, KeyPathTarget {
    /**
     * When true, getPath returns the stored path unchanged; each rebuild sets it, and
     * onValueChanged clears it.
     */
    public boolean pathDirty;

    public final String name;
    public final ImageRequest drawable;
    public final KeyframeAnimation position;
    public final Path path = new Path();
    public final TrimPathGroup trimPaths = new TrimPathGroup(3);

    public final PointKeyframeAnimation size;
    public final EllipseShape shapeData;

    public EllipseContent(ImageRequest imageRequest, BaseLayer baseLayer, EllipseShape shapeData) {
        this.name = shapeData.name;
        this.drawable = imageRequest;
        KeyframeAnimation sizeAnimation = shapeData.size.createAnimation();
        this.size = (PointKeyframeAnimation) sizeAnimation;
        KeyframeAnimation positionAnimation = shapeData.position.createAnimation();
        this.position = positionAnimation;
        this.shapeData = shapeData;
        baseLayer.addAnimation(sizeAnimation);
        baseLayer.addAnimation(positionAnimation);
        sizeAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Clearing the flag before invalidating makes the redraw that follows rebuild the path
        // instead of reusing the old outline.
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Only ArrayList inputs work here, since any other List type fails the cast; the second
        // list is not read.
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            ContentElement content = (ContentElement) ((ArrayList) list).get(i);
            if (content instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) content;
                // Only trim paths of type 1 are kept and listened to; other types and other
                // content are skipped.
                if (trimPath.type == 1) {
                    this.trimPaths.contents.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, i, arrayList, currentPartialKeyPath, this);
    }

    @Override
    public final void addValueCallback(EventData eventdata, Object obj) {
        if (obj == AnimatableProperty.ELLIPSE_SIZE) {
            this.size.setValueCallback(eventdata);
        } else if (obj == AnimatableProperty.POSITION) {
            this.position.setValueCallback(eventdata);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        boolean z = this.pathDirty;
        Path path = this.path;
        if (z) {
            return path;
        }
        path.reset();
        EllipseShape shape = this.shapeData;
        // A hidden shape yields an empty path that is still marked cached, so nothing is drawn
        // until a value change clears the flag.
        if (shape.hidden) {
            this.pathDirty = true;
            return path;
        }
        PointF pointF = (PointF) this.size.getValue();
        // Radii are half the animated size, and 0.55228 is the usual cubic Bézier control factor
        // for a quarter arc; for a size of 100 by 60 the radii are 50 and 30 and the control
        // offsets about 27.61 and 16.57.
        float f = pointF.x / 2.0f;
        float f2 = pointF.y / 2.0f;
        float f3 = f * 0.55228f;
        float f4 = f2 * 0.55228f;
        path.reset();
        // Both branches start at the top point (0, -radiusY) and draw four quarter arcs; the
        // reversed one passes the left point first, the other the right point first, which flips
        // the winding direction.
        if (shape.reversed) {
            float f5 = -f2;
            path.moveTo(0.0f, f5);
            float f6 = 0.0f - f3;
            float f7 = -f;
            float f8 = 0.0f - f4;
            path.cubicTo(f6, f5, f7, f8, f7, 0.0f);
            float f9 = f4 + 0.0f;
            path.cubicTo(f7, f9, f6, f2, 0.0f, f2);
            float f10 = f3 + 0.0f;
            path.cubicTo(f10, f2, f, f9, f, 0.0f);
            path.cubicTo(f, f8, f10, f5, 0.0f, f5);
        } else {
            float f11 = -f2;
            path.moveTo(0.0f, f11);
            float f12 = f3 + 0.0f;
            float f13 = 0.0f - f4;
            path.cubicTo(f12, f11, f, f13, f, 0.0f);
            float f14 = f4 + 0.0f;
            path.cubicTo(f, f14, f12, f2, 0.0f, f2);
            float f15 = 0.0f - f3;
            float f16 = -f;
            path.cubicTo(f15, f2, f16, f14, f16, 0.0f);
            path.cubicTo(f16, f13, f15, f11, 0.0f, f11);
        }
        // The outline is built around the origin, then shifted so its centre sits at the animated
        // position before trimming.
        PointF pointF2 = (PointF) this.position.getValue();
        path.offset(pointF2.x, pointF2.y);
        path.close();
        this.trimPaths.apply(path);
        this.pathDirty = true;
        return path;
    }
}
