package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A context element identified by the key fixed at construction. fold, get, minusKey and plus all
 * delegate to CoroutineContextDefaults with this element.
 */
public abstract class AbstractContextElement implements JobBase {
    private final CoroutineContext2 key;

    public AbstractContextElement(CoroutineContext2 key) {
        // A null key throws NullPointerException here.
        key.getClass();
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super JobBase, ? extends R> operation) {
        return (R) CoroutineContextDefaults.fold(this, initial, operation);
    }

    @Override
    public <E extends JobBase> E get(CoroutineContext2 key) {
        return (E) CoroutineContextDefaults.get(this, key);
    }

    @Override
    public CoroutineContext2 getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext3 minusKey(CoroutineContext2 key) {
        return CoroutineContextDefaults.minusKey(this, key);
    }

    @Override
    public CoroutineContext3 plus(CoroutineContext3 context) {
        return CoroutineContextDefaults.plus(this, context);
    }
}
