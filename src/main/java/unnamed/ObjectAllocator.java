/*
 * Chooses, once when the class loads, a reflective way to create instances of arbitrary classes
 * and exposes it as ALLOCATOR, whose instantiate callers use. Four strategies are tried in order,
 * and each later one is reached only when the earlier lookups throw.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectAllocator {
    public static final ObjectAllocator ALLOCATOR;

    public abstract Object instantiate(Class<?> cls) throws IllegalAccessException, InvocationTargetException;

    // Picks the first instantiation strategy this runtime supports
    static {
        ObjectAllocator objectAllocator;
        try {
            try {
                // The first choice is the runtime's Unsafe singleton, read from its static
                // theUnsafe field, together with its allocateInstance method.
                Class<?> cls = Class.forName("sun.misc.Unsafe");
                Field declaredField = cls.getDeclaredField("theUnsafe");
                declaredField.setAccessible(true);
                objectAllocator = new UnsafeInstanceAllocator(declaredField.get(null), cls.getMethod("allocateInstance", Class.class));
            } catch (Exception ignored) {
                // This path is reached when the Unsafe lookup throws. It takes a constructor id
                // for Object.class and passes it to StreamClassAllocator along with the
                // newInstance method.
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                objectAllocator = new StreamClassAllocator(declaredMethod2, intValue);
            }
        } catch (Exception ignored2) {
            try {
                Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                declaredMethod3.setAccessible(true);
                objectAllocator = new InputStreamAllocator(declaredMethod3);
            } catch (Exception ignored3) {
                // FallbackAllocator is used when none of the three reflective hooks is present.
                objectAllocator = new FallbackAllocator();
            }
        }
        ALLOCATOR = objectAllocator;
    }
}
