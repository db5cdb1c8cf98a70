/*
 * Drives a ValueAnimator update according to mode. Mode 0 throws at once. Any other mode reads its
 * four values as key times, scale values, a PathInterpolator and a TextView. It then scales the
 * text uniformly along a six-segment piecewise curve.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import com.brivelix.earn.impl.ui.activity.EarnResultActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    
    public final Object valueB;
    
    public final Object valueC;
    
    public final Object valueD;
    
    public final Object valueE;
    public final int mode;

    public AnimationUpdateListener(Object obj, Object obj2, Object obj3,
                                   Object obj4, int i) {
        this.mode = i;
        this.valueB = obj;
        this.valueC = obj2;
        this.valueD = obj3;
        this.valueE = obj4;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;

        Object valueE = this.valueE;

        Object valueD = this.valueD;

        Object valueC = this.valueC;

        Object valueB = this.valueB;

        switch (mode) {
            case 0: {
                // kind 0: Material's own lambda (app bar lift colour), left out
                throw new IllegalStateException("AnimationUpdateListener kind 0");
            }
            default:
                // Segments 0 to 5 read indices up to 6, so both arrays need at least seven
                // entries.
                float[] keyTimes = (float[]) valueB;
                float[] scales = (float[]) valueC;
                PathInterpolator pathInterpolator = (PathInterpolator) valueD;
                TextView textView = (TextView) valueE;
                int i = EarnResultActivity.INITIAL_VALUE;

                Object animatedValue = valueAnimator.getAnimatedValue();
                // getClass throws NullPointerException on a null value; the cast below needs a
                // Float.
                animatedValue.getClass();
                float floatValue = ((Float) animatedValue).floatValue();
                
                // Find the keyframe segment that contains the current value.
                int segment = 0;
                // Values above keyTimes[5] fall into segment 5, and values past keyTimes[6] still
                // use segment 5, with the fraction then clamped to 1.
                while (true) {
                    if (segment >= 6) {
                        segment = 5;
                        break;
                    }
                    if (floatValue <= keyTimes[segment + 1]) {
                        break;
                    }
                    segment++;
                }
                
                float segmentStart = keyTimes[segment];
                
                float fraction = SingletonLists.clamp((floatValue - segmentStart) / (keyTimes[segment + 1] - segmentStart), 0.0f, 1.0f);
                // Segments 0 to 4 are eased by the interpolator, while the last segment is linear.
                // Example: key times 0.2 and 0.4 with value 0.3 give segment 2 and fraction 0.5.
                // If the easing returns 0.5 and the scales there are 1.0 and 1.2, the scale is
                // 1.1.
                float interpolation = segment < 5 ? pathInterpolator.getInterpolation(fraction) : fraction;

                float startScale = scales[segment];
                float scale = ((interpolation * (scales[segment + 1] - startScale)) + startScale);
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                
                break;
        }
    }
}
