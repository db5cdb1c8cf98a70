/*
 * Wraps a Kotlin function reference so that calling it as a one-argument function runs the
 * referenced method.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A Kotlin function reference (kotlin.jvm.internal.FunctionReferenceImpl). The bound form carries a
 * kind that selects the referenced function: 12 is CookieHeaders.cookieHeaderValue(String).
 */
public class FunctionRef extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        // The unbound form gets kind -1, which no case matches, so invoke always throws for it.
        this.kind = -1;
    }

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 12:
                // The bound receiver must be a CookieHeaders and the argument a String, otherwise
                // the casts throw ClassCastException.
                return ((CookieHeaders) this.receiver).cookieHeaderValue((String) arg);
            default:
                // Every kind other than 12 ends here.
                throw new UnsupportedOperationException("Function reference " + getName() + " has no body here.");
        }
    }
}
