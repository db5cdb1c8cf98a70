/*
 * Runtime-retained annotation holding an array of classes, readable by reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TargetClasses {
    Class[] value();
}
