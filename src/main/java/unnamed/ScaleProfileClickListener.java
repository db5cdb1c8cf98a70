/*
 * Handles clicks on the scale user-profile screen with a single listener type whose action number
 * selects the behavior: 0 marks the profile male, 1 marks it female, and any other value saves it.
 * Each branch reports the click to FTAutoTrack first. Saving reads the birth year and height from
 * the activity's binding and validates both before building a ScaleUserProfile. It then either
 * updates the profile (edit-only intent extra) or starts binding with the pending device from
 * ScaleBindingCache, in both cases through a coroutine in the activity's lifecycle scope. The
 * activity's saveInProgress flag and the disabled save button keep another click from starting a
 * second save.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.brivelix.iot.scale.impl.ui.activity.ScaleUserProfileActivity;
import com.brivelix.iot.scale.impl.ui.widget.ScaleBirthYearWheelView;
import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

import java.util.Calendar;

public final class ScaleProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ScaleUserProfileActivity activity;

    public ScaleProfileClickListener(ScaleUserProfileActivity scaleUserProfileActivity, int i) {
        this.action = i;
        this.activity = scaleUserProfileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ScaleUserProfileActivity scaleUserProfileActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ScaleUserProfileActivity.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(view);
                scaleUserProfileActivity.male = true;
                // The flag is set before the refresh so the gender views show the new choice.
                scaleUserProfileActivity.updateGenderSelection();
                break;
            case 1:
                int i3 = ScaleUserProfileActivity.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(view);
                scaleUserProfileActivity.male = false;
                scaleUserProfileActivity.updateGenderSelection();
                break;
            default:
                int i4 = ScaleUserProfileActivity.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(view);
                // Clicks are ignored while a save is running; nothing in this listener clears the
                // flag again.
                if (!scaleUserProfileActivity.saveInProgress) {
                    int selectedYear = ((ScaleProfileBinding) scaleUserProfileActivity.getBinding()).birthYearWheel.getSelectedYear();
                    // Accepted birth years run from 1940 through the current calendar year
                    // inclusive; 1939 or next year shows the invalid toast naming both bounds.
                    if ((1940 > selectedYear || selectedYear > Calendar.getInstance().get(1)) == true) {
                        ToastHelper.showToast(scaleUserProfileActivity, scaleUserProfileActivity.getString(R.string.scale_profile_birth_year_invalid, new Object[]{1940, Integer.valueOf(Calendar.getInstance().get(1))}), StatusLevel.INFO);
                    } else {
                        int heightCm = ((ScaleProfileBinding) scaleUserProfileActivity.getBinding()).heightRuler.getHeightCm();
                        // Accepted heights are 100 to 250 cm inclusive: 250 passes and 251 fails
                        // the < 251 test.
                        if ((100 <= heightCm && heightCm < 251) == true) {
                            // Built only after both checks pass; the gender comes from the
                            // activity's male flag, which actions 0 and 1 set.
                            ScaleUserProfile scaleUserProfile = new ScaleUserProfile(scaleUserProfileActivity.profileId, scaleUserProfileActivity.male, selectedYear, heightCm, 88);
                            // A missing extra reads as false, which selects the binding path.
                            boolean booleanExtra = scaleUserProfileActivity.getIntent().getBooleanExtra("extra_edit_only", false);
                            StatusLevel statusLevel = StatusLevel.INFO;
                            if (booleanExtra) {
                                // The lock is taken and the button disabled before the
                                // asynchronous update starts, so a fast second tap is dropped.
                                scaleUserProfileActivity.saveInProgress = true;
                                ((ScaleProfileBinding) scaleUserProfileActivity.getBinding()).saveButton.setEnabled(false);
                                scaleUserProfileActivity.showLoadingDialog();
                                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scaleUserProfileActivity), null, null, new CoroutineTask(scaleUserProfileActivity, scaleUserProfile, null, 19), 3);
                            } else {
                                Device device = ScaleBindingCache.pendingDevice;
                                // Without a pending device the screen shows a toast and closes
                                // without taking the save lock.
                                if (device == null) {
                                    ToastHelper.showToastRes(scaleUserProfileActivity, R.string.iot_bind_pending_lost_toast, statusLevel);
                                    scaleUserProfileActivity.finish();
                                } else {
                                    scaleUserProfileActivity.saveInProgress = true;
                                    ((ScaleProfileBinding) scaleUserProfileActivity.getBinding()).saveButton.setEnabled(false);
                                    // Any existing loading dialog is dismissed before the animated
                                    // one is shown.
                                    scaleUserProfileActivity.dismissLoadingDialog2();
                                    // The dialog is built only while the activity is alive, but
                                    // binding proceeds either way.
                                    if (scaleUserProfileActivity.isActivityAlive()) {
                                        AnimationHolder animationHolderInflate = AnimationHolder.inflate(scaleUserProfileActivity.getLayoutInflater());
                                        Dialog dialog = new Dialog(scaleUserProfileActivity);
                                        // Feature 1 is Window.FEATURE_NO_TITLE, so only the
                                        // animation layout shows.
                                        dialog.requestWindowFeature(1);
                                        dialog.setContentView((FrameLayout) animationHolderInflate.root);
                                        // The dialog cannot be dismissed by back or outside taps,
                                        // so only code closes it.
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.setOnDismissListener(new DialogDismissHandler(5, animationHolderInflate, scaleUserProfileActivity, dialog));
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) animationHolderInflate.animationView;
                                        lottieAnimationView.playAnimation();
                                        // Stored on the activity so it can later be dismissed from
                                        // there.
                                        scaleUserProfileActivity.loadingDialog2 = dialog;
                                        dialog.show();
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // -1 is MATCH_PARENT in both directions; flag 2 is
                                            // FLAG_DIM_BEHIND, applied at 0.6, and the decor
                                            // background is made transparent so only the animation
                                            // shows over the dim.
                                            window.setLayout(-1, -1);
                                            window.addFlags(2);
                                            window.setDimAmount(0.6f);
                                            window.getDecorView().setBackgroundColor(0);
                                        }
                                    }
                                    // The bind state is set to connecting before the binding
                                    // coroutine starts.
                                    AudioPlayerHolder.setBindState(scaleUserProfileActivity, BindState2.BIND_CONNECTING, true);
                                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scaleUserProfileActivity), null, null, new CoroutineTaskLambda(scaleUserProfileActivity, device, scaleUserProfile, null, 14), 3);
                                }
                            }
                        } else {
                            // The message shows the same bounds, 100 and 250, that the check uses.
                            ToastHelper.showToast(scaleUserProfileActivity, scaleUserProfileActivity.getString(R.string.scale_profile_height_invalid, new Object[]{100, 250}), StatusLevel.INFO);
                        }
                    }
                }
                break;
        }
    }
}
