// Stand-in for the Meishu ad SDK: a loaded banner ad.
package com.meishu.sdk.core.ad.banner;

public interface IBannerAd {
}
