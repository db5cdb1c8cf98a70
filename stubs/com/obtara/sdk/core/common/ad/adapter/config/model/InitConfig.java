// Stand-in for the mediation SDK's init config model: the init method lists per network, as the config server sends them.
package com.obtara.sdk.core.common.ad.adapter.config.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitConfig {
    public final Map<Integer, List<String>> unInit = new HashMap<>();
    public final Map<Integer, List<String>> nInit = new HashMap<>();
    public final Map<String, List<String>> bInit = new HashMap<>();
    /** Called once b_init is read; the stand-in keeps the lists as read, so there is nothing to build. */
    public void prepare() {
    }

    @Override
    public String toString() {
        return "InitConfig{unInit=" + unInit + ", nInit=" + nInit + ", bInit=" + bInit + "}";
    }
}
