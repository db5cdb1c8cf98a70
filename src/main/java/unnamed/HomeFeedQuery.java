/*
 * Seven small lambdas share one Function1 class; classId picks which one runs, and all of them use
 * the two captured strings. Case 0 filters activities during the one-click binding flow, and case
 * 1 starts the binding coroutine. The remaining cases are SQLite operations on home_feed and
 * home_feed_remote_key, keyed by cache_key and tab_key: count, read the remote key, bind
 * parameters to a caller's statement, and delete from each table. Every case that prepares its own
 * statement closes it in a finally block, so a failing bind or step does not leave it open.
 */
package unnamed;

import android.app.Activity;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HomeFeedQuery implements Function1 {
    public final int classId;
    /**
     * Used as the session id for findSession in case 0, and bound to parameter 1 (cache_key) in
     * every SQL case.
     */
    public final String $cacheKey;
    /**
     * Compared with pendingBindSessionId in case 0, and bound to parameter 2 (tab_key) in every
     * SQL case.
     */
    public final String $tabKey;

    public HomeFeedQuery(String str, String str2, int i) {
        this.classId = i;
        this.$cacheKey = str;
        this.$tabKey = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        boolean z2;
        int i;
        int i2 = this.classId;
        String str = this.$tabKey;
        String str2 = this.$cacheKey;
        Unit unit = Unit.INSTANCE;
        boolean z3 = false;
        switch (i2) {
            case 0:
                Activity it = (Activity) obj;
                LoginTransaction loginTransaction = AuthLoginManager.findSession(str2);
                // With a matching session in the ONE_CLICK_BINDING stage, the result is true only
                // for this session's AuthSmsLoginActivity or the SDK's CtLoginActivity, and only
                // when the activity is not being recreated for a configuration change. Without
                // such a session, every activity yields true. For example, an unrelated activity
                // during binding leaves z3 and z2 false, so it returns false.
                if (loginTransaction != null && loginTransaction.stage == LoginStage.ONE_CLICK_BINDING && ObjectUtils.isEqual(loginTransaction.pendingBindSessionId, str)) {
                    if (it instanceof AuthSmsLoginActivity) {
                        AuthSmsLoginActivity authSmsLoginActivity = (AuthSmsLoginActivity) it;
                        if (ObjectUtils.isEqual(authSmsLoginActivity.getSessionId(), str2) && !authSmsLoginActivity.isChangingConfigurations()) {
                            z3 = true;
                        }
                    }
                    z = true;
                    if (it.getClass().getName().equals("cn.jiguang.verifysdk.CtLoginActivity") && !it.isChangingConfigurations()) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                } else {
                    z2 = true;
                    z = true;
                }
                if (!z3 && !z2) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                OneClickBindingResult it2 = (OneClickBindingResult) obj;
                // The task captures both keys and the binding result and runs on
                // AuthLoginManager.bindingScope; this lambda returns without waiting for it.
                CoroutineLauncher.launch(AuthLoginManager.bindingScope, null, null, new CoroutineTask(str2, str, it2, null, 0), 3);
                return unit;
            case 2:
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement prepare = connection.prepare("SELECT COUNT(*) FROM home_feed WHERE cache_key = ? AND tab_key = ?");
                try {
                    prepare.bindText(1, str2);
                    prepare.bindText(2, str);
                    // COUNT(*) yields one row; the 0 fallback covers only step() reporting none.
                    // The long count is narrowed to int.
                    if (prepare.step()) {
                        i = (int) prepare.getLong(0);
                    } else {
                        i = 0;
                    }
                    return Integer.valueOf(i);
                } finally {
                    prepare.close();
                }
            case 3:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                SQLiteStatement prepare2 = connection2.prepare("SELECT * FROM home_feed_remote_key WHERE cache_key = ? AND tab_key = ?");
                try {
                    prepare2.bindText(1, str2);
                    prepare2.bindText(2, str);
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column makes the lookup throw.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "cache_key");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "tab_key");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "tab_id");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "next_page_no");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "next_fill_offset");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "end_of_pagination_reached");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "update_time");
                    if (prepare2.step()) {
                        // Only the first matching row is read. A NULL next_fill_offset stays null,
                        // and any non-zero end_of_pagination_reached means true. When no row
                        // matches, the lambda returns null.
                        obj = new HomeFeedRemoteKey(prepare2.getText(columnIndexOrThrow), prepare2.getText(columnIndexOrThrow2), prepare2.getLong(columnIndexOrThrow3), (int) prepare2.getLong(columnIndexOrThrow4), prepare2.isNull(columnIndexOrThrow5) ? null : (int) prepare2.getLong(columnIndexOrThrow5), ((int) prepare2.getLong(columnIndexOrThrow6)) != 0, prepare2.getLong(columnIndexOrThrow7));
                    } else {
                        obj = null;
                    }
                    return obj;
                } finally {
                    prepare2.close();
                }
            case 4:
                // The statement belongs to the caller: this case only binds parameters 1 and 2,
                // and never steps or closes it.
                SQLiteStatement query = (SQLiteStatement) obj;
                query.bindText(1, str2);
                query.bindText(2, str);
                return unit;
            case 5:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                SQLiteStatement prepare3 = connection3.prepare("DELETE FROM home_feed WHERE cache_key = ? AND tab_key = ?");
                try {
                    prepare3.bindText(1, str2);
                    prepare3.bindText(2, str);
                    // A single step() runs the DELETE. Its result is ignored, and deleting zero
                    // rows is not an error.
                    prepare3.step();
                    return unit;
                } finally {
                    prepare3.close();
                }
            default:
                // Any classId outside 0 to 5 lands here and removes the pagination key row for the
                // pair, matching case 5, which removes the feed rows.
                SQLiteConnection connection4 = (SQLiteConnection) obj;
                SQLiteStatement prepare4 = connection4.prepare("DELETE FROM home_feed_remote_key WHERE cache_key = ? AND tab_key = ?");
                try {
                    prepare4.bindText(1, str2);
                    prepare4.bindText(2, str);
                    prepare4.step();
                    return unit;
                } finally {
                    prepare4.close();
                }
        }
    }
}
