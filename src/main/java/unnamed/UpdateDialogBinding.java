/*
 * Holds the views of one bound layout in untyped public slots, and kind records which layout that
 * is. The seven-argument constructor fills the permission slots for kind 3 and the list slots for
 * any other kind. The ten-argument one fills the update-dialog slots and sets kind 0. inflate
 * builds the collection layout, checks its four required children and sets their slots after
 * construction. Slots that don't belong to the bound layout stay null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

/**
 * One holder for several layouts: the system-permission page (kind 3), the feedback list (kind 2),
 * the app-update dialog (kind 0) and the collection dialog (kind 1, from inflate). The slots are
 * untyped; callers cast them by the layout they bound. target is the SVG renderer's state.
 */
public final class UpdateDialogBinding implements ViewBinding {
    public final int kind;
    public Object root;
    public Object backButton;
    public Object camera;
    public Object hint;
    public Object microphone;
    public Object storage;
    public Object list;
    public Object add;
    public Object back;
    public Object empty;
    public Object refresh;
    public Object commonAppUpdateCancel;
    public Object commonAppUpdateConfirm;
    public Object commonAppUpdateContent;
    public Object commonAppUpdateForceNotice;
    public Object commonAppUpdateProgress;
    public Object commonAppUpdateProgressGroup;
    public Object commonAppUpdateStatus;
    public Object commonAppUpdateTitle;
    public Object commonAppUpdateVersion;
    public Object titleText;
    public Object countText;
    public Object closeButton;
    public Object recyclerView;
    public Object target;

    /**
     * Any kind other than 3, such as 2 or the 1 that inflate passes, routes the five views to
     * list, add, back, empty and refresh.
     */
    public UpdateDialogBinding(Object root, Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.root = root;
        this.kind = kind;
        if (kind == 3) {
            this.backButton = first;
            this.camera = second;
            this.hint = third;
            this.microphone = fourth;
            this.storage = fifth;
        } else {
            this.list = first;
            this.add = second;
            this.back = third;
            this.empty = fourth;
            this.refresh = fifth;
        }
    }

    public UpdateDialogBinding(Object root, Object cancel, Object confirm, Object content, Object forceNotice,
                               Object progress, Object progressGroup, Object status, Object title, Object version) {
        this.kind = 0;
        this.root = root;
        this.commonAppUpdateCancel = cancel;
        this.commonAppUpdateConfirm = confirm;
        this.commonAppUpdateContent = content;
        this.commonAppUpdateForceNotice = forceNotice;
        this.commonAppUpdateProgress = progress;
        this.commonAppUpdateProgressGroup = progressGroup;
        this.commonAppUpdateStatus = status;
        this.commonAppUpdateTitle = title;
        this.commonAppUpdateVersion = version;
    }

    /**
     * Inflates with no parent and without attaching, then looks up the four children in a fixed
     * order. id always holds the last id tried, so when one is missing the exception names the
     * first missing view; for example, it names the count view when only close was found.
     */
    public static UpdateDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.content_detail_dialog_collection, null, false);
        int id = R.id.content_detail_collection_dialog_close;
        View close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = R.id.content_detail_collection_dialog_count;
            View count = ViewBindings.findChildViewById(view, id);
            if (count != null) {
                id = R.id.content_detail_collection_dialog_list;
                View list = ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = R.id.content_detail_collection_dialog_title;
                    View title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // The five nulls leave the list slots empty; the collection views go into
                        // their own slots below.
                        UpdateDialogBinding binding = new UpdateDialogBinding(view, null, null, null, null, null, 1);
                        binding.closeButton = close;
                        binding.countText = count;
                        binding.recyclerView = list;
                        binding.titleText = title;
                        return binding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        // root is a public Object, so this cast throws ClassCastException if anything but a View
        // was stored there.
        return (View) this.root;
    }
}
