/*
 * Annotation kept at runtime so reflection can read it. It holds two flags, deserialize and
 * serialize, and both default to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationMode {
    boolean deserialize() default true;

    boolean serialize() default true;
}
