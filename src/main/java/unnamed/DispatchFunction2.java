/*
 * A single Function2 whose kind picks one small two-argument operation: sending an ApiResponse2
 * through a WebBridgeCallback, building comma-joined text, adding a JobBase to a CoroutineContext,
 * comparing, counting or creating a WebBridgeCallback for a web view. Any kind without its own
 * case takes the default branch, which returns Unit.
 */
package unnamed;


import com.brivelix.web.view.BrivelixWebView;
import com.brivelix.yuehome.ad.tobid.TobidInitializer;


import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class DispatchFunction2 implements Function2 {
    public final int kind;

    public DispatchFunction2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Shared Unit result for the kinds that only cause side effects.
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj3 = null;
        switch (i) {
            // kinds 3, 7, 10, 12-15: the coroutines' (CoroutineContext.plus fold, ThreadContext) and
            // DataStore's own lambdas, left out.
            case 0:
                // Kind 0 only checks that both arguments are non-null and the second is a
                // WebUrlResolveContext, then always answers TRUE.
                obj.getClass();
                ((WebUrlResolveContext) obj2).getClass();
                return Boolean.TRUE;
            case 1:
                WebBridgeCallback webBridgeCallback = (WebBridgeCallback) obj;
                ApiResponse2 apiResponse2 = (ApiResponse2) obj2;
                webBridgeCallback.getClass();
                apiResponse2.getClass();
                // Kinds 1, 9 and 17 do the same thing: send the response to the callback and
                // return Unit.
                webBridgeCallback.dispatchResponse(apiResponse2);
                return unit;
            case 2:
                String acc = (String) obj;
                JobBase element = (JobBase) obj2;
                acc.getClass();
                element.getClass();
                // Kind 2 is a join step: acc "" with job B gives "B", and acc "A" with job B gives
                // "A, B", so no separator leads the text.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 4:
                Boolean bool = (Boolean) obj;
                // Unboxing throws on a null first argument; otherwise the same Boolean is returned
                // and obj2 is ignored.
                bool.booleanValue();
                return bool;
            case 5:
                // Kinds 5 and 6 are identical: they add the job to the context.
                return ((CoroutineContext) obj).plus((JobBase) obj2);
            case 6:
                return ((CoroutineContext) obj).plus((JobBase) obj2);
            case 8:
                return ObjectUtils.areEqual(obj, obj2);
            case 9:
                WebBridgeCallback webBridgeCallback2 = (WebBridgeCallback) obj;
                ApiResponse2 apiResponse22 = (ApiResponse2) obj2;
                webBridgeCallback2.getClass();
                apiResponse22.getClass();
                webBridgeCallback2.dispatchResponse(apiResponse22);
                return unit;
            case 11:
                int count = (Integer) obj;
                // Kind 11 adds one to a boxed count, so 4 gives 5; obj2 is ignored and a null
                // count throws on unboxing.
                return Integer.valueOf(count + 1);
            case 16:
                boolean enabled = (Boolean) obj;
                // Note the order: the String comes from the second argument but is passed first,
                // with the Boolean second.
                return TobidInitializer.emptyInitCallback((String) obj2, enabled);
            case 17:
                WebBridgeCallback webBridgeCallback3 = (WebBridgeCallback) obj;
                ApiResponse2 apiResponse23 = (ApiResponse2) obj2;
                webBridgeCallback3.getClass();
                apiResponse23.getClass();
                webBridgeCallback3.dispatchResponse(apiResponse23);
                return unit;
            case 18:
                BrivelixWebView brivelixWebView = (BrivelixWebView) obj;
                String str = (String) obj2;
                brivelixWebView.getClass();
                // Kind 18 creates a WebBridgeCallback from a non-null web view and a string.
                return new WebBridgeCallback(brivelixWebView, str);
            default:
                ((Boolean) obj).getClass();
                SdkInitializer2 initializer = SdkInitializer2.instance;
                return unit;
        }
    }
}
