/*
 * Click handler for the customer service dialog, where kind selects one of four actions. Kind 0
 * dismisses the dialog, and 1 opens the dialer for the phone argument. Kind 2 opens the feedback
 * list screen and dismisses. Any other value sends the store URL argument to the parent fragment
 * manager as a fragment result and dismisses. Every branch records the click with FTAutoTrack
 * first, and the dial and store branches do nothing more when their argument is null or blank.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity;
import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;
import kotlin.Unit;
import kotlin.text.CharsKt;

public final class ServiceDialogClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 pick fixed actions; any other value runs the default store-URL branch.
     */
    public final int kind;
    public final CustomerServiceDialogFragment dialog;

    public ServiceDialogClickListener(CustomerServiceDialogFragment customerServiceDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = customerServiceDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CustomerServiceDialogFragment customerServiceDialogFragment = this.dialog;
        switch (this.kind) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                // dismissAllowingStateLoss, used in every branch that dismisses, does not throw
                // when the dialog's state has already been saved.
                customerServiceDialogFragment.dismissAllowingStateLoss();
                return;
            case 1:
                FTAutoTrack.trackViewOnClick(view);
                // Read under key customer_service_phone. A null or blank value skips dialling and
                // leaves the dialog open.
                String trimmedArgument = customerServiceDialogFragment.getTrimmedArgument("customer_service_phone");
                if (!StringUtils.isNullOrBlank(trimmedArgument)) {
                    StringBuilder builder = new StringBuilder();
                    // Drops every character CharsKt.isWhitespace accepts, so the tel: URI holds
                    // only the remaining characters.
                    for (int i = 0; i < trimmedArgument.length(); i++) {
                        char charAt = trimmedArgument.charAt(i);
                        if (!CharsKt.isWhitespace(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    // Example: an argument of 400 123 4567 becomes the URI tel:4001234567.
                    // ACTION_DIAL only fills the dialer, so no call starts without the user.
                    Uri parse = Uri.parse("tel:" + builder);
                    Object failure;
                    // Any Throwable from startActivity, such as having no app that handles the
                    // dial intent, is kept as a ResultFailure instead of propagating. A failure
                    // then shows the dial-failed toast at INFO level, and the dialog stays open.
                    try {
                        customerServiceDialogFragment.startActivity(new Intent("android.intent.action.DIAL", parse));
                        failure = Unit.INSTANCE;
                    } catch (Throwable error) {
                        failure = new ResultFailure(error);
                    }
                    if (ResultHelper.exceptionOrNull(failure) != null) {
                        Handler handler = ToastHelper.handler;
                        Context requireContext = customerServiceDialogFragment.requireContext();
                        ToastHelper.show(requireContext, R.string.user_mine_customer_service_dial_failed, StatusLevel.INFO);
                    }
                }
                return;
            case 2:
                FTAutoTrack.trackViewOnClick(view);
                customerServiceDialogFragment.startActivity(new Intent(customerServiceDialogFragment.requireContext(), UserMineFeedbackListActivity.class));
                customerServiceDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                String trimmedArgument2 = customerServiceDialogFragment.getTrimmedArgument("apply_store_url");
                if (!StringUtils.isNullOrBlank(trimmedArgument2)) {
                    FragmentManager parentFragmentManager = customerServiceDialogFragment.getParentFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("apply_store_url", trimmedArgument2);
                    // The URL is delivered under request key UserMineLiveCustomerServiceDialog,
                    // with the value under apply_store_url, to listeners on the parent manager.
                    // When the URL is null or blank, nothing is sent and the dialog is not
                    // dismissed.
                    parentFragmentManager.setFragmentResult("UserMineLiveCustomerServiceDialog", bundle);
                    customerServiceDialogFragment.dismissAllowingStateLoss();
                    return;
                }
                return;
        }
    }
}
