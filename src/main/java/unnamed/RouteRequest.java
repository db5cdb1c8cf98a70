/*
 * Turns a route path into an explicit Intent through the route table of AsterRuntime, then starts
 * it directly or through an ActivityResultLauncher. Both paths go through buildIntent. It throws
 * when the runtime is not initialized, and it logs and returns null for an unknown path, so
 * callers get false instead of a launch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.ft.sdk.garble.utils.TrackLog;

/**
 * One navigation to a registered route: the path, whether it passed the path check, the extras
 * and flags for the intent. navigate() starts the activity that the path is registered to.
 */
public final class RouteRequest {
    public final String path;
    public final boolean valid;
    /**
     * Typed Object but created as a Bundle; buildIntent casts it back, so callers fill it before
     * navigating.
     */
    public final Object extras = new Bundle();
    public int flags;

    public RouteRequest(String path, boolean valid) {
        this.path = path;
        this.valid = valid;
    }

    public final boolean navigate(Context context) {
        Intent intent = buildIntent(context);
        if (intent == null) {
            return false;
        }
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // the platform throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public final boolean navigateForResult(Context context, ActivityResultLauncher<Intent> launcher) {
        Intent intent = buildIntent(context);
        if (intent == null) {
            return false;
        }
        launcher.launch(intent);
        return true;
    }

    private Intent buildIntent(Context context) {
        AsterRuntime runtime = AsterRuntime.instance;
        if (runtime == null) {
            throw new IllegalStateException("Aster.initialize() must be called before using capabilities or routes.");
        }
        Class<?> target = runtime.routes.get(path);
        if (target == null) {
            TrackLog.e("Aster", "No route registered for path '" + path + "'.");
            return null;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras((Bundle) extras);
        // Zero means no extra flags; addFlags ORs, so these combine with the NEW_TASK flag that
        // navigate may add.
        if (flags != 0) {
            intent.addFlags(flags);
        }
        return intent;
    }
}
