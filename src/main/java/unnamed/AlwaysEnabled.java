/*
 * Subclass of UserMineFragment whose isGuestMode always returns true, because the constructor
 * fixes enabled.
 */
package unnamed;

public final class AlwaysEnabled extends UserMineFragment {
    public final boolean enabled;

    public AlwaysEnabled() {
        this.enabled = true;
    }

    @Override // unnamed.UserMineFragment
    public final boolean isGuestMode() {
        return this.enabled;
    }
}
