/*
 * Editor-action listener shared by two screens, where type picks both the behavior and the
 * activity cast. Type 0 runs a search on LifeSearchActivity with the current input text; any other
 * type hides the soft keyboard on UserMineFeedbackSubmitActivity. Each branch consumes only its
 * own IME action and returns false for the rest.
 */
package unnamed;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int type;
    public final AppCompatActivity activity;

    public EditorActionHandler(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // The activity is cast by type, so a type that doesn't match the activity passed in throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                LifeSearchActivity searchActivity = (LifeSearchActivity) this.activity;
                // 3 is EditorInfo.IME_ACTION_SEARCH; returning false for other actions leaves them
                // to the default handling.
                if (actionId != 3) {
                    return false;
                }
                ActivityLifeSearchBinding authStateCollector = searchActivity.binding;
                // An unset binding is reported through throwUninitialized with the property name.
                if (authStateCollector == null) {
                    KotlinChecks.throwUninitialized("binding");
                    throw null;
                }
                Editable text = authStateCollector.searchInput.getText();
                String obj = text != null ? text.toString() : null;
                // A null Editable becomes the empty string, so search always receives a non-null
                // query.
                if (obj == null) {
                    obj = "";
                }
                searchActivity.search(obj);
                return true;
            default:
                UserMineFeedbackSubmitActivity feedbackActivity = (UserMineFeedbackSubmitActivity) this.activity;
                // 6 is EditorInfo.IME_ACTION_DONE.
                if (actionId != 6) {
                    return false;
                }
                Window window = feedbackActivity.getWindow();
                ActivityBinding activityBinding = feedbackActivity.binding;
                if (activityBinding == null) {
                    KotlinChecks.throwUninitialized("binding");
                    throw null;
                }
                // Hides only the IME inset type through a controller on the binding root;
                // returning true consumes the action.
                new WindowInsetsControllerCompat(window, (LinearLayout) activityBinding.root).hide(WindowInsetsCompat.Type.ime());
                return true;
        }
    }
}
