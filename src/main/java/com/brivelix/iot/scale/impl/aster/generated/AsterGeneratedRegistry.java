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

import unnamed.AsterRegistry;
import unnamed.AsterRouteRegistry;
import unnamed.RouteRegistry;

/**
 * Maps each /iot_scale path to its activity with registerRoute, unlike the key-based register
 * calls; the path string is the lookup key.
 */
public final class AsterGeneratedRegistry implements AsterRegistry {
    @Override
    public final void install(RouteRegistry registry) {
        AsterRouteRegistry routeRegistry = (AsterRouteRegistry) registry;
        routeRegistry.registerRoute("/iot_scale/bind_success", ScaleBindSuccessActivity.class);
        routeRegistry.registerRoute("/iot_scale/connect_prep", ScaleConnectPrepActivity.class);
        routeRegistry.registerRoute("/iot_scale/device_manage", ScaleDeviceManageActivity.class);
        routeRegistry.registerRoute("/iot_scale/device_rename", ScaleDeviceRenameActivity.class);
        // The path names do not always match the class names: "history" opens the measure history
        // screen.
        routeRegistry.registerRoute("/iot_scale/history", ScaleMeasureHistoryActivity.class);
        routeRegistry.registerRoute("/iot_scale/measure", ScaleMeasureActivity.class);
        routeRegistry.registerRoute("/iot_scale/permission_prep", ScalePermissionPrepActivity.class);
        // Likewise, "report" opens the measure report screen.
        routeRegistry.registerRoute("/iot_scale/report", ScaleMeasureReportActivity.class);
        routeRegistry.registerRoute("/iot_scale/scan", ScaleScanActivity.class);
        routeRegistry.registerRoute("/iot_scale/user_profile", ScaleUserProfileActivity.class);
        routeRegistry.registerRoute("/iot_scale/weighing", ScaleWeighingActivity.class);
    }
}
