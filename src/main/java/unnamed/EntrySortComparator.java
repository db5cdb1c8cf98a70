package unnamed;

import java.util.Comparator;

/**
 * Orders media entries. Kind 2 (buildFolderInfo) puts the most recently modified file first, so
 * the folder's thumbnail is its newest file.
 */
public final class EntrySortComparator implements Comparator {
    public final int kind;

    public EntrySortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((MediaEntry) second).modifiedTime, ((MediaEntry) first).modifiedTime);
    }
}
