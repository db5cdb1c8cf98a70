/*
 * Groups four lists, banners, kingKongs, featureFloors and tabs, and compares them by value. Each
 * must be non-null, because equals and hashCode call their methods directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HomeShell {
    public final ArrayList banners;
    public final ArrayList kingKongs;
    public final ArrayList featureFloors;
    public final List tabs;

    public HomeShell(ArrayList banners, ArrayList kingKongs, ArrayList featureFloors, List tabs) {
        this.banners = banners;
        this.kingKongs = kingKongs;
        this.featureFloors = featureFloors;
        this.tabs = tabs;
    }

    public final String toString() {
        return "HomeShell(banners=" + banners + ", kingKongs=" + kingKongs + ", featureFloors=" + featureFloors + ", tabs=" + tabs + ')';
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HomeShell)) {
                return false;
            }
            HomeShell homeShell = (HomeShell) obj;
            if (!(this.banners.equals(homeShell.banners) && this.kingKongs.equals(homeShell.kingKongs) && this.featureFloors.equals(homeShell.featureFloors) && this.tabs.equals(homeShell.tabs))) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the lists in field order with multiplier 31: ((banners*31 + kingKongs)*31 +
        // featureFloors)*31 + tabs. Equal lists in the same order therefore give equal hashes.
        return this.tabs.hashCode() + ((this.featureFloors.hashCode() + ((this.kingKongs.hashCode() + (this.banners.hashCode() * 31)) * 31)) * 31);
    }
}
