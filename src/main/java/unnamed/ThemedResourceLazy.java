package unnamed;

import android.content.res.Resources;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.release.S;

/**
 * One lazy value per kind. Each call to get_2 asks the resolver again, with no caching.
 */
public final class ThemedResourceLazy implements LogFactory.ILazyValue {
   public final int kind;
   public final S resolver;
   public final int resId;
   public final Resources.Theme theme;

   public ThemedResourceLazy(int resId, int kind, Resources.Theme theme, S resolver) {
      this.kind = kind;
      this.resolver = resolver;
      this.resId = resId;
      this.theme = theme;
   }

   @Override
   public final Object get_2() {
      S resolver = this.resolver;
      int resId = this.resId;
      Resources.Theme theme = this.theme;
      // Kind 0 uses b, kind 1 uses a, and any other kind uses c. All three receive the same resId
      // and theme.
      switch (this.kind) {
         case 0:
            return resolver.b(resId, theme);
         case 1:
            return resolver.a(resId, theme);
         default:
            return resolver.c(resId, theme);
      }
   }
}
