/*
 * Runtime-visible annotation that names an adapter class, with null safety enabled by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UsesJsonAdapter {
   Class value();

   boolean nullSafe() default true;
}
