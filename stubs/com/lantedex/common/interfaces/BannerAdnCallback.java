// Stand-in for the UBiX (UMT) ad SDK's banner-side type of a network's loaded banner.
package com.lantedex.common.interfaces;

public interface BannerAdnCallback {
}
