// Stand-in for the UBiX (UMT) ad SDK's base of a network's reward video adapter: show on an activity and the
// video and reward events.
package com.lantedex.reward.api;

import android.app.Activity;

import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.base.adapter.ProxyAdapter;

public abstract class UMTCustomRewardAdapter extends ProxyAdapter {
    public abstract AdnReadyStatus isReady();

    public abstract void show(Activity activity);

    public void callRewardVerify() {
        report("reward_verify", null, null);
    }

    public void callVideoStart() {
        report("video_start", null, null);
    }

    public void callVideoComplete() {
        report("video_complete", null, null);
    }

    public void callVideoSkip() {
        report("video_skip", null, null);
    }

    public void callVideoPlayError(String code, String msg) {
        report("video_error", code, msg);
    }
}
