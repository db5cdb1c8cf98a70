/*
 * Adapts reflective method handling to an int mode fixed at construction: calling default methods,
 * reporting whether a method is optional, and labelling parameters. Mode 0 gates default-method
 * calls on the API level, mode 1 uses reflected parameter names, and other modes take the plain
 * paths.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class PlatformAdapter extends SdkBridge {
    public final int mode;

    public PlatformAdapter(int mode) {
        super(23);
        this.mode = mode;
    }

    @Override
    public Object invokeUnsupported(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable {
        Object returnValue = null;
        switch (mode) {
            case 0: {
                // Mode 0 invokes default methods only on API 26 and above; below that it passes
                // the unsupported-API message to MultiDispatchListener.throwUnsupported and
                // returns null if that call returns.
                if (Build.VERSION.SDK_INT >= 26) returnValue = BitStreamUtils.invokeSpecial(method, declaringClass, proxy, args);
                else MultiDispatchListener.throwUnsupported("Calling default methods on API 24 and 25 is not supported");
                return returnValue;
            }
            default: return BitStreamUtils.invokeSpecial(method, declaringClass, proxy, args);
        }
    }

    @Override
    public boolean isOptional(Method method) {
        switch (mode) {
            // Both branches answer the same: a method counts as optional exactly when it is an
            // interface default method.
            case 0: return method.isDefault();
            default: return method.isDefault();
        }
    }

    @Override
    public String parameterName(Method method, int index) {
        switch (mode) {
            case 1: {
                Parameter p = method.getParameters()[index];
                // Names appear only when the class file records them, giving e.g. "parameter
                // 'count'"; otherwise the superclass label is used. index must be within the
                // parameter count.
                return p.isNamePresent() ? ("parameter '" + p.getName() + "'") : super.parameterName(method, index);
            }
            default: return super.parameterName(method, index);
        }
    }
}
