package unnamed;

import android.os.IInterface;

/** Honor's OAID service interface (com.hihonor.cloudservice.oaid.IOAIDService). */
public interface HonorOaidService extends IInterface {
}
