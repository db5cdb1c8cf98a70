package unnamed;

import android.content.Context;

/** Shows a toast of a string resource at a level (ToastHelper.show). */
public interface Handler2 {
    static void show(Context context, int resId, StatusLevel level) {
        ToastHelper.show(context, resId, level);
    }
}
