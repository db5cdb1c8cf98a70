package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The detail pages' bottom-sheet dialog. It keeps its cancel flags where the outside-touch
 * handler reads them, and its edge-to-edge callback where the insets listener replaces it.
 */
public class LoadingDialog2 extends BottomSheetDialog {
    public boolean cancelableOnTouch = true;
    public boolean cancelOnTouch = true;
    public boolean touchFlagResolved;
    /** The edge-to-edge callback registered on the sheet's behavior for the last insets (WrapperHolder). */
    public BottomSheetBehavior.BottomSheetCallback edgeToEdgeCallback;

    public LoadingDialog2(Context context) {
        super(context);
    }

    public LoadingDialog2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelableOnTouch = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !this.cancelableOnTouch) {
            this.cancelableOnTouch = true;
        }
        this.cancelOnTouch = cancel;
        this.touchFlagResolved = true;
    }
}
