/*
 * Forwards PAG animation events to an EarnTreasureDialog: a cancel calls cancelRotation and an end
 * calls revealContent, while start, repeat and update are ignored.
 */
package unnamed;

import org.libpag.PAGView;

public final class PagAnimationListener implements PAGView.PAGViewListener {
    public final EarnTreasureDialog owner;

    public PagAnimationListener(EarnTreasureDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(PAGView view) {
        owner.cancelRotation();
    }

    @Override
    public final void onAnimationEnd(PAGView view) {
        owner.revealContent();
    }

    @Override
    public final void onAnimationRepeat(PAGView view) {}

    @Override
    public final void onAnimationStart(PAGView view) {}

    @Override
    public final void onAnimationUpdate(PAGView view) {}
}
