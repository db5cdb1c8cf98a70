/*
 * Room prepares the SQL from createQuery and calls bind with each entity to update. Both methods
 * switch on the same kind, so the statement text and the binding describe the same table. bind
 * casts the entity to that table's class and fills the placeholders by 1-based index, sending
 * nullable columns through text and number so that a null becomes SQL NULL. Any kind outside 0 to
 * 3 falls to tenant_record in both methods.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The update half of the upserts: when the insert of a row hits an existing primary key, the row is
 * updated in place. kind picks the table, as SwitchInsertAdapter's kind does for the insert: 0
 * app_meta, 1 iot_scale_measurement_outbox, 2 tenant_token_session, 3 tenant_current_selection,
 * 4 tenant_record. The columns are bound in the query's order, the key columns last again.
 */
public final class UpsertUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    /**
     * The entity given to bind must be of this kind's class, or its cast throws
     * ClassCastException.
     */
    public final int kind;

    public UpsertUpdateAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // The default branch covers kind 4 and every other value.
        switch (this.kind) {
            case 0:
                return "UPDATE `app_meta` SET `key` = ?,`value` = ? WHERE `key` = ?";
            case 1:
                // Fifteen SET columns plus message_id in WHERE make sixteen placeholders, matching
                // the sixteen binds below.
                return "UPDATE `iot_scale_measurement_outbox` SET `message_id` = ?,`device_id` = ?,`device_mac` = ?,`server_product_id` = ?,`measure_time` = ?,`collected_at_ms` = ?,`measurement_request_json` = ?,`telemetry_request_json` = ?,`indicators_json` = ?,`telemetry_synced` = ?,`business_synced` = ?,`retry_count` = ?,`last_attempt_at_ms` = ?,`created_at_ms` = ?,`updated_at_ms` = ? WHERE `message_id` = ?";
            case 2:
                // Fourteen SET columns and a two-column key make sixteen placeholders.
                return "UPDATE `tenant_token_session` SET `center_user_id` = ?,`tenant_id` = ?,`user_id` = ?,`access_token` = ?,`refresh_token` = ?,`expires_time` = ?,`brivelix_open_id` = ?,`brivelix_union_id` = ?,`open_id` = ?,`union_id` = ?,`mobile` = ?,`app_auth_code` = ?,`is_return` = ?,`updated_at_millis` = ? WHERE `center_user_id` = ? AND `tenant_id` = ?";
            case 3:
                return "UPDATE `tenant_current_selection` SET `center_user_id` = ?,`current_tenant_id` = ?,`updated_at_millis` = ? WHERE `center_user_id` = ?";
            default:
                // Seventeen SET columns and a two-column key make nineteen placeholders.
                return "UPDATE `tenant_record` SET `center_user_id` = ?,`tenant_id` = ?,`name` = ?,`logo_url` = ?,`store_id` = ?,`gateway_raw_value` = ?,`tenant_type` = ?,`tenant_company_name` = ?,`hotline` = ?,`remote_status` = ?,`is_new` = ?,`created_at_millis` = ?,`updated_at_millis` = ?,`last_remote_sync_at_millis` = ?,`store_address` = ?,`store_manager_avatar` = ?,`store_manager_nickname` = ? WHERE `center_user_id` = ? AND `tenant_id` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0: {
                AppMetaEntity meta = (AppMetaEntity) obj;
                // key is bound at 1 and 3, so the row is matched by its own key and the key column
                // is rewritten with the same value.
                statement.bindText(1, meta.key);
                statement.bindText(2, meta.value);
                statement.bindText(3, meta.key);
                return;
            }
            case 1: {
                ScaleMeasurementOutboxEntity row = (ScaleMeasurementOutboxEntity) obj;
                statement.bindText(1, row.messageId);
                statement.bindText(2, row.deviceId);
                statement.bindText(3, row.deviceMac);
                statement.bindText(4, row.serverProductId);
                statement.bindText(5, row.measureTime);
                statement.bindLong(6, row.collectedAtMs);
                statement.bindText(7, row.measurementRequestJson);
                // telemetry_request_json may be null and goes through text; the other text columns
                // here are bound directly.
                text(statement, 8, row.telemetryRequestJson);
                statement.bindText(9, row.indicatorsJson);
                // Booleans are stored as 1 for true and 0 for false.
                statement.bindLong(10, row.telemetrySynced ? 1L : 0L);
                statement.bindLong(11, row.businessSynced ? 1L : 0L);
                statement.bindLong(12, row.retryCount);
                statement.bindLong(13, row.lastAttemptAtMs);
                statement.bindLong(14, row.createdAtMs);
                statement.bindLong(15, row.updatedAtMs);
                statement.bindText(16, row.messageId);
                return;
            }
            case 2: {
                TenantTokenSessionEntity session = (TenantTokenSessionEntity) obj;
                // center_user_id is bound as a long for this table, but as text for
                // tenant_current_selection and tenant_record.
                statement.bindLong(1, session.centerUserId);
                statement.bindText(2, session.tenantId);
                number(statement, 3, session.userId);
                statement.bindText(4, session.accessToken);
                text(statement, 5, session.refreshToken);
                number(statement, 6, session.expiresTime);
                text(statement, 7, session.brivelixOpenId);
                text(statement, 8, session.brivelixUnionId);
                text(statement, 9, session.openId);
                text(statement, 10, session.unionId);
                text(statement, 11, session.mobile);
                text(statement, 12, session.appAuthCode);
                // A nullable Boolean keeps three states: null binds NULL, true binds 1, false
                // binds 0.
                number(statement, 13, session.isReturn == null ? null : (session.isReturn ? 1L : 0L));
                statement.bindLong(14, session.updatedAtMillis);
                // The last two indexes repeat the key for the WHERE clause.
                statement.bindLong(15, session.centerUserId);
                statement.bindText(16, session.tenantId);
                return;
            }
            case 3: {
                TenantCurrentSelection selection = (TenantCurrentSelection) obj;
                statement.bindText(1, selection.centerUserId);
                statement.bindText(2, selection.currentTenantId);
                statement.bindLong(3, selection.updatedAtMillis);
                statement.bindText(4, selection.centerUserId);
                return;
            }
            default: {
                TenantEntity tenant = (TenantEntity) obj;
                statement.bindText(1, tenant.centerUserId);
                statement.bindText(2, tenant.tenantId);
                text(statement, 3, tenant.name);
                text(statement, 4, tenant.logoUrl);
                text(statement, 5, tenant.storeId);
                text(statement, 6, tenant.gatewayRawValue);
                // The null check has to come before the cast, since casting a null Integer to long
                // unboxes it and throws NullPointerException.
                number(statement, 7, tenant.tenantType == null ? null : (long) tenant.tenantType);
                text(statement, 8, tenant.tenantCompanyName);
                text(statement, 9, tenant.hotline);
                number(statement, 10, tenant.remoteStatus == null ? null : (long) tenant.remoteStatus);
                number(statement, 11, tenant.isNew == null ? null : (tenant.isNew ? 1L : 0L));
                // The created and updated times are bound without a null check; of the three time
                // columns only the last sync time goes through number.
                statement.bindLong(12, tenant.createdAtMillis);
                statement.bindLong(13, tenant.updatedAtMillis);
                number(statement, 14, tenant.lastRemoteSyncAtMillis);
                text(statement, 15, tenant.storeAddress);
                text(statement, 16, tenant.storeManagerAvatar);
                text(statement, 17, tenant.storeManagerNickname);
                statement.bindText(18, tenant.centerUserId);
                statement.bindText(19, tenant.tenantId);
                return;
            }
        }
    }

    /**
     * Binds NULL for a null string and the text otherwise, so callers need no branch of their own.
     */
    private static void text(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * Same as text for Long values; the callers turn Integer and Boolean fields into Long first,
     * so isNew true becomes 1L.
     */
    private static void number(SQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
