// Stand-in for the Sigmob SDK's ad helper: the callback type its extras are handed to.
package com.sigmob.sdk.base.common;

public class ad {

    /** Receives one extra for an ad request. */
    public interface a_2 {
        void onAddExtra(Object extra);
    }
}
