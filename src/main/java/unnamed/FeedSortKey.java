package unnamed;

import java.util.Comparator;

/**
 * The first order of the home sections before SortComparator's tie-breaks: kinds 5 and 6 order feature
 * floor cards, any other kind king-kong entries, both by their sort index.
 */
public final class FeedSortKey implements Comparator {
    public final int kind;

    public FeedSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (kind == 5 || kind == 6) {
            return Integer.compare(((HomeFeatureFloorEntity) a).sortIndex, ((HomeFeatureFloorEntity) b).sortIndex);
        }
        return Integer.compare(((HomeKingKongEntity) a).sortIndex, ((HomeKingKongEntity) b).sortIndex);
    }
}
