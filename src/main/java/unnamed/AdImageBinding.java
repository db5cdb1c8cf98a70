/*
 * Holds the views of one inflated layout: a root FrameLayout, a second FrameLayout and an
 * ImageView. getRoot hands back the root, as the ViewBinding contract requires.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class AdImageBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout containerLayout;

    public final ImageView adImage;

    public AdImageBinding(FrameLayout rootView, FrameLayout containerLayout,
                          ImageView adImage) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.adImage = adImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
