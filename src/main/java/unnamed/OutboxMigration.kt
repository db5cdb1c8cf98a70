/*
 * Moves measurements from a legacy JSON outbox into the outbox DAO, at most once per instance.
 * migrateLegacyOutbox reads the raw JSON through legacyJsonProvider and turns each usable element
 * of its "items" array into a ScaleMeasurementOutboxEntity with parseLegacyItems. It then upserts
 * the entities one by one through migrateItem and finally calls clearLegacyOutbox. Parsing
 * finishes before any write, so a malformed document stores nothing. The volatile legacyMigrated
 * flag makes later calls return at once after a run ends, while an exception thrown inside
 * migrateItem escapes and leaves the flag unset.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class OutboxMigration {

    @JvmField
    val outboxDaoProvider: () -> ScaleMeasurementOutboxDao? = { ServiceLocator(0x10).invoke() as ScaleMeasurementOutboxDao? }

    @JvmField
    val legacyJsonProvider: () -> String? = { ServiceLocator(0x11).invoke() as String? }

    @JvmField
    val clearLegacyOutbox: () -> Unit = { ServiceLocator(0x12).invoke() }

    @JvmField
    val displayUnitProvider: suspend () -> DisplayUnit? = { null }

    @JvmField
    val clockMs: () -> Long = { ServiceLocator(0x13).invoke() as Long }

    private val gson = Gson()

    @Volatile
    private var legacyMigrated = false

    private fun requireOutboxDao(): ScaleMeasurementOutboxDao {
        // Throws IllegalStateException when no DAO is provided; migrateLegacyOutbox does not catch
        // it, so the run stops and legacyMigrated stays false.
        return outboxDaoProvider() ?: error("Scale measurement outbox DAO is not registered.")
    }

    suspend fun migrateLegacyOutbox() {
        if (legacyMigrated) return
        val raw = try {
            (legacyJsonProvider() ?: "").trim()
        } catch (t: Throwable) {
            logWarn("Read legacy measurement outbox failed.", t)
            legacyMigrated = true
            return
        }
        if (raw.isBlank()) {
            legacyMigrated = true
            return
        }
        // The whole list is built before any upsert, so an exception anywhere in parsing,
        // including a missing time formatter, writes nothing and marks the outbox migrated without
        // clearing it.
        val entities = try {
            parseLegacyItems(raw, displayUnitProvider())
        } catch (t: Throwable) {
            logWarn("Parse legacy measurement outbox failed.", t)
            legacyMigrated = true
            return
        }
        // Items are written one at a time in document order; an exception here escapes before the
        // clear, leaving earlier items stored and the flag unset so a later call retries, and rows
        // that already exist keep their createdAtMs.
        entities.forEach { migrateItem(it) }
        // A failed clear is only logged; the flag is still set, so this instance does not read the
        // legacy data again.
        try {
            clearLegacyOutbox()
        } catch (t: Throwable) {
            logWarn("Clear legacy measurement outbox failed.", t)
        }
        legacyMigrated = true
    }

    private fun logWarn(message: String, throwable: Throwable) {
        val sinks = Quill.sinksFor(LogLevel.WARN, "ScaleMeasurementOutbox")
        // Dispatch happens only when some sink accepts WARN for this tag.
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.WARN, "ScaleMeasurementOutbox", throwable, message)
        }
    }

    private fun parseLegacyItems(
        raw: String,
        d: DisplayUnit?,
    ): List<ScaleMeasurementOutboxEntity> {
        // Input that is not a JSON object, or that has no "items" array, yields an empty list
        // rather than an error; text that cannot be parsed as JSON throws and is caught by the
        // caller.
        val root = JsonParser.parseString(raw)?.takeIf { it.isJsonObject }?.asJsonObject ?: return emptyList()
        val arr = root.get("items")?.takeIf { it.isJsonArray }?.asJsonArray ?: return emptyList()
        val out = ArrayList<ScaleMeasurementOutboxEntity>()
        // The index also counts skipped elements, and it offsets the stored times below.
        for ((index, el) in arr.withIndex()) {
            // An element is skipped without error when it is not an object or lacks a composition
            // object, a numeric weightKg, a messageId that is non-blank after normalization, or a
            // non-blank deviceId.
            val o = el?.takeIf { it.isJsonObject }?.asJsonObject ?: continue
            val c = o.get("composition")?.takeIf { it.isJsonObject }?.asJsonObject ?: continue
            val weightKg = c.optDouble("weightKg") ?: continue
            // Optional metrics that are absent or unparsable become null, missing booleans default
            // to false, and the last two arguments are fixed at 0.
            val composition = BodyCompositionResult(
                weightKg,
                c.optDouble("bodyFatPercent"),
                c.optDouble("bmi"),
                c.optDouble("muscleKg"),
                c.optDouble("slmPercent"),
                c.optDouble("boneKg"),
                c.optDouble("bodyWaterPercent"),
                c.optDouble("proteinPercent"),
                c.optDouble("skeletalMuscleKg"),
                c.optDouble("smmPercent"),
                c.optDouble("visceralFatLevel"),
                c.optDouble("standardWeightKg"),
                c.optDouble("muscleControlKg"),
                c.optDouble("weightControlKg"),
                c.optDouble("fatControlKg"),
                c.optInt("bmr"),
                c.optInt("bodyAge"),
                c.optInt("healthScore"),
                c.optDouble("fatMassKg"),
                c.optDouble("totalBodyWaterKg"),
                c.optDouble("boneMineralKg"),
                c.optDouble("proteinKg"),
                c.optDouble("ffmi"),
                c.optDouble("smi"),
                c.optDouble("visceralFatArea"),
                c.optDouble("asmKg"),
                c.optDouble("asmi"),
                c.optInt("bmrMifflin"),
                c.optDouble("resistanceOhm"),
                c.optBoolean("impedanceEstimated") ?: false,
                c.optString("algorithmVersion"),
                c.optString("population"),
                c.optBoolean("weightOnly") ?: false,
                c.optString("hint"),
                0,
                0,
            )
            val messageId = normalizeMessageId(o.optString("messageId") ?: continue)
            if (messageId.isBlank()) continue
            val deviceId = o.optString("deviceId")?.takeIf { it.isNotBlank() } ?: continue
            val deviceMac = o.optString("deviceMac").orEmpty()
            val serverProductId = o.optString("serverProductId")?.takeIf { it.isNotBlank() }
                ?: "body_fat_scale_v1"
            // A missing collectedAtMs falls back to the current clock, so such items are stamped
            // with the migration time.
            val collectedAtMs = o.optLong("collectedAtMs") ?: clockMs()
            // SimpleDateFormat keeps mutable state while formatting, so the instance is fetched
            // from threadLocalFormat on each use; a null result throws and aborts the whole parse.
            val timeText = timeFormatter.get()?.format(Date(collectedAtMs))
                ?: error("Scale measure time formatter is missing.")
            // Weight-only results always store 0; otherwise a missing value gives 0 and negatives
            // clamp to 0, e.g. -12 becomes 0 and 340 stays 340.
            val impedanceRaw = (o.optInt("impedanceRaw") ?: 0).let { raw ->
                if (composition.weightOnly) 0 else raw.coerceAtLeast(0)
            }
            val data = CommonUtils.toJson(composition, impedanceRaw)
            val payload = MeasurementRequest(
                messageId = messageId,
                deviceId = deviceId,
                time = timeText,
                data = data,
            )
            val broadcastOnly = o.optBoolean("broadcastOnly") ?: false
            val telemetrySynced = o.optBoolean("telemetrySynced") ?: false
            // Items that are already telemetry-synced get no request JSON; the others rebuild a
            // Device from the stored fields, with an empty name and BROADCAST or CONNECTED chosen
            // by broadcastOnly.
            val requestJson = if (telemetrySynced) {
                null
            } else {
                val device = Device(
                    mac = deviceMac,
                    name = "",
                    type = if (broadcastOnly) {
                        ConnectionType.BROADCAST
                    } else {
                        ConnectionType.CONNECTED
                    },
                    serverDeviceId = deviceId,
                    serverProductId = serverProductId,
                )
                gson.toJson(
                    buildMeasurementRequest(
                        currentDevice = device,
                        messageId = messageId,
                        composition = composition,
                        impedanceRaw = impedanceRaw,
                        collectedAtMs = collectedAtMs,
                        d = d,
                        weightRaw = o.optInt("weightRaw"),
                        flags = o.optInt("flags"),
                        bleRssi = o.optInt("bleRssi"),
                        null,
                        broadcastOnly = broadcastOnly,
                    ),
                )
            }
            // Negative retryCount and lastAttemptAtMs clamp to 0. The second-to-last value is
            // collectedAtMs plus the index, which keeps items with equal collection times in
            // order; the last is the larger of that and lastAttemptAtMs, e.g. collectedAtMs 1000,
            // index 2 and lastAttemptAtMs 1500 give 1002 and 1500.
            out.add(
                ScaleMeasurementOutboxEntity(
                    messageId,
                    deviceId,
                    deviceMac,
                    serverProductId,
                    timeText,
                    collectedAtMs,
                    gson.toJson(payload),
                    requestJson,
                    data.toString(),
                    telemetrySynced,
                    o.optBoolean("businessSynced") ?: false,
                    o.optInt("retryCount")?.coerceAtLeast(0) ?: 0,
                    o.optLong("lastAttemptAtMs")?.coerceAtLeast(0L) ?: 0L,
                    collectedAtMs + index.toLong(),
                    maxOf(collectedAtMs + index.toLong(), o.optLong("lastAttemptAtMs")?.coerceAtLeast(0L) ?: 0L),
                ),
            )
        }
        return out
    }

    /** Strips the dashes from a UUID message id, or from a UUID prefix before the first '_'. */
    private fun normalizeMessageId(messageId: String): String {
        // An id without a dash cannot match the UUID pattern, so it is returned unchanged.
        if (messageId.isBlank() || !messageId.contains('-')) {
            return messageId
        }
        val prefixSeparator = messageId.indexOf('_')
        // No '_' (index -1) or a leading '_' (index 0) means the whole id must be a UUID;
        // otherwise only the part before the first '_' is tested, e.g.
        // "aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee_2" becomes "aaaaaaaabbbbccccddddeeeeeeeeeeee_2".
        return if (prefixSeparator <= 0) {
            if (UUID_MESSAGE_PATTERN.matches(messageId)) {
                messageId.replace("-", "")
            } else {
                messageId
            }
        } else {
            val uuidPrefix = messageId.substring(0, prefixSeparator)
            if (UUID_MESSAGE_PATTERN.matches(uuidPrefix)) {
                uuidPrefix.replace("-", "") + "_" + messageId.substring(prefixSeparator + 1)
            } else {
                messageId
            }
        }
    }

    private suspend fun deleteObsoleteMessages(dao: ScaleMeasurementOutboxDao) {
        val messageIds = dao.findObsoleteMessageIds()
        // The empty check avoids calling deleteByMessageIds with no ids.
        if (messageIds.isEmpty()) return
        dao.deleteByMessageIds(messageIds)
    }

    private suspend fun migrateItem(entity: ScaleMeasurementOutboxEntity) {
        val dao = requireOutboxDao()
        // The lookup uses the normalized messageId, so a rerun updates the same row instead of
        // adding a new one.
        val existing = dao.getByMessageId(entity.messageId)
        dao.upsert(
            if (existing == null) {
                entity
            } else {
                // An existing row keeps its createdAtMs, so rerunning the migration does not
                // reorder it.
                // Mask 0x5A00 keeps every field but createdAtMs.
                ScaleMeasurementOutboxEntity.copy(entity, 0, 0L, existing.createdAtMs, 0L, 0x5A00)
            },
        )
        // Obsolete-message cleanup runs after every upserted item, not once per run.
        deleteObsoleteMessages(dao)
    }

    private fun JsonObject.optDouble(key: String): Double? {
        val element = get(key) ?: return null
        if (element.isJsonNull) return null
        // asDouble accepts numbers and numeric strings; the range check rejects NaN and
        // infinities, since abs(NaN) <= MAX_VALUE is false.
        return runCatching { element.asDouble }
            .getOrNull()
            ?.takeIf { abs(it) <= Double.MAX_VALUE }
    }

    private fun JsonObject.optInt(key: String): Int? {
        val element = get(key) ?: return null
        if (element.isJsonNull) return null
        // When asInt throws, e.g. for the string "3.7", the value is read as a double and
        // truncated toward zero, giving 3; booleans and objects give null.
        return runCatching { element.asInt }.getOrElse {
            runCatching { element.asDouble.toInt() }.getOrNull()
        }
    }

    private fun JsonObject.optLong(key: String): Long? {
        val element = get(key) ?: return null
        if (element.isJsonNull) return null
        // Uses the same fallback as optInt, truncating to Long.
        return runCatching { element.asLong }.getOrElse {
            runCatching { element.asDouble.toLong() }.getOrNull()
        }
    }

    private fun JsonObject.optString(key: String): String? {
        val element = get(key) ?: return null
        if (element.isJsonNull) return null
        // Gson's asString also returns the text of numbers and booleans, so 5 is read as "5";
        // objects give null.
        return runCatching { element.asString }.getOrNull()
    }

    private fun JsonObject.optBoolean(key: String): Boolean? {
        val element = get(key) ?: return null
        if (element.isJsonNull) return null
        // A non-boolean primitive is parsed as text, so only "true" in any letter case yields
        // true, and 1 yields false.
        return runCatching { element.asBoolean }.getOrNull()
    }

    private companion object {
        private val timeFormatter = threadLocalFormat {
            SimpleDateFormat(SCALE_MEASURE_TIME_FORMAT, Locale.getDefault())
        }

        /**
         * Requires the full 8-4-4-4-12 hex layout, anchored at both ends, in either letter case.
         */
        private val UUID_MESSAGE_PATTERN = Regex(
            "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$",
        )
    }
}
