/*
 * Keeps a user's stored tenant records in line with a given list. deleteTenantRecords upserts the
 * list and removes that user's other tenants inside one Room transaction, so both steps commit or
 * roll back together.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

@Dao
abstract class TenantRecordDao {

    @Upsert
    protected abstract suspend fun insertTenantLoginRecords(list: ArrayList<TenantEntity>)

    @Query("DELETE FROM tenant_record WHERE center_user_id = :centerUserId")
    protected abstract suspend fun deleteAllTenantRecords(centerUserId: String)

    /**
     * Only rows of the given user are affected; rows of other users stay untouched.
     */
    @Query("\n        DELETE FROM tenant_record\n        WHERE center_user_id = :centerUserId\n        AND tenant_id NOT IN (:tenantIds)\n        ")
    protected abstract suspend fun deleteTenantRecordsNotIn(
        centerUserId: String,
        tenantIds: List<String>
    )

    @Transaction
    open suspend fun deleteTenantRecords(
        centerUserId: String,
        tenants: ArrayList<TenantEntity>
    ) {
        // An empty list clears every record for the user instead of running the NOT IN query.
        if (tenants.isEmpty()) {
            deleteAllTenantRecords(centerUserId)
            return
        }

        insertTenantLoginRecords(tenants)

        // Remove the user's records for tenants that are no longer in the list.
        val tenantIds = tenants.map { it.tenantId }
        deleteTenantRecordsNotIn(centerUserId, tenantIds)
    }
}
