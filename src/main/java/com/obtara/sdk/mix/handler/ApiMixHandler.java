/*
 * Supplies the handler for the API ad type as a single lazily created instance. The base class's
 * initialize uses its ad type for registration, and buildAd uses it to create an ApiAdBuilder from
 * each request's target.
 */
package com.obtara.sdk.mix.handler;

import com.obtara.sdk.core.base.manager.SettingsManager;
import com.obtara.sdk.core.base.manager.api.ApiAdBuilder;
import com.obtara.sdk.core.platform.lib.main.ads.common.AdRequest;

public class ApiMixHandler extends BaseMixHandler<ApiAdBuilder> {
    private static ApiMixHandler instance;

    private ApiMixHandler() {
    }

    /**
     * The first call creates the instance and later calls return that same object, so one
     * initialized flag is shared by every caller.
     */
    public static synchronized ApiMixHandler getInstance() {
        if (instance == null) {
            synchronized (ApiMixHandler.class) {
                if (instance == null) {
                    instance = new ApiMixHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public ApiAdBuilder createAdapter(AdRequest request) {
        return new ApiAdBuilder(request.target);
    }

    @Override
    public SettingsManager.AdType getAdType() {
        return SettingsManager.AdType.API;
    }
}
