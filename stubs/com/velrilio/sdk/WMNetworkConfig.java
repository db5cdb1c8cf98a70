// Stand-in for the ToBid mediation SDK's network init configuration, as the SDK config keeps it.
package com.velrilio.sdk;

public class WMNetworkConfig {
}
