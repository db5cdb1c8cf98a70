package unnamed

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * A read of the analytics store on one connection (EarnEntranceRepository kind 1): kind 0 the
 * queue state row (null when there is none), 3 the number of queued events, 6 their payload bytes.
 */
class AnalyticsQueryBlock(private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (kind) {
            0 -> "SELECT state_id, event_count, payload_bytes FROM analytics_queue_state LIMIT 1"
            3 -> "SELECT COUNT(*) FROM analytics_events"
            else -> "SELECT COALESCE(SUM(payload_bytes), 0) FROM analytics_events"
        }
        val statement = connection.prepare(sql)
        try {
            if (!statement.step()) return null
            return when (kind) {
                0 -> AnalyticsQueueState(statement.getLong(0).toInt(), statement.getLong(1).toInt(), statement.getLong(2))
                3 -> statement.getLong(0).toInt()
                else -> statement.getLong(0)
            }
        } finally {
            statement.close()
        }
    }
}

/** A write on one connection: kind 2 runs [sql] with [args] bound as text and gives the rows it changed. */
class AnalyticsStatementBlock(private val kind: Int, private val sql: String, private val args: List<String>) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { index, value -> statement.bindText(index + 1, value) }
            statement.step()
        } finally {
            statement.close()
        }
        return getTotalChangedRows(connection)
    }
}
