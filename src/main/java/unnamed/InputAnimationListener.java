/*
 * Drives one Material text-field animation: each frame reads the animator's Float value and
 * applies it to the owner's view d, as alpha in mode 0 or as equal X and Y scale in any other
 * mode.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class InputAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final com.google.android.material.textfield.b owner;

    public InputAnimationListener(com.google.android.material.textfield.b bVar, int i) {
        this.mode = i;
        this.owner = bVar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator anim) {
        int i = this.mode;
        com.google.android.material.textfield.j jVar = this.owner;
        switch (i) {
            case 0:
                // The animator must produce Float values, or this cast throws ClassCastException.
                float floatValue = ((Float) anim.getAnimatedValue()).floatValue();
                jVar.d.setAlpha(floatValue);
                return;
            default:
                float floatValue2 = ((Float) anim.getAnimatedValue()).floatValue();
                jVar.d.setScaleX(floatValue2);
                jVar.d.setScaleY(floatValue2);
                return;
        }
    }
}
