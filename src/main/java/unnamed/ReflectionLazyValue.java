/*
 * Log value that is computed only when get_2 is called. It runs one of three ReflectionUtil
 * lookups with the held class and method name, chosen by type.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.ReflectionUtil;

public final class ReflectionLazyValue implements LogFactory.ILazyValue {
    public final int type;
    public final Class targetClass;
    public final String methodName;

    /**
     * The argument order is method name, then type, then class.
     */
    public ReflectionLazyValue(String str, int i, Class cls) {
        this.type = i;
        this.targetClass = cls;
        this.methodName = str;
    }

    @Override
    public final Object get_2() {
        // Type 0 calls c and type 1 calls a; every other type calls b.
        switch (this.type) {
            case 0:
                return ReflectionUtil.c(this.targetClass, this.methodName);
            case 1:
                return ReflectionUtil.a(this.targetClass, this.methodName);
            default:
                return ReflectionUtil.b(this.targetClass, this.methodName);
        }
    }
}
