/*
 * When run, the Runnable hands the stored string to the callback's onIdReceived; kind is stored
 * but does not change the call.
 */
package unnamed;

public final class NamedRunnable implements Runnable {
    public final int kind;
    public final String host;
    public final IdCallback handler;

    public NamedRunnable(IdCallback handler, String host, int kind) {
        this.kind = kind;
        this.host = host;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Every kind hands the identifier to the callback.
        switch (this.kind) {
            case 0:
                this.handler.onIdReceived(this.host);
                return;
            default:
                this.handler.onIdReceived(this.host);
                return;
        }
    }
}
