/*
 * Shared one-argument function that accepts any ViewExposureParam. It casts its argument, fails on
 * null through getClass, and otherwise always returns true.
 */
package unnamed;

import com.bytedance.applog.exposure.ViewExposureParam;

import kotlin.jvm.functions.Function1;

public final class ViewExposureFilter extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ViewExposureFilter INSTANCE = new ViewExposureFilter(1);

    public ViewExposureFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ViewExposureParam) obj).getClass();
        return Boolean.TRUE;
    }
}
