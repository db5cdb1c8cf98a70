/*
 * Packs many small one-argument conversions into one Function1, chosen by the kind fixed at
 * construction and dispatched by a switch in invoke. They range from stack-frame formatting, hex
 * encoding and URL encoding to building a RecommendItem from feed JSON and reading the scale
 * measurement outbox table over a SQLiteConnection. Each caller must pass the argument type its
 * kind casts to, or invoke fails with ClassCastException. Any throwable from a branch, checked
 * ones included, propagates unchanged through rethrowUnchecked.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreDelegateKt;
import androidx.datastore.core.FileStorage;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.paging.CombinedLoadStates;
import androidx.paging.DataSource;
import androidx.paging.ItemSnapshotListFlow;
import androidx.paging.PagedList;
import androidx.paging.PagingSource;
import androidx.room.RoomRawQuery;
import androidx.room.util.SQLiteStatementUtil;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.utils.PreferenceUtils;

import com.brivelix.iot.scale.impl.ui.activity.ScaleUserProfileActivity;
import com.google.gson.JsonElement;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;
import kotlin.Unit;

public final class SwitchFunction implements Function1 {
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // kind 0: paging's own lambda, left out
                // kind 1: DataStore's own lambda, left out
                // kind 2: DataStore's own lambda, left out
                // kind 3: DataStore's own lambda, left out
                case 4:
                    // Ignores its argument and returns the boxed Long 1.
                    return 1L;
                case 5:
                    // Identity: returns the argument as given.
                    return obj;
                case 6:
                    StackTraceElement stackTraceElement = (StackTraceElement) obj;
                    stackTraceElement.getClass();
                    return "\tat ".concat(String.valueOf(stackTraceElement));
                // kind 7 (RumUtils.instance.parse): created nowhere; RumUtils has no instance; left out
                // kind 8: kotlin coroutines' own lambda (a context key's name, NamedReference), left out
                case 9:
                    JsonElement jsonElement = (JsonElement) obj;
                    jsonElement.getClass();
                    // Turns one feed JSON element into a RecommendItem or null; an in-range
                    // nativePageType takes precedence.
                    Number pageType = FeedMapper.readInt("nativePageType", jsonElement);
                    Integer validType = null;
                    // Page types are valid in the range 1..4
                    Integer jumpType = (pageType == null || !(1 <= pageType.intValue() && pageType.intValue() < 5)) ? null : Integer.valueOf(pageType.intValue());
                    // jumpType is tried only when nativePageType is absent or out of range; for
                    // example, nativePageType 7 with jumpType 2 falls back to 2.
                    if (jumpType == null) {
                        Number fallbackType = FeedMapper.readInt("jumpType", jsonElement);
                        if (fallbackType != null && !(1 <= fallbackType.intValue() && fallbackType.intValue() < 5)) {
                            fallbackType = null;
                        }
                        // The fallback type is kept only if resolveJumpTarget yields a non-null
                        // target for it; otherwise jumpType ends up null.
                        if (fallbackType != null && FeedMapper.resolveJumpTarget(jsonElement, Integer.valueOf(fallbackType.intValue())) != null) {
                            validType = Integer.valueOf(fallbackType.intValue());
                        }
                        jumpType = validType;
                    }
                    // The target is resolved for the chosen type, which may be null at this point.
                    String target = FeedMapper.resolveJumpTarget(jsonElement, jumpType);
                    String jumpToUrl = FeedMapper.readString("jumpToUrl", jsonElement);
                    String cleanJumpToUrl = FeedMapper.sanitizeLink(jumpToUrl);
                    // Each candidate link goes through sanitizeLink, and firstNonBlank receives
                    // them in the order jumpToUrl, jumpUrl, targetUrl, url, linkUrl.
                    String linkUrl = FeedMapper.firstNonBlank(cleanJumpToUrl, FeedMapper.sanitizeLink(FeedMapper.readString("jumpUrl", jsonElement)), FeedMapper.sanitizeLink(FeedMapper.readString("targetUrl", jsonElement)), FeedMapper.sanitizeLink(FeedMapper.readString("url", jsonElement)), FeedMapper.sanitizeLink(FeedMapper.readString("linkUrl", jsonElement)));
                    String picUrl = FeedMapper.readString("picUrl", jsonElement);
                    RecommendItem recommendItem = new RecommendItem(picUrl, target, linkUrl, jumpType);
                    // The item is dropped as null when it has no picture, no usable jump (type or
                    // target missing or blank) and no link. Any one of the three keeps it; a
                    // picUrl alone is enough.
                    if ((picUrl == null || StringUtils.isBlank(picUrl)) && ((jumpType == null || target == null || StringUtils.isBlank(target)) && (linkUrl == null || StringUtils.isBlank(linkUrl)))) {
                        return null;
                    }
                    return recommendItem;
                case 10:
                    Object[] objArr = new Object[1];
                    obj.getClass();
                    objArr[0] = (Byte) obj;
                    // Formats one byte as two lowercase hex digits, and negative bytes print
                    // unsigned: -1 gives ff and 10 gives 0a.
                    return String.format("%02x", Arrays.copyOf(objArr, 1));
                // kind 11: paging's own lambda, left out
                // kind 12: kotlin CombinedContext's own lambda, left out
                // kind 13: kotlin CombinedContext's own lambda, left out
                case 14:
                    String str2 = (String) obj;
                    str2.getClass();
                    // Trims the string with StringUtils.trim and returns the result as a String.
                    return StringUtils.trim(str2).toString();
                // kind 15: DataStore's own lambda, left out
                case 16:
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    String str3 = (String) entry.getKey();
                    String str4 = (String) entry.getValue();
                    Charset charset = StandardCharsets.UTF_8;
                    // Encodes key and value separately in UTF-8 form encoding and joins them with
                    // an equals sign; for example, key q and value a b&c give q=a+b%26c.
                    // URLEncoder.encode with a charset name declares UnsupportedEncodingException,
                    // which the catch below passes on.
                    String encode = URLEncoder.encode(str3, charset.name());
                    encode.getClass();
                    String encode2 = URLEncoder.encode(str4, charset.name());
                    encode2.getClass();
                    return StringAppender.concat(encode, "=", encode2);
                // kind 17: paging's own lambda, left out
                // kind 18: paging's own lambda, left out
                // kind 19: paging's own lambda, left out
                // kind 20: DataStore's own lambda, left out
                // kind 21: WorkManager's own lambda, left out
                // kind 22: okio's own lambda, left out
                // kind 23: Room's own lambda, left out
                // kind 24: savedstate's own lambda, left out
                // kind 25: savedstate's own lambda, left out
                case 26:
                    SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                    sQLiteConnection.getClass();
                    // Both placeholders get 100, so the query returns the message_ids of every row
                    // beyond the newest 100, oldest first with ties broken by message_id. With 130
                    // rows the LIMIT is 30 and the 30 oldest ids come back; with 100 or fewer rows
                    // the list is empty.
                    final SQLiteStatement prepare = sQLiteConnection.prepare("\n        SELECT message_id FROM iot_scale_measurement_outbox\n        ORDER BY created_at_ms ASC, message_id ASC\n        LIMIT (\n            SELECT CASE\n                WHEN COUNT(*) > ? THEN COUNT(*) - ?\n                ELSE 0\n            END\n            FROM iot_scale_measurement_outbox\n        )\n        ");
                    try {
                        prepare.bindLong(1, 100L);
                        prepare.bindLong(2, 100L);
                        ArrayList arrayList = new ArrayList();
                        // step returns false after the last row, which ends collection; column 0
                        // is message_id, the only selected column.
                        while (prepare.step()) {
                            arrayList.add(prepare.getText(0));
                        }
                        return arrayList;
                    } finally {
                        // Closes the statement whether the loop finishes, a read throws or the
                        // list is returned.
                        prepare.close();
                    }
                case 27:
                    SQLiteConnection sQLiteConnection2 = (SQLiteConnection) obj;
                    sQLiteConnection2.getClass();
                    // Reads up to 100 outbox rows, oldest first, as ScaleMeasurementOutboxEntity
                    // objects.
                    final SQLiteStatement prepare2 = sQLiteConnection2.prepare("\n        SELECT * FROM iot_scale_measurement_outbox\n        ORDER BY created_at_ms ASC\n        LIMIT ?\n        ");
                    try {
                        prepare2.bindLong(1, 100L);
                        // Column positions are looked up by name once, before the loop, so the
                        // order of the SELECT * columns does not matter, and a missing column
                        // throws before any row is read.
                        int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "message_id");
                        int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "device_id");
                        int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "device_mac");
                        int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "server_product_id");
                        int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "measure_time");
                        int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "collected_at_ms");
                        int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "measurement_request_json");
                        int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "telemetry_request_json");
                        int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "indicators_json");
                        int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "telemetry_synced");
                        int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "business_synced");
                        int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "retry_count");
                        int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "last_attempt_at_ms");
                        int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "created_at_ms");
                        int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "updated_at_ms");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepare2.step()) {
                            String text = prepare2.getText(columnIndexOrThrow);
                            String text2 = prepare2.getText(columnIndexOrThrow2);
                            String text3 = prepare2.getText(columnIndexOrThrow3);
                            String text4 = prepare2.getText(columnIndexOrThrow4);
                            String text5 = prepare2.getText(columnIndexOrThrow5);
                            long j = prepare2.getLong(columnIndexOrThrow6);
                            String text6 = prepare2.getText(columnIndexOrThrow7);
                            // telemetry_request_json is the only column checked with isNull, and
                            // it becomes null when absent; the other columns are read as stored.
                            String text7 = prepare2.isNull(columnIndexOrThrow8) ? null : prepare2.getText(columnIndexOrThrow8);
                            String text8 = prepare2.getText(columnIndexOrThrow9);
                            // Integer flags decode as booleans, with any nonzero value meaning
                            // true; retry_count is narrowed from long to int.
                            boolean z = ((int) prepare2.getLong(columnIndexOrThrow10)) != 0;
                            boolean z2 = ((int) prepare2.getLong(columnIndexOrThrow11)) != 0;
                            int i3 = (int) prepare2.getLong(columnIndexOrThrow12);
                            long j2 = prepare2.getLong(columnIndexOrThrow13);
                            long j3 = prepare2.getLong(columnIndexOrThrow14);
                            arrayList2.add(new ScaleMeasurementOutboxEntity(text, text2, text3, text4, text5, j, text6, text7, text8, z, z2, i3, j2, j3, prepare2.getLong(columnIndexOrThrow15)));
                        }
                        return arrayList2;
                    } finally {
                        prepare2.close();
                    }
                // kind 28 (scale measurement lock owner key): created nowhere; LockOwnerKeys exists nowhere; left out
                // Every other kind expects a non-null Integer and returns UnitValue.INSTANCE
                // whatever its value.
                default:
                    ((Integer) obj).getClass();
                    int flags = ScaleUserProfileActivity.NONE;
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Written as a throw so the compiler sees the path end; rethrowUnchecked itself throws
            // before returning.
            throw rethrowUnchecked(th);
        }
    }

    public SwitchFunction(Object obj, int i) {
        this.kind = i;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs and the original throwable,
        // checked or not, leaves unchanged.
        throw (T) thrown;
    }
}
