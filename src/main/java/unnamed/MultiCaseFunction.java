/*
 * Packs many unrelated one-argument functions into a single `Function1`, with `mode`, fixed at
 * construction, choosing the branch that `invoke` runs. Modes 0 to 6 each run one read-only query
 * over the analytics queue tables on the given SQLite connection, and always close the statement
 * in a `finally` block. The other modes format hex or HTML text, write debug log lines, test an
 * activity, post a delayed task, filter a dispatcher, or only return `Unit`. Any mode without its
 * own case throws `IllegalStateException`.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

import androidx.core.animation.AnimatorKt;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MultiCaseFunction implements Function1 {
    public final int mode;

    public MultiCaseFunction(ArticleDetailViewModel articleDetailViewModel, int i) {
        this.mode = i;
    }

    public MultiCaseFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        ArrayList list2;
        switch (this.mode) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("SELECT * FROM analytics_queue_state WHERE state_id = ?");
                try {
                    // Binds `state_id` to 1, so only the single state row is ever read.
                    statement.bindLong(1, 1L);
                    // Columns are looked up by name, so their order in the table does not matter.
                    // A missing column throws before any row is read.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state_id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event_count");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "payload_bytes");
                    AnalyticsQueueState analyticsQueueState = null;
                    // If no state row exists, the function returns null rather than a default
                    // state.
                    if (statement.step()) {
                        // `state_id` and `event_count` are narrowed from long to int, while
                        // `payload_bytes` stays long.
                        analyticsQueueState = new AnalyticsQueueState((int) statement.getLong(columnIndexOrThrow), (int) statement.getLong(columnIndexOrThrow2), statement.getLong(columnIndexOrThrow3));
                    }
                    return analyticsQueueState;
                } finally {
                    // The statement is closed even when `step`, a column lookup or a getter
                    // throws.
                    statement.close();
                }
            case 1:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                SQLiteStatement statement2 = connection2.prepare("SELECT COUNT(*) FROM analytics_events WHERE attempt_count = 0");
                try {
                    // Counts only events that have never been attempted. The guard on `step`
                    // yields 0 if no result row comes back.
                    return statement2.step() ? (int) statement2.getLong(0) : 0;
                } finally {
                    statement2.close();
                }
            case 2:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                // Returns the oldest events first. `event_id` breaks ties, so events with the same
                // timestamp keep a stable order between calls.
                SQLiteStatement statement3 = connection3.prepare("SELECT * FROM analytics_events ORDER BY created_at_millis ASC, event_id ASC");
                try {
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "event_id");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "event_name");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "occurred_at_millis");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "properties_json");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "created_at_millis");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "payload_bytes");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "attempt_count");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "last_attempt_at_millis");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement3, "next_attempt_at_millis");
                    // An empty table gives an empty list, never null.
                    list2 = new ArrayList();
                    while (statement3.step()) {
                        // The two attempt timestamps can be NULL, and `isNull` maps them to a null
                        // `Long` instead of 0. `payload_bytes` and `attempt_count` are narrowed to
                        // int.
                        list2.add(new AnalyticsEvent(statement3.getText(columnIndexOrThrow4), statement3.getText(columnIndexOrThrow5), statement3.getLong(columnIndexOrThrow6), statement3.getText(columnIndexOrThrow7), statement3.getLong(columnIndexOrThrow8), (int) statement3.getLong(columnIndexOrThrow9), (int) statement3.getLong(columnIndexOrThrow10), statement3.isNull(columnIndexOrThrow11) ? null : Long.valueOf(statement3.getLong(columnIndexOrThrow11)), statement3.isNull(columnIndexOrThrow12) ? null : Long.valueOf(statement3.getLong(columnIndexOrThrow12))));
                    }
                    return list2;
                } finally {
                    statement3.close();
                }
            case 3:
                SQLiteConnection connection4 = (SQLiteConnection) obj;
                SQLiteStatement statement4 = connection4.prepare("SELECT COUNT(*) FROM analytics_events");
                try {
                    return statement4.step() ? (int) statement4.getLong(0) : 0;
                } finally {
                    statement4.close();
                }
            case 4:
                SQLiteConnection connection5 = (SQLiteConnection) obj;
                // `MIN` over no matching rows yields SQL NULL. The `isNull` check below turns that
                // into a null `Long`, so callers can tell "no unattempted events" apart from a
                // timestamp of 0.
                SQLiteStatement statement5 = connection5.prepare("SELECT MIN(created_at_millis) FROM analytics_events WHERE attempt_count = 0");
                try {
                    Long l = null;
                    if (statement5.step() && !statement5.isNull(0)) {
                        l = Long.valueOf(statement5.getLong(0));
                    }
                    return l;
                } finally {
                    statement5.close();
                }
            case 5:
                SQLiteConnection connection6 = (SQLiteConnection) obj;
                SQLiteStatement statement6 = connection6.prepare("\n        SELECT MIN(next_attempt_at_millis) FROM analytics_events\n        WHERE attempt_count > 0\n          AND attempt_count < ?\n          AND next_attempt_at_millis IS NOT NULL\n        ");
                try {
                    // The bound 8 limits the query to events already tried 1 to 7 times that have
                    // a scheduled next attempt. An event with `attempt_count` 8 is excluded.
                    statement6.bindLong(1, 8L);
                    Long l2 = null;
                    if (statement6.step() && !statement6.isNull(0)) {
                        l2 = Long.valueOf(statement6.getLong(0));
                    }
                    return l2;
                } finally {
                    statement6.close();
                }
            case 6:
                SQLiteConnection connection7 = (SQLiteConnection) obj;
                // `SUM` over an empty table is NULL, and `COALESCE` turns that into 0, so the
                // result is always a number.
                SQLiteStatement statement7 = connection7.prepare("SELECT COALESCE(SUM(payload_bytes), 0) FROM analytics_events");
                try {
                    return statement7.step() ? statement7.getLong(0) : 0L;
                } finally {
                    statement7.close();
                }
            case 7:
                Byte b = (Byte) obj;
                // Formats one byte as two lowercase hex digits. A `Byte` prints as its unsigned
                // value, so 10 gives `"0a"` and -1 gives `"ff"`.
                String format = String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
                return format;
            // kind 8: core-ktx's own lambda, left out
            // kind 9: core-ktx's own lambda, left out
            case 10:
                CoroutineKey coroutineKey = (CoroutineKey) obj;
                String qualifiedName = coroutineKey.getQualifiedName();
                // Uses the qualified name when it is present, and falls back to `toString` when it
                // is null.
                return qualifiedName == null ? coroutineKey.toString() : qualifiedName;
            case 11:
                CoroutineKey coroutineKey2 = (CoroutineKey) obj;
                String qualifiedName2 = coroutineKey2.getQualifiedName();
                return qualifiedName2 == null ? coroutineKey2.toString() : qualifiedName2;
            case 12:
                String str = (String) obj;
                // The sinks are looked up first, so the message text is built only when some sink
                // accepts DEBUG for this tag.
                ArrayList sinks = Quill.sinksFor(LogLevel.DEBUG, "ArticleDetailActivity");
                if (!sinks.isEmpty()) {
                    String message;
                    // If building the message throws, the failure and a fixed note go to the same
                    // sinks instead, and the normal line is not sent.
                    try {
                        message = "Recommend item click script injected: " + str;
                    } catch (Throwable th) {
                        Quill.dispatch(sinks, LogLevel.DEBUG, "ArticleDetailActivity", th, "Quill message supplier failed.");
                        return Unit.INSTANCE;
                    }
                    Quill.dispatch(sinks, LogLevel.DEBUG, "ArticleDetailActivity", null, message);
                }
                return Unit.INSTANCE;
            case 13:
                String str2 = (String) obj;
                // Follows the same lookup, build and dispatch order as mode 12, using the
                // image-click text.
                ArrayList sinks2 = Quill.sinksFor(LogLevel.DEBUG, "ArticleDetailActivity");
                if (!sinks2.isEmpty()) {
                    String message;
                    try {
                        message = "Image click script injected: " + str2;
                    } catch (Throwable th2) {
                        Quill.dispatch(sinks2, LogLevel.DEBUG, "ArticleDetailActivity", th2, "Quill message supplier failed.");
                        return Unit.INSTANCE;
                    }
                    Quill.dispatch(sinks2, LogLevel.DEBUG, "ArticleDetailActivity", null, message);
                }
                return Unit.INSTANCE;
            case 14:
                String str3 = (String) obj;
                // Follows the same pattern as mode 12, using the read-finish scroll text.
                ArrayList sinks3 = Quill.sinksFor(LogLevel.DEBUG, "ArticleDetailActivity");
                if (!sinks3.isEmpty()) {
                    String message;
                    try {
                        message = "Read finish scroll script injected: " + str3;
                    } catch (Throwable th3) {
                        Quill.dispatch(sinks3, LogLevel.DEBUG, "ArticleDetailActivity", th3, "Quill message supplier failed.");
                        return Unit.INSTANCE;
                    }
                    Quill.dispatch(sinks3, LogLevel.DEBUG, "ArticleDetailActivity", null, message);
                }
                return Unit.INSTANCE;
            case 15:
                View view = (View) obj;
                return Unit.INSTANCE;
            case 16:
                View view2 = (View) obj;
                return Unit.INSTANCE;
            case 17:
                View view3 = (View) obj;
                return Unit.INSTANCE;
            case 18:
                String str4 = (String) obj;
                // The tag is trimmed before escaping. For example, `" news "` becomes `"<span
                // class='topic-tag'>"` plus `escapeHtml("news")` plus `"</span>"`.
                return "<span class='topic-tag'>" + ArticleDetailViewModel.escapeHtml(StringsKt.trim(str4).toString()) + "</span>";
            case 19:
                ArticleCollectionItemUiModel item = (ArticleCollectionItemUiModel) obj;
                // The URL, title and time are escaped before being inserted into attribute and
                // element text.
                String escapeHtml = ArticleDetailViewModel.escapeHtml(item.coverUrl);
                String escapeHtml2 = ArticleDetailViewModel.escapeHtml(item.title);
                String escapeHtml3 = ArticleDetailViewModel.escapeHtml(item.publishTime);
                StringBuilder sb = new StringBuilder();
                sb.append("\n");
                sb.append("            <div class='recommend-item' data-id='");
                sb.append(item.id);
                sb.append("'>\n");
                sb.append("                <img src='");
                sb.append(escapeHtml);
                sb.append("' alt='推荐文章封面' class='recommend-item-img'>\n");
                sb.append("                <div class='recommend-text-info'>\n");
                sb.append("                    <div class='recommend-item-title'>");
                sb.append(escapeHtml2);
                sb.append("</div>\n");
                sb.append("                    <div class='recommend-item-time'>");
                sb.append(escapeHtml3);
                sb.append("</div>\n");
                sb.append("                </div>\n");
                sb.append("            </div>\n        ");
                String sb2 = sb.toString();
                // `trimIndent` drops the blank first and last lines and removes the shared leading
                // indentation, so the fragment starts with the `recommend-item` div at column 0.
                return StringsKt.trimIndent(sb2);
            case 20:
                Boolean bool = (Boolean) obj;
                // Null and `FALSE` both map to false; only `TRUE` gives true.
                return Boolean.valueOf(Intrinsics.areEqual(bool, Boolean.TRUE));
            case 21:
                Activity activity = (Activity) obj;
                String name = activity.getClass().getName();
                // The class name is compared exactly, so subclasses of that activity do not match.
                // The result is true only if the login page is also reported active.
                if (name.equals("cn.jiguang.verifysdk.CtLoginActivity")) {
                    if (AuthLoginManager.isLoginPageActive(activity)) {
                        z = true;
                        return Boolean.valueOf(z);
                    }
                }
                z = false;
                return Boolean.valueOf(z);
            case 22:
                ActivityWebViewPair pair = (ActivityWebViewPair) obj;
                // The delayed task is posted only for an active pair, and runs on the web view
                // after 100 ms. An inactive pair leaves nothing scheduled.
                if (StateFlowFactory.isActive(pair)) {
                    pair.webView.postDelayed(new TaskRunnable4(pair, 8), 100L);
                }
                return Unit.INSTANCE;
            // kind 23: Room's own lambda, left out
            case 24:
                JobBase next = (JobBase) obj;
                // Returns the element as a dispatcher, or null for any other `JobBase`, so the
                // function can be used as a filter-and-map step.
                if (next instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) next;
                }
                return null;
            case 25:
                View view4 = (View) obj;
                return Unit.INSTANCE;
            case 26:
                View view5 = (View) obj;
                return Unit.INSTANCE;
            case 27:
                View view6 = (View) obj;
                return Unit.INSTANCE;
            // kind 28: lifecycle's own lambda, left out
            // the default kind: WorkManager Data's own lambda (Data.a, a map entry's text), left out
            default:
                // Every mode without a case above, such as 8 or 23, ends here and fails with its
                // number in the message.
                throw new IllegalStateException("MultiCaseFunction kind " + this.mode);
        }
    }
}
