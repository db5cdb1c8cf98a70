package unnamed;

/**
 * Links the live popup dialog to the controller that showed it (held statically by the dialog,
 * since its arguments carry only the banner fields).
 */
public final class LivePopupHolder {
    public final LivePopupController controller;

    public LivePopupHolder(LivePopupController controller) {
        this.controller = controller;
    }
}
