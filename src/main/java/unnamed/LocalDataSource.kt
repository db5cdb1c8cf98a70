package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.brivelix.yuehome.database.AppDataBase

/**
 * The home page's Room cache as the feed mediator and the home repository read and write it: the
 * feed rows (`home_feed`), where each feed's next page starts (`home_feed_remote_key`), the
 * sections' sync records (`home_sync_meta`) and the cached tabs (`home_tab`). Rows are written
 * through the home DAO's insert adapters, so a row with the same key replaces the old one.
 */
class LocalDataSource(@JvmField val db: AppDataBase) {

    private val dao: DaoHolder
        get() = db.homeBannerDao

    /** Where the next page of the owner's feed starts, or null before its first page. */
    suspend fun getHomeFeedRemoteKey(ownerId: String, feedKey: String): HomeFeedRemoteKey? =
        performSuspending(db, true, false) { connection ->
            query(connection, "SELECT * FROM home_feed_remote_key WHERE cache_key = ? AND tab_key = ?", ownerId, feedKey) { statement ->
                if (!statement.step()) {
                    null
                } else {
                    val fillOffset = getColumnIndexOrThrow(statement, "next_fill_offset")
                    HomeFeedRemoteKey(
                        ownerId,
                        feedKey,
                        statement.getLong(getColumnIndexOrThrow(statement, "tab_id")),
                        statement.getLong(getColumnIndexOrThrow(statement, "next_page_no")).toInt(),
                        if (statement.isNull(fillOffset)) null else statement.getLong(fillOffset).toInt(),
                        statement.getLong(getColumnIndexOrThrow(statement, "end_of_pagination_reached")) != 0L,
                        statement.getLong(getColumnIndexOrThrow(statement, "update_time")),
                    )
                }
            }
        }

    /** How many feed rows the owner has cached for the feed. */
    suspend fun getHomeFeedCount(ownerId: String, feedKey: String): Int =
        performSuspending(db, true, false) { connection ->
            query(connection, "SELECT COUNT(*) FROM home_feed WHERE cache_key = ? AND tab_key = ?", ownerId, feedKey) { statement ->
                if (statement.step()) statement.getLong(0).toInt() else 0
            }
        }

    /** A refreshed first page: the owner's cached rows of the feed are replaced, with its key and sync record. */
    suspend fun replaceHomeFeedPage(ownerId: String, feedKey: String, items: List<*>, key: HomeFeedRemoteKey, meta: HomeSyncMeta) {
        performSuspending(db, false, true) { connection ->
            query(connection, "DELETE FROM home_feed WHERE cache_key = ? AND tab_key = ?", ownerId, feedKey) { it.step() }
            writePage(connection, items, key, meta)
        }
    }

    /** A further page: its rows are added after the cached ones, with the feed's new key and sync record. */
    suspend fun appendHomeFeedPage(items: List<*>, key: HomeFeedRemoteKey, meta: HomeSyncMeta) {
        performSuspending(db, false, true) { connection -> writePage(connection, items, key, meta) }
    }

    /** The sync record of one section of the owner's home page, or null when it never synced. */
    suspend fun getSyncMeta(ownerId: String, syncType: String, syncKey: String): HomeSyncMeta? =
        performSuspending(db, true, false) { connection ->
            query(connection, "SELECT * FROM home_sync_meta WHERE cache_key = ? AND section = ? AND sub_key = ?", ownerId, syncType, syncKey) { statement ->
                if (!statement.step()) {
                    null
                } else {
                    val error = getColumnIndexOrThrow(statement, "last_error_summary")
                    HomeSyncMeta(
                        ownerId,
                        syncType,
                        statement.getLong(getColumnIndexOrThrow(statement, "update_time")),
                        statement.getLong(getColumnIndexOrThrow(statement, "last_access_time")),
                        syncKey,
                        if (statement.isNull(error)) null else statement.getText(error),
                    )
                }
            }
        }

    suspend fun setSyncMeta(meta: HomeSyncMeta) {
        performSuspending(db, false, true) { connection -> adapter(dao.syncMetaAdapter).insert(connection, meta) }
    }

    /** Drops the cached tabs of a home key (the logged-out user's tabs). */
    suspend fun deleteTabsByTenant(cacheKey: String) {
        performSuspending(db, false, true) { connection ->
            query(connection, "DELETE FROM home_tab WHERE cache_key = ?", cacheKey) { it.step() }
        }
    }

    /**
     * Drops the cached home rows not used since [cutoff] (banners, remote keys, tabs, feature floors,
     * king-kong entries, sync records, feed rows); rows whose section was used at or after it stay.
     */
    suspend fun runInTransaction(cutoff: Long) {
        performSuspending(db, false, true) { connection ->
            for (kind in 3..9) {
                CacheCleanupAction(cutoff, kind).invoke(connection)
            }
        }
    }

    /** Marks one section of a home key as used at [now], so the cache cleanup keeps its rows. */
    suspend fun refreshSection(now: Long, cacheKey: String, section: String, subKey: String) {
        performSuspending(db, false, true) { connection ->
            val statement = connection.prepare(
                "UPDATE home_sync_meta SET last_access_time = ? WHERE cache_key = ? AND section = ? AND sub_key = ?"
            )
            try {
                statement.bindLong(1, now)
                statement.bindText(2, cacheKey)
                statement.bindText(3, section)
                statement.bindText(4, subKey)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    private fun writePage(connection: SQLiteConnection, items: List<*>, key: HomeFeedRemoteKey, meta: HomeSyncMeta) {
        val feedAdapter = adapter(dao.f)
        for (item in items) {
            feedAdapter.insert(connection, item)
        }
        adapter(dao.remoteKeyAdapter).insert(connection, key)
        adapter(dao.syncMetaAdapter).insert(connection, meta)
    }

    /** Runs one statement with its text arguments bound in order; the statement is closed afterwards. */
    private fun <R> query(connection: SQLiteConnection, sql: String, vararg args: String, block: (SQLiteStatement) -> R): R {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { index, value -> statement.bindText(index + 1, value) }
            return block(statement)
        } finally {
            statement.close()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun adapter(adapter: EntityInsertAdapter<*>): EntityInsertAdapter<Any?> = adapter as EntityInsertAdapter<Any?>
}
