/*
 * Runs a looping four-dot loading animation tied to a view's window attachment: attaching starts
 * it, waiting for layout when needed, and detaching stops it. startAnimations first clears any
 * running animators. It then builds one repeating animator per dot that slides it from the
 * container's centre out past the left or right side. stopAnimations cancels them and hides and
 * resets every dot. The animators list is the state the two share, so a second start never leaves
 * old animators running.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ft.sdk.FTAutoTrack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoadingAnimationAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Holds the animators that startAnimations starts; stopAnimations cancels them and clears the
     * list.
     */
    public final ArrayList animators = new ArrayList();
    public final LoadingBinding binding;
    /**
     * Fixed order dot1 to dot4; a dot's index here decides its start delay.
     */
    public final List dots;

    public LoadingAnimationAttachListener(LoadingBinding loadingBinding) {
        this.binding = loadingBinding;
        this.dots = CollectionHelpers.listOf(new ImageView[]{(ImageView) loadingBinding.dot1, (ImageView) loadingBinding.dot2, (ImageView) loadingBinding.dot3, (ImageView) loadingBinding.dot4});
    }

    public static final void startAnimations(LoadingAnimationAttachListener loadingAnimationAttachListener) {
        LoadingBinding loadingBinding = loadingAnimationAttachListener.binding;
        List list = loadingAnimationAttachListener.dots;
        // Stopping first hides every dot and drops old animators, so both branches below start
        // from a clean state.
        loadingAnimationAttachListener.stopAnimations();
        // With system animations disabled, just show the first two dots
        if (Build.VERSION.SDK_INT >= 26 && !ValueAnimator.areAnimatorsEnabled()) {
            Iterator it = kotlin.collections.CollectionsKt.take(list, 2).iterator();
            while (it.hasNext()) {
                ((View) it.next()).setVisibility(0);
            }
            return;
        }
        FrameLayout frameLayout = (FrameLayout) loadingBinding.container;
        Float fValueOf = Float.valueOf(frameLayout.getScaleX());
        // A zero or negative scaleX falls back to 1.0, so the divisions below never divide by
        // zero.
        if (!(fValueOf.floatValue() > 0.0f)) {
            fValueOf = null;
        }
        float fFloatValue = fValueOf != null ? fValueOf.floatValue() : 1.0f;
        float fM = MathHelper.interpolate(1.0f, fFloatValue, frameLayout.getPivotX(), frameLayout.getLeft());
        // 32 dp in pixels, e.g. 96 px at density 3.0: extra distance a dot travels past the edge.
        float f = 32.0f * frameLayout.getResources().getDisplayMetrics().density;
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionHelpers.throwIndexOverflow();
                throw null;
            }
            View view = (View) obj;
            // Start offsets put each dot's centre on the container's centre; e.g. container width
            // 300 and a 20-wide dot at left 40 give 150 - (10 + 40) = 100.
            float width = (frameLayout.getWidth() / 2.0f) - ((view.getWidth() / 2.0f) + view.getLeft());
            float height = (frameLayout.getHeight() / 2.0f) - ((view.getHeight() / 2.0f) + view.getTop());
            // Dots left of centre head past the left side, the others past the trailing view's
            // width; dividing by the scale keeps the distance right when the container is scaled.
            float left2 = view.getLeft() < frameLayout.getWidth() / 2.0f ? ((((-f) - fM) / fFloatValue) - view.getLeft()) - view.getWidth() : (((((FrameLayout) loadingBinding.trailing).getWidth() + f) - fM) / fFloatValue) - view.getLeft();
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, width, left2), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, height, 0.0f));
            objectAnimator.setDuration(1800L);
            // The first two dots start at once and the last two 600 ms later, a third of the 1800
            // ms cycle.
            objectAnimator.setStartDelay(i < 2 ? 0L : 600L);
            // -1 is ValueAnimator.INFINITE, so these run until stopAnimations cancels them.
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.addUpdateListener(new ViewUpdateListener(view, 0));
            loadingAnimationAttachListener.animators.add(objectAnimator);
            objectAnimator.start();
            i = i2;
        }
    }

    public final void stopAnimations() {
        ArrayList arrayList = this.animators;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object objD = arrayList.get(i);
            i++;
            ObjectAnimator objectAnimator = (ObjectAnimator) objD;
            objectAnimator.removeAllUpdateListeners();
            objectAnimator.cancel();
        }
        arrayList.clear();
        for (View view : (List<View>) this.dots) {
            // 4 is View.INVISIBLE: dots keep their layout space while hidden, with translation
            // reset to their laid-out spot.
            view.setVisibility(4);
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        FTAutoTrack.trackViewOnClick(LoadingAnimationAttachListener.class, view);
        // Positions come from getWidth and getLeft, so without a valid layout the start waits for
        // a layout change listener.
        if (!view.isLaidOut() || view.isLayoutRequested()) {
            view.addOnLayoutChangeListener(new ParentLayoutListener(this, 4));
        } else if (view.isAttachedToWindow()) {
            startAnimations(this);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        FTAutoTrack.trackViewOnClick(LoadingAnimationAttachListener.class, view);
        // Detaching always stops and hides the dots, so no animator keeps running for a view that
        // is off the window.
        stopAnimations();
    }
}
