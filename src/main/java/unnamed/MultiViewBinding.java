/*
 * Holds the views of one inflated row so callers reach them through fields instead of repeated
 * lookups. getRoot hands the container to whoever attaches the row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/** A row binding of up to four views; kind tells which row layout it holds. */
public final class MultiViewBinding implements ViewBinding {
    public final int kind;
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public MultiViewBinding(ViewGroup rootView, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Three-view rows are built through here, so fourthView is null for them. Code that reads
     * fourthView must allow for null.
     */
    public MultiViewBinding(ViewGroup rootView, View firstView, View secondView, View thirdView, int kind) {
        this(rootView, firstView, secondView, thirdView, null, kind);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
