/*
 * Runs tenant_record writes on the Room database. It upserts login records, deletes one center
 * user's rows or all but a kept set, and puts the inherited batch delete in a transaction. Each
 * write uses a writable connection through performSuspending.
 */
package unnamed

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending

/** Room's implementation of [TenantRecordDao] on tenant_record. */
class TenantRecordDao_Impl(@JvmField val database: RoomDatabase) : TenantRecordDao() {

    /**
     * Inserts each entity and falls back to an update when the insert hits a conflict.
     */
    @JvmField
    val upsertAdapter = EntityUpsertAdapter<Any?>(SwitchInsertAdapter(12), UpsertUpdateAdapter(4))

    override suspend fun insertTenantLoginRecords(list: ArrayList<TenantEntity>) {
        performSuspending(database, false, true) { connection -> upsertAdapter.upsert(connection, list) }
    }

    override suspend fun deleteAllTenantRecords(centerUserId: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM tenant_record WHERE center_user_id = ?").use { statement ->
                statement.bindText(1, centerUserId)
                statement.step()
            }
        }
    }

    override suspend fun deleteTenantRecordsNotIn(centerUserId: String, tenantIds: List<String>) {
        // Makes one placeholder per kept id, so three ids give "?,?,?".
        val placeholders = tenantIds.joinToString(",") { "?" }
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM tenant_record WHERE center_user_id = ? AND tenant_id NOT IN ($placeholders)").use { statement ->
                statement.bindText(1, centerUserId)
                // Kept ids bind from index 2, after the center user id at 1.
                tenantIds.forEachIndexed { index, tenantId -> statement.bindText(index + 2, tenantId) }
                statement.step()
            }
        }
    }

    override suspend fun deleteTenantRecords(centerUserId: String, tenants: ArrayList<TenantEntity>) {
        // The inherited steps run in one transaction, so they apply together or not at all.
        performInTransactionSuspending(database) { super.deleteTenantRecords(centerUserId, tenants) }
    }
}
