/*
 * Handles clicks on several PresenterB controls, with kind choosing the behaviour, after reporting
 * every click to FTAutoTrack. Kind 0 forwards the click to the submit view. Kind 1 confirms only
 * when the shared AsterManager already holds a selection. The default kind plays the modal-in
 * animation on the preview button when selection is not done and the current page's media item
 * passes checkSelectable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

public final class ClickHandler4 implements View.OnClickListener {
    public final int kind;
    public final PresenterB presenter;

    /**
     * The AsterManager argument is not stored. This constructor always makes a kind 1 handler.
     */
    public ClickHandler4(PresenterB presenterB, AsterManager asterManager) {
        this.kind = 1;
        this.presenter = presenterB;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2;
        int i = this.kind;
        PresenterB presenterB = this.presenter;
        FTAutoTrack.trackViewOnClick(view);
        switch (i) {
            case 0:
                view2 = presenterB.submitView;
                view2.performClick();
                return;
            case 1:
                AsterManager asterManager = presenterB.config;
                // An empty selectedList leaves the click without effect.
                boolean z = asterManager.selectedList.size() > 0;
                asterManager.getClass();
                if (z) {
                    presenterB.onConfirm();
                    return;
                }
                return;
            case 2:
                if (!presenterB.previewEnabled) {
                    return;
                }
                break;
            default:
                // Once selection is done, the animation path is skipped. Otherwise checkSelectable
                // is asked about the item at the ViewPager's current page, together with the
                // preview button's selected state, and only a result of 0 starts the animation.
                if (presenterB.selectionDone) {
                    if (!presenterB.previewEnabled) {
                        return;
                    }
                } else if (presenterB.checkSelectable((MediaItem) presenterB.mediaList.get(presenterB.viewPager.getCurrentItem()), presenterB.previewButton.isSelected()) == 0) {
                    Context context = presenterB.getContext();
                    presenterB.config.getClass();
                    view2 = presenterB.previewButton;
                    view2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.ps_anim_modal_in));
                    return;
                } else {
                    return;
                }
                break;
        }
        presenterB.config.getClass();
    }

    /**
     * Any kind other than 0, 1 or 2 takes the default branch.
     */
    public ClickHandler4(PresenterB presenterB, int i) {
        this.kind = i;
        this.presenter = presenterB;
    }
}
