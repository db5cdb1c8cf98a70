package unnamed

/**
 * The scale's measurement outbox on this device: the Room DAO, with the legacy JSON outbox moved
 * into it before first use.
 */
class ScaleMeasurementLocalDataSource {
    private val migration = OutboxMigration()

    suspend fun ensureInitialized() = migration.migrateLegacyOutbox()

    fun dao(): ScaleMeasurementOutboxDao = ServiceLocator(0x10).invoke() as ScaleMeasurementOutboxDao

    suspend fun upsertOutbox(entity: ScaleMeasurementOutboxEntity) = dao().upsert(entity)
}
