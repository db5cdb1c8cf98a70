// Stand-in for the obtara ad SDK core's ad request: slot, count, the target it is fetched for, and extras.
package com.obtara.sdk.core.platform.lib.main.ads.common;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public String slotId;
    public int adCount = 1;
    public String target;
    public final Map<String, Object> extras = new HashMap<>();
}
