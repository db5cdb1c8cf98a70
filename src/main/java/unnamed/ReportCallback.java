/*
 * Completion callback for an upload of report records. When a(success, errMsg) is called it
 * measures the time elapsed since startTimeMillis, labels the source "realtime" or "cache" from
 * isRealtime, and passes the records, outcome, elapsed time, label and error message to as.a. It
 * then calls as.a again with just the outcome and the records.
 */
package unnamed;

import java.util.List;

public final class ReportCallback implements com.tencent.bugly.proguard.ah {
    public final List records;
    public final long startTimeMillis;
    public final boolean isRealtime;

    public ReportCallback(long startTimeMillis, List records, boolean isRealtime) {
        this.startTimeMillis = startTimeMillis;
        this.records = records;
        this.isRealtime = isRealtime;
    }

    @Override
    public final void a(boolean success, String errMsg) {
        // The elapsed time is now minus the start, so a start at 1000 and a callback at 1250 gives
        // 250 ms.
        long enterTimeMillis = System.currentTimeMillis();
        String str = "realtime";
        boolean fromRealtime = isRealtime;
        if (!fromRealtime) {
            str = "cache";
        }
        com.tencent.bugly.proguard.as.a(records, success, enterTimeMillis - startTimeMillis, str, errMsg);
        com.tencent.bugly.proguard.as.a(success, records);
    }
}
