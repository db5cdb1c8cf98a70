// Stand-in for the GDT ad SDK's self-rendered native loader: a load hands back plain placeholder ad data.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedAD {

    public interface NativeADUnifiedListener {
        void onADLoaded(List<NativeUnifiedADData> ads);

        void onNoAD(AdError error);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadData(int count) {
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> listener.onNoAD(new AdError(4001, "placement id is empty")));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        // Creates the placeholders locally with no network request, unlike the SDK, which fetches
        // real ads.
        for (int i = 0; i < Math.max(1, count); i++) {
            ads.add(new Placeholder(placementId + ":" + i));
        }
        main.post(() -> listener.onADLoaded(ads));
    }

    /** A placeholder ad: no price of its own, and the bidding notices it gets are kept. */
    static final class Placeholder implements NativeUnifiedADData {
        final Map<String, Object> extra = new HashMap<>();

        Placeholder(String requestId) {
            extra.put("request_id", requestId);
        }

        @Override
        public void sendWinNotification(Map<String, Object> info) {
            extra.put("win", info);
        }

        @Override
        public void sendLossNotification(Map<String, Object> info) {
            extra.put("loss", info);
        }

        @Override
        public int getECPM() {
            // A fixed 0 here, whereas the SDK's ads report their own price.
            return 0;
        }

        @Override
        public Map<String, Object> getExtraInfo() {
            return extra;
        }
    }
}
