package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click wiring for views whose handler is a function of the clicked view. */
public final class ViewClickUtils {
    private ViewClickUtils() {
    }

    public static void setOnClick(View view, Function1 onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
