/*
 * Supplies view-model plumbing from the bind-mobile activity on demand. Kind 0 returns its
 * ViewModelStore, and any other kind returns its default CreationExtras. Both are read from the
 * activity at each invoke.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier implements Function0 {
   public final int kind;
   public final AuthBindMobileActivity activity;

   public ViewModelStoreSupplier(AuthBindMobileActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      ComponentActivity componentActivity = this.activity;
      switch(kind) {
         case 0:
            // ComponentActivity throws IllegalStateException if the store is requested before the
            // activity is attached to its application.
            return componentActivity.getViewModelStore();
         default:
            return componentActivity.getDefaultViewModelCreationExtras();
      }
   }
}
