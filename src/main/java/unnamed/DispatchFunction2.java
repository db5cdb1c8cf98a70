package unnamed;

import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Message;
import androidx.datastore.core.okio.OkioStorage;

import com.brivelix.web.view.BrivelixWebView;
import com.brivelix.yuehome.ad.tobid.TobidInitializer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import okio.FileSystem;
import okio.Path;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * kind selects one of twenty two-argument functions. Both arguments are cast per case, so a kind
 * must be paired with matching types.
 */
public final class DispatchFunction2 implements Function2 {
    public final int kind;

    public DispatchFunction2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj3 = null;
        switch (i) {
            case 0:
                // Only null-checks both arguments; the answer is always true.
                obj.getClass();
                ((WebUrlResolveContext) obj2).getClass();
                return Boolean.TRUE;
            case 1:
                WebBridgeCallback webBridgeCallback = (WebBridgeCallback) obj;
                ApiResponse2 apiResponse2 = (ApiResponse2) obj2;
                webBridgeCallback.getClass();
                apiResponse2.getClass();
                webBridgeCallback.dispatchResponse(apiResponse2);
                return unit;
            case 2:
                String acc = (String) obj;
                JobBase element = (JobBase) obj2;
                acc.getClass();
                element.getClass();
                // Fold step joining elements with ", ". The first element gets no leading
                // separator, e.g. "" then A then B gives "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 3:
                CoroutineContext acc2 = (CoroutineContext) obj;
                JobBase element2 = (JobBase) obj2;
                acc2.getClass();
                element2.getClass();
                // The element's key is removed first, so the new element replaces any existing one
                // with that key.
                CoroutineContext left = acc2.minusKey(element2.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (left == emptyContext) {
                    return element2;
                }
                // Keeps the AsterManager.KEY element at the outer end: the result is (I, (element,
                // rest)), or (I, element) when nothing else remains.
                AsterManager contextKey = AsterManager.KEY;
                InterceptorElement interceptor = (InterceptorElement) left.get(contextKey);
                if (interceptor == null) {
                    return new CombinedContext2(element2, left);
                }
                CoroutineContext rest = left.minusKey(contextKey);
                return rest == emptyContext ? new CombinedContext2(interceptor, element2) : new CombinedContext2(interceptor, new CombinedContext2(element2, rest));
            case 4:
                Boolean bool = (Boolean) obj;
                // Unboxing throws NullPointerException on null; otherwise the first argument is
                // returned unchanged.
                bool.booleanValue();
                return bool;
            case 5:
                return ((CoroutineContext) obj).plus((JobBase) obj2);
            case 6:
                return ((CoroutineContext) obj).plus((JobBase) obj2);
            case 7:
                return DataStoreImpl.c((Message.Update) obj, (Throwable) obj2);
            case 8:
                return ObjectUtils.areEqual(obj, obj2);
            case 9:
                WebBridgeCallback webBridgeCallback2 = (WebBridgeCallback) obj;
                ApiResponse2 apiResponse22 = (ApiResponse2) obj2;
                webBridgeCallback2.getClass();
                apiResponse22.getClass();
                webBridgeCallback2.dispatchResponse(apiResponse22);
                return unit;
            case 10:
                Path filename = (Path) obj;
                return OkioStorage.c((FileSystem) obj2, filename);
            case 11:
                int count = (Integer) obj;
                // Each call adds 1 to the running count.
                return Integer.valueOf(count + 1);
            case 12:
                String acc3 = (String) obj;
                List set = (List) obj2;
                acc3.getClass();
                set.getClass();
                return CollectionUtils.transformList(set, new DispatchLambda(11));
            case 13:
                JobBase element3 = (JobBase) obj2;
                if (element3 instanceof ThreadLocalValueElement) {
                    // An accumulator that is not an Integer counts as 1. A starting 0 makes a
                    // single thread-local element come back as itself; a second turns the result
                    // into 2, a third into 3.
                    Integer counted = obj instanceof Integer ? (Integer) obj : null;
                    int inCount = counted != null ? counted.intValue() : 1;
                    obj = inCount == 0 ? element3 : Integer.valueOf(inCount + 1);
                }
                return obj;
            case 14:
                ThreadLocalValueElement threadLocalElement = (ThreadLocalValueElement) obj;
                JobBase it = (JobBase) obj2;
                // Keeps the first ThreadLocalValueElement seen. The result is null when there is
                // none.
                if (threadLocalElement != null) {
                    obj3 = threadLocalElement;
                } else if (it instanceof ThreadLocalValueElement) {
                    obj3 = (ThreadLocalValueElement) it;
                }
                return obj3;
            case 15:
                ThreadContextState state = (ThreadContextState) obj;
                JobBase element4 = (JobBase) obj2;
                if (element4 instanceof ThreadLocalValueElement) {
                    ThreadLocalValueElement threadLocalElement2 = (ThreadLocalValueElement) element4;
                    CoroutineContext coroutineContext3 = state.context;
                    ThreadLocal threadLocal = threadLocalElement2.threadLocal;
                    // The previous value is stored at the same index as its element, so they stay
                    // paired. values and elements must have room for every thread-local element in
                    // the context.
                    Object previous = threadLocal.get();
                    threadLocal.set(threadLocalElement2.value);
                    int index = state.index;
                    state.values[index] = previous;
                    state.elements[index] = threadLocalElement2;
                    state.index = index + 1;
                }
                return state;
            case 16:
                boolean enabled = (Boolean) obj;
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
                // Only the view is null-checked; str may be null.
                return new WebBridgeCallback(brivelixWebView, str);
            default:
                ((Boolean) obj).getClass();
                SdkInitializer2 initializer = SdkInitializer2.instance;
                return unit;
        }
    }
}
