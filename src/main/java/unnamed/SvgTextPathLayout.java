/*
 * Lays out SVG text runs in one of two modes fixed by the constructor. Mode 0, from the
 * four-argument constructor, adds each visible run's glyph outline to a caller-supplied Path. Mode
 * 1 unions each visible run's bounds into its own RectF. In both modes x moves right by the run's
 * measured width after every run, so successive processText calls place text left to right from
 * the start point. isClipChildSupported returns true for any child that is not a textPath.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ft.sdk.garble.utils.TrackLog;

public final class SvgTextPathLayout extends PhoneValidator {
    /**
     * 0 builds a Path and 1 gathers bounds; the mode also fixes the runtime type of target, which
     * both methods cast without checking.
     */
    public final int mode;
    public final AgreementDetailBinding renderer;
    public final Object target;
    /**
     * Pen position, moved right by each run's width; y stays fixed, so every run sits on the same
     * baseline.
     */
    public float x;
    public final float y;

    public SvgTextPathLayout(AgreementDetailBinding agreementDetailBinding, float f, float f2) {
        this.mode = 1;
        this.renderer = agreementDetailBinding;
        this.target = new RectF();
        this.x = f;
        this.y = f2;
    }

    @Override
    public final void processText(String str) {
        int i = this.mode;
        Object obj = this.target;
        AgreementDetailBinding agreementDetailBinding = this.renderer;
        switch (i) {
            case 0:
                float f = this.x;
                if (agreementDetailBinding.isVisible()) {
                    Path path = new Path();
                    ((PaintHolder) agreementDetailBinding.currentState).fillPaint.getTextPath(str, 0, str.length(), this.x, this.y, path);
                    ((Path) obj).addPath(path);
                }
                // A run that is not visible still moves x, so hidden text keeps its space: with x
                // at 10 and a run 25 wide, x becomes 35.
                this.x = ((PaintHolder) agreementDetailBinding.currentState).fillPaint.measureText(str) + f;
                return;
            default:
                if (agreementDetailBinding.isVisible()) {
                    Rect rect = new Rect();
                    ((PaintHolder) agreementDetailBinding.currentState).fillPaint.getTextBounds(str, 0, str.length(), rect);
                    RectF rectF = new RectF(rect);
                    // getTextBounds reports bounds relative to an origin at (0,0), so they are
                    // shifted to the current pen position before the union.
                    rectF.offset(this.x, this.y);
                    ((RectF) obj).union(rectF);
                }
                this.x = ((PaintHolder) agreementDetailBinding.currentState).fillPaint.measureText(str) + this.x;
                return;
        }
    }

    @Override
    public final boolean isClipChildSupported(TextContentElement textContentElement) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (!(textContentElement instanceof TextPathNode)) {
                    return true;
                }
                // In path mode a textPath child is refused with a warning instead of being
                // outlined.
                TrackLog.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
                return false;
            default:
                if (!(textContentElement instanceof TextPathNode)) {
                    return true;
                }
                TextPathNode textPathNode = (TextPathNode) textContentElement;
                // The textPath's text field holds the id of the referenced element, which is
                // looked up in the owning document.
                BaseCommand textContentElement2 = textContentElement.document.findElementById(textPathNode.text);
                if (textContentElement2 == null) {
                    AgreementDetailBinding.warn("TextPath path reference '%s' not found", textPathNode.text);
                    return false;
                }
                // The referenced element must be a PathParameter; its path data is converted and,
                // if it has a transform, mapped by it before measuring.
                PathParameter pathParameter = (PathParameter) textContentElement2;
                PathConverter pathConverter = new PathConverter(pathParameter.pathValue);
                Matrix matrix = pathParameter.transform;
                Path path = pathConverter.path;
                if (matrix != null) {
                    path.transform(matrix);
                }
                RectF rectF = new RectF();
                // Exact bounds (true) are taken after the transform, so the union covers the path
                // as placed; every textPath child still gets false.
                path.computeBounds(rectF, true);
                ((RectF) obj).union(rectF);
                return false;
        }
    }

    /**
     * Mode 0 constructor: the caller supplies, and keeps, the Path that text outlines are added
     * to.
     */
    public SvgTextPathLayout(AgreementDetailBinding agreementDetailBinding, float f, float f2, Path path) {
        this.mode = 0;
        this.renderer = agreementDetailBinding;
        this.x = f;
        this.y = f2;
        this.target = path;
    }
}
