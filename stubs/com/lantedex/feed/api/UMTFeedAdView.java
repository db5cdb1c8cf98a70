// Stand-in for the UBiX (UMT) ad SDK's feed ad container: the view a feed ad is registered into.
package com.lantedex.feed.api;

import android.content.Context;
import android.widget.FrameLayout;

public class UMTFeedAdView extends FrameLayout {
    public UMTFeedAdView(Context context) {
        super(context);
    }
}
