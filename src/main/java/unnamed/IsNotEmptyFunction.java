/*
 * Function object that returns whether a string has length above zero, shared as IS_NOT_EMPTY,
 * with reference metadata naming StringUtils.isNotEmpty; the argument must be a non-null String.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IsNotEmptyFunction extends FunctionRef implements Function1 {
    public static final IsNotEmptyFunction IS_NOT_EMPTY = new IsNotEmptyFunction(1, StringUtils.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return Boolean.valueOf(str.length() > 0);
    }

    public IsNotEmptyFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
