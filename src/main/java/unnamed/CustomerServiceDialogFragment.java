/*
 * Shows a centered, full-width dialog with store and customer service details taken from the
 * fragment arguments. onCreateView inflates the layout and builds the binding, failing if any
 * expected child view is absent. onViewCreated fills the views, hides rows whose argument is blank
 * and attaches four click listeners. onDestroyView drops the binding. The binding field is the
 * only state these callbacks share, and the fill and listener code does nothing while it is null.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

public final class CustomerServiceDialogFragment extends DialogFragment
{
    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    public ActivityBinding binding;

    /**
     * A missing key falls back to "", so the result is never null; requireArguments throws if the
     * fragment has no arguments bundle.
     */
    public final String getTrimmedArgument(String key)
    {
        return StringUtils.trim(requireArguments().getString(key, "")).toString();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = new Dialog(requireContext());
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        inflater.getClass();
        View rootView = inflater.inflate(R.layout.dialog_user_mine_live_customer_service, container, false);

        // missingId is moved forward before each lookup, so the failure message names the first
        // child view that was not found.
        int missingId = R.id.user_live_customer_apply_store;
        TextView applyStore = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_live_customer_apply_store);
        if (applyStore != null) {
            missingId = R.id.user_live_customer_close;
            FrameLayout close = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.user_live_customer_close);
            if (close != null) {
                missingId = R.id.user_live_customer_feedback;
                TextView feedback = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_live_customer_feedback);
                if (feedback != null) {
                    missingId = R.id.user_live_customer_phone;
                    TextView phone = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_live_customer_phone);
                    if (phone != null) {
                        missingId = R.id.user_live_customer_phone_row;
                        LinearLayout phoneRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_live_customer_phone_row);
                        if (phoneRow != null) {
                            missingId = R.id.user_live_customer_store_address;
                            TextView storeAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_live_customer_store_address);
                            if (storeAddress != null) {
                                missingId = R.id.user_live_customer_store_address_row;
                                LinearLayout storeAddressRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.user_live_customer_store_address_row);
                                if (storeAddressRow != null) {
                                    missingId = R.id.user_live_customer_store_name;
                                    TextView storeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_live_customer_store_name);
                                    if (storeName != null) {
                                        missingId = R.id.user_live_customer_title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_live_customer_title);
                                        if (title != null) {
                                            // The inflated root itself must be a LinearLayout, and
                                            // it becomes the binding's root.
                                            LinearLayout root = (LinearLayout) rootView;
                                            binding = new ActivityBinding(root, applyStore, close, feedback, phone, phoneRow, storeAddress, storeAddressRow, storeName);
                                            root.getClass();
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message adds the resource name of missingId,
        // and null follows the call.
        ErrorThrower.fail("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView()
    {
        // Cleared before super.onDestroyView so the binding does not hold views after they are
        // gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                // height, and 17 is Gravity.CENTER.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
                window.setGravity(17);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        ActivityBinding binding = this.binding;
        if (binding != null) {
            TextView storeNameView = (TextView) binding.storeNameView;
            String storeName = getTrimmedArgument("store_name");
            // A blank store name shows the empty-store string resource instead.
            if (StringUtils.isBlank(storeName)) {
                storeName = getString(R.string.user_mine_live_customer_store_empty);
                storeName.getClass();
            }
            storeNameView.setText(storeName);

            TextView addressView = (TextView) binding.storeAddressView;
            String liveAddress = getTrimmedArgument("live_address");
            addressView.setText(liveAddress);
            LinearLayout addressRow = (LinearLayout) binding.storeAddressRow;
            // 8 is View.GONE and 0 is View.VISIBLE, so a blank address removes the whole address
            // row.
            addressRow.setVisibility(StringUtils.isBlank(liveAddress) ? 8 : 0);

            String customerServicePhone = getTrimmedArgument("customer_service_phone");

            // Keeps only the digits, for example "138-1234-5678" becomes "13812345678".
            StringBuilder digitsBuilder = new StringBuilder();
            for (int i = 0; i < customerServicePhone.length(); ++i) {
                char ch = customerServicePhone.charAt(i);
                if (Character.isDigit(ch)) {
                    digitsBuilder.append(ch);
                }
            }
            String digits = digitsBuilder.toString();

            String formattedPhone;
            // 11 digits are grouped 3-4-4, for example "138 1234 5678"; 10 digits are grouped
            // 3-3-4, for example "010 123 4567". Any other count shows the trimmed input
            // unchanged.
            if (digits.length() == 11) {
                formattedPhone = digits.substring(0, 3) + " "
                        + digits.substring(3, 7) + " "
                        + digits.substring(7);
            } else if (digits.length() == 10) {
                formattedPhone = digits.substring(0, 3) + " "
                        + digits.substring(3, 6) + " "
                        + digits.substring(6);
            } else {
                formattedPhone = StringUtils.trim(customerServicePhone).toString();
            }

            ((TextView) binding.phoneView).setText(formattedPhone);
            LinearLayout phoneRow = (LinearLayout) binding.phoneRow;
            // Visibility follows the raw argument, so non-blank text with no digits still shows
            // the row, displaying that text.
            phoneRow.setVisibility(StringUtils.isBlank(customerServicePhone) ? 8 : 0);

            View applyStoreView = binding.applyStoreView;
            String applyStoreUrl = getTrimmedArgument("apply_store_url");
            // The apply button is shown only when an apply_store_url argument is present and
            // non-blank.
            applyStoreView.setVisibility(StringUtils.isBlank(applyStoreUrl) ? 8 : 0);
        }

        // Listeners are attached only while a binding exists. Each one gets this fragment and a
        // distinct index from 0 to 3 for the close, phone row, feedback and apply views.
        ActivityBinding binding2 = this.binding;
        if (binding2 == null) {
            return;
        }

        FrameLayout closeView = (FrameLayout) binding2.closeLayout;
        closeView.setOnClickListener(new ServiceDialogClickListener(this, 0));

        LinearLayout phoneRow2 = (LinearLayout) binding2.phoneRow;
        phoneRow2.setOnClickListener(new ServiceDialogClickListener(this, 1));

        TextView feedbackView = (TextView) binding2.feedbackView;
        feedbackView.setOnClickListener(new ServiceDialogClickListener(this, 2));

        View applyStoreView = binding2.applyStoreView;
        applyStoreView.setOnClickListener(new ServiceDialogClickListener(this, 3));
    }
}
