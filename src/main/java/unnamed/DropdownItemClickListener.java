/*
 * Handles clicks in a MaterialAutoCompleteTextView's dropdown. It reports the click to
 * FTAutoTrack, writes the chosen item's text into the field, forwards the click to the field's own
 * item listener if one is set, and then dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.ft.sdk.FTAutoTrack;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView textView;

    public DropdownItemClickListener(MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        this.textView = materialAutoCompleteTextView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        FTAutoTrack.trackListView(adapterView, view, i);
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.textView;
        ListPopupWindow listPopupWindow = materialAutoCompleteTextView.b;
        // A negative position means the click did not come from a concrete row, so the popup's
        // selected item is used instead of an adapter lookup.
        Object objA = i < 0 ? listPopupWindow.getSelectedItem() : materialAutoCompleteTextView.getAdapter().getItem(i);
        // The text comes from the view's static a helper, and passing false to setText leaves the
        // dropdown filter untouched.
        materialAutoCompleteTextView.setText(MaterialAutoCompleteTextView.a(materialAutoCompleteTextView, objA), false);
        AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
        if (onItemClickListener != null) {
            // When there is no row view or the position is negative, the view, position and id are
            // all taken from the popup's selection so the forwarded values agree. The popup's list
            // view is passed as the parent in every case.
            if (view == null || i < 0) {
                view = listPopupWindow.getSelectedView();
                i = listPopupWindow.getSelectedItemPosition();
                j = listPopupWindow.getSelectedItemId();
            }
            onItemClickListener.onItemClick(listPopupWindow.getListView(), view, i, j);
        }
        // Dismissal happens last, after the text and the listener, even when no listener is set.
        listPopupWindow.dismiss();
    }
}
