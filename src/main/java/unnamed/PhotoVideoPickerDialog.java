/*
 * A dialog shown at the bottom of the screen that offers photo, video or cancel. onCreateView
 * drops the title and makes the window background transparent. onStart stretches the window to
 * screen width, pins it to the bottom and sets its animation. A photo or video click makes
 * photoListener's target prepare, then either dispatch the selection directly or request
 * permissions first. After any click, the dialog dismisses itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

/**
 * 选择相机 对话框
 */
public class PhotoVideoPickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The only listener onClick consults. Its target serves as the host for both the photo and the
     * video actions.
     */
    public PhotoSelectListener photoListener;
    /**
     * Read only in onDismiss.
     */
    public VideoSelectListener videoListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        return inflater.inflate(R.layout.ps_dialog_camera_selected, container);
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        // Committing with state loss allowed avoids an exception when showing after the host's
        // state was saved, at the cost that the dialog may not come back after a restore.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, str);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvPhoto = view.findViewById(R.id.ps_tv_photo);
        TextView tvVideo = view.findViewById(R.id.ps_tv_video);
        TextView tvCancel = view.findViewById(R.id.ps_tv_cancel);
        tvVideo.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            int screenWidth = StateFlowFactory.getScreenWidth(getContext());
            // Width is the full screen width; height wraps the content.
            int screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(screenWidth, screenHeight);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (videoListener != null) {
            // This getClass call does nothing except throw NullPointerException when
            // selectionConfig is null.
            videoListener.target.selectionConfig.getClass();
        }
    }

    @Override
    public final void onClick(View view) {

        String[] perms = AudioPlayerHolder.PERMISSIONS;

        FTAutoTrack.trackViewOnClick(view);

        int id = view.getId();

        if (photoListener != null) {
            ActionTarget host = photoListener.target;
            // With a cameraCallback configured, the selection goes straight to dispatchSelection
            // (1 for photo, 2 for video) along with the permission list. Otherwise permissions are
            // requested first, with a new listener wrapping the host.
            if (id == R.id.ps_tv_photo) {
                host.selectionConfig.getClass();
                host.prepare();
                if (host.selectionConfig.cameraCallback != null) {
                    host.dispatchSelection(1, perms);
                } else {
                    AsterManager.getInstance().requestPermissions(host, perms, new PhotoSelectListener(host));
                }
            } else if (id == R.id.ps_tv_video) {
                host.selectionConfig.getClass();
                host.prepare();
                if (host.selectionConfig.cameraCallback != null) {
                    host.dispatchSelection(2, perms);
                } else {
                    AsterManager.getInstance().requestPermissions(host, perms, new VideoSelectListener(host));
                }
            }
        }

        // This runs for every click, including cancel and clicks made while photoListener is null.
        dismissAllowingStateLoss();
    }
}
