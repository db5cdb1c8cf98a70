package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

public abstract class FixedWidthDialog extends AppCompatDialog {
    public FixedWidthDialog(Context context, int i) {
        super(context, i);
    }

    public float getDimAmount() {
        return 0.6f;
    }

    /**
     * The default width is 80% of the given width, rounded; 1080 gives 864. onStart clamps any
     * override to the range 0 to screen width.
     */
    public int scaleWidth(int i) {
        return StateFlowFactory.roundToInt(((float) i) * 0.8f);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Feature 1 is no-title. It must be requested before content is set, so it comes before
        // super.onCreate.
        supportRequestWindowFeature(1);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWidth(this);
    }

    /** Sizes the window as onStart does; called again where a dialog is shown from outside. */
    public static void applyWidth(FixedWidthDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is scaled from the screen width and kept within it; height wraps content.
            int i = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
            int g = CoroutineUtils.clampInt(dialog.scaleWidth(i), 0, i);
            window.setDimAmount(CoroutineUtils.clampFloat(dialog.getDimAmount(), 0.0f, 1.0f));
            // -2 is WRAP_CONTENT.
            window.setLayout(g, -2);
        }
    }
}
