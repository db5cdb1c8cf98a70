/*
 * Interstitial adapter that inherits everything from UMTCustomToBidInterstitialAdapter, unchanged.
 */
package com.zaltelio.network.custom.tobid;

import com.lantedex.network.custom.tobid.UMTCustomToBidInterstitialAdapter;

public class UMNCustomToBidInterstitialAdapter extends UMTCustomToBidInterstitialAdapter {

}
