/*
 * Builds a rounded-rectangle path for an animated shape layer from three keyframe animations:
 * position as the centre, size and corner radius. The constructor registers them with the layer
 * and subscribes to their updates; any update clears pathValid and invalidates the drawable, and
 * the next getPath rebuilds the path once and caches it. dispatchChanges gathers trim paths and a
 * fallback radius animation from earlier sibling contents.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectContent
        implements Content, KeyPathElement, PathProvider {
    public final Path path = new Path();
    public final RectF rect = new RectF();
    /**
     * Type-1 trim paths gathered in dispatchChanges, applied to each rebuilt path.
     */
    public final ShapeGroup trimPaths = new ShapeGroup(3);

    /**
     * Taken from a ChildNode sibling and read only when the own corner radius evaluates to 0.
     */
    public BaseKeyframeAnimation cornerRadiusAnim = null;

    public final String name;
    public final boolean hidden;
    public final ImageRequest lottieDrawable;
    public final BaseKeyframeAnimation positionAnim;
    public final BaseKeyframeAnimation sizeAnim;
    public final FloatKeyframeAnimation cornerRadius;
    /**
     * False at first and after each change; while true getPath returns the cached path as it is.
     */
    public boolean pathValid;

    public RoundedRectContent(
            ImageRequest lottieDrawable, BaseLayer layerModel, RectangleShape rect) {
        this.name = rect.label;
        this.hidden = rect.filled;
        this.lottieDrawable = lottieDrawable;
        positionAnim = rect.position.createAnimation();
        sizeAnim = ((PlaybackState) rect.size).getSession();
        cornerRadius = rect.anchor.createAnimation();

        // Adding the animations to the layer keeps them in step with its progress; the listeners
        // below route each change to onValuesChanged.
        layerModel.addAnimation(positionAnim);
        layerModel.addAnimation(sizeAnim);
        layerModel.addAnimation(cornerRadius);

        positionAnim.addUpdateListener(this);
        sizeAnim.addUpdateListener(this);
        cornerRadius.addUpdateListener(this);
    }

    @Override
    public void onValuesChanged() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void dispatchChanges(
            List contentsBefore, List contentsAfter) {
        // Only contents placed before this one are scanned; if several ChildNode entries appear,
        // the last one's animation wins.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ChangeListener content = (ChangeListener) contentsBefore.get(i);
            // trim paths of type 1 are collected and applied to this path
            if (content instanceof TrimPath && ((TrimPath) content).type == 1) {
                TrimPath trimPath = (TrimPath) content;
                trimPaths.items.add(trimPath);
                trimPath.addChangeListener(this);
            } else if (content instanceof ChildNode) {
                cornerRadiusAnim = ((ChildNode) content).children;
            }
        }
    }

    @Override
    public void resolveKeyPath(
            ViewNode keyPath, int depth, ArrayList accumulator, ViewNode currentPartialKeyPath) {
        KeyPathResolver.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void addValueCallback(EventData callback, Object value) {
        // Keys are compared by identity; a key other than size, position or corner radius is
        // ignored.
        if (value == LottieProperty.SIZE) {
            sizeAnim.setValueCallback(callback);
        } else if (value == LottieProperty.POSITION) {
            positionAnim.setValueCallback(callback);
        } else if (value == LottieProperty.CORNER_RADIUS) {
            cornerRadius.setValueCallback(callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // When hidden is set the empty path is cached and returned.
        if (hidden) {
            pathValid = true;
            return path;
        }

        PointF size = (PointF) sizeAnim.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // The radius is clamped to half the shorter side. Example: size 100 by 40 with radius 30
        // gives half sizes 50 and 20, so the radius becomes 20 and the short sides are fully
        // round.
        float radius = cornerRadius == null ? 0f : cornerRadius.getFloatValue();
        if (radius == 0f && cornerRadiusAnim != null){
            radius = Math.min(((Float) cornerRadiusAnim.getValue()).floatValue(), Math.min(halfWidth, halfHeight));
        }
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        PointF position = (PointF) positionAnim.getValue();

        // The outline starts on the right edge and runs down, left, up and right, reusing one oval
        // rect per corner. With centre (0,0) and the numbers above it starts at (50,0), the first
        // oval spans (10,-20) to (50,20), and the bottom edge ends at (-30,20).
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        if (radius > 0) {
            rect.set(
                    position.x + halfWidth - 2 * radius,
                    position.y + halfHeight - 2 * radius,
                    position.x + halfWidth,
                    position.y + halfHeight);
            // Each arc sweeps 90 degrees on from its start angle, 0 being the oval's rightmost
            // point, and joins the current point by a line because forceMoveTo is false.
            path.arcTo(rect, 0, 90f, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(
                    position.x - halfWidth,
                    position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius,
                    position.y + halfHeight);
            path.arcTo(rect, 90f, 90f, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(
                    position.x - halfWidth,
                    position.y - halfHeight,
                    position.x - halfWidth + 2 * radius,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180f, 90f, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(
                    position.x + halfWidth - 2 * radius,
                    position.y - halfHeight,
                    position.x + halfWidth,
                    position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270f, 90f, false);
        }
        path.close();
        // Trims are applied to the closed outline, and the trimmed path is what gets cached.
        trimPaths.applyTrimPath(path);
        pathValid = true;
        return path;
    }
}
