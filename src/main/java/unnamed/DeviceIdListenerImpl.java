/*
 * On each device-id update, ignores the passed string and calls DeviceIdHelper.refreshDeviceId.
 */
package unnamed;

import com.ss.ttvideoengine.EngineAdapter;

public final class DeviceIdListenerImpl implements EngineAdapter.DeviceIdListener {
   @Override
   public final void onDeviceIdUpdate(String s) {
      DeviceIdHelper.refreshDeviceId();
   }
}
