// Stand-in for the mediation SDK's gdt_hp plugin config model: blocked versions and key/value data.
package com.obtara.sdk.core.common.ad.adapter.config.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdtHpConfig {
    private List<String> verBl = new ArrayList<>();
    private Map<String, String> data = new HashMap<>();

    public void setVerBl(List<String> verBl) {
        this.verBl = verBl;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GdtHpConfig{verBl=" + verBl + ", data=" + data + "}";
    }
}
