// Stand-in for the Meishu ad SDK's click callback of a shown ad.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
