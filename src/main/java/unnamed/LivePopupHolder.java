package unnamed;

/** The live popup dialog's link back to the controller that showed it. */
public final class LivePopupHolder {
    public final LivePopupController controller;

    public LivePopupHolder(LivePopupController controller) {
        this.controller = controller;
    }
}
