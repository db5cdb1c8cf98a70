/*
 * A single click handler for the crop screen's toolbar, where the action code fixed at
 * construction picks what a click does. Every click is first reported to FTAutoTrack. Code 0
 * applies an aspect ratio and updates which ratio view is selected. Codes 1 and 2 pass the negated
 * current angle or 90 to the crop view's p. Any other code hands the view id to the controller
 * unless that view is already selected. After each change to the image,
 * setImageToWrapCropBounds(true) is called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ft.sdk.FTAutoTrack;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

public final class CropToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final CropController controller;

    public CropToolbarClickListener(CropController cropController, int action) {
        this.action = action;
        this.controller = cropController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CropController cropController = this.controller;
        FTAutoTrack.trackViewOnClick(view);
        switch (action) {
            case 0:
                // The clicked view must be a ViewGroup whose first child is an
                // AspectRatioTextView. The target ratio comes from that child's b, given the
                // group's current selection state.
                cropController.cropView.setTargetAspectRatio(((AspectRatioTextView) ((ViewGroup) view).getChildAt(0)).b(view.isSelected()));
                cropController.cropView.setImageToWrapCropBounds(true);
                // When the group is already selected, the ratio is reapplied but selection stays
                // as it is. Otherwise only the clicked group ends up selected among
                // aspectRatioViews.
                if (view.isSelected()) {
                    return;
                }
                Iterator it = cropController.aspectRatioViews.iterator();
                while (it.hasNext()) {
                    ViewGroup viewGroup = (ViewGroup) it.next();
                    viewGroup.setSelected(viewGroup == view);
                }
                return;
            case 1: {
                GestureCropImageView cropView = cropController.cropView;
                cropView.p(-cropView.getCurrentAngle());
                cropController.cropView.setImageToWrapCropBounds(true);
                return;
            }
            case 2:
                cropController.cropView.p(90.0f);
                cropController.cropView.setImageToWrapCropBounds(true);
                return;
            default:
                // Clicking the tool that is already selected does nothing beyond the tracking
                // call.
                if (view.isSelected()) {
                    return;
                }
                int id = view.getId();
                Bitmap.CompressFormat compressFormat = CropController.compressFormat;
                cropController.onToolSelected(id);
                return;
        }
    }
}
