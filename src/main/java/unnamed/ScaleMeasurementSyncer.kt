package unnamed

/**
 * Keeps what the scale's uploads leave behind: the time the backend last allowed an upload for,
 * and the latest report (the store the report page reads).
 */
class ScaleMeasurementSyncer {
    private val reportStore = UserTenantRepository(0)

    suspend fun saveTimestamp(timestamp: Long) {
        LocalStore.getStore("iot.scale.report").setLong(KEY_UPLOAD_TIMESTAMP, timestamp)
    }

    suspend fun saveReport(record: ScaleMeasurementRecord) = reportStore.saveRecord(record)

    companion object {
        const val KEY_UPLOAD_TIMESTAMP = "upload_timestamp"
    }
}
