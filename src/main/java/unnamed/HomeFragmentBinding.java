/*
 * Holds the home_fragment views as final fields that the constructor sets once, with its arguments
 * in field order. Nothing here inflates a layout or looks views up, so the caller must pass every
 * view with the right type. A null passed in stays null. getRoot returns rootView, the FrameLayout
 * at the top of the layout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivelix.kit.view.refresh.KitRefreshLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of home_fragment. */
public final class HomeFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppBarLayout appBar;
    public final LinearLayout blockingError;
    public final ImageView goodsBackground;
    public final FrameLayout goodsHeading;
    public final RecyclerView headerList;
    public final FrameLayout liveFloat;
    public final ShapeableImageView liveFloatCover;
    /**
     * refreshLayout is the library's KitRefreshLoadLayout rather than a platform view, so its pull
     * and load behaviour comes from that library.
     */
    public final KitRefreshLoadLayout refreshLayout;
    public final Button retryAction;
    public final View statusBarBackground;
    public final ViewPager2 tabPager;

    public HomeFragmentBinding(FrameLayout rootView, AppBarLayout appBar, LinearLayout blockingError, ImageView goodsBackground,
            FrameLayout goodsHeading, RecyclerView headerList, FrameLayout liveFloat, ShapeableImageView liveFloatCover,
            KitRefreshLoadLayout refreshLayout, Button retryAction, View statusBarBackground, ViewPager2 tabPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.blockingError = blockingError;
        this.goodsBackground = goodsBackground;
        this.goodsHeading = goodsHeading;
        this.headerList = headerList;
        this.liveFloat = liveFloat;
        this.liveFloatCover = liveFloatCover;
        this.refreshLayout = refreshLayout;
        this.retryAction = retryAction;
        this.statusBarBackground = statusBarBackground;
        this.tabPager = tabPager;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers get the root without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
