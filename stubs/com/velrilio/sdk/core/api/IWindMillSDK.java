// Stand-in for the ToBid core plugin's API: the SDK object the core returns after init.
package com.velrilio.sdk.core.api;

public interface IWindMillSDK {
}
