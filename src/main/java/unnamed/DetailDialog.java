package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The bottom sheet the content screens open for collections, episodes and comments. */
public class DetailDialog extends LoadingDialog2 {
    public DetailDialog(Context context) {
        super(context);
    }
}
