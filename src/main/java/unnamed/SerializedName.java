/*
 * Runtime annotation giving a field's serialized name plus any alternate names.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedName {
   String[] alternate() default {};

   String value();
}
