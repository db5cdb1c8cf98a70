/*
 * Inflates the mobile binding layout and looks up each required child by id in a fixed order. The
 * binding is built only when all five children are found. The first lookup that returns null ends
 * the search, and the thrown error names that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

/**
 * The mobile binding page (auth_activity_current_mobile_binding): the phone row with its
 * send-code button, the code field and the submit button.
 */
public final class AuthBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout phoneRow;
    public final EditText etPhone;
    public final Button btnSendSms;
    public final EditText etCode;
    public final Button submitButton;

    public AuthBinding(LinearLayout root, LinearLayout phoneRow, EditText etPhone, Button btnSendSms, EditText etCode,
                       Button submitButton) {
        this.root = root;
        this.phoneRow = phoneRow;
        this.etPhone = etPhone;
        this.btnSendSms = btnSendSms;
        this.etCode = etCode;
        this.submitButton = submitButton;
    }

    /** The send-code button, read under this name by the state collector. */
    public Button getSendCodeButton() {
        return btnSendSms;
    }

    public static AuthBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the inflated view comes back unattached, and no parent
        // supplies its layout params.
        View view = inflater.inflate(R.layout.auth_activity_current_mobile_binding, null, false);
        // id is set again before each lookup, so on failure it names the view just searched for.
        int id = R.id.auth_binding_phone_row;
        LinearLayout phoneRow = ViewBindings.findChildViewById(view, id);
        if (phoneRow != null) {
            id = R.id.auth_binding_phone;
            EditText phone = ViewBindings.findChildViewById(view, id);
            if (phone != null) {
                id = R.id.auth_binding_send_code;
                Button sendCode = ViewBindings.findChildViewById(view, id);
                if (sendCode != null) {
                    id = R.id.auth_binding_code;
                    EditText code = ViewBindings.findChildViewById(view, id);
                    if (code != null) {
                        id = R.id.auth_binding_submit;
                        Button submit = ViewBindings.findChildViewById(view, id);
                        if (submit != null) {
                            // The cast requires the layout's root to be a LinearLayout; otherwise
                            // it throws ClassCastException.
                            return new AuthBinding((LinearLayout) view, phoneRow, phone, sendCode, code, submit);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. For example, a missing code field reports the
        // resource name of auth_binding_code.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
