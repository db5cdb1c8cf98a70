/*
 * Counts how often each int is seen, and reports every value tied for the highest count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FrequencyCounter {
    public final HashMap counts = new HashMap();

    public final int[] mostFrequentValues() {
        ArrayList arrayList = new ArrayList();
        // -1 is below any stored count, so the first entry always resets the list; when the map is
        // empty, the list stays empty.
        int maxCount = -1;
        // Example: incrementing 3, 5, 3, 5, 7 gives counts {3:2, 5:2, 7:1} and the result holds 3
        // and 5. Their order follows HashMap iteration, which is not sorted.
        for (Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            int count = ((Integer) entry.getValue()).intValue();
            if (count > maxCount) {
                maxCount = ((Integer) entry.getValue()).intValue();
                arrayList.clear();
                arrayList.add(entry.getKey());
            } else if (count == maxCount) {
                arrayList.add(entry.getKey());
            }
        }
        return CoroutineScopeFactory.toIntArray(arrayList);
    }

    public final void increment(int value) {
        Integer key = Integer.valueOf(value);
        HashMap map = this.counts;
        Integer num = (Integer) map.get(key);
        if (num == null) {
            num = 0;
        }
        // A value seen for the first time starts from 0, so its count becomes 1.
        map.put(Integer.valueOf(value), Integer.valueOf(num.intValue() + 1));
    }
}
