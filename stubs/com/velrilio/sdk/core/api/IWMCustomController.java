// Stand-in for the ToBid plugin API: the host's privacy controller type, as the config hands it on.
package com.velrilio.sdk.core.api;

public interface IWMCustomController {
}
