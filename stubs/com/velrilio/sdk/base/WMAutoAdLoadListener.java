// Stand-in for the ToBid SDK: the app's listener for ads the SDK loads by itself.
package com.velrilio.sdk.base;

public interface WMAutoAdLoadListener {
}
