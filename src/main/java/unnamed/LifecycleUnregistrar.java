/*
 * Lifecycle listener that, on destroy, drops its lifecycle's entry from the registry's map; start
 * and stop do nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public final class LifecycleUnregistrar implements ActivityLifecycleListener {
   public final AnimationHolder registry;
   public final Lifecycle lifecycle;

   public LifecycleUnregistrar(AnimationHolder registry, Lifecycle lifecycle) {
      this.registry = registry;
      this.lifecycle = lifecycle;
   }

   /**
    * The map is keyed by Lifecycle; an absent key makes the remove a no-op.
    */
   @Override
   public void onDestroy() {
      ((HashMap) this.registry.map).remove(this.lifecycle);
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }
}
