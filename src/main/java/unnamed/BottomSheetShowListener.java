/*
 * Used as a dialog's show listener, it runs only once the dialog is displayed. It looks up the
 * design_bottom_sheet container and clears its background, then scrolls the binding's list to the
 * index held by the VideoPlayUiState captured at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.wh.yuyabo.R;

/**
 * OnShowListener that makes the enclosing bottom-sheet dialog's background
 * transparent and scrolls the list to the current item.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final LoadingDialog2 sheetDialog;
    public final AgreementDetailBinding binding;
    public final VideoPlayUiState state;

    public BottomSheetShowListener(LoadingDialog2 dialog,
            AgreementDetailBinding binding,
            VideoPlayUiState state) {
        this.sheetDialog = dialog;
        this.binding = binding;
        this.state = state;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int i = VideoPlayActivity.INITIAL_STATE;
        View bottomSheet = this.sheetDialog.findViewById(R.id.design_bottom_sheet);
        // The container may be absent from the dialog's layout, so on null the background change
        // is skipped instead of throwing.
        if (bottomSheet != null) {
            // ColorDrawable(0) is ARGB 0, fully transparent, so the container draws nothing behind
            // the sheet's content.
            bottomSheet.setBackground(new ColorDrawable(0));
        }
        ((RecyclerView) this.binding.recyclerView).scrollToPosition(this.state.currentIndex);
    }

}
