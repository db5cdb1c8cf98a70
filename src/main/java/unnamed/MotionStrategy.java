/*
 * Abstract base for showing and hiding a host view with animation. It keeps the state the
 * animations share: the show and hide specs with their listener lists, end listeners, the running
 * animator, translation, rotation, scale, visibility and size. Subclasses supply cancelling,
 * resetting, building the show and visibility animators, and applying translation and transforms.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Matrix;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.wh.yuyabo.R;

import java.util.ArrayList;

public abstract class MotionStrategy {
    public static final int DURATION_LONG_ATTR;
    public static final int EASING_EMPHASIZED_ATTR;
    public static final int DURATION_MEDIUM_ATTR;
    public static final int EASING_EMPHASIZED_ACCELERATE_ATTR;
    public xv1 hideSpec;
    public ArrayList hideListeners;
    public MotionHost host;
    public xv1 showSpec;
    public ArrayList showListeners;

    public ArrayList endListeners;

    public abstract void cancel();

    /**
     * Subclasses apply the given scale to the supplied matrix.
     */
    public abstract void applyTransform(float scale, Matrix matrix);

    /**
     * Holds the animator currently running, if any.
     */
    public Animator currentAnimator;

    public abstract void updateTranslation(float dx, float dy, float rotation);

    public abstract AnimatorSet createShowAnimator(xv1 spec, float f, float f2, float f3);

    public abstract AnimatorSet createVisibilityAnimator(float f, int i, int i2, float f2, float f3);

    public float rotation;

    public float translationY;

    public float translationX;

    public float scaleFactor;

    /**
     * Records whether the host is currently treated as shown.
     */
    public boolean isVisible;

    public int width;

    public int height;

    public abstract void resetAnimations();

    static {
        FastOutLinearInInterpolator timeInterpolator = MotionInterpolators.FAST_OUT_LINEAR_IN;
        // The four constants are R.attr resource ids for theme attributes, not durations in
        // milliseconds or interpolator objects.
        DURATION_LONG_ATTR = R.attr.motionDurationLong2;
        EASING_EMPHASIZED_ATTR = R.attr.motionEasingEmphasizedInterpolator;
        DURATION_MEDIUM_ATTR = R.attr.motionDurationMedium1;
        EASING_EMPHASIZED_ACCELERATE_ATTR = R.attr.motionEasingEmphasizedAccelerateInterpolator;
    }

}
