/*
 * Fetches threshold entries from the report API, keeps those that fit the user's sex and age,
 * expands each entry's type into one or more metric keys with converted bounds, then maps labels
 * to levels and groups the ranges per metric. computeResult runs this as one pass: filtering and
 * expansion in flatMap, then grouping, then de-duplication. The two private fields memoize the
 * last successful result against its input key.
 */
package unnamed

/**
 * 体成分报告阈值解析：拉取后端阈值配置，按性别、年龄过滤后按指标分组
 *
 * - 结果按输入参数缓存，参数不变时直接返回上次结果
 */
class BodyCompositionAnalyzer {

    /**
     * Each computeResult call that misses the cache goes through this lambda.
     */
    val invoker: suspend (Int) -> ApiResponse<List<ApiResponse.RangeEntry>> = { type ->
        ScaleReportApi.getThresholds(type)
    }

    /**
     * Both cache fields are written together, only after a full successful pass.
     */
    private var cachedResult: ScaleReportThresholdConfig? = null
    private var lastInput: ThresholdCacheKey? = null

    /**
     * 计算结果
     * @param isMale 是否男性
     * @param age 用户年龄
     * @param heightCm 身高(cm)
     * @param weightKg 体重(kg)
     */
    suspend fun computeResult(
        isMale: Boolean,
        age: Int?,
        heightCm: Double?,
        weightKg: Double?
    ): ScaleReportThresholdConfig {

        val dto = ThresholdCacheKey(isMale, age, heightCm, weightKg)
        val cached = cachedResult
        // Returns the stored result only when the new key equals the previous one by
        // ThresholdCacheKey's equals.
        if (lastInput == dto && cached != null) return cached

        val api: ApiResponse<List<ApiResponse.RangeEntry>> = invoker(7)
        // A nonzero code returns an empty config without touching the cache, so the next call
        // fetches again.
        if (api.code != 0) {
            return ScaleReportThresholdConfig(emptyMap())
        }

        // 统一解析为 (metricKey, label, min, max)
        data class ParsedRange(val metricKey: String, val label: String, val min: Double?, val max: Double?)

        // 从原始数据 -> 多个解析项（展开所有适用指标）
        val list: List<ApiResponse.RangeEntry>? = api.data

        val parsedAll: List<ParsedRange> = list.orEmpty().flatMap { r ->
            // 1) 性别过滤
            val pass = when (val s = r.sex) {
                // Sex 1 keeps the entry for males only, 2 for females only; null or any other code
                // applies to both.
                null -> true
                1 -> isMale
                2 -> !isMale
                else -> true
            }
            if (!pass) return@flatMap emptyList()

            // 2) 年龄过滤（若后端给了 min/max）
            val ageMin = r.minAge
            val ageMax = r.maxAge
            // Bounds are inclusive, so minAge 18 and maxAge 30 keep ages 18 to 30; a null age
            // skips this check.
            if ((ageMin != null || ageMax != null) && age != null) {
                if ((ageMin != null && age < ageMin) || (ageMax != null && age > ageMax)) {
                    return@flatMap emptyList()
                }
            }

            // 3) 指标解析（类型为空则跳过整条）
            val type = r.typeName?.trim().orEmpty()
            if (type.isEmpty()) return@flatMap emptyList()
            // SLM and SMM each fan out into two keys, so one entry yields two ranges sharing its
            // label.
            val indexKeys: List<String> = when (type.uppercase()) {
                "SLM" -> listOf("muscle_mass", "muscle_rate")
                "SMM" -> listOf("skeletal_muscle_mass", "skeletal_muscle_rate")
                else -> {
                    // 兼容 code / 中文
                    val viaCode = BodyMetricConverter.codeToKey[type.uppercase()] as String?
                    val key = viaCode ?: MetricKey.findByName(type)?.key
                    // A type found neither by code nor by name drops the whole entry.
                    if (key != null) listOf(key) else return@flatMap emptyList()
                }
            }


            // 4) 标签；若无标签则跳过
            val label = r.label?.trim()
            if (label.isNullOrEmpty()) return@flatMap emptyList()

            // 将 min/max 转换并展开为多指标项
            indexKeys.map { key ->
                val outMin = BodyMetricConverter.convertValue(type, key, r.lowValue, heightCm, weightKg)
                // An upper bound that converts to null or 0.0 becomes null, while a lower bound
                // keeps 0.0.
                val outMax = BodyMetricConverter.convertValue(type, key, r.highValue, heightCm, weightKg).let { if (it == null || it == 0.0) null else it }
                ParsedRange(key, label, outMin, outMax)
            }
        }

        // 按指标分组，跳过无法识别的指标或标签
        val grouped = LinkedHashMap<String, List<ScaleReportThresholdRange>>()
        for (rr in parsedAll) {
            // Keys are resolved again through findByName, so a key from codeToKey that findByName
            // can't match is dropped here.
            val metric = MetricKey.findByName(rr.metricKey) ?: continue

            // 标签 -> 等级：先按等级标签精确匹配，再兼容中文描述
            val level: BodyTypeLevel? = if (!rr.label.isBlank()) {
                val s = rr.label.trim()
                // Exact level labels win; the Chinese fallbacks let two words share a level, e.g.
                // both 危险 and 警戒 give ALERT.
                BodyTypeLevel.entries.firstOrNull { it.label == s } ?: when (s) {
                    "优" -> BodyTypeLevel.EXCELLENT
                    "一般" -> BodyTypeLevel.FAIR
                    "优秀" -> BodyTypeLevel.GREAT
                    "偏瘦" -> BodyTypeLevel.THIN
                    "偏胖" -> BodyTypeLevel.OVERWEIGHT
                    "充足" -> BodyTypeLevel.SUFFICIENT
                    "危险" -> BodyTypeLevel.ALERT
                    "正常" -> BodyTypeLevel.STANDARD
                    "肥胖" -> BodyTypeLevel.OBESE
                    "良好" -> BodyTypeLevel.GOOD
                    "警戒" -> BodyTypeLevel.ALERT
                    "较差" -> BodyTypeLevel.POOR
                    "过高" -> BodyTypeLevel.HIGH
                    "偏低型" -> BodyTypeLevel.THIN
                    else -> null
                }
            } else {
                null
            }
            if (level == null) continue

            val range = ScaleReportThresholdRange(level, rr.min, rr.max, rr.label)
            // Appending keeps source order within a metric, and the LinkedHashMap keeps metrics in
            // first-seen order.
            grouped[metric.key] = grouped[metric.key].orEmpty() + range
        }

        // 单指标内去重（同一等级保留首次出现）
        grouped.replaceAll { _, ranges -> ranges.distinctBy { it.label } }

        val finalConfig = ScaleReportThresholdConfig(grouped)
        lastInput = dto
        cachedResult = finalConfig
        return finalConfig
    }

    companion object {
        /**
         * The lazily built shared instance also shares its cache with every caller.
         */
        val instance: BodyCompositionAnalyzer by lazy { BodyCompositionAnalyzer() }
    }
}
