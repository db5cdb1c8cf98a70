package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A binding of a root and two child views, as a screen's layout binding holds them (kind 16: the
 * earn result page's root, back icon and back-to-wallet text). Kind 29 with no views is the
 * shared empty instance.
 */
public final class FrameItemBinding implements ViewBinding {
    public final int kind;
    public final Object root;
    public final Object firstView;
    public final Object secondView;

    public FrameItemBinding(int kind, Object root, Object firstView, Object secondView) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
