/*
 * Defers handing a view's size to waiting callbacks until that size is usable, acting as a
 * pre-draw listener for one of two size determiner types. On each pass it resolves width and
 * height from the view's current size, layout params and padding; once both are ready it notifies
 * a snapshot of the callbacks, unregisters the determiner's stored listener and empties the list.
 * The determiner's callbacks, view and request fields are shared state that this class reads and
 * resets.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ft.sdk.garble.utils.TrackLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 for a SizeDeterminer, 1 for a ViewSizeDeterminer; each constructor sets it and onPreDraw
     * dispatches on it.
     */
    public final int mode;

    /**
     * Held weakly so the registered listener does not keep the determiner reachable; a cleared
     * reference turns onPreDraw into a no-op.
     */
    public final WeakReference viewRef;

    public PreDrawSizeListener(SizeDeterminer sizeDeterminer) {
        mode = 0;
        viewRef = new WeakReference(sizeDeterminer);
    }

    public PreDrawSizeListener(ViewSizeDeterminer viewSizeDeterminer) {
        mode = 1;
        viewRef = new WeakReference(viewSizeDeterminer);
    }

    @Override
    public final boolean onPreDraw() {
        // Both branches run the same steps and differ only in log tag and determiner type; any
        // mode other than 0 takes the second branch.
        switch (mode){
            case 0:{
                // Level 2 is verbose, so the message is built only when verbose logging is enabled
                // for the tag.
                if (Log.isLoggable("CustomViewTarget", 2)) {
                    TrackLog.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                SizeDeterminer sizeDeterminer = (SizeDeterminer) viewRef.get();
                if (sizeDeterminer != null) {
                    ArrayList callbacks = sizeDeterminer.callbacks;
                    View view = sizeDeterminer.view;
                    // With no waiting callbacks nothing is measured and the listener stays
                    // registered.
                    if (!callbacks.isEmpty()) {
                        int padding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams widthParams = view.getLayoutParams();
                        int paramSize;
                        // Missing layout params count as a requested size of 0 when resolving.
                        if (widthParams != null) {
                            paramSize = widthParams.width;
                        } else {
                            paramSize = 0;
                        }

                        int width = sizeDeterminer.resolveDimension(view.getWidth(), paramSize, padding);
                        padding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        if (heightParams != null) {
                            paramSize = heightParams.height;
                        } else {
                            paramSize = 0;
                        }

                        int height = sizeDeterminer.resolveDimension(view.getHeight(), paramSize, padding);
                        // Positive sizes and the exact value Integer.MIN_VALUE count as ready; 0
                        // or any other negative leaves everything untouched, so the check repeats
                        // on the next pre-draw. For example, width 300 with height 0 notifies
                        // nobody.
                        if (width > 0 || width == Integer.MIN_VALUE) {
                            if (height > 0 || height == Integer.MIN_VALUE) {
                                // Iterating a copy lets a callback add to or remove from the
                                // shared list during onSizeReady without breaking this loop.
                                Iterator iterator = (new ArrayList(callbacks)).iterator();

                                while (iterator.hasNext()) {
                                    Object callback = iterator.next();
                                    ((SizeReadyCallback) callback).onSizeReady(width, height);
                                }

                                ViewTreeObserver observer = view.getViewTreeObserver();
                                // A dead observer cannot be changed, so removal is skipped, yet
                                // request and the list are still reset below.
                                if (observer.isAlive()) {
                                    observer.removeOnPreDrawListener(sizeDeterminer.request);
                                }

                                // Clearing both marks the measurement done; a later caller must
                                // register again to be told the size.
                                sizeDeterminer.request = null;
                                callbacks.clear();
                            }
                        }

                    }
                }
                // Returning true lets the frame draw whether or not sizes were delivered.
                return true;
            }
            default:{
                if (Log.isLoggable("ViewTarget", 2)) {
                    TrackLog.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ViewSizeDeterminer viewSizeDeterminer = (ViewSizeDeterminer) viewRef.get();
                if (viewSizeDeterminer != null) {
                    ArrayList callbacks = viewSizeDeterminer.callbacks;
                    View view = viewSizeDeterminer.view;
                    if (!callbacks.isEmpty()) {
                        int padding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams widthParams = view.getLayoutParams();
                        int paramSize;
                        if (widthParams != null) {
                            paramSize = widthParams.width;
                        } else {
                            paramSize = 0;
                        }

                        int width = viewSizeDeterminer.resolveDimension(view.getWidth(), paramSize, padding);
                        padding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        if (heightParams != null) {
                            paramSize = heightParams.height;
                        } else {
                            paramSize = 0;
                        }

                        int height = viewSizeDeterminer.resolveDimension(view.getHeight(), paramSize, padding);
                        if (width > 0 || width == Integer.MIN_VALUE) {
                            if (height > 0 || height == Integer.MIN_VALUE) {
                                Iterator iterator = (new ArrayList(callbacks)).iterator();

                                while (iterator.hasNext()) {
                                    Object callback = iterator.next();
                                    ((SizeReadyCallback) callback).onSizeReady(width, height);
                                }

                                ViewTreeObserver observer = view.getViewTreeObserver();
                                if (observer.isAlive()) {
                                    observer.removeOnPreDrawListener(viewSizeDeterminer.request);
                                }

                                viewSizeDeterminer.request = null;
                                callbacks.clear();
                            }
                        }

                    }
                }
                return true;
            }
        }
    }
}
