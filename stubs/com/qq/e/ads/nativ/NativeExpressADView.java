// Stand-in for the GDT ad SDK's express ad view: a plain view with the ad's price and request extras.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final Map<String, Object> extra = new HashMap<>();

    public NativeExpressADView(Context context, String requestId) {
        super(context);
        extra.put("request_id", requestId);
    }

    public int getECPM() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return extra;
    }

    public void render() {
    }

    public void destroy() {
    }
}
