/*
 * Animates a view from its pre-keyboard screen position to its new one instead of letting it jump.
 * onPrepare records the starting Y, and onStart measures the new Y and translates the view back by
 * the difference. onProgress then eases that offset toward zero as the IME animation advances, and
 * onEnd clears it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ft.sdk.FTAutoTrack;

import java.util.List;

 public final class ImeAnimationCallback extends WindowInsetsAnimationCompat.Callback {

    /**
     * Set in onStart and read in onProgress; positive when the view moved up on screen.
     */
    public int imeOffset;
    public final int[] location = new int[2];
    public int startY;
    public final View view;

    public ImeAnimationCallback(View view2)
    {
        // 0 is WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP, so these animation
        // callbacks are not passed on to child views.
        super(0);
        FTAutoTrack.trackViewOnClick(ImeAnimationCallback.class, view2);
        view = view2;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat windowinsetsanimationcompat) {
        // Drops any leftover translation so the view rests at its laid-out position.
        view.setTranslationY(0.0F);
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat windowinsetsanimationcompat) {
        View view2 = view;
        view2.getLocationOnScreen(location);
        // Taken before the inset layout pass, so this is the view's old screen Y.
        startY = location[1];
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat windowinsetscompat, List list) {
        for (WindowInsetsAnimationCompat windowInsetsAnimationCompat : (List<WindowInsetsAnimationCompat>) list) {
            // Only the first animation whose type mask includes the IME drives the translation;
            // its interpolated fraction goes to LerpUtils.lerp together with imeOffset and 0.
            if ((windowInsetsAnimationCompat.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                view.setTranslationY(
                        LerpUtils.lerp(windowInsetsAnimationCompat.getInterpolatedFraction(), imeOffset, 0));
                return windowinsetscompat;
            }
        }
        return windowinsetscompat;
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat windowInsetsAnimationCompat, WindowInsetsAnimationCompat.BoundsCompat boundsCompat) {
        View view2 = view;
        view2.getLocationOnScreen(this.location);
        // Example: a view at screen Y 1200 before and 900 after the layout gives imeOffset 300, so
        // translating by 300 draws it back at 1200.
        int i = this.startY - this.location[1];
        this.imeOffset = i;
        view.setTranslationY(i);
        return boundsCompat;
    }
}
