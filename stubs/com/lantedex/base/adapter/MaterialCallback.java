// Stand-in for the UBiX (UMT) ad SDK's callback of a network ad's original material (the network's ad object),
// handed over on the main thread after the load.
package com.lantedex.base.adapter;

import android.os.Handler;
import android.os.Looper;

public interface MaterialCallback {
    void onMaterial(Object material);

    static void deliverAsync(Object ad, MaterialCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMaterial(ad));
        }
    }
}
