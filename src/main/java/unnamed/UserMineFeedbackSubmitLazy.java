/*
 * A Function0 whose invoke builds one of two objects for UserMineFeedbackSubmitActivity, chosen by
 * kind. Kind 0 gives an OssUploader on the application context, and any other kind gives a
 * FeedbackSelectImagesTask that wraps a function reference to the activity's selectImages method.
 */
package unnamed;

import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class UserMineFeedbackSubmitLazy implements Function0 {
    public final int kind;
    public final UserMineFeedbackSubmitActivity activity;

    public UserMineFeedbackSubmitLazy(UserMineFeedbackSubmitActivity context, int tag) {
        this.kind = tag;
        this.activity = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                int DEFAULT_MODE = activity.DEFAULT_MODE;
                // requireNonNull throws NullPointerException if getApplicationContext returns
                // null.
                return new OssUploader(Objects.requireNonNull(activity.getApplicationContext()));
            }
            default: {
                int DEFAULT_MODE = activity.DEFAULT_MODE;
                // Every invoke call creates a new task, naming the target as selectImages with the
                // JVM signature "selectImages()V".
                return new FeedbackSelectImagesTask(
                        new AdActiveFunction(
                                0,
                                activity,
                                UserMineFeedbackSubmitActivity.class,
                                "selectImages",
                                "selectImages()V",
                                0,
                                17
                        )
                );
            }
        }
    }
}
