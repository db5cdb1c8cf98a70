/*
 * Forwards pager callbacks to one target whose concrete type is set by `mode`: mode 0 expects an
 * `OwnerRef`, and any other mode a `PresenterB`. `onUpdate` calls update on whichever target is
 * held. `onReset` acts only in mode 0, while `onRestore` and `onPrepare` act only in mode 1; every
 * other pairing does nothing.
 */
package unnamed;

public final class PagerCallbackAdapter extends PageCallbacks {
    public final int mode;
    /**
     * The target is cast on each callback, so a target of the wrong type for the mode fails with
     * `ClassCastException` at callback time, not at construction.
     */
    public final ActionTarget target;

    public PagerCallbackAdapter(ActionTarget actionTarget, int i) {
        this.mode = i;
        this.target = actionTarget;
    }

    @Override
    public final void onUpdate() {
        switch (this.mode) {
            case 0:
                ((OwnerRef) this.target).update();
                return;
            case 1:
            default:
                ((PresenterB) this.target).update();
                return;
        }
    }

    @Override
    public void onReset() {
        switch (this.mode) {
            case 0:
                // Scrolls the owner back to position 0, passing `true` as the flag.
                OwnerRef.scrollToPosition((OwnerRef) this.target, 0, true);
                return;
            default:
                return;
        }
    }

    @Override
    public void onRestore() {
        switch (this.mode) {
            case 1:
                // Re-select the item the pager currently shows, if it exists.
                PresenterB presenter = (PresenterB) this.target;
                int currentItem = presenter.pager.getCurrentItem();
                // If the list has 3 items and the pager reports item 3, nothing is selected. The
                // selection call passes `false`.
                if (presenter.items.size() > currentItem) {
                    presenter.selectItem((PageItem) presenter.items.get(currentItem), false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onPrepare() {
        switch (this.mode) {
            case 1:
                PresenterB presenter = (PresenterB) this.target;
                // This only dereferences the listener, so a null listener throws
                // `NullPointerException` here. Otherwise nothing happens.
                presenter.listener.getClass();
                return;
            default:
                return;
        }
    }
}
