package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

/**
 * Two-slot holder: a root and one view (kind 10: the quick-comment text item; kind 19: the home
 * banner; kind 16: the webp frame loader's pool and options; inflate: the loading dialog with its
 * animation). Callers cast each slot by the kind they built.
 */
public final class AnimationHolder implements ViewBinding {
    public final int kind;
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object bannerView;
    public final Object animationView;

    public AnimationHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.root = first;
        this.first = first;
        this.second = second;
        this.bannerView = kind == 19 ? second : null;
        this.animationView = kind == 1 ? second : null;
    }

    public static AnimationHolder inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_dialog_animation, null, false);
        int id = R.id.common_dialog_animation_view;
        View animation = ViewBindings.findChildViewById(view, id);
        if (animation == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new AnimationHolder(1, view, animation);
    }

    @Override
    public View getRoot() {
        return (View) this.root;
    }
}
