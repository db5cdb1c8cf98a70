/*
 * Function-reference object for PhoneValidator.defaultCoroutineScope. Given an
 * ActivityWebViewPair, it returns the activity's lifecycle coroutine scope, or null when the
 * activity is not a LifecycleOwner.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DefaultCoroutineScopeFunction2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance. The constructor arguments give Kotlin reflection the arity 1, the
     * owner class, the name and the JVM signature of the referenced function.
     */
    public static final DefaultCoroutineScopeFunction2 INSTANCE = new DefaultCoroutineScopeFunction2(1, PhoneValidator.class, "defaultCoroutineScope", "defaultCoroutineScope(Lcom/brivelix/web/bridge/WebBridgeContext;)Lkotlinx/coroutines/CoroutineScope;", 1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActivityWebViewPair pair = (ActivityWebViewPair) obj;
        Activity activity = pair.activity;
        LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        // A lifecycle scope is cancelled when the activity is destroyed, so work launched in it
        // stops with the page.
        if (lifecycleOwner != null) {
            return LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        }
        return null;
    }

    public DefaultCoroutineScopeFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
