/*
 * Holds the mix manager singleton along with static helpers. The helpers check whether mix is on
 * for an AdConfig, check whether a network number is allowed, and forward parameter maps to the
 * singleton's process method.
 */
package com.obtara.sdk.mix.handler;

import com.obtara.sdk.core.platform.lib.main.ads.common.AdConfig;
import com.obtara.sdk.core.platform.lib.main.ads.common.Constants;
import com.obtara.sdk.core.platform.lib.main.ads.network.mix.AbstractMixManager;
import com.obtara.sdk.config.DebugLog;
import com.obtara.sdk.config.Strings;

import java.util.Map;

public class MixAdManager extends AbstractMixManager {
    private static MixAdManager instance;

    private MixAdManager() {
    }


    /**
     * True only when Constants.enabled is true and the MIX_SWITCH flag equals 1. For example, flag
     * 0 with the core enabled gives false. Any exception, such as from a null params, is logged
     * and yields false.
     */
    public static boolean isConfigEnabled(AdConfig params) {
        try {
            int state = params.flags.getInt(AdConfig.Keys.MIX_SWITCH);
            if (!Constants.enabled) {
                DebugLog.info("deg ");
                return false;
            }
            if (state == 1) {
                return true;
            }
        } catch (Exception e) {
            DebugLog.debug("test err " + e);
        }
        return false;
    }

    /**
     * Routes through getInstance, so the singleton is created on first use.
     */
    public static void forward(Map<String, Object> params, int k, AdConfig config) {
        getInstance().process(params, k, config);
    }

    public static synchronized MixAdManager getInstance() {
        if (instance == null) {
            synchronized (MixAdManager.class) {
                if (instance == null) {
                    instance = new MixAdManager();
                }
            }
        }
        return instance;
    }

    public static boolean isAllowed(AdConfig params, int adNWNo) {
        return Strings.isNetworkAllowed(params, adNWNo);
    }

}
