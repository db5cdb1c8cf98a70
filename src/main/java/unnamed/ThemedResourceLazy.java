package unnamed;

import android.content.res.Resources;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.release.PluginResources;

/**
 * Lazily resolves one themed resource through resolver, with kind choosing the lookup; each get_2
 * call repeats it and nothing is cached.
 */
public final class ThemedResourceLazy implements LogFactory.ILazyValue {
   public final int kind;
   public final PluginResources resolver;
   public final int resId;
   public final Resources.Theme theme;

   public ThemedResourceLazy(int resId, int kind, Resources.Theme theme, PluginResources resolver) {
      this.kind = kind;
      this.resolver = resolver;
      this.resId = resId;
      this.theme = theme;
   }

   @Override
   public final Object get_2() {
      PluginResources resolver = this.resolver;
      int resId = this.resId;
      Resources.Theme theme = this.theme;
      // Kind 0 asks for a color state list, 1 for a color, and any other value for a drawable,
      // each for resId in theme.
      switch (this.kind) {
         case 0:
            return resolver.colorStateListErrorMessage(resId, theme);
         case 1:
            return resolver.colorErrorMessage(resId, theme);
         default:
            return resolver.drawableErrorMessage(resId, theme);
      }
   }
}
