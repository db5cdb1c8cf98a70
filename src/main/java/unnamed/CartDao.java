/*
 * Finds, stores and deletes rows of tenant_token_session for a pair of center user id and tenant
 * id, each call blocking on the Room database. findSession maps a row into a TenantSession that
 * carries only the ids, tokens, expiry and user id, with its other fields null. persistSession
 * turns a session into an entity stamped with the current time and hands it to the upsert adapter.
 * deleteSession removes the pair's row.
 */
package unnamed;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * The DAO of tenant_token_session: upserts a tenant's token session (one row per center user and
 * tenant).
 */
public final class CartDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public CartDao(RoomDatabase database) {
        this.database = database;
        // SwitchInsertAdapter's kinds past 12 insert into tenant_token_session.
        this.upsertAdapter = new EntityUpsertAdapter(new SwitchInsertAdapter(13), new UpsertUpdateAdapter(2));
    }

    /**
     * The stored token session of a center user at a tenant, or null when there is none.
     */
    public final TenantSession findSession(long uid, String tenantKey) {
        // Runs on a read-only connection outside a transaction; the value the lambda returns
        // becomes the method's result.
        return DBUtil.performBlocking(this.database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM tenant_token_session WHERE center_user_id = ? AND tenant_id = ?");
            try {
                statement.bindLong(1, uid);
                statement.bindText(2, tenantKey);
                if (!statement.step()) {
                    return null;
                }
                // Columns are looked up by name, so a missing column throws instead of being read
                // at a wrong index.
                int userId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id");
                int accessToken = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "access_token");
                int refreshToken = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "refresh_token");
                int expiresTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expires_time");
                // The access token is read without a null check, while the nullable columns map to
                // null; a user_id of 42 becomes the text "42".
                return new TenantSession(uid, tenantKey, null, statement.getText(accessToken),
                        statement.isNull(refreshToken) ? null : statement.getText(refreshToken),
                        statement.isNull(expiresTime) ? null : statement.getLong(expiresTime), null, null, null,
                        statement.isNull(userId) ? null : String.valueOf(statement.getLong(userId)), null, null, null);
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                statement.close();
            }
        });
    }

    /** Stores a tenant token session (one row per center user and tenant; a new one replaces the old). */
    public final void persistSession(TenantSession session) {
        // A user id that is not a number, such as "abc", is stored as null instead of failing.
        Long userId = session.userId == null ? null : StringsKt.toLongOrNull(session.userId);
        TenantTokenSessionEntity entity = new TenantTokenSessionEntity(session.uid, session.tenantKey, userId,
                session.accessToken, session.refreshToken, session.expiresAt, null, null, null, null, null, null, null,
                System.currentTimeMillis());
        // Runs on a writable connection inside a transaction, so the upsert commits as one step.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            this.upsertAdapter.upsert(connection, entity);
            return Unit.INSTANCE;
        });
    }

    public final void deleteSession(long uid, String tenantKey) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM tenant_token_session WHERE center_user_id = ? AND tenant_id = ?");
            try {
                statement.bindLong(1, uid);
                statement.bindText(2, tenantKey);
                // When the pair has no row, the delete changes nothing and raises no error.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        });
    }
}
