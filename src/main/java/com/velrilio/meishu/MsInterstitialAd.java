package com.velrilio.meishu;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One Meishu interstitial-style ad (express interstitial or full-screen video) as the interstitial
 * adapter drives it.
 */
public abstract class MsInterstitialAd {

    public abstract void destroy();

    public abstract Object getChannelObject();

    public abstract boolean isReady();

    public abstract void loadAd(Activity activity, String pid, Map<String, Object> localExtra, Map<String, Object> customParams);

    public abstract void showAd(Activity activity, HashMap<String, String> scene, Map<String, Object> customParams);
}
