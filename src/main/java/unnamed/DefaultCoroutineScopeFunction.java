/*
 * Function object for defaultCoroutineScope, shared through the static instance. Invoked with an
 * ActivityWebViewPair, it returns the lifecycle scope of the pair's activity, or null when the
 * activity is not a LifecycleOwner.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DefaultCoroutineScopeFunction extends FunctionReferenceImpl implements Function1 {

  public DefaultCoroutineScopeFunction(int arity, Class owner, String name, String signature,
      int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object contextObj) {
    // Any argument that is not an ActivityWebViewPair fails this cast with a ClassCastException.
    ActivityWebViewPair ctx = (ActivityWebViewPair)contextObj;
    Activity activity = ctx.activity;
    LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
    if (lifecycleOwner != null) {
      return LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
    }

    return null;
  }

   public static final DefaultCoroutineScopeFunction instance;

   static {
      // Arity 1, owner, name and JVM signature describe the referenced function to Kotlin's
      // callable-reference machinery.
      instance = new DefaultCoroutineScopeFunction(1, DurationUtils.class, "defaultCoroutineScope",
          "defaultCoroutineScope(Lcom/brivelix/web/bridge/WebBridgeContext;)Lkotlinx/coroutines/CoroutineScope;",
          1);
   }
}
