/*
 * Captures per-property animation data from an animator resource. fromResource inflates the
 * resource and passes its animators to fromAnimators. fromAnimators stores each ObjectAnimator's
 * value holders, and a yv1 built from its delay, duration, interpolator and repeat settings, under
 * the animator's property name. Equality and hashing compare only the timing map and ignore the
 * value holders.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class MotionSpec {
    public final SimpleArrayMap<String, yv1> timings = new SimpleArrayMap<>();
    public final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValues = new SimpleArrayMap<>();

    public static MotionSpec fromResource(int i, Context context) {
        // Any failure during inflation or conversion is logged with the resource id in hex and
        // returns null. This includes the IllegalArgumentException raised for a child that is not
        // an ObjectAnimator.
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            // Only the set's direct children are used, so a nested AnimatorSet child fails the
            // ObjectAnimator check below.
            if (loadAnimator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            // A single animator is wrapped in a one-element list; a null result from the inflater
            // gives null.
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(i), e);
            return null;
        }
    }

    public static MotionSpec fromAnimators(ArrayList<Animator> arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = arrayList.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                // Two animators on the same property overwrite each other, and the later one wins
                // in both maps.
                motionSpec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
                String propertyName = objectAnimator.getPropertyName();
                yv1 timing = new yv1();
                timing.d = 0;
                timing.e = 1;
                timing.a = objectAnimator.getStartDelay();
                timing.b = objectAnimator.getDuration();
                timing.c = objectAnimator.getInterpolator();
                timing.d = objectAnimator.getRepeatCount();
                timing.e = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName, timing);
            } else {
                // A single non-ObjectAnimator entry aborts the whole conversion;
                // throwIllegalArgument always throws, so the return below is never reached.
                ProviderDispatcher.throwIllegalArgument(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
        }
        return motionSpec;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // Specs with identical timings but different value holders count as equal.
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    public final int hashCode() {
        return this.timings.hashCode();
    }

    public final String toString() {
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
