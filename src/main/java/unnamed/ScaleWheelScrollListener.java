/*
 * Keeps a ScaleWheelColumnView's selection in step with its scrolling: every scroll step calls
 * selectCenteredItem with false, and when scrolling stops it is called once more with true.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.iot.scale.impl.ui.widget.ScaleWheelColumnView;

public final class ScaleWheelScrollListener extends RecyclerView.OnScrollListener {
    public final ScaleWheelColumnView scaleColumn;

    public ScaleWheelScrollListener(ScaleWheelColumnView wheelColumnView) {
        this.scaleColumn = wheelColumnView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the call with true happens only after the wheel
        // has settled.
        if (newState == 0) {
            ScaleWheelColumnView.selectCenteredItem(scaleColumn, true);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ScaleWheelColumnView.selectCenteredItem(scaleColumn, false);
    }
}
