// Stand-in for the ToBid plugin API: the host's helper object that it registers for the core.
package com.velrilio.sdk.host;

public interface IAthenaUtil {
}
