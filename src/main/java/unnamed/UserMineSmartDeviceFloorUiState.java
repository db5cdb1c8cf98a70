/*
 * Immutable UI state for the smart-device floor of the user's mine page: a visibility flag, a
 * title and an item list, with value equality, hashing and a string form over all three.
 */
package unnamed;

import java.util.List;

public final class UserMineSmartDeviceFloorUiState {
    public final boolean visible;
    public final String title;
    public final List items;

    public UserMineSmartDeviceFloorUiState(String title, List items, boolean visible) {
        this.visible = visible;
        this.title = title;
        this.items = items;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMineSmartDeviceFloorUiState)) {
            return false;
        }
        UserMineSmartDeviceFloorUiState userMineSmartDeviceFloorUiState = (UserMineSmartDeviceFloorUiState) obj;
        if (this.visible != userMineSmartDeviceFloorUiState.visible) {
            return false;
        }
        // Title and items use a null-tolerant comparison, and only after the cheaper visibility
        // check has passed.
        if (!ObjectUtils.areEqual(this.title, userMineSmartDeviceFloorUiState.title)) {
            return false;
        }
        if (ObjectUtils.areEqual(this.items, userMineSmartDeviceFloorUiState.items)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode = Boolean.hashCode(this.visible);
        // Starts from the visibility hash times 31, mixes in the title through the helper, then
        // adds the items list hash.
        return this.items.hashCode() + TextUtils2.hashMix(hashCode * 31, 31, this.title);
    }

    public String toString() {
        return "UserMineSmartDeviceFloorUiState(visible=" + this.visible + ", title=" + this.title + ", items=" + this.items + ")";
    }
}
