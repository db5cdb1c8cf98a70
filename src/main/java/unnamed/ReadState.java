/*
 * Keeps launchPayAuth's suspended progress, saved fields and the last resumed result between
 * suspensions, and re-enters launchPayAuth when resumed.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ReadState extends ContinuationImpl {
    public String key;
    public String name;
    public int state;
    public final PayAuthLauncher launcher;
    public String value;
    public long timestamp;
    public Object result;

    public ReadState(PayAuthLauncher payAuthLauncher, Continuation continuation) {
        super(continuation);
        this.launcher = payAuthLauncher;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this as a resumption, so launchPayAuth continues
        // with this object rather than starting over.
        this.state |= Integer.MIN_VALUE;
        return this.launcher.launchPayAuth(0L, null, null, null, this);
    }
}
