/*
 * Init adapter whose behavior all comes from UMTCustomToBidInitAdapter, unchanged.
 */
package com.zaltelio.network.custom.tobid;

import com.lantedex.network.custom.tobid.UMTCustomToBidInitAdapter;

public class UMNCustomToBidInitAdapter extends UMTCustomToBidInitAdapter {}
