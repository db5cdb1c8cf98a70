// Stand-in for the ToBid host: starts a plugin activity from any context.
package com.velrilio.sdk.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class AthenaContext {
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
