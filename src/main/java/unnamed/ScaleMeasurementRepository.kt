/*
 * Keeps body-fat scale measurements in a local outbox, uploads them to the server, and fetches
 * measurement details and history as reports. uploadMeasurement builds a measurement request and a
 * telemetry request, stores both as JSON in one outbox row, and calls uploadEntry when the network
 * is up. retryPendingUploads later passes pending rows to uploadEntry, with growing delays.
 * uploadEntry sends telemetry, then creates the measurement, saving a flag on the row after each
 * step; on success it deletes the row and hands the report to the syncer. Server replies go
 * through unwrapResponse, and reports are built by ScaleResultParser with the option from
 * reportOptionProvider.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.withTimeoutOrNull

/**
 * 体脂秤测量 Repository：负责上报与拉取报告。
 */
class ScaleMeasurementRepository(
    private val apiHolder: ApiHolder = ApiHolder(),
    private val localDataSource: ScaleMeasurementLocalDataSource = ScaleMeasurementLocalDataSource(),
    private val syncer: ScaleMeasurementSyncer = ScaleMeasurementSyncer(),
    private val deviceBinder: suspend () -> Device? = { ScaleDeviceRepository.loadBoundDevice() },
    private val providerFactory: () -> DeviceBinder = { ServiceLocator(0xA).invoke() as DeviceBinder },
    private val reportOptionProvider: suspend () -> Int = { 0 },
    private val tokenProvider: suspend () -> String? = { CenterSessionManager.getSessionToken(null) },
    private val tokenWriter: suspend (String) -> Unit = { token -> CenterSessionManager.session?.let { CenterSessionManager.persistSession(it.copy(token = token), CenterSessionManager.sessionVersion.get()) } },
    private val userProvider: () -> String = { (CenterSessionManager.getCurrentUid() ?: 0L).toString() },
    private val isSyncPaused: () -> Boolean = { !UserSession.isLoggedIn() },
    private val isNetworkAvailable: () -> Boolean = { ServiceLocator(0xE).invoke() as Boolean },
    private val clock: () -> Long = { System.currentTimeMillis() },
    private val messageIdFactory: (String) -> String = { userId -> "${userId}_${UUID.randomUUID()}" }
) {
    // One Gson instance writes the request objects into the outbox row as JSON, and uploadEntry
    // reads them back.
    private val gson = Gson()

    companion object {
        /** 重试间隔（毫秒），按已重试次数取值。 */
        @JvmField
        val retryDelaysMs = listOf(2_000L, 5_000L, 15_000L, 60_000L, 300_000L)
        // SimpleDateFormat is not thread-safe, so each thread gets its own instance; times are
        // formatted in the default time zone.
        private val timeFormatter: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        }
        // Matches only the dashed 8-4-4-4-12 hex form, in either letter case; ensureMessageId
        // tests each '_'-separated part against it.
        val uuidPattern =
            Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

        // Shared by every server call. A nonzero code sends the message, or a fixed text when the
        // message is blank, to Preconditions2.fail, and null is returned if that call comes back.
        // A zero code returns data, which may itself be null.
        private fun <T> unwrapResponse(response: ApiResponse<T>): T? {
            if (response.code != 0) {
                val message = response.message?.takeUnless { it.isBlank() } ?: "IoT request failed."
                Preconditions2.fail(message)
                return null
            }
            return response.data
        }
    }

    /** A UUID in the message id, whole or on either side of '_', loses its dashes (the outbox's form). */
    private fun ensureMessageId(messageId: String): String =
        messageId.split('_').joinToString("_") { part -> if (uuidPattern.matches(part)) part.replace("-", "") else part }

    /** 删除指定 measurementId 的本地记录，空 id 直接忽略。 */
    suspend fun deleteMeasurement(measurementId: String) {
        // Runs before the blank check, so the local store is set up even when nothing is deleted.
        localDataSource.ensureInitialized()
        if (measurementId.isBlank()) return
        localDataSource.dao().deleteByMessageIds(listOf(measurementId))
    }

    /**
     * 输入：待上传的测量对象（ScaleMeasurementUploadParams），可携带 messageId/设备信息。
     * 输出：上传结果（ScaleMeasurementUploadResult）；无网络或上传失败时为本地解析的报告。
     * 调用流程：
     * 1) 确保设备已绑定，生成 messageId/时间戳；
     * 2) 计算体成分指标；
     * 3) 写入 Outbox（请求体为 JSON）；
     * 4) 有网络时尝试上传。
     */
    suspend fun uploadMeasurement(params: ScaleMeasurementUploadParams): ScaleMeasurementUploadResult {
        // The local store must be ready before upsertOutbox below.
        localDataSource.ensureInitialized()
        // A device passed in the params is used as is; otherwise the bound device is required, and
        // ensureDeviceBound throws when there is none.
        val bindInfo = params.device ?: ensureDeviceBound()
        val deviceId = bindInfo.serverDeviceId
        if (deviceId.isBlank()) error("Scale device server id is missing.")
        val displayUnit = params.displayUnit
        val measureTime = params.collectedAtMs
        val metrics = params.composition
        // Example: a generated "42_550e8400-e29b-41d4-a716-446655440000" is stored as
        // "42_550e8400e29b41d4a716446655440000", so ids from callers and from the factory have the
        // same form.
        val messageId = ensureMessageId(
            params.messageId.takeUnless { it.isBlank() } ?: messageIdFactory(userProvider())
        )

        val formatter = timeFormatter.get() ?: error("Scale measure time formatter is missing.")
        val timeText = formatter.format(Date(measureTime))
        // Weight-only readings always send impedance 0, and negative raw values are clamped, so -5
        // becomes 0 while 520 stays 520.
        val impedanceValue = if (metrics.weightOnly) 0 else params.impedanceRaw.coerceAtLeast(0)
        val indicatorsJson = CommonUtils.toJson(metrics, impedanceValue)

        val measurementRequest = MeasurementRequest(messageId, deviceId, timeText, indicatorsJson)
        val telemetryRequest = buildMeasurementRequest(
            bindInfo,
            messageId,
            metrics,
            impedanceValue,
            measureTime,
            displayUnit,
            params.weightRaw,
            params.flags,
            params.bleRssi,
            params.appVersion,
            params.broadcastOnly
        )

        // One timestamp fills both createdAtMs and updatedAtMs, so a new row starts with both
        // times equal.
        val createdAt = clock.invoke()
        // The same fallback product id is used in loadMultiUserConfig.
        val productId = bindInfo.serverProductId.takeUnless { it.isBlank() } ?: "body_fat_scale_v1"
        // A new row starts with both synced flags false, retryCount 0 and lastAttemptAtMs 0, so
        // retryPendingUploads tries it without waiting.
        val entry = ScaleMeasurementOutboxEntity(
            messageId,
            deviceId,
            bindInfo.mac,
            productId,
            timeText,
            measureTime,
            gson.toJson(measurementRequest),
            gson.toJson(telemetryRequest),
            indicatorsJson.toString(),
            false,
            false,
            0,
            0L,
            createdAt,
            createdAt
        )
        // The row is saved before any network call, so a failed or skipped upload can still be
        // retried later.
        localDataSource.upsertOutbox(entry)
        // With no network, or when uploadEntry fails, the method still returns normally with a
        // locally parsed report and the flag false; a failed attempt has already raised the row's
        // retry count.
        if (isNetworkAvailable.invoke()) {
            val uploadResult = uploadEntry(entry)
            if (uploadResult.exceptionOrNull() == null) {
                return uploadResult.getOrThrow()
            }
        }

        return ScaleMeasurementUploadResult(parseMeasurement(entry), false)
    }

    /**
     * 向后端确认是否允许上传，允许时记录该时间戳。
     */
    suspend fun isUploadAllowed(uploadTimestamp: Long): Boolean {
        // A failed response or null data counts as not allowed.
        val allowed = unwrapResponse(
            apiHolder.client.service.checkUploadAllowed(uploadTimestamp)
        ) ?: false
        if (allowed) {
            // The timestamp is recorded only after the server allows it.
            syncer.saveTimestamp(uploadTimestamp)
        }
        return allowed
    }

    /**
     * 上传单条 Outbox 记录（遥测上报 + 测量上报），过程中按需更新 Outbox 标志；
     * 失败时累加重试次数并记录失败时间。
     */
    suspend fun uploadEntry(entry: ScaleMeasurementOutboxEntity): Result<ScaleMeasurementUploadResult> {
        // This early return comes before the runCatching block, so an offline call leaves the
        // row's retry count and attempt time unchanged.
        if (!isNetworkAvailable.invoke()) {
            return Result.failure(IOException("Network is unavailable."))
        }
        var updated = entry
        val result = runCatching {
            val telemetryJson = updated.telemetryRequestJson
            // Telemetry is sent only once per row and only when the row holds telemetry JSON; a
            // blank value skips straight to the measurement step.
            if (!updated.telemetrySynced && !telemetryJson.isNullOrBlank()) {
                val telemetryRequest: TelemetryRequest =
                    gson.fromJson(updated.telemetryRequestJson, TelemetryRequest::class.java)
                unwrapResponse(apiHolder.client.uploadTelemetry(telemetryRequest))
                // The telemetry flag is saved before the measurement call, so a later retry of
                // this entry does not send the telemetry again.
                // Mask 0x3800 keeps retryCount, lastAttemptAtMs and createdAtMs; its clear 0x200 bit sets telemetrySynced.
                updated = ScaleMeasurementOutboxEntity.copy(updated, 0, 0L, 0L, clock.invoke(), 0x3800)
                localDataSource.upsertOutbox(updated)
            }
            val measurementRequest: MeasurementRequest =
                gson.fromJson(updated.measurementRequestJson, MeasurementRequest::class.java)
            // An entry already marked businessSynced skips the create call. Its report is then
            // built from the stored request indicators, with id 0.
            val measurementResponse: IotMeasurementCreateResp? = if (updated.businessSynced) {
                null
            } else {
                unwrapResponse(apiHolder.client.service.createMeasurement(measurementRequest)).also {
                    // Saved at once, so a later retry of this entry does not create it again.
                    updated = updated.run {
                        ScaleMeasurementOutboxEntity(messageId, deviceId, deviceMac, serverProductId, measureTime, collectedAtMs, measurementRequestJson, telemetryRequestJson, indicatorsJson, telemetrySynced, true, retryCount, lastAttemptAtMs, createdAtMs, updatedAtMs)
                    }
                    localDataSource.upsertOutbox(updated)
                }
            }

            // Kept from the stored request so a report can still be built when the create call is
            // skipped.
            val requestIndicators = measurementRequest.data
            val option = reportOptionProvider.invoke()
            val indicators = measurementResponse?.indicators ?: requestIndicators
            // Without a server response, the report gets id 0 and keeps the stored message id
            // and time text.
            val measureTime = measurementResponse?.measurementId ?: 0L
            val measurementId =
                measurementResponse?.messageId?.takeUnless { it.isBlank() } ?: updated.messageId
            val measureTimeText =
                measurementResponse?.measureTime?.takeUnless { it.isBlank() } ?: updated.measureTime
            val report = ScaleResultParser.parseReport(
                measureTime,
                measurementId,
                updated.deviceId,
                updated.deviceMac,
                updated.serverProductId,
                measureTimeText,
                indicators,
                option
            )
            // On success the row is removed from the outbox, so retryPendingUploads does not pick
            // it up again.
            if (!updated.messageId.isBlank()) {
                localDataSource.dao().deleteByMessageIds(listOf(updated.messageId))
            }
            // The report is handed to the syncer only after the row is deleted.
            syncer.saveReport(report)
            ScaleMeasurementUploadResult(report, true)
        }
        // Any exception in the steps above, including an error reply raised by unwrapResponse,
        // lands here. Flags already saved during the attempt are kept, so the next retry resumes
        // at the step that failed.
        if (result.exceptionOrNull() != null) {
            localDataSource.upsertOutbox(
                // Mask 0x2200 keeps telemetrySynced and createdAtMs.
                ScaleMeasurementOutboxEntity.copy(updated, updated.retryCount + 1, clock.invoke(), 0L, clock.invoke(), 0x2200)
            )
        }
        return result
    }

    /** 重新上传待同步的 Outbox 记录，返回上传成功的条数。 */
    suspend fun retryPendingUploads(): Int {
        localDataSource.ensureInitialized()
        // Nothing is tried while sync is paused or the device is offline, and 0 is returned.
        if (isSyncPaused.invoke() || !isNetworkAvailable.invoke()) {
            return 0
        }
        var uploadedCount = 0
        val pending: List<ScaleMeasurementOutboxEntity> = localDataSource.dao().loadPendingOutbox()
        for (entry in pending) {
            val retryCount = entry.retryCount
            // Rows that have never failed are uploaded at once. A failed row waits
            // retryDelaysMs[retryCount - 1] since its last attempt: after one failure 2 000 ms,
            // after four failures 60 000 ms.
            if (retryCount > 0) {
                // 达到 5 次后不再自动重试
                if (retryCount >= 5) continue
                val delayMs = retryDelaysMs.getOrElse(retryCount - 1) { retryDelaysMs.last() }
                if (clock.invoke() - entry.lastAttemptAtMs < delayMs) continue
            }
            // Only successful uploads are counted. Rows are handled one at a time, and a failure
            // does not stop the loop.
            if (uploadEntry(entry).isSuccess) {
                uploadedCount++
            }
        }
        return uploadedCount
    }

    /** 按 messageId 拉取测量详情。 */
    suspend fun fetchDetail(messageId: String): ScaleMeasurementRecord? {
        val detail = unwrapResponse(
            apiHolder.client.service.fetchDetail(messageId)
        )
        val option = reportOptionProvider.invoke()
        // A failed response or missing data gives null instead of a report.
        if (detail == null) return null
        // Missing fields fall back to id 0, an empty message id and empty indicators, so
        // parseReport always gets values.
        val indicators = detail.indicators ?: JsonObject()
        return ScaleResultParser.parseReport(
            detail.id ?: 0L,
            detail.messageId ?: "",
            detail.deviceId,
            detail.mac,
            detail.productId,
            detail.measureTime,
            indicators,
            option
        )
    }

    /** 调用后端分页拉取测量历史，返回报告列表。 */
    suspend fun fetchHistory(pageNo: Int, pageSize: Int): ScaleMeasurementHistoryPage {
        val page = unwrapResponse(
            apiHolder.client.service.fetchHistory(pageNo, pageSize, null, null)
        )
        val option = reportOptionProvider.invoke()
        // A missing page gives total 0 and an empty list; the total is widened to Long.
        val total = page?.total?.toLong() ?: 0L
        val items = page?.list.orEmpty()
        val reports = items.map { item ->
            ScaleResultParser.parseReport(
                item.id ?: 0L,
                item.messageId ?: "",
                item.deviceId,
                item.mac,
                item.productId,
                item.measureTime,
                item.indicators ?: JsonObject(),
                option
            )
        }
        return ScaleMeasurementHistoryPage(
            total = total,
            list = reports
        )
    }

    /** 将 Outbox 的 indicatorsJson 解析为报告对象，解析失败时使用空指标。 */
    suspend fun parseMeasurement(entry: ScaleMeasurementOutboxEntity): ScaleMeasurementRecord {
        val option = reportOptionProvider.invoke()
        // JSON that cannot be parsed, or that is not an object, becomes empty indicators; the
        // report always has id 0 because no server id is known yet.
        val indicators = runCatching { JsonParser.parseString(entry.indicatorsJson).asJsonObject }
            .getOrElse { JsonObject() }
        return ScaleResultParser.parseReport(
            0L,
            entry.messageId,
            entry.deviceId,
            entry.deviceMac,
            entry.serverProductId,
            entry.measureTime,
            indicators,
            option
        )
    }

    /** 刷新 token 并返回最新值；3 秒内未取到新值时返回当前值。 */
    suspend fun refreshToken(): String? {
        // The current token is read first so it can be returned when the refresh gives nothing.
        val token = tokenProvider.invoke()
        // The result is null both when 3000 ms pass and when the refresh itself returns null;
        // either way the old token is returned and nothing is written.
        val refreshed = withTimeoutOrNull(3000L) {
            apiHolder.client.refreshToken()
        } ?: return token
        // Only a new token is stored, through tokenWriter, before it is returned.
        tokenWriter.invoke(refreshed)
        return refreshed
    }

    /** 确保设备已绑定，否则抛出异常。 */
    suspend fun ensureDeviceBound(): Device {
        return deviceBinder.invoke()
            ?: error("Scale device is not bound.")
    }

    /**
     * 请求 provider 侧多用户配置预取，失败不阻断主流程。
     */
    suspend fun loadMultiUserConfig(bindInfo: Device?): Boolean {
        // A missing device or a blank product id uses the default product id.
        val productId = bindInfo?.serverProductId?.takeUnless { it.isBlank() } ?: "body_fat_scale_v1"
        val result = runCatching {
            val binder: DeviceBinder = providerFactory.invoke()
            binder.isSharingEnabled(productId)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // The warning is dispatched only when some sink takes WARN level for this tag.
            val sinks = Quill.sinksFor(LogLevel.WARN, "ScaleMeasurementRepository")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(
                    sinks,
                    LogLevel.WARN,
                    "ScaleMeasurementRepository",
                    error,
                    "Load multi-user config failed."
                )
            }
            // A failure yields true, so callers go on as if sharing were enabled.
            return true
        }
        return result.getOrDefault(true)
    }
}
