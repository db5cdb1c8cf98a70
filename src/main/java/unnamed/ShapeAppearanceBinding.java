/*
 * Holds the views of a bound layout in twelve untyped public slots, filled by one of two
 * constructors that set variant to 0 or 2. Variant 0 takes a FrameLayout root with an app bar,
 * list, pager and refresh layout. Variant 2 takes a LinearLayout root with linear layouts and text
 * views. The same slot holds different views in each variant, so callers must check variant before
 * casting, as getRoot does.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivelix.kit.view.refresh.KitRefreshLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeAppearanceBinding implements ViewBinding {
    /**
     * The constructors only set 0 or 2, and getRoot treats any value other than 0 like 2.
     */
    public final int variant;
    /**
     * The slots are typed Object so both variants can share them, and each slot's meaning depends
     * on variant. For example, topLeftCorner holds the root FrameLayout in variant 0 but the
     * second LinearLayout argument in variant 2.
     */
    public Object topLeftCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object topRightCorner;
    public Object bottomRightCornerSize;
    public Object bottomRightCorner;
    public Object bottomLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public ShapeAppearanceBinding(FrameLayout rootView, AppBarLayout appBar, LinearLayout commonAppBarBottomLine, ImageView commonAppBarLeftImage, FrameLayout commonAppBlackContainer, RecyclerView contentView, FrameLayout emoDetailHeaderBlack, ShapeableImageView emoPackHeaderCover, KitRefreshLoadLayout emptyContainerUnused, Button emptyStatusContainer0, View emptyStatusContainer1Unused, ViewPager2 loadingContainerUnused) { this.variant = 0;
        // The root goes into topLeftCorner here, which is the slot getRoot reads for variant 0.
        this.topLeftCorner = rootView;
        this.bottomLeftCorner = appBar;
        this.topLeftCornerSize = commonAppBarBottomLine;
        this.topRightCornerSize = commonAppBarLeftImage;
        this.topRightCorner = commonAppBlackContainer;
        this.bottomRightCornerSize = contentView;
        this.bottomRightCorner = emoDetailHeaderBlack;
        this.bottomLeftCornerSize = emoPackHeaderCover;
        this.topEdge = emptyContainerUnused;
        this.rightEdge = emptyStatusContainer0;
        this.bottomEdge = emptyStatusContainer1Unused;
        this.leftEdge = loadingContainerUnused;
    }

    public ShapeAppearanceBinding(LinearLayout rootView, LinearLayout commonAppBarBottomLine, TextView commonAppBarLeftImage, LinearLayout commonAppBlackContainer, TextView contentView, LinearLayout emoDetailHeaderBlack, TextView emoPackHeaderCover, LinearLayout emptyContainerUnused, TextView emptyStatusContainer0, TextView emptyStatusContainer1Unused, LinearLayout loadingContainerUnused, LinearLayout res) { this.variant = 2;
        // Here the root goes into topLeftCornerSize instead, which is the slot getRoot reads for
        // every non-zero variant.
        this.topLeftCornerSize = rootView;
        this.topLeftCorner = commonAppBarBottomLine;
        this.topRightCorner = commonAppBarLeftImage;
        this.bottomRightCorner = commonAppBlackContainer;
        this.bottomLeftCorner = contentView;
        this.topRightCornerSize = emoDetailHeaderBlack;
        this.bottomRightCornerSize = emoPackHeaderCover;
        this.bottomLeftCornerSize = emptyContainerUnused;
        this.topEdge = emptyStatusContainer0;
        this.rightEdge = emptyStatusContainer1Unused;
        this.bottomEdge = loadingContainerUnused;
        this.leftEdge = res;
    }

    // Material's ShapeAppearanceModel.Builder role (default corners, sizes and edges, the model it
    // builds): Material's own code, left out; the program builds shapes with Material's builder.

    @Override
    public View getRoot() {
        // Each cast matches the type the corresponding constructor stored in that slot, so the
        // variant and the slot chosen here must stay paired.
        switch(this.variant) {
            case 0: {
                return (FrameLayout)this.topLeftCorner;
            }
            default: {
                return (LinearLayout)this.topLeftCornerSize;
            }
        }
    }
}
