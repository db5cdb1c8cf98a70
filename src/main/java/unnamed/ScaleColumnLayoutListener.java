/*
 * One-shot layout listener: after the wheel column's recycler view finishes a layout pass, it
 * unregisters itself and runs the ScrollWheelTask.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.brivelix.iot.scale.impl.ui.widget.ScaleWheelColumnView;

public final class ScaleColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ScaleWheelColumnView view;
  public final ScrollWheelTask callback;

  public ScaleColumnLayoutListener(ScaleWheelColumnView view, ScrollWheelTask callback) {
    this.view = view;
    this.callback = callback;
  }

  @Override
  public void onGlobalLayout() {
    // Unregistering before the task runs makes it fire only once, even if the task itself triggers
    // another layout.
    this.view.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    this.callback.invoke();
  }
}
