// Stand-in for the ToBid mediation SDK's listener for each ad source's load progress (an ad can set one; the stand-in loads no sources).
package com.velrilio.sdk;

public interface WMAdSourceStatusListener {
}
