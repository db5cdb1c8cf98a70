package unnamed

/** The outbox of scale measurements waiting for upload (Room; UpsertHolder implements it). */
interface ScaleMeasurementOutboxDao {
    suspend fun getByMessageId(messageId: String): ScaleMeasurementOutboxEntity?

    suspend fun upsert(entity: ScaleMeasurementOutboxEntity)

    suspend fun findObsoleteMessageIds(): List<String>

    suspend fun deleteByMessageIds(messageIds: List<String>)

    /** The oldest rows waiting for upload (at most 100). */
    suspend fun loadPendingOutbox(): List<ScaleMeasurementOutboxEntity>
}
