/*
 * When run, reports a hot-update rollback event with reason "0" and the comma-joined list of known
 * core versions.
 */
package com.velrilio.sdk.host.internal;

import java.util.HashMap;
import java.util.Map;

public class RollbackTask implements Runnable {

    public final CoreManager updater;

    public RollbackTask(CoreManager updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_ROLLBACK_EVENT, () -> buildRollbackParams());
    }

    private static Map<String, String> buildRollbackParams() {
        Map<String, String> data = new HashMap<>();
        // Reason 0 sets this event apart from RollbackFallbackTask's reason 1 for the same event
        // name.
        data.put("reason", "0");
        data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));
        return data;
    }
}
