// Stand-in for the GDT ad SDK's extra load parameters: what the app passes through with a request.
package com.qq.e.comm.constants;

import java.util.HashMap;
import java.util.Map;

public class LoadAdParams {
    private final Map<String, String> passThroughInfo = new HashMap<>();

    public void setPassThroughInfo(Map<String, String> info) {
        passThroughInfo.clear();
        passThroughInfo.putAll(info);
    }

    public Map<String, String> getPassThroughInfo() {
        return passThroughInfo;
    }
}
