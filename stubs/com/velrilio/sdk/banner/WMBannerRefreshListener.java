// Stand-in for the ToBid SDK: how the core's banner asks the view whether it may refresh.
package com.velrilio.sdk.banner;

public interface WMBannerRefreshListener {
    void checkVisibleStart();

    boolean isCanRefresh();
}
