// Stand-in for the ToBid mediation SDK's ad filter type (the config keeps a list of them).
package com.velrilio.sdk.core.api;

public interface IWMFilter {
}
