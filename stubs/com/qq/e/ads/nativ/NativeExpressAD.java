// Stand-in for the GDT ad SDK's express native loader: a load hands back plain placeholder views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);

        void onNoAD(AdError error);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String placementId, NativeExpressADListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> listener.onNoAD(new AdError(4001, "placement id is empty")));
            return;
        }
        List<NativeExpressADView> ads = new ArrayList<>();
        // Builds the placeholder views locally without any network request, unlike the SDK, which
        // fetches ads from its server before calling back.
        for (int i = 0; i < Math.max(1, count); i++) {
            ads.add(new NativeExpressADView(context, placementId + ":" + i));
        }
        main.post(() -> listener.onADLoaded(ads));
    }
}
