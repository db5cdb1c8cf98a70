package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity;
import com.ft.sdk.FTAutoTrack;

/**
 * Clicks of the feedback form: 0 goes back, 1 submits the form (its images are uploaded first).
 */
public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final UserMineFeedbackSubmitActivity activity;
    public final int kind;

    public FeedbackSubmitClickListener(UserMineFeedbackSubmitActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        UserMineFeedbackSubmitActivity activity = this.activity;
        if (kind == 0) {
            activity.finish();
            return;
        }
        // The button is enabled only while content, contact and phone all hold text and no submit
        // runs (updateSubmitEnabled).
        String content = text((EditText) activity.binding.content);
        String contact = text((EditText) activity.binding.contact);
        String phone = text((EditText) activity.binding.phone);
        activity.submitting = true;
        activity.setSubmitting(true);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                new CoroutineTaskLambda(activity, content, contact, phone, null, 17), 3);
    }

    private static String text(EditText field) {
        Editable editable = field.getText();
        return StringUtils.trim(editable == null ? "" : editable.toString()).toString();
    }
}
