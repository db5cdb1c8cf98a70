// Stand-in for the Sigmob ad SDK: the app id and key it starts with.
package com.sigmob.windad;

public class WindAdOptions {
    public final String appId;
    public final String appKey;
    private WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setCustomController(WindCustomController controller) {
        this.customController = controller;
    }

    public WindCustomController getCustomController() {
        return customController;
    }
}
