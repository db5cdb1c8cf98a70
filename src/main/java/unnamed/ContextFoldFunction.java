package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Folds over a coroutine context when contexts are merged (ErrorFormatter.mergeContexts). Kind 4
 * tells whether any element is a copyable thread-context element; kinds 5 (the base context) and
 * 6 (the added one) rebuild the context with each copyable element replaced by its copy for the
 * child.
 */
public final class ContextFoldFunction implements Function2<Object, CoroutineContext.Element, Object> {
    public final int kind;

    public ContextFoldFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, CoroutineContext.Element element) {
        if (kind == 4) {
            return (Boolean) acc || element instanceof CopyableThreadContextElement;
        }
        CoroutineContext.Element next = element instanceof CopyableThreadContextElement
                ? ((CopyableThreadContextElement<?>) element).copyForChild()
                : element;
        return ((CoroutineContext) acc).plus(next);
    }
}
