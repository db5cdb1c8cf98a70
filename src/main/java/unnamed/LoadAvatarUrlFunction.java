/*
 * Singleton function reference to UrlParamParser.loadCurrentUserAvatarUrl that takes one
 * Continuation argument, so the loader can be passed wherever a one-argument function is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoadAvatarUrlFunction extends FunctionReferenceImpl implements Function1 {
    public static final LoadAvatarUrlFunction INSTANCE = new LoadAvatarUrlFunction(1, UrlParamParser.class, "loadCurrentUserAvatarUrl", "loadCurrentUserAvatarUrl(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

    public LoadAvatarUrlFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Continuation, and whatever the loader returns is passed back
        // unchanged.
        return UrlParamParser.loadCurrentUserAvatarUrl((Continuation) obj);
    }
}
