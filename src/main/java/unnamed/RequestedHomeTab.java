/*
 * Resolves a requested home tab, given by id, name or both, to a HomeTabKey from a list of HomeTab
 * items. An id match is tried first, preferring a tab whose trimmed name also matches and
 * otherwise taking the first tab with that id. If no id was given or no tab carries it, the first
 * tab whose trimmed name matches is used. With neither match, the result is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RequestedHomeTab {
    public final Long tabId;
    public final String tabName;

    public RequestedHomeTab(String tabName, Long tabId) {
        this.tabId = tabId;
        this.tabName = tabName;
    }

    public final HomeTabKey findTab(List list) {
        String trimmedTabName = null;
        // A name that is null or only whitespace counts as absent, so "  " leaves trimmedTabName
        // null.
        if (this.tabName != null) {
            String trimmed = StringUtils.trim(this.tabName).toString();
            if (trimmed != null && trimmed.length() > 0) {
                trimmedTabName = trimmed;
            }
        }

        // The list is only iterated when an id or a name is present; with both absent, the result
        // is null without touching it.
        if (this.tabId != null) {
            long targetId = this.tabId.longValue();
            List filteredById = new ArrayList();
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                HomeTab homeTab = (HomeTab) item;
                // Every tab with the id is kept, so when ids repeat, the name decides among them.
                if (homeTab.id == targetId) {
                    filteredById.add(item);
                }
            }

            HomeTab matchedTab = null;
            // E.g. for tabs A(1,"News"), B(1,"Live") and C(2,"Live"), request (1," Live ") yields
            // B, while (1,"Sports") yields A through the fallback below.
            if (trimmedTabName != null) {
                int size = filteredById.size();
                int i = 0;

                while (i < size) {
                    Object item = filteredById.get(i);
                    i++;
                    HomeTab tab = (HomeTab) item;

                    String tabNameTrimmed = StringUtils.trim(tab.name).toString();
                    // Names are compared after trimming both sides, through
                    // StringCompareUtils.textEquals.
                    if (StringCompareUtils.textEquals(tabNameTrimmed, trimmedTabName)) {
                        matchedTab = (HomeTab) item;
                        break;
                    }
                }

                if (matchedTab != null) {
                    AsterManager manager = HomeTabKey.hashSeed;
                    return HomeTabKeyCompanion.fromTab(matchedTab);
                }
            }

            // Without a matching name, fall back to the first tab with the requested id.
            matchedTab = (HomeTab) CollectionUtils.firstOrNull(filteredById);

            if (matchedTab != null) {
                AsterManager manager2 = HomeTabKey.hashSeed;
                return HomeTabKeyCompanion.fromTab(matchedTab);
            }
        }

        // Reached when tabId is null or no tab has it; request (3,"Live") on the list above
        // returns B, the first name match in list order.
        if (trimmedTabName != null) {
            Iterator iterator = list.iterator();
            HomeTab matchedTab = null;

            while (iterator.hasNext()) {
                Object item = iterator.next();
                HomeTab tab = (HomeTab) item;
                String tabNameTrimmed = StringUtils.trim(tab.name).toString();
                if (StringCompareUtils.textEquals(tabNameTrimmed, trimmedTabName)) {
                    matchedTab = (HomeTab) item;
                    break;
                }
            }

            if (matchedTab != null) {
                AsterManager manager3 = HomeTabKey.hashSeed;
                return HomeTabKeyCompanion.fromTab(matchedTab);
            }
            return null;
        } else {
            return null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RequestedHomeTab)) {
            return false;
        } else {
            RequestedHomeTab other = (RequestedHomeTab) obj;
            if (!ObjectUtils.areEqual(this.tabId, other.tabId)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.tabName, other.tabName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // The hash is tabId's hash times 31 plus tabName's hash, with null counting 0.
        int tabIdKey = this.tabId == null ? 0 : this.tabId.hashCode();
        tabIdKey = tabIdKey * 31;
        int tabNameKey = this.tabName != null ? this.tabName.hashCode() : 0;
        return tabIdKey + tabNameKey;
    }

    public final String toString() {
        return "RequestedHomeTab(tabId=" + this.tabId + ", tabName=" + this.tabName + ")";
    }
}
