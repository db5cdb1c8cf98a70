package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs a library's own private lambda (or method) by its name, where the code calls it under a
 * shrunk name: on target, or statically when target is null.
 */
public final class LibraryLambdas {
    private LibraryLambdas() {
    }

    public static Object call(Class owner, String name, Object target, Object... args) {
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return invoke(method, target, args);
            }
        }
        throw new IllegalStateException(owner.getName() + "." + name);
    }

    /**
     * As call, for an owner with several methods of that name and arity: the method is picked by its
     * parameter types. (A fifth-parameter overload of call would capture call(owner, name, null, arg).)
     */
    public static Object callWithTypes(Class owner, String name, Class[] parameterTypes, Object target, Object... args) {
        try {
            return invoke(owner.getDeclaredMethod(name, parameterTypes), target, args);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object invoke(Method method, Object target, Object[] args) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Class type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
