// Stand-in for the Meishu ad SDK's full-screen video loader: a placeholder video.
package com.meishu.sdk.core.ad.fullscreenvideo;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdEventListener;
import com.meishu.sdk.core.loader.PlaceholderAd;
import com.meishu.sdk.core.loader.PlaceholderLoader;

public class FullScreenVideoAdLoader extends PlaceholderLoader<IFullScreenVideoAd> {
    public FullScreenVideoAdLoader(Context context, MsAdSlot slot, FullScreenAdEventListener listener) {
        super(slot, listener);
    }

    @Override
    protected IFullScreenVideoAd newAd(AdEventListener<IFullScreenVideoAd> events) {
        return new Video(events);
    }

    private static final class Video extends PlaceholderAd implements IFullScreenVideoAd {
        Video(AdEventListener<IFullScreenVideoAd> events) {
            super(events);
        }
    }
}
