// Stand-in for the UBiX (UMT) ad SDK's native banner renderer: a root layout holding the ad container (the
// media view or the cover picture, with the ad's title) and a close view, at the banner's size.
package com.lantedex.mapping.common.native_render.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantedex.api.bean.UMTFeedAd;
import com.lantedex.api.custom.UMTAdnServerConfig;
import com.lantedex.mapping.common.UbiddingFrameLayout;
import com.lantedex.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerRender {
    public static class RenderData {
        public UMTFeedAd feedAd;
        public Bitmap coverBitmap;
        public View mediaView;
        public UMTAdnServerConfig serverConfig;
        public Object renderConfig;
        public int width;
        public int height;
    }

    public final UbiddingFrameLayout rootLayout;
    public final FrameLayout adContainer;
    public final View closeView;
    public final List<View> clickViews = new ArrayList<>();

    public BannerRender(Activity activity, RenderData data) {
        Context context = activity != null ? activity : BaseUtils.getContext();
        rootLayout = new UbiddingFrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(data.width, data.height));
        adContainer = new FrameLayout(context);
        rootLayout.addView(adContainer, new FrameLayout.LayoutParams(-1, -1));
        if (data.mediaView != null) {
            if (data.mediaView.getParent() instanceof ViewGroup) {
                ((ViewGroup) data.mediaView.getParent()).removeView(data.mediaView);
            }
            adContainer.addView(data.mediaView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (data.coverBitmap != null) {
                cover.setImageBitmap(data.coverBitmap);
            }
            adContainer.addView(cover, new FrameLayout.LayoutParams(-1, -1));
            clickViews.add(cover);
        }
        if (data.feedAd != null && data.feedAd.getMaterial() != null) {
            TextView title = new TextView(context);
            title.setText(data.feedAd.getMaterial().getTitle());
            title.setTextColor(Color.WHITE);
            title.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
            adContainer.addView(title, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            clickViews.add(title);
        }
        TextView close = new TextView(context);
        close.setText("Close");
        close.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        close.setTextColor(Color.BLACK);
        rootLayout.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        closeView = close;
    }

    public void destroy() {
        rootLayout.removeAllViews();
        clickViews.clear();
    }
}
