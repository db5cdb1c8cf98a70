/*
 * Banner adapter whose behavior all comes from UMTCustomToBidBannerAdapter, unchanged.
 */
package com.zaltelio.network.custom.tobid;

import com.lantedex.network.custom.tobid.UMTCustomToBidBannerAdapter;

public class UMNCustomToBidBannerAdapter extends UMTCustomToBidBannerAdapter {}
