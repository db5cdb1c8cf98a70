/*
 * Binds the store search dialog's layout. inflate inflates dialog_user_mine_store_search and then
 * looks up the input, clear button, status text and result list in that order. If all four are
 * found, it returns a binding that holds them, with the root as a LinearLayout. The first missing
 * view stops the lookup and throws, naming that view's resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

/** Views of dialog_user_mine_store_search. */
public final class DialogUserMineStoreSearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText userStoreSearchInput;
    public final ImageView userStoreSearchClear;
    public final TextView userStoreSearchStatus;
    public final RecyclerView userStoreSearchList;

    public DialogUserMineStoreSearchBinding(LinearLayout root, EditText userStoreSearchInput, ImageView userStoreSearchClear,
            TextView userStoreSearchStatus, RecyclerView userStoreSearchList) {
        this.root = root;
        this.userStoreSearchInput = userStoreSearchInput;
        this.userStoreSearchClear = userStoreSearchClear;
        this.userStoreSearchStatus = userStoreSearchStatus;
        this.userStoreSearchList = userStoreSearchList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * attachToParent is passed straight to the inflater. With a parent given and the flag true,
     * LayoutInflater returns the parent, so the lookups and the LinearLayout cast then act on the
     * parent.
     */
    public static DialogUserMineStoreSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_user_mine_store_search, parent, attachToParent);
        // missingId is updated before each lookup, so at the throw it names the first view not
        // found. For example, if the status text is absent, the message names
        // user_store_search_status.
        int missingId = R.id.user_store_search_input;
        EditText input = ViewBindings.findChildViewById(view, missingId);
        if (input != null) {
            missingId = R.id.user_store_search_clear;
            ImageView clear = ViewBindings.findChildViewById(view, missingId);
            if (clear != null) {
                missingId = R.id.user_store_search_status;
                TextView status = ViewBindings.findChildViewById(view, missingId);
                if (status != null) {
                    missingId = R.id.user_store_search_list;
                    RecyclerView list = ViewBindings.findChildViewById(view, missingId);
                    if (list != null) {
                        // Reached only when all four lookups found their view.
                        return new DialogUserMineStoreSearchBinding((LinearLayout) view, input, clear, status, list);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
