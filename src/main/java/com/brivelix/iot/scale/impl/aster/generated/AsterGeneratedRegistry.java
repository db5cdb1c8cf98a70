/*
 * Registers eleven activity routes under the /iot_scale prefix with the route registry, one
 * registerActivity call per path. install casts its target to RouteRegistry, so any other
 * RouteTarget makes the cast throw ClassCastException.
 */
package com.brivelix.iot.scale.impl.aster.generated;

import com.brivelix.iot.scale.impl.ui.activity.ScaleBindSuccessActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleConnectPrepActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceManageActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceRenameActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureHistoryActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScalePermissionPrepActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleUserProfileActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;
import unnamed.RouteInstaller;
import unnamed.RouteRegistry;
import unnamed.RouteTarget;

/**
 * Maps each /iot_scale path to its activity; the path string is the lookup key.
 */
public final class AsterGeneratedRegistry implements RouteInstaller {
    @Override
    public final void install(RouteTarget registry) {
        RouteRegistry routeRegistry = (RouteRegistry) registry;
        // Calls run in alphabetical order of path. A path segment does not always match its class
        // name: "history" maps to ScaleMeasureHistoryActivity and "report" to
        // ScaleMeasureReportActivity. Callers look activities up by these exact strings, so
        // changing a path here changes the key they must use.
        routeRegistry.registerActivity("/iot_scale/bind_success", ScaleBindSuccessActivity.class);
        routeRegistry.registerActivity("/iot_scale/connect_prep", ScaleConnectPrepActivity.class);
        routeRegistry.registerActivity("/iot_scale/device_manage", ScaleDeviceManageActivity.class);
        routeRegistry.registerActivity("/iot_scale/device_rename", ScaleDeviceRenameActivity.class);
        routeRegistry.registerActivity("/iot_scale/history", ScaleMeasureHistoryActivity.class);
        // "measure" and "weighing" are separate routes bound to different activities, so a caller
        // must pick the intended one by path.
        routeRegistry.registerActivity("/iot_scale/measure", ScaleMeasureActivity.class);
        routeRegistry.registerActivity("/iot_scale/permission_prep", ScalePermissionPrepActivity.class);
        routeRegistry.registerActivity("/iot_scale/report", ScaleMeasureReportActivity.class);
        routeRegistry.registerActivity("/iot_scale/scan", ScaleScanActivity.class);
        routeRegistry.registerActivity("/iot_scale/user_profile", ScaleUserProfileActivity.class);
        routeRegistry.registerActivity("/iot_scale/weighing", ScaleWeighingActivity.class);
    }
}
