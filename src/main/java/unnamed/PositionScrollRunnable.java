/*
 * A Runnable that acts on the OwnerRef it holds. Mode 0 scrolls that ref's list view to its
 * pending position and records that same position as the last visible one. Any other mode
 * refreshes the list instead.
 */
package unnamed;

public final class PositionScrollRunnable implements Runnable {
    public final int mode;
    public final OwnerRef target;

    public PositionScrollRunnable(OwnerRef ref, int mode) {
        this.mode = mode;
        this.target = ref;
    }

    @Override
    public final void run() {
        int selector = this.mode;
        OwnerRef receiver = this.target;
        switch (selector) {
            case 0: {
                receiver.listView.scrollToPosition(receiver.pendingPosition);
                receiver.listView.setLastVisiblePosition(receiver.pendingPosition);
                return;
            }
        }
        // Every mode other than 0 reaches this line, because case 0 returns before it.
        receiver.refreshList();
    }
}
