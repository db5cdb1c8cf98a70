// Stand-in for the ToBid mediation SDK's per-placement ad filter.
package com.velrilio.sdk;

import com.velrilio.sdk.core.api.IWMFilter;

public interface WMAdFilter extends IWMFilter {
}
