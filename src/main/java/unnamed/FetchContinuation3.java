/*
 * Suspend-state holder for LocalStore2.readValue. It keeps the suspended call's locals in the L$
 * fields, and on resume it stores the result and calls readValue again so that readValue continues
 * from label.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class FetchContinuation3 extends ContinuationImpl {

    public String L$0;
    public ValueType L$1;
    public String L$2;
    public int label;
    public Object result;
    public final LocalStore2 this$0;

    public FetchContinuation3(LocalStore2 localStore, Continuation p) {
        super(p);
        this.this$0 = localStore;
    }


    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so readValue reuses it instead
        // of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readValue(null, null, null, this);
    }
}
