/*
 * Base class for custom native ad adapters, holding a WMNativeAdInnerData created at construction.
 * Subclasses fill it through the final setters here, each of which forwards to the holder only
 * when it is non-null, and callers read it through getInnerData. Binding, rendering and video
 * controls are empty no-ops, and queries return placeholders: -1 duration, an empty extras map,
 * and null widget and origin data. bindViewForInteraction and destroy only log at debug level, and
 * destroy then defers to WMCustomNativeAdDataEvent.
 */
package com.velrilio.sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ft.sdk.FTAutoTrack;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.core.api.ad.feed.WMImage;
import com.velrilio.sdk.core.api.ad.feed.WMNativeAdInnerData;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativePrivacyInfo;
import com.velrilio.sdk.natives.WMVideoOption;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class WMCustomNativeAdData extends WMCustomNativeAdDataEvent {
    public static final String TAG = "WMCustomNativeAdData";
    /**
     * Public and non-final, so outside code can replace or null it. If nulled, every setter
     * silently does nothing, getMediaViewOption returns null, and getInnerData returns null.
     */
    public WMNativeAdInnerData innerData;


    /**
     * Creating the holder here lets subclass constructors call the setters immediately.
     */
    public WMCustomNativeAdData() {
        this.innerData = new WMNativeAdInnerData();
    }

    @Override
    public void bindDislikeDialog(Activity activity) {
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> list, int i) {
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> list, List<View> list2, View v) {
        // Only logs; no views are attached or listeners registered unless a subclass overrides
        // this.
        LogFactory.getLogger().d(TAG, () -> getBindViewLogMessage());
    }

    @Override
    public void destroy() {
        // Logs before delegating, and does not call innerData.destroy itself, so the holder's
        // fields are untouched by this body.
        LogFactory.getLogger().d(TAG, () -> destroyLogText());
        super.destroy();
    }

    @Override
    public WMNativeAdInnerData getInnerData() {
        return this.innerData;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        // Returns the raw immutable EMPTY_MAP, so a caller that tries to put entries gets
        // UnsupportedOperationException.
        return Collections.EMPTY_MAP;
    }

    @Override
    public long getVideoDuration() {
        // Every ad reports -1 unless overridden, a negative value distinct from any real length
        // including zero.
        return -1L;
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void render() {
    }

    @Override
    public void resumeVideo() {
    }

    public final void setAdChoice(View view) {
        // The same view is tracked here and again inside innerData.setAdChoice.
        FTAutoTrack.trackViewOnClick(getClass(),view);
        if (this.innerData != null) {
            this.innerData.setAdChoice(view);
        }
    }

    public final void setAdLogo(Bitmap bitmap) {
        if (this.innerData != null) {
            this.innerData.setAdLogo(bitmap);
        }
    }

    @Override
    public void setAdLogoParams(FrameLayout.LayoutParams layoutParams) {
    }

    public final void setAdPatternType(int i) {
        if (this.innerData != null) {
            this.innerData.setAdPatternType(i);
        }
    }

    /**
     * Accepts a WMNativePrivacyInfo and stores it as the holder's AppInfo, where getAppInfo
     * returns it.
     */
    public final void setAppInfo(WMNativePrivacyInfo windPrivacyInfo) {
        if (this.innerData != null) {
            this.innerData.setAppInfo(windPrivacyInfo);
        }
    }

    public final void setCTAText(String str) {
        if (this.innerData != null) {
            this.innerData.setCTAText(str);
        }
    }

    @Override
    public void setCloseViewPosition(int i) {
    }

    /**
     * Not final, unlike most setters, so a subclass may override how the customized video is
     * stored.
     */
    public void setCustomizeVideo(WMNativeAdData.CustomizeVideo customizeVideo) {
        if (this.innerData != null) {
            this.innerData.setCustomizeVideo(customizeVideo);
        }
    }

    public final void setDesc(String str) {
        if (this.innerData != null) {
            this.innerData.setDesc(str);
        }
    }

    public final void setEcpm(String str) {
        if (this.innerData != null) {
            this.innerData.setEcpm(str);
        }
    }

    public final void setExpressAdView(View view) {
        FTAutoTrack.trackViewOnClick(getClass(),view);
        if (this.innerData != null) {
            this.innerData.setExpressAdView(view);
        }
    }

    public final void setIconUrl(String str) {
        if (this.innerData != null) {
            this.innerData.setIconUrl(str);
        }
    }

    public final void setImageList(List<WMImage> list) {
        if (this.innerData != null) {
            this.innerData.setImageList(list);
        }
    }

    public final void setImageUrlList(List<String> list) {
        if (this.innerData != null) {
            this.innerData.setImageUrlList(list);
        }
    }

    public final void setInteractionType(int i) {
        if (this.innerData != null) {
            this.innerData.setInteractionType(i);
        }
    }

    public final void setIsExpressAd(boolean bl) {
        if (this.innerData != null) {
            this.innerData.setIsExpressAd(bl);
        }
    }

    public final void setIsNativeDrawAd(boolean bl) {
        if (this.innerData != null) {
            this.innerData.setIsNativeDrawAd(bl);
        }
    }

    /**
     * Stores the option as the holder's videoOption, which getMediaViewOption reads back; also
     * overridable.
     */
    public void setMediaViewOption(WMVideoOption windMillVideoOption) {
        if (this.innerData != null) {
            this.innerData.setVideoOption(windMillVideoOption);
        }
    }



    @Override
    public void setVideoMute(boolean bl) {
    }

    @Override
    public void setVideoProgressUpdateInterval(int i) {
    }

    public final void setTitle(String str) {
        if (this.innerData != null) {
            this.innerData.setTitle(str);
        }
    }

    public final void setVideoHeight(int i) {
        if (this.innerData != null) {
            this.innerData.setVideoHeight(i);
        }
    }

    public final void setVideoWidth(int i) {
        if (this.innerData != null) {
            this.innerData.setVideoWidth(i);
        }
    }

    @Override
    public void startVideo() {
    }

    @Override
    public void stopVideo() {
    }

    public WMVideoOption getMediaViewOption() {
        // Returns null both when innerData is null and when no option was ever set.
        return this.innerData != null ? this.innerData.getVideoOption() : null;
    }

    /**
     * Builds the same fixed text on every call; it is called only from the logging supplier in
     * bindViewForInteraction.
     */
    public static String getBindViewLogMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append("bindViewForInteraction: start bind view");
        return sb.toString();
    }

    /**
     * Fixed text used by the debug log in destroy.
     */
    public static String destroyLogText() {
        StringBuilder sb = new StringBuilder();
        sb.append("destroy: destroy ad data");
        return sb.toString();
    }

    @Override
    public View getInteractionWidgetView(ViewGroup viewGroup, int i, int i2, int i3) {
        // Default gives no widget view; the size arguments are ignored.
        return null;
    }

    @Override
    public Object getOriginNativeAdData() {
        // No underlying SDK ad object is exposed unless a subclass overrides this.
        return null;
    }

}
