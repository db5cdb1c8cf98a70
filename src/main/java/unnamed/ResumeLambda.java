package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResumeLambda extends du2 implements Function1 {
    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new ResumeLambda(1, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh instance for the given continuation and runs its body at
        // once.
        return ((ResumeLambda) create((Continuation2) obj)).invokeSuspend(t33.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the result. Otherwise the body does nothing and returns
        // t33.a.
        ResultUtils.throwOnFailure(obj);
        return t33.a;
    }

    public ResumeLambda(int i, Continuation2 continuation) {
        super(i, continuation);
    }
}
