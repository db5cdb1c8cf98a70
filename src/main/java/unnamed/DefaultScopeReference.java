/*
 * Singleton function reference that turns an ActivityWebViewPair into a coroutine scope: the
 * activity's lifecycle scope when the activity is a LifecycleOwner, otherwise null.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DefaultScopeReference extends FunctionReferenceImpl implements Function1 {
    public static final DefaultScopeReference INSTANCE = new DefaultScopeReference(1, MediaUtils.class, "defaultScope", "defaultScope(Lcom/brivelix/web/bridge/WebBridgeContext;)Lkotlinx/coroutines/CoroutineScope;", 1);

    public DefaultScopeReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        ActivityWebViewPair p0 = (ActivityWebViewPair) obj;
        Activity activity = p0.activity;
        // Null comes back for an activity that is not lifecycle-aware, so callers must cope with
        // having no scope.
        return activity instanceof LifecycleOwner ? LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity) : null;
    }
}
