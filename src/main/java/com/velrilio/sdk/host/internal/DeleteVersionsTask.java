/*
 * When run, reports a hot-update delete event. The event carries the given versions and the
 * current list of known core versions, each joined with commas.
 */
package com.velrilio.sdk.host.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeleteVersionsTask implements Runnable {

    public final CoreManager updater;
    public final Set<String> versions;

    public DeleteVersionsTask(CoreManager updater, Set<String> versions) {
        this.updater = updater;
        this.versions = versions;
    }

    @Override
    public void run() {
        PointHelper.PointHelperHolder.getInstance().report(PointHelper.HOT_UPDATE_DELETE_EVENT, () -> buildDeleteParams(versions));
    }

    private static Map<String, String> buildDeleteParams(Set<String> versions) {
        Map<String, String> data = new HashMap<>();
        // The versions appear in the set's iteration order.
        data.put("delete_versions", CoreManager.join(new ArrayList<>(versions), ","));
        data.put("core_version_list", CoreManager.join(CoreManager.CoreManagerHolder.getInstance().getCoreVersions(), ","));

        return data;
    }
}
