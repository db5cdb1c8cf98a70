/*
 * Rewarded video adapter inheriting everything from UMTCustomToBidRewardVideoAdapter unchanged.
 */
package com.zaltelio.network.custom.tobid;

import com.lantedex.network.custom.tobid.UMTCustomToBidRewardVideoAdapter;

public class UMNCustomToBidRewardAdapter extends UMTCustomToBidRewardVideoAdapter {}
