package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.brivelix.iot.scale.impl.ui.view.BaseScaleDualRingRippleSurfaceView;

/**
 * Runs the step of its target that needs laid-out sizes. Kind 0 (a ripple surface view, listening
 * on its parent) stays registered; the other kinds remove themselves after the first layout:
 * 1 the treasure dialog's watch-more button, 2 the earn result dialog's content, other kinds the
 * loading dots.
 */
public final class ParentLayoutListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public ParentLayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ParentLayoutListener(EarnTreasureDialog dialog) {
        this(dialog, 1);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        if (kind != 0) {
            v.removeOnLayoutChangeListener(this);
        }
        switch (kind) {
            case 0: {
                // A parent that became GONE or transparent hides the rings: the frame loop stops,
                // and the view's own layout listener resumes it once it is visible again.
                BaseScaleDualRingRippleSurfaceView surfaceView = (BaseScaleDualRingRippleSurfaceView) target;
                if (!surfaceView.isEffectivelyVisible()) {
                    surfaceView.stopFrameLoop();
                }
                break;
            }
            case 1: {
                EarnTreasureDialog dialog = (EarnTreasureDialog) target;
                View button = dialog.binding.watchMoreButton;
                button.setPivotX(button.getWidth() / 2f);
                button.setPivotY(button.getHeight() / 2f);
                button.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(420L)
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(() -> {
                            dialog.binding.watchMoreButton.setEnabled(true);
                            dialog.binding.watchMoreText.setEnabled(true);
                        })
                        .start();
                break;
            }
            case 2: {
                // The content shrinks to fit the dialog root less 16dp side and 12dp top/bottom
                // margins, never grows, and stays centered.
                ActivityUserMineSwitchTenantBinding binding = (ActivityUserMineSwitchTenantBinding) target;
                LinearLayout content = (LinearLayout) binding.cache;
                float density = v.getResources().getDisplayMetrics().density;
                float scale = Math.min(1.0f, Math.min((v.getWidth() - 16.0f * density * 2.0f) / content.getWidth(),
                        (v.getHeight() - 12.0f * density * 2.0f) / content.getHeight()));
                if (scale < 0.0f) {
                    scale = 0.0f;
                }
                content.setPivotX(content.getWidth() / 2.0f);
                content.setPivotY(content.getHeight() / 2.0f);
                content.setScaleX(scale);
                content.setScaleY(scale);
                break;
            }
            default: {
                if (v.isAttachedToWindow()) {
                    LoadingAnimationAttachListener.startAnimations((LoadingAnimationAttachListener) target);
                }
                break;
            }
        }
    }
}
