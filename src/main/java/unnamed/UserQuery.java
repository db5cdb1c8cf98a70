/*
 * Runs one of three tenant-cache statements on the SQLiteConnection passed to invoke, each bound
 * to a single center user id. Kind 3 deletes that user's current selection and kind 4 reads it
 * back. Every other kind, not just 5, lists all of the user's tenant_record rows. Each branch
 * prepares its own statement and closes it in finally, so the statement is released whether the
 * query returns or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tenant cache's queries of one center user: kind 3 deletes the selection, kind 4 reads it
 * (a TenantCurrentSelection or null), kind 5 lists the user's tenant_record rows.
 */
public final class UserQuery implements Function1 {
    /**
     * Bound as text to the single ? placeholder of whichever statement runs.
     */
    public final String centerUserId;
    /**
     * Picks the branch in invoke; any value other than 3 or 4 falls through to the tenant_record
     * listing.
     */
    public final int kind;

    public UserQuery(String centerUserId, int kind) {
        this.centerUserId = centerUserId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SQLiteConnection; anything else fails the cast with
        // ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 3: {
                SQLiteStatement statement = connection.prepare("DELETE FROM tenant_current_selection WHERE center_user_id = ?");
                try {
                    statement.bindText(1, this.centerUserId);
                    // One step runs the DELETE. When no row matches, nothing is deleted and it
                    // still returns Unit.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM tenant_current_selection WHERE center_user_id = ?");
                try {
                    statement.bindText(1, this.centerUserId);
                    // step returns false when the user has no selection row, so the caller gets
                    // null rather than an empty object.
                    if (!statement.step()) {
                        return null;
                    }
                    // Only the first matching row is read. Columns are found by name, so a missing
                    // column throws instead of reading the wrong index.
                    return new TenantCurrentSelection(
                            statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "center_user_id")),
                            statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "current_tenant_id")),
                            statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at_millis")));
                } finally {
                    statement.close();
                }
            }
            default: {
                SQLiteStatement statement = connection.prepare("SELECT * FROM tenant_record WHERE center_user_id = ?");
                try {
                    statement.bindText(1, this.centerUserId);
                    // Collects one TenantEntity per row; a user with no rows gets an empty list,
                    // not null.
                    ArrayList rows = new ArrayList();
                    while (statement.step()) {
                        rows.add(new TenantEntity(text(statement, "center_user_id"), text(statement, "tenant_id"),
                                text(statement, "name"), text(statement, "logo_url"), text(statement, "store_id"),
                                text(statement, "gateway_raw_value"), integer(statement, "tenant_type"),
                                text(statement, "tenant_company_name"), text(statement, "hotline"),
                                integer(statement, "remote_status"), flag(statement, "is_new"),
                                statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_millis")),
                                statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at_millis")),
                                number(statement, "last_remote_sync_at_millis"), text(statement, "store_address"),
                                text(statement, "store_manager_avatar"), text(statement, "store_manager_nickname")));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
        }
    }

    /**
     * Checks isNull before reading, so a SQL NULL becomes Java null.
     */
    private static String text(SQLiteStatement statement, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, column);
        return statement.isNull(index) ? null : statement.getText(index);
    }

    private static Long number(SQLiteStatement statement, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, column);
        return statement.isNull(index) ? null : Long.valueOf(statement.getLong(index));
    }

    /**
     * Reads through number, so a stored 2 becomes Integer 2 and NULL stays null; intValue keeps
     * only the low 32 bits of larger values.
     */
    private static Integer integer(SQLiteStatement statement, String column) {
        Long value = number(statement, column);
        return value == null ? null : Integer.valueOf(value.intValue());
    }

    /**
     * Any nonzero value, such as 1 or 5, counts as true and 0 as false; NULL gives null, not
     * false.
     */
    private static Boolean flag(SQLiteStatement statement, String column) {
        Long value = number(statement, column);
        return value == null ? null : Boolean.valueOf(value.longValue() != 0L);
    }
}
