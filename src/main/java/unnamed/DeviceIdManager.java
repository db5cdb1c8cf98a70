package unnamed;

import android.os.IInterface;

/** Coolpad's device-id service interface (com.coolpad.deviceidsupport.IDeviceIdManager). */
public interface DeviceIdManager extends IInterface {
}
