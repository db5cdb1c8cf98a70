/*
 * Deferred call that captures a weighing request and its display settings at construction and,
 * each time it is invoked, forwards them unchanged to ScaleWeighingActivity.onWeighingResult,
 * returning Unit.
 */
package unnamed;

import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScaleWeighingCallback implements Function0 {

   public final ScaleWeighingActivity activity;
   public final BodyCompositionResult request;
   public final int minWeight;
   public final int maxWeight;
   public final int step;
   public final DisplayUnit unit;
   public final Integer target;
   public final boolean stable;

   public ScaleWeighingCallback(ScaleWeighingActivity activity, BodyCompositionResult request, int minWeight, int maxWeight, int step, DisplayUnit unit, Integer target, boolean stable) {
      this.activity = activity;
      this.request = request;
      this.minWeight = minWeight;
      this.maxWeight = maxWeight;
      this.step = step;
      this.unit = unit;
      this.target = target;
      this.stable = stable;
   }

   public final Object invoke() {
      // All values are fixed when the callback is built, so repeated invocations deliver the same
      // request, weight range, step, unit, target and stable flag.
      Integer target = this.target;
      boolean stable = this.stable;
      ScaleWeighingActivity activity = this.activity;
      ScaleWeighingActivity.onWeighingResult(activity, this.request, this.minWeight, this.maxWeight, this.step, this.unit, target, stable);
      return Unit.INSTANCE;
   }
}
