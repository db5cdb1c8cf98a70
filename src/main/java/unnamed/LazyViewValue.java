/*
 * Wraps one view for two roles: a lazily computed log value chosen by kind, and a content-commit
 * listener that forwards each commit, with its flags and options, to the compat helper for the
 * same view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.velrilio.sdk.common.logger.LogFactory;

public final class LazyViewValue implements InputConnectionCompat.OnCommitContentListener, LogFactory.ILazyValue {
   public final int kind;

   public final View view;

   public LazyViewValue(View view,int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public Object get_2() {
      // Kinds 1 and 2 call their own helpers; 0 and any other value use the call after the switch.
      switch (kind){
         case 1: return com.velrilio.sdk.banner.a_2.b(view);
         case 2: return com.velrilio.sdk.banner.a_2.c(view);
      }
      return com.velrilio.sdk.banner.a_2.a(view);
   }

   @Override
   public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
      return InputConnectionCompat.a(view, inputContentInfo, flags, opts);
   }
}
