/*
 * Reflected callable that also reports const and lateinit status.
 */
package unnamed;

public interface ReflectProperty extends ReflectCallable {
   boolean isConst();

   boolean isLateinit();
}
