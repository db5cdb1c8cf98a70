/*
 * One dismiss listener serves several screens: kind picks which cleanup runs, and the three Object
 * fields are cast differently for each kind. Most branches first release what the dialog held, by
 * detaching a RecyclerView adapter or cancelling a Lottie animation. They then clear the
 * activity's dialog field, but only if it still refers to the dismissed dialog, so a newer dialog
 * stored there is left alone. Kind 3 also resets a scan flag, and the default branch may resume
 * video playback before it clears the field.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleUserProfileActivity;

import java.lang.ref.WeakReference;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    /**
     * Values 0 to 6 each select a case. Any other value takes the default branch, which expects an
     * AgreementDetailBinding, a VideoPlayActivity and a LoadingDialog2.
     */
    public final int kind;

    /**
     * Its role depends on kind: a binding, an animation holder, or for kind 3 the
     * ScaleScanActivity itself. If the type does not match the kind, the cast fails with
     * ClassCastException at dismiss time.
     */
    public final Object holder;

    /**
     * The activity for most kinds; for kind 3 it is the Dialog to compare against.
     */
    public final Object activity;

    /**
     * For most kinds, the dialog compared with the activity's field; for kind 3, a BooleanHolder.
     */
    public final Object token;

    public DialogDismissHandler(int kind, Object holder, Object activity, Object token) {
        this.kind = kind;
        this.holder = holder;
        this.activity = activity;
        this.token = token;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                UpdateDialogBinding agreementDetailBinding = (UpdateDialogBinding) this.holder;
                ArticleDetailActivity articleDetailActivity = (ArticleDetailActivity) this.activity;
                LoadingDialog2 loadingDialog2 = (LoadingDialog2) this.token;
                int articleState = ArticleDetailActivity.DEFAULT_VALUE;
                ((RecyclerView) agreementDetailBinding.recyclerView).setAdapter(null);
                // Identity check: if a dialog created later is now stored in collectionDialog, it
                // must survive the old dialog's dismissal.
                if (articleDetailActivity.collectionDialog == loadingDialog2) {
                    articleDetailActivity.collectionDialog = null;
                    return;
                }
                return;
            case 1:
                DynamicBinding dynamicBinding = (DynamicBinding) this.holder;
                ArticleDetailActivity articleActivity = (ArticleDetailActivity) this.activity;
                LoadingDialog2 articleDialog = (LoadingDialog2) this.token;
                int articleListState = ArticleDetailActivity.DEFAULT_VALUE;
                ((RecyclerView) dynamicBinding.recyclerView).setAdapter(null);
                // Clears detailDialog only if it still holds the dialog this listener was made
                // for.
                if (articleActivity.detailDialog == articleDialog) {
                    articleActivity.detailDialog = null;
                    return;
                }
                return;
            case 2:
                DynamicBinding courseBinding = (DynamicBinding) this.holder;
                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) this.activity;
                LoadingDialog2 courseDialog = (LoadingDialog2) this.token;
                int courseState = CourseDetailActivity.DEFAULT_TAB_INDEX;
                ((RecyclerView) courseBinding.recyclerView).setAdapter(null);
                // Same identity rule, so a replacement dialog already stored in the course screen
                // is kept.
                if (courseDetailActivity.dialog == courseDialog) {
                    courseDetailActivity.dialog = null;
                    return;
                }
                return;
            case 3:
                ScaleScanActivity scaleScanActivity = (ScaleScanActivity) this.holder;
                Dialog dialog = (Dialog) this.activity;
                BooleanHolder booleanHolder = (BooleanHolder) this.token;
                // Clear the privacy dialog field only if it still points at this dialog.
                if (scaleScanActivity.privacyDialog == dialog) {
                    scaleScanActivity.privacyDialog = null;
                }
                // scanFailed is reset only when the holder's flag is false; when the flag is true,
                // scanFailed keeps its current value.
                if (!booleanHolder.value) {
                    scaleScanActivity.scanFailed = false;
                    return;
                }
                return;
            case 4:
                AnimationHolder animationHolder = (AnimationHolder) this.holder;
                ScaleScanActivity scanActivity = (ScaleScanActivity) this.activity;
                Dialog scanDialog = (Dialog) this.token;
                WeakReference activityRef = ScaleScanActivity.currentActivity;
                ((LottieAnimationView) animationHolder.animationView).cancelAnimation();
                if (scanActivity.bluetoothDialog == scanDialog) {
                    scanActivity.bluetoothDialog = null;
                    return;
                }
                return;
            case 5:
                AnimationHolder profileAnimationHolder = (AnimationHolder) this.holder;
                ScaleUserProfileActivity scaleUserProfileActivity = (ScaleUserProfileActivity) this.activity;
                Dialog profileDialog = (Dialog) this.token;
                int profileState = ScaleUserProfileActivity.DEFAULT_VALUE;
                ((LottieAnimationView) profileAnimationHolder.animationView).cancelAnimation();
                // Releases the profile screen's reference only if no other dialog has replaced it.
                if (scaleUserProfileActivity.loadingDialog2 == profileDialog) {
                    scaleUserProfileActivity.loadingDialog2 = null;
                    return;
                }
                return;
            case 6:
                DynamicBinding videoBinding = (DynamicBinding) this.holder;
                VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.activity;
                LoadingDialog2 videoDialog = (LoadingDialog2) this.token;
                int videoState = VideoPlayActivity.INITIAL_STATE;
                ((RecyclerView) videoBinding.recyclerView).setAdapter(null);
                // Clears secondaryDialog only if it still holds this dialog; primaryDialog is
                // handled by the default branch.
                if (videoPlayActivity.secondaryDialog == videoDialog) {
                    videoPlayActivity.secondaryDialog = null;
                    return;
                }
                return;
            default:
                AgreementDetailBinding agreementBinding = (AgreementDetailBinding) this.holder;
                VideoPlayActivity videoActivity = (VideoPlayActivity) this.activity;
                LoadingDialog2 primaryToken = (LoadingDialog2) this.token;
                int videoListState = VideoPlayActivity.INITIAL_STATE;
                ((RecyclerView) agreementBinding.recyclerView).setAdapter(null);
                // Read before both flags are cleared. Playback resumes only if hasPendingState is
                // true and hasPendingAction is false: true/false resumes, true/true or
                // false/anything does not.
                boolean shouldResume = videoActivity.hasPendingState && !videoActivity.hasPendingAction;
                // Both flags are reset on every dismiss of this kind, so they cannot carry over to
                // a later dialog.
                videoActivity.hasPendingState = false;
                videoActivity.hasPendingAction = false;
                if (shouldResume) {
                    // Prevents calling play on an activity that is finishing or already destroyed.
                    if (!videoActivity.isFinishing() && !videoActivity.isDestroyed()) {
                        videoActivity.playerController.play();
                    }
                }
                // The identity check runs after any resume, so primaryDialog is cleared only for
                // the dialog this listener belongs to.
                if (videoActivity.primaryDialog == primaryToken) {
                    videoActivity.primaryDialog = null;
                    return;
                }
                return;
        }
    }
}
