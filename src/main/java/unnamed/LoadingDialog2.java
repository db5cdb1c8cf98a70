package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The detail pages' bottom-sheet dialog. It keeps its cancel flags where the outside-touch
 * handler reads them.
 */
public class LoadingDialog2 extends BottomSheetDialog {
    public boolean cancelableOnTouch = true;
    public boolean cancelOnTouch = true;
    public boolean touchFlagResolved;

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
