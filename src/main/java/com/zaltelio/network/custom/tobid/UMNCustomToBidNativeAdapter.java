/*
 * Native adapter whose behavior all comes from UMTCustomToBidNativeAdapter, unchanged.
 */
package com.zaltelio.network.custom.tobid;

import com.lantedex.network.custom.tobid.UMTCustomToBidNativeAdapter;

public class UMNCustomToBidNativeAdapter extends UMTCustomToBidNativeAdapter {}
