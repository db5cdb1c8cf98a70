// Stand-in for the ToBid mediation SDK's listener of ad network init results, as the SDK config keeps it.
package com.velrilio.sdk;

public interface WMNetworkInitListener {
}
