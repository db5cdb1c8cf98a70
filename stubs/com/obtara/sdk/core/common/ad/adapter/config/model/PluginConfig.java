// Stand-in for the mediation SDK's plugin config model.
package com.obtara.sdk.core.common.ad.adapter.config.model;

public class PluginConfig {
    public GdtHpConfig gdtHp;

    @Override
    public String toString() {
        return "PluginConfig{gdtHp=" + gdtHp + "}";
    }
}
