package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HomeLiveDisplay {

    public final ContentStatus state;

    public final List livingLives;

    public final List pendingNames;

    public final List pendingLives;

    /**
     * Mask bits 2, 4 and 8 replace the living, pending-name and pending lists with hm0.b.
     * contentStatus is always used as passed. Only the last list is null-checked.
     */
    public HomeLiveDisplay(ContentStatus contentStatus, ArrayList livingList, ArrayList pendingNameList, List list, int mask) {
        hm0 emptyList = hm0.b;
        List living = (mask & 2) != 0 ? emptyList : livingList;
        List names = (mask & 4) != 0 ? emptyList : pendingNameList;
        list = (mask & 8) != 0 ? emptyList : list;
        list.getClass();
        this.state = contentStatus;
        this.livingLives = living;
        this.pendingNames = names;
        this.pendingLives = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HomeLiveDisplay) {
            HomeLiveDisplay homeLiveDisplay = (HomeLiveDisplay) obj;
            // Lists are compared by contents and state by identity; hashCode combines the same
            // four fields, so the two stay consistent.
            if (this.state == homeLiveDisplay.state && this.livingLives.equals(homeLiveDisplay.livingLives) && this.pendingNames.equals(homeLiveDisplay.pendingNames) && this.pendingLives.equals(homeLiveDisplay.pendingLives)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.pendingLives.hashCode() + MiscUtils.hashCombineList(this.pendingNames, MiscUtils.hashCombineList(this.livingLives, this.state.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "HomeLiveDisplay(state=" + this.state + ", livingLives=" + this.livingLives + ", pendingNames=" + this.pendingNames + ", pendingLives=" + this.pendingLives + ")";
    }
}
