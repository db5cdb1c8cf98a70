package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders sign-in days by their day number (kind 4), a missing day first.
 */
public final class CaseComparator implements Comparator<EarnSignDayResp> {
    public final int kind;

    public CaseComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(EarnSignDayResp a, EarnSignDayResp b) {
        return ComparisonsKt.compareValues(a.getDay(), b.getDay());
    }
}
