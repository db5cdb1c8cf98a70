package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A bottom sheet dialog whose button hands its clicks to onButtonClickListener. */
public class BottomDialog extends BottomSheetDialog {
    public OnButtonClickListener onButtonClickListener;

    public BottomDialog(Context context) {
        super(context);
    }

    public interface OnButtonClickListener {
        void onButtonClick(Object dialog, View view);
    }
}
