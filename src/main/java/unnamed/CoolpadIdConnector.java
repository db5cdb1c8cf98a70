package unnamed;

import android.content.Context;

/** Connects to Coolpad's device-id service for the app whose context it holds. */
public final class CoolpadIdConnector {
    public final Context context;

    public CoolpadIdConnector(Context context) {
        this.context = context;
    }
}
