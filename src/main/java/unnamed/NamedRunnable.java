package unnamed;

public final class NamedRunnable implements Runnable {
    public final int kind;
    public final String host;

    public NamedRunnable(NamedTaskHandler handler, String host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        // Every kind calls NamedTaskHandler.handle with host.
        switch (this.kind) {
            case 0:
                NamedTaskHandler.handle(this.host);
                return;
            default:
                NamedTaskHandler.handle(this.host);
                return;
        }
    }
}
