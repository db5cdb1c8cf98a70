package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup window that lists media selections in a RecyclerView, hides and reveals anchorView, and
 * flips an arrow image through the optional arrowListener's owner. setItems replaces the adapter's
 * list and sizes the list view. showAsDropDown shows the popup only when there are items, then
 * recomputes each item's selected flag against the data source's selected media. dismiss hides
 * anchorView at once and posts a TaskRunnable3 instead of dismissing directly; the dismissing flag
 * sits between these two paths.
 */
public final class DropdownPopup extends PopupWindow {
    public View anchorView;
    public MediaSelectionAdapter adapter;
    public GlideClearTask arrowListener;
    public MediaSelectorConfig dataSource;
    public boolean dismissing;
    public int maxListHeight;
    public RecyclerView recyclerView;

    // Lets the posted runnable finish the real dismissal after the fade-out.
    public static void callSuperDismiss(DropdownPopup popup) {
        popup.superDismiss();
    }

    public final void setItems(List list) {
        MediaSelectionAdapter listAdapter = this.adapter;
        listAdapter.getClass();
        listAdapter.items = new ArrayList(list);
        this.adapter.notifyDataSetChanged();
        // More than 8 items caps the list at maxListHeight; 8 or fewer use -2, which is
        // LayoutParams.WRAP_CONTENT, so 3 items take only their own height.
        this.recyclerView.getLayoutParams().height = list.size() > 8 ? this.maxListHeight : -2;
    }

    public final MediaSelection getFirstSelectedItem() {
        // Returns null for an empty adapter, otherwise the item at index 0 whatever its selected
        // flag.
        if (this.adapter.getItems().size() <= 0 || this.adapter.getItems().size() <= 0) {
            return null;
        }
        return (MediaSelection) this.adapter.getItems().get(0);
    }

    @Override
    public final void dismiss() {
        // While dismissing is true, further calls do nothing; showAsDropDown sets it back to
        // false.
        if (!this.dismissing) {
            this.anchorView.setAlpha(0.0f);
            GlideClearTask listener = this.arrowListener;
            if (listener != null) {
                OwnerRef owner = listener.fragment;
                owner.config.getClass();
                ViewAnimations.setExpanded(owner.titleBar.getImageArrow(), false);
            }
            this.dismissing = true;
            this.anchorView.post(new TaskRunnable3(this, 3));
        }
    }

    @Override
    public final void showAsDropDown(View view) {
        FTAutoTrack.trackViewOnClick(DropdownPopup.class, view);
        this.adapter.getItems();
        if (this.adapter.getItems().size() != 0) {
            // On API 24 the popup is placed with showAtLocation at the window's left edge, just
            // below the view, using the view's window position plus its height.
            if (Build.VERSION.SDK_INT == 24) {
                int[] iArr = new int[2];
                view.getLocationInWindow(iArr);
                showAtLocation(view, 0, 0, view.getHeight() + iArr[1]);
            } else {
                super.showAsDropDown(view);
            }
            this.dismissing = false;
            GlideClearTask listener = this.arrowListener;
            if (listener != null) {
                OwnerRef owner = listener.fragment;
                owner.config.getClass();
                ViewAnimations.setExpanded(owner.titleBar.getImageArrow(), true);
            }
            // Fades anchorView back to full opacity over 250 ms after a 250 ms delay, reversing
            // the alpha 0 set by dismiss.
            this.anchorView.animate().alpha(1.0f).setDuration(250).setStartDelay(250).start();
            MediaSelectorConfig config = this.dataSource;
            ArrayList items = this.adapter.getItems();
            // Clears each item's selected flag, then sets it if any selected media item's
            // parentPath equals the item's path, or at once for the item with id -1; each change
            // notifies the adapter at that position.
            for (int i = 0; i < items.size(); i++) {
                MediaSelection item = (MediaSelection) items.get(i);
                item.selected = false;
                this.adapter.notifyItemChanged(i);
                for (int i2 = 0; i2 < config.selectedItems.size(); i2++) {
                    MediaItem media = (MediaItem) config.getSelectedItems().get(i2);
                    if (TextUtils.equals(item.getPathOrUnknown(), media.parentPath) || item.id == -1) {
                        item.selected = true;
                        this.adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    private void superDismiss() {
        super.dismiss();
    }
}
