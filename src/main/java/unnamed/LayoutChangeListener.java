/*
 * Layout listener that updates a HomeKingKongViewHolder after its view is laid out, with the type
 * chosen at construction picking the reaction.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int type;

    public final HomeKingKongViewHolder holder;

    public LayoutChangeListener(HomeKingKongViewHolder homeKingKongViewHolder, int type) {
        this.type = type;
        this.holder = homeKingKongViewHolder;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Type 0 updates orientation on every layout pass; any other type updates item width only
        // when the view's width changed, so left 0 and right 400 against old 0 to 360 triggers it
        // while a pure move does not.
        switch (this.type) {
            case 0:
                this.holder.updateLayoutOrientation();
                return;
            default:
                if (right - left != oldRight - oldLeft) {
                    this.holder.updateItemWidth();
                    return;
                }
                return;
        }
    }
}
