package unnamed;

import android.graphics.Color;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

/**
 * First step of each mine-tab screen's onCreate: the page draws behind transparent system bars
 * with dark icons, and its status-bar spacer view keeps the content below the status bar.
 */
public final class ActivityInitializer {
    private ActivityInitializer() {
    }

    public static void initialize(ComponentActivity activity) {
        EdgeToEdge.enable(activity, SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT));
    }
}
