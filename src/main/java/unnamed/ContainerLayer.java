/*
 * A Lottie layer whose drawing, bounds and key-path lookup all go to one ContentGroup built from
 * the layer model's contents. An optional TransformHelper can replace the draw state before the
 * group draws, and it receives value callbacks for five property keys. When the layer model has no
 * animation bounds of its own, they come from the composition.
 */
package unnamed;

import com.airbnb.lottie.utils.DropShadow;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContainerLayer extends BaseLayer {

    /**
     * Null when the layer model has no earnEntranceRepository; every use below checks for null
     * first.
     */
    public TransformHelper transform;
    public final ContentGroup contentGroup;
    public final LottieComposition composition;

    public ContainerLayer(ImageRequest c, LayerModel layerModel, LottieComposition composition, Attributes2 c2) {
        super(c, layerModel);
        this.composition = composition;
        ContainerData content = new ContainerData("__container", layerModel.contents, false);
        this.contentGroup = new ContentGroup(c, this, content, c2);
        List emptyList = Collections.EMPTY_LIST;
        // The group is given empty lists for both arguments.
        this.contentGroup.setContents(emptyList, emptyList);
        EarnEntranceRepository earnEntranceRepository = this.layerModel.earnEntranceRepository;
        if (earnEntranceRepository != null) {
            this.transform = new TransformHelper(this, this, earnEntranceRepository);
        }
    }

    @Override
    public final void computeBounds(RectF rectF, Matrix matrix, boolean z) {
        super.computeBounds(rectF, matrix, z);
        // The superclass runs first, and the group then measures against this layer's boundsMatrix
        // rather than the incoming matrix.
        this.contentGroup.computeBounds(rectF, this.boundsMatrix, z);
    }

    @Override
    public final void applyValue(EventData lottieValueCallback, Object obj) {
        super.applyValue(lottieValueCallback, obj);
        PointF pointF = LottieProperties.POINT;
        Integer colorKey = 5;
        TransformHelper transformHelper = this.transform;
        // Keys are matched by reference. The literal 5 boxes to the cached Integer.valueOf(5), so
        // only that same boxed object matches. When no key matches, or there is no transform, only
        // the superclass handling applies.
        if (obj == colorKey && transformHelper != null) {
            transformHelper.colorAnimation.setValueCallback(lottieValueCallback);
        } else if (obj == LottieProperties.KEY_B && transformHelper != null) {
            transformHelper.setOpacityCallback(lottieValueCallback);
        } else if (obj == LottieProperties.KEY_C && transformHelper != null) {
            transformHelper.directionAnimation.setValueCallback(lottieValueCallback);
        } else if (obj == LottieProperties.KEY_D && transformHelper != null) {
            transformHelper.distanceAnimation.setValueCallback(lottieValueCallback);
        } else if (obj == LottieProperties.KEY_E && transformHelper != null) {
            transformHelper.radiusAnimation.setValueCallback(lottieValueCallback);
        }
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int i, DropShadow l1) {
        DropShadow state;
        TransformHelper transformHelper = this.transform;
        if (transformHelper != null) {
            // With a transform, the state it evaluates for this matrix and alpha replaces the
            // incoming shadow state; without one, the incoming state passes through unchanged.
            state = transformHelper.evaluate(matrix, i);
        } else {
            state = l1;
        }
        this.contentGroup.draw(canvas, matrix, i, state);
    }


    @Override
    public final MultiTypeHandler getAnimationBounds() {
        // The layer's own value wins, and the composition's layer model is the fallback.
        MultiTypeHandler multiTypeHandler = this.layerModel.multiTypeHandler;
        if (multiTypeHandler != null) {
            return multiTypeHandler;
        }
        return this.composition.layerModel.multiTypeHandler;
    }

    @Override
    public final void resolveKeyPath(ViewNode d, int i, ArrayList arrayList, ViewNode d2) {
        this.contentGroup.resolveContentKeyPath(d, i, arrayList, d2);
    }
}
