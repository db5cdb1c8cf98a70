/*
 * Image-loading target bound to a single View. It keeps its current Request3 as a view tag and
 * works out the view's size through a SizeDeterminer. When the size is not known yet, size
 * callbacks are parked until a pre-draw listener fires. Clearing the load removes that listener
 * and drops every parked callback. The resource, load-start, load-failure and lifecycle hooks do
 * nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

import java.util.ArrayList;

public final class ViewTarget implements ImageTarget {
    public final View view;
    public final SizeDeterminer sizeDeterminer;

    public ViewTarget(View view) {
        FTAutoTrack.trackViewOnClick(getClass(), view);
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public final void removeSizeCallback(SizeReadyCallback sizeReadyCallback) {
        // Drops only this callback; any pre-draw listener stays registered until onLoadCleared.
        this.sizeDeterminer.callbacks.remove(sizeReadyCallback);
    }

    @Override
    public final void onResourceReady(Object obj) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final Request3 getRequest() {
        // Reads the tag under the custom target id that setRequest writes, so this returns the
        // last request set.
        Object tag = view.getTag(R.id.glide_custom_view_target_tag);
        if (tag == null) {
            return null;
        }
        if (tag instanceof Request3) {
            return (Request3) tag;
        }
        // A tag of any other type is reported and treated as no request.
        Logger2.report("You must not pass non-R.id ids to setTag(id)");
        return null;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
        // ViewTreeObserver throws IllegalStateException when used after it is no longer alive, so
        // a dead observer is skipped.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
        }
        // Clearing the field lets the next requestSize register a new listener.
        sizeDeterminer.preDrawListener = null;
        sizeDeterminer.callbacks.clear();
    }

    @Override
    public final void requestSize(SizeReadyCallback sizeReadyCallback) {
        SizeDeterminer sizeDeterminer = this.sizeDeterminer;
        ArrayList arrayList = sizeDeterminer.callbacks;
        View view = sizeDeterminer.view;
        int paddingLeft = view.getPaddingRight() + view.getPaddingLeft();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width and height each come from the view's current size, its layout-params size (0 when
        // there are no layout params) and its padding on that axis. A result of Integer.MIN_VALUE
        // counts as a ready size.
        int i = sizeDeterminer.getTargetDimen(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingLeft);
        int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        int i2 = sizeDeterminer.getTargetDimen(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingBottom);
        // Size not known yet: wait for the next pre-draw pass
        if ((i <= 0 && i != Integer.MIN_VALUE) || (i2 <= 0 && i2 != Integer.MIN_VALUE)) {
            // The contains check keeps a callback from being queued twice when requestSize is
            // repeated.
            if (!arrayList.contains(sizeReadyCallback)) {
                arrayList.add(sizeReadyCallback);
            }
            // Only one listener is registered however many callbacks wait, and they all share it.
            if (sizeDeterminer.preDrawListener == null) {
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                PreDrawSizeListener preDrawSizeListener = new PreDrawSizeListener(sizeDeterminer);
                sizeDeterminer.preDrawListener = preDrawSizeListener;
                viewTreeObserver.addOnPreDrawListener(preDrawSizeListener);
                return;
            }
            return;
        }
        // With both sizes ready, the callback runs at once on the calling thread and is not
        // queued.
        sizeReadyCallback.onSizeReady(i, i2);
    }

    @Override
    public final void setRequest(Request3 request) {
        // Stores the request under the same tag id that getRequest reads.
        view.setTag(R.id.glide_custom_view_target_tag, request);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final String toString() {
        return "Target for: " + view;
    }
}
