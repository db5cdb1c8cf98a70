/*
 * Runtime-visible annotation holding a route path and title, both empty by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PageRoute {
    String path() default "";
    String title() default "";
}
