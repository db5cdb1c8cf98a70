/*
 * The public constructor binds the agreement page from views the caller passes. The three static
 * factories each inflate their own layout, look up every required child in a fixed order, and fill
 * a binding made by the private constructor with a fixed kind. Fields outside the chosen layout
 * stay null, and chained assignments make one view reachable under more than one name. sortKeyOf
 * is a separate file-name helper that shares no state with the bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;

import java.io.File;

/**
 * One holder class for several layouts; kind tells which one it binds: 1 the agreement page
 * (activity_agreement_detail), 2 a row of a content collection (content_detail_item_collection),
 * 3 the collection sheet (content_detail_dialog_collection), 4 the bind-mobile page
 * (auth_activity_bind_mobile). Each screen reads its own fields.
 */
public final class AgreementDetailBinding implements ViewBinding {
    /**
     * Final and set by both constructors; the public one takes it from the caller, while the
     * factories pass 2, 3 or 4.
     */
    public final int kind;
    /**
     * Typed View so it can hold the LinearLayout, ConstraintLayout or FrameLayout root of any of
     * the four layouts.
     */
    public final View root;

    // Agreement page. The loading bar is read as progress and progressBar too.
    public View agreementDetailBack;
    public View agreementDetailEmpty;
    public View agreementDetailLoading;
    public View progress;
    public View progressBar;
    public View agreementDetailTitle;
    public View agreementDetailWebView;

    // Collection row; each view is read under two names.
    public View rootLayout;
    public View host;
    public View rootView;
    public View coverImage;
    public View coverView;
    public View titleText;
    public View titleView;
    public View timeText;
    public View publishTimeView;
    public View actionView;

    // Collection sheet; the list is read as list and recyclerView.
    public View title;
    public View count;
    public View close;
    public View list;
    public View recyclerView;

    // Bind-mobile page; the send button is read as actionButton too.
    public View back;
    public View phoneInput;
    public View codeInput;
    public View sendCodeButton;
    public View actionButton;
    public View submitButton;

    /**
     * Does no lookup and no null check: the views are stored as passed, and the kind argument is
     * stored as given even though the fields filled here are always the agreement-page ones.
     */
    public AgreementDetailBinding(LinearLayout root, ImageButton back, TextView empty, ProgressBar loading, TextView title,
                                  WebView webView, int kind) {
        this.kind = kind;
        this.root = root;
        this.agreementDetailBack = back;
        this.agreementDetailEmpty = empty;
        this.agreementDetailLoading = this.progress = this.progressBar = loading;
        this.agreementDetailTitle = title;
        this.agreementDetailWebView = webView;
    }

    /**
     * Sets only kind and root; the factories assign the group fields afterwards, which is why
     * those fields are not final.
     */
    private AgreementDetailBinding(View root, int kind) {
        this.kind = kind;
        this.root = root;
    }

    /** A collection row: cover, title, publish time and the play action. */
    public static AgreementDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
        // row itself.
        View view = inflater.inflate(R.layout.content_detail_item_collection, parent, false);
        // id is updated before each lookup, so when a view is missing the exception names that
        // one; with the cover found but no title, id still holds the title id.
        int id = R.id.content_detail_collection_item_cover;
        ShapeableImageView cover = ViewBindings.findChildViewById(view, id);
        if (cover != null) {
            id = R.id.content_detail_collection_item_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.content_detail_collection_item_time;
                TextView time = ViewBindings.findChildViewById(view, id);
                if (time != null) {
                    id = R.id.content_detail_collection_item_action;
                    TextView action = ViewBindings.findChildViewById(view, id);
                    if (action != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        AgreementDetailBinding binding = new AgreementDetailBinding((ConstraintLayout) view, 2);
                        binding.rootLayout = binding.rootView = binding.host = view;
                        binding.coverImage = binding.coverView = cover;
                        binding.titleText = binding.titleView = title;
                        binding.timeText = binding.publishTimeView = time;
                        binding.actionView = action;
                        return binding;
                    }
                }
            }
        }
        // Reached only when one of the four lookups gives null; getResourceName turns the numeric
        // id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /** The collection sheet: title, episode count, close button and the episode list. */
    public static AgreementDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes are not applied, so the container
        // that shows the sheet decides its size.
        View view = inflater.inflate(R.layout.content_detail_dialog_collection, null, false);
        int id = R.id.content_detail_collection_dialog_close;
        ImageButton close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = R.id.content_detail_collection_dialog_count;
            TextView count = ViewBindings.findChildViewById(view, id);
            if (count != null) {
                id = R.id.content_detail_collection_dialog_list;
                RecyclerView list = ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    id = R.id.content_detail_collection_dialog_title;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // Same rule as the row factory: reaching here means all four views were
                        // found, and the root must be a FrameLayout.
                        AgreementDetailBinding binding = new AgreementDetailBinding((FrameLayout) view, 3);
                        binding.close = close;
                        binding.count = count;
                        binding.list = binding.recyclerView = list;
                        binding.title = title;
                        return binding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /** The bind-mobile page: back, number, code, send-code and bind buttons. */
    public static AgreementDetailBinding inflateBindMobile(LayoutInflater inflater) {
        // Same pattern with five required views; the root must be a LinearLayout for the cast
        // below.
        View view = inflater.inflate(R.layout.auth_activity_bind_mobile, null, false);
        int id = R.id.auth_bind_mobile_back;
        ImageButton back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.auth_bind_mobile_phone;
            EditText phone = ViewBindings.findChildViewById(view, id);
            if (phone != null) {
                id = R.id.auth_bind_mobile_code;
                EditText code = ViewBindings.findChildViewById(view, id);
                if (code != null) {
                    id = R.id.auth_bind_mobile_send_code;
                    Button send = ViewBindings.findChildViewById(view, id);
                    if (send != null) {
                        id = R.id.auth_bind_mobile_submit;
                        Button submit = ViewBindings.findChildViewById(view, id);
                        if (submit != null) {
                            AgreementDetailBinding binding = new AgreementDetailBinding((LinearLayout) view, 4);
                            binding.back = back;
                            binding.phoneInput = phone;
                            binding.codeInput = code;
                            binding.sendCodeButton = binding.actionButton = send;
                            binding.submitButton = submit;
                            return binding;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /** The number a file is named by (its name up to the first dot), or null when it has none. */
    public static Long sortKeyOf(File file) {
        String name = file.getName();
        int dot = name.indexOf('.');
        String stem = dot < 0 ? name : name.substring(0, dot);
        try {
            return Long.parseLong(stem);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns the root set by whichever constructor or factory built this binding.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
