// Stand-in for the Pangle/CSJ ad SDK's draw (full-screen feed) ad: a feed ad as far as the adapters ask it.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
