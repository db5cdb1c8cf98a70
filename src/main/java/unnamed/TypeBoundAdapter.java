/*
 * Adapts a Request2 into a ResponseFuture for a fixed response type. adapt enqueues the request
 * with a CompletableCallback bound to the future and returns the future at once, without waiting.
 * The two branches differ only in the kind given to the callback.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeBoundAdapter implements CallAdapter {
    public final int kind;
    public final Type type;

    public TypeBoundAdapter(int i, Type type) {
        this.kind = i;
        this.type = type;
    }

    @Override // unnamed.CallAdapter
    public final Type responseType() {
        switch (this.kind) {
            case 0:
                return this.type;
            default:
                return this.type;
        }
    }

    @Override // unnamed.CallAdapter
    public final Object adapt(Request2 request2) {
        switch (this.kind) {
            case 0:
                // getClass() makes a null request fail before anything is enqueued.
                request2.getClass();
                ResponseFuture responseFuture = new ResponseFuture(request2);
                request2.enqueue(new CompletableCallback(responseFuture, 0));
                return responseFuture;
            default:
                request2.getClass();
                ResponseFuture responseFuture2 = new ResponseFuture(request2);
                request2.enqueue(new CompletableCallback(responseFuture2, 1));
                return responseFuture2;
        }
    }
}
