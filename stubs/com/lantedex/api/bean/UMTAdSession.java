// Stand-in for the UBiX (UMT) ad SDK's handle on a running request.
package com.lantedex.api.bean;

public class UMTAdSession<T> {
    private final String slotId;
    private boolean cancelled;

    public UMTAdSession(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
