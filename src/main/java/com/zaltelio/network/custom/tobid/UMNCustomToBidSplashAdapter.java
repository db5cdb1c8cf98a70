/*
 * Splash adapter whose behavior all comes from UMTCustomToBidSplashAdapter, unchanged.
 */
package com.zaltelio.network.custom.tobid;

import com.lantedex.network.custom.tobid.UMTCustomToBidSplashAdapter;

public class UMNCustomToBidSplashAdapter extends UMTCustomToBidSplashAdapter {}
