/*
 * Abstract banner container: a FrameLayout that subclasses fill with an ad network's banner while
 * implementing the banner callback, bridge and bidding feedback interfaces, with a helper that
 * finds the hosting Activity.
 */
package com.lantedex.api.bean;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lantedex.common.interfaces.BannerAdnCallback;
import com.lantedex.common.interfaces.IAdnBridge;
import unnamed.Logger2;

public abstract class UMTBannerView extends FrameLayout implements BannerAdnCallback, IAdnBridge, UMTBiddingFeedBack {
    public UMTBannerView(Context context) {
        super(context);
    }

    public UMTBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UMTBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract String getRequestId();

    /**
     * Checks the view's own context, then the contexts of at most five ViewGroup ancestors;
     * returns null for a null view, when the walk meets a parent that is not a ViewGroup, after
     * five levels, or when anything throws (logged). An Activity held only by a sixth ancestor is
     * not found.
     */
    public Activity tryFindActivity(View view) {
        if (view == null) {
            return null;
        }
        try {
            if (view.getContext() instanceof Activity) {
                return (Activity) view.getContext();
            }
            ViewParent parent = view.getParent();
            int i = 0;
            while (parent instanceof ViewGroup && i < 5) {
                Context context = ((ViewGroup) parent).getContext();
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                parent = parent.getParent();
                ++i;
            }
        } catch (Throwable throwable) {
            Logger2.printThrowable(throwable);
        }
        return null;
    }
}
