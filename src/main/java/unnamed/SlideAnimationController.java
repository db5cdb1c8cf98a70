/*
 * Callback and helpers for a media preview screen, all acting on a shared PresenterB. accept
 * routes measured sizes to the presenter by kind, toggleTitleBar shows or hides the bars or
 * handles back, and updateTitle sets the title text. All state, including the animating guard and
 * the list of views to fade, lives on the presenter.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.widget.TitleBar;

import java.util.ArrayList;

public final class SlideAnimationController implements ValueCallback2 {
    public final int kind;
    public final PresenterB DISABLED;

    public SlideAnimationController(PresenterB presenterB, int i) {
        this.kind = i;
        this.DISABLED = presenterB;
    }

    /**
     * Kind 0 sends the int array to applyDimensions, and any other kind sends it to
     * applyMeasuredDimensions.
     */
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        PresenterB presenterB = this.DISABLED;
        switch (i) {
            case 0:
                PresenterB.applyDimensions(presenterB, (int[]) obj);
                return;
            default:
                PresenterB.applyMeasuredDimensions(presenterB, (int[]) obj);
                return;
        }
    }

    public void toggleTitleBar() {
        PresenterB presenterB = this.DISABLED;
        PreviewConfig config = presenterB.config;
        if (config.fullScreenToggle) {
            ArrayList arrayList = presenterB.animatedViews;
            // While a toggle animation is running, further taps do nothing; the flag is set once
            // the new animation has started.
            if (!presenterB.animating) {
                float translationY = presenterB.titleBar.getTranslationY();
                // The bars count as shown only when translationY is exactly 0.
                boolean hide = translationY == 0.0f;
                AnimatorSet animatorSet = new AnimatorSet();
                // For example, with a title bar 120 px high, hiding slides it from 0 to -120 and
                // fades alpha from 1 to 0, and showing does the reverse. Only TitleBar views
                // slide, while every listed view fades.
                float fromY = hide ? 0.0f : -presenterB.titleBar.getHeight();
                float toY = hide ? -presenterB.titleBar.getHeight() : 0.0f;
                float fromAlpha = hide ? 1.0f : 0.0f;
                float toAlpha = hide ? 0.0f : 1.0f;
                int i = 0;
                while (i < arrayList.size()) {
                    View view = (View) arrayList.get(i);
                    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha));
                    if (view instanceof TitleBar) {
                        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", fromY, toY));
                    }
                    i++;
                }
                animatorSet.setDuration(350L);
                animatorSet.start();
                presenterB.animating = true;
                animatorSet.addListener(new AnimationEndListener(2, presenterB, hide));
                // Hidden bars are disabled, together with the bottom editor, so they take no
                // touches while invisible.
                if (hide) {
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        ((View) arrayList.get(i2)).setEnabled(false);
                    }
                    presenterB.bottomBar.getEditor().setEnabled(false);
                    return;
                }
                presenterB.showTitleBar();
                return;
            }
        } else if (!presenterB.externalPreview) {
            if (!presenterB.backHandled && config.interceptBack) {
                presenterB.navigator.navigateBack();
                return;
            } else {
                presenterB.hideTitleBar();
                return;
            }
        } else if (config.interceptBack) {
            presenterB.navigator.navigateBack();
            return;
        } else if (CoroutineLauncher.isActivityAlive(presenterB.getActivity())) {
            if (presenterB.config.fullScreenToggle) {
                presenterB.showTitleBar();
            }
            presenterB.resetTitle();
        }
    }

    public void syncEditorState() {
        PresenterB presenterB = this.DISABLED;
        presenterB.config.getClass();
        if (presenterB.externalPreview) {
            presenterB.config.getClass();
        }
    }

    public void updateTitle(String str) {
        boolean isEmpty = TextUtils.isEmpty(str);
        PresenterB presenterB = this.DISABLED;
        TitleBar titleBar = presenterB.titleBar;
        if (isEmpty) {
            StringBuilder sb = new StringBuilder();
            // An empty title falls back to a 1-based position; for example, currentPosition 2 and
            // totalCount 10 show "3/10".
            sb.append(presenterB.currentPosition + 1);
            sb.append("/");
            sb.append(presenterB.totalCount);
            titleBar.setTitle(sb.toString());
            return;
        }
        titleBar.setTitle(str);
    }
}
