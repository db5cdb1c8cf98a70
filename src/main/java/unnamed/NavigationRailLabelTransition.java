/*
 * Transition that fades a navigation rail label in when it turns from GONE to VISIBLE. Both
 * capture methods record the view's visibility under the same key, and createAnimator compares the
 * start and end values. Every other case goes to the base Transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class NavigationRailLabelTransition extends Transition {
    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        // Start and end captures share one key, so createAnimator can read both sides the same
        // way.
        transitionValues.values.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.view.getVisibility()));
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        transitionValues.values.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.view.getVisibility()));
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // Missing start or end values, as when the view exists in only one scene, fall back to the
        // base class.
        if (transitionValues == null || transitionValues2 == null || transitionValues.values.get("NavigationRailLabelVisibility") == null || transitionValues2.values.get("NavigationRailLabelVisibility") == null) {
            return super.createAnimator(viewGroup, transitionValues, transitionValues2);
        }
        // Only fade the label in when it goes from GONE to VISIBLE
        if (((Integer) transitionValues.values.get("NavigationRailLabelVisibility")).intValue() != 8 || ((Integer) transitionValues2.values.get("NavigationRailLabelVisibility")).intValue() != 0) {
            return super.createAnimator(viewGroup, transitionValues, transitionValues2);
        }
        View view = transitionValues2.view;
        // The animator runs a 0 to 1 fraction that is handed to ViewUpdateListener with the end
        // view; timing comes from the transition.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new ViewUpdateListener(view, 1));
        return ofFloat;
    }
}
