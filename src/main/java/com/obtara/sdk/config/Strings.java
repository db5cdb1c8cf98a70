package com.obtara.sdk.config;

import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.Map;

/** The config module's string helpers: texts as given, and the ids and extras of a slot config or request. */
public final class Strings {
    private Strings() {
    }

    /** Returns the text as given: nothing is decoded here. */
    public static String process(String text) {
        return text;
    }

    public static String getAppId(AdConfig params) {
        return params.options.getString(AdConfig.Keys.APP_ID);
    }

    public static String getChannelId(AdConfig params) {
        return params.options.getString(AdConfig.Keys.CHANNEL_ID);
    }

    public static Map<String, Object> getRequestExtras(AdRequest request) {
        return request.extras;
    }

    /** A network is allowed when the config lists no allowed networks or lists its number. */
    public static boolean isNetworkAllowed(AdConfig params, int adNWNo) {
        ArrayList<Integer> allowed = params.flags.getIntegerArrayList(AdConfig.Keys.ALLOWED_NETWORKS);
        return allowed == null || allowed.contains(adNWNo);
    }
}
