/*
 * Talks to a device-binding backend through ApiClient to bind, verify, unbind and save settings,
 * and builds a "my devices" list by merging floor entries with the user's bindings. Every response
 * passes through unwrapResponse, which reports a non-zero code through Preconditions2.fail and
 * yields null. Per-user binding lists and per-user-and-version floor responses are cached under
 * one lock, and concurrent callers share one in-flight async request per key. Binding and
 * unbinding clear the current user's bindings and bump cacheGeneration, so a fetch started earlier
 * does not store its list. initialize must set application before fetchBoundDevices can read the
 * app version.
 */
package unnamed

import android.app.Application
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Holds the caches and in-flight maps as instance state, so every caller must share one instance
 * for deduplication to work.
 */
class DeviceBinder : MarkerInterface, SmartDeviceClient {
    var application: Application? = null
    private val apiClient = ApiClient()
    private val sessionProvider: LazyServiceFactory = LazyServiceFactory(5)
    private val myDevicesEnabled: Boolean = true
    private val lock = Any()
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Incremented on every invalidation; an in-flight binding fetch stores its result only if this
     * still equals the value captured when the fetch began.
     */
    private var cacheGeneration: Long = 0L
    /**
     * Keyed by user id and app version; a null response is stored too and is served as a hit,
     * because lookups use containsKey.
     */
    private val floorCache = LinkedHashMap<DevicesFloorCacheKey, DeviceDetailResponse?>()
    private val bindingsCache = LinkedHashMap<Long, List<IotDeviceBindingResp>>()
    private val floorRequests = LinkedHashMap<DevicesFloorCacheKey, Deferred<DeviceDetailResponse?>>()
    /**
     * Each entry carries the generation current when its request started, which loadCachedList
     * compares before caching.
     */
    private val bindingRequests = LinkedHashMap<Long, DeviceBindingsInFlight>()

    companion object {
        // Picks the first dotted number run, so "2.10.3 (beta)" yields "2.10.3".
        private val VERSION_PATTERN = Regex("\\d+(\\.\\d+)*")

        @JvmStatic
        fun matchesIgnoreCase(value: String?, expected: String?): Boolean {
            if (value == null) return false
            return value.trim().equals(expected, ignoreCase = true)
        }

        // A zero code returns data even when it is null, so callers must still check for null.
        private fun unwrapResponse(response: ApiResponse<*>, defaultMessage: String): Any? {
            if (response.code != 0) {
                // A null or blank server message falls back to the given default text.
                val message = response.message?.takeUnless { it.isBlank() } ?: defaultMessage
                Preconditions2.fail(message)
                return null
            }
            return response.data
        }
    }

    override fun initialize(application: Application) {
        this.application = application
    }

    suspend fun bindDevice(request: BindRequest): BoundDevice? {
        val response = apiClient.api().bind(
            IotDeviceBindRequest(request.mac, request.productId, request.productName, request.nickname, request.unit),
        )

        val data = unwrapResponse(response, "绑定失败") as IotDeviceBindResult?
        val deviceId = data?.deviceId?.takeIf { !it.isBlank() }
        // A blank device id counts as a failed bind even when the code was zero.
        if (data == null || deviceId == null) {
            Preconditions2.fail("绑定失败")
            return null
        }

        // Runs only after a successful bind, so the next list load fetches fresh bindings.
        invalidateCache()
        return BoundDevice(
            bindingId = data.id ?: 0L,
            deviceId = deviceId,
            rewardCoins = data.rewardCoins ?: 0,
        )
    }

    suspend fun verifyBinding(request: DeviceBindCheck): IotDeviceMultiBindCheckResult? {
        val response = apiClient.api().verify(
            VerifyBody(
                mac = request.macAddress,
                sn = request.deviceId,
                qrCodeId = request.productId,
            ),
        )
        val data = unwrapResponse(response, "绑定校验失败") as VerifyResult?
        if (data != null) {
            // A missing allowBind is treated as allowed, while a missing allowMultiUser is treated
            // as not allowed.
            return IotDeviceMultiBindCheckResult(
                data.reasonCode,
                data.boundUserCount ?: 0,
                data.reasonText,
                data.allowBind != false,
                data.allowMultiUser == true,
            )
        }
        Preconditions2.fail("绑定校验失败")
        return null
    }

    private fun invalidateCache() {
        // Without a session only the generation is bumped, which still stops any running fetch
        // from caching its result.
        val session = sessionProvider.invoke() as UserSession?
        val userId = session?.let { UserSession.currentUid() }
        synchronized(lock) {
            if (userId != null) {
                bindingsCache.remove(userId)
                // Dropping the in-flight entry makes the next caller start a new request; the old
                // one still finishes but its identity check keeps it from removing the new entry.
                bindingRequests.remove(userId)
            }
            cacheGeneration++
        }
    }

    suspend fun findDevice(productId: String): BoundDevice2? {
        val cached = loadCachedList()
        val normalizedProductId = productId.trim()
        // Matching is trimmed and case-insensitive on product id; both branches use the same test.
        val entity = cached.firstOrNull {
            if (matchesIgnoreCase(normalizedProductId, "body_fat_scale_v1")) {
                matchesIgnoreCase(it.productId, normalizedProductId)
            } else {
                matchesIgnoreCase(it.productId, normalizedProductId)
            }
        } ?: return null

        val mac = entity.mac?.let { it.trim().takeIf { value -> value.isNotBlank() } }
        val deviceId = entity.deviceId?.let { it.trim().takeIf { value -> value.isNotBlank() } }
        // Both mac and device id must be non-blank after trimming, otherwise the binding is
        // ignored.
        if (mac.isNullOrBlank() || deviceId.isNullOrBlank()) {
            return null
        }

        return BoundDevice2(
            entity.bindingId ?: 0L,
            deviceId,
            mac,
            entity.productId?.let { it.trim().takeIf(String::isNotBlank) } ?: normalizedProductId,
            entity.productName?.let { it.trim().takeIf(String::isNotBlank) },
            entity.deviceType?.let { it.trim().takeIf(String::isNotBlank) },
            entity.nickname?.let { it.trim().takeIf(String::isNotBlank) },
            entity.unit?.let { it.trim().takeIf(String::isNotBlank) },
        )
    }

    suspend fun isSharingEnabled(deviceId: String): Boolean {
        val normalizedDeviceId = deviceId.trim()
        // A blank id returns false without calling the server.
        if (normalizedDeviceId.isBlank()) return false
        return (unwrapResponse(apiClient.api().fetchMultiUser(normalizedDeviceId), "加载多人使用开关失败") as IotProductMultiUserResp?)?.allowMultiUser == true
    }

    suspend fun loadCachedList(): List<IotDeviceBindingResp> {
        val session = sessionProvider.invoke() as UserSession?
        val userId = session?.let { UserSession.currentUid() }
        // Without a session the list is fetched every time and never cached.
        if (userId == null) {
            return fetchDeviceTypes()
        }

        val inFlight = synchronized(lock) {
            val cached = bindingsCache[userId]
            // Returning from inside synchronized leaves the inline block and releases the lock.
            if (cached != null) return cached
            // The async job is started while the lock is held, so two callers for the same user
            // always share one request.
            bindingRequests[userId] ?: DeviceBindingsInFlight(userId, cacheGeneration, scope.async { fetchDeviceTypes() })
                .also { bindingRequests[userId] = it }
        }

        val request = inFlight.request
        try {
            @Suppress("UNCHECKED_CAST")
            val result = request.await() as List<IotDeviceBindingResp>
            synchronized(lock) {
                // Skip caching when the cache was invalidated while the request was running.
                if (cacheGeneration == inFlight.generation) {
                    bindingsCache[userId] = result
                }
            }
            return result
        } finally {
            synchronized(lock) {
                // The identity check spares a newer request registered after an invalidation; if
                // await throws, the entry is still removed, so the next call retries instead of
                // reusing the failure.
                if (bindingRequests[userId]?.request === request) {
                    bindingRequests.remove(userId)
                }
            }
        }
    }

    suspend fun fetchDeviceDetail(appVersion: String): DeviceDetailResponse? {
        val session = sessionProvider.invoke() as UserSession?
        val userId = session?.let { UserSession.currentUid() }
        if (userId == null) {
            return fetchFloors(appVersion)
        }

        val key = DevicesFloorCacheKey(userId, appVersion)
        val request = synchronized(lock) {
            // Floor responses are never cleared by invalidateCache, so they stay cached for the
            // life of this instance.
            if (floorCache.containsKey(key)) return floorCache[key]
            floorRequests[key] ?: scope.async { fetchFloors(appVersion) }.also { floorRequests[key] = it }
        }
        try {
            val result = request.await()
            synchronized(lock) {
                floorCache[key] = result
            }
            return result
        } finally {
            synchronized(lock) {
                if (floorRequests[key] === request) {
                    floorRequests.remove(key)
                }
            }
        }
    }

    override suspend fun fetchBoundDevices(): DeviceListResult? {
        if (!myDevicesEnabled) {
            return DeviceListResult(message = null, devices = emptyList(), hasContent = false)
        }

        val context = application
        // The version name is trimmed and kept when all digits; otherwise the first dotted number
        // run is used with its dots removed, so "2.10.3 (beta)" becomes "2103". A missing, blank
        // or digit-free name leaves version null.
        val version = (context
            ?.let { app ->
                if (Build.VERSION.SDK_INT >= 33) {
                    app.packageManager.getPackageInfo(
                        app.packageName,
                        CompatHelper2.defaultPackageInfoFlags(),
                    )
                } else {
                    app.packageManager.getPackageInfo(app.packageName, 0)
                }.versionName
            }
            ?.let { it.trim() }
            .orEmpty())
            .takeIf { !it.isBlank() }
            ?.let { raw ->
                raw.all(Character::isDigit).takeIf { it }?.let { raw } ?: VERSION_PATTERN.find(raw)?.value?.replace(".", "")
            }

        if (version == null) {
            Preconditions2.fail("Invalid app version.")
            return null
        }

        val response = fetchDeviceDetail(version)
        if (response == null) {
            return DeviceListResult(message = null, devices = emptyList(), hasContent = false)
        }

        val floors = response.devices ?: emptyList()
        // Items are built only when success is true and the floor list is non-empty; otherwise
        // only the trimmed message is returned.
        val hasFloorContent = response.success == true && floors.isNotEmpty()
        if (!hasFloorContent) {
            return DeviceListResult(
                message = response.message?.let { it.trim() }?.takeIf { !it.isBlank() },
                devices = emptyList(),
                hasContent = false,
            )
        }

        // A failed binding load becomes null, which marks every item UNKNOWN rather than UNBOUND.
        val bindings = runCatching { loadCachedList() }.getOrNull()
        val devices = floors.map { item ->
            val productId = item.productId?.let { it.trim() }?.takeIf { !it.isBlank() }
            val deviceType = item.deviceType?.let { it.trim() }?.takeIf { !it.isBlank() }
            // Product id decides the match when present; device type is compared only when the
            // item has no product id, so an item with deviceType "scale" matches a binding with "
            // Scale ".
            val matched = bindings?.any { binding ->
                val bindingProductId = binding.productId?.let { it.trim() }?.takeIf { !it.isBlank() }
                val bindingDeviceType = binding.deviceType?.let { it.trim() }?.takeIf { !it.isBlank() }
                if (productId != null) {
                    matchesIgnoreCase(bindingProductId, productId)
                } else {
                    deviceType != null && matchesIgnoreCase(bindingDeviceType, deviceType)
                }
            }

            val status = when {
                bindings == null -> BindingState.UNKNOWN
                matched == true -> BindingState.BOUND
                else -> BindingState.UNBOUND
            }

            // The final flag is true only for the "body_fat_scale_v1" product when it is not
            // marked coming soon.
            MyDevicesFloorItem(
                productId,
                deviceType,
                item.displayName?.let { it.trim() }?.takeIf { !it.isBlank() },
                item.iconUrl?.let { it.trim() }?.takeIf { !it.isBlank() },
                item.iconText?.let { it.trim() }?.takeIf { !it.isBlank() },
                item.iconBgColor?.let { it.trim() }?.takeIf { !it.isBlank() },
                item.iconColor?.let { it.trim() }?.takeIf { !it.isBlank() },
                item.comingSoon == true,
                item.comingSoonText?.let { it.trim() }?.takeIf { !it.isBlank() },
                item.clickToast?.let { it.trim() }?.takeIf { !it.isBlank() },
                status,
                status == BindingState.BOUND,
                item.comingSoon != true && matchesIgnoreCase(productId, "body_fat_scale_v1"),
            )
        }

        return DeviceListResult(
            message = response.message?.let { it.trim() }?.takeIf { !it.isBlank() },
            devices = devices,
            hasContent = devices.isNotEmpty(),
        )
    }

    suspend fun fetchDeviceTypes(): List<IotDeviceBindingResp> {
        // A failed or null response gives an empty list, which loadCachedList then caches like a
        // real result.
        val data = unwrapResponse(apiClient.api().getDeviceTypes(), "加载设备列表失败")
        @Suppress("UNCHECKED_CAST")
        return (data as List<IotDeviceBindingResp>?) ?: emptyList<IotDeviceBindingResp>()
    }

    suspend fun fetchFloors(appVersion: String): DeviceDetailResponse? {
        return unwrapResponse(apiClient.api().getFloors("android", appVersion), "加载我的设备楼层失败") as DeviceDetailResponse?
    }

    suspend fun unbindDevice(bindingId: Long): Boolean {
        // A null or failed result counts as false, and only a true result clears the binding
        // cache.
        val unbound = unwrapResponse(apiClient.api().unbind(bindingId), "解绑失败") as Boolean? ?: false
        if (unbound) {
            invalidateCache()
        }
        return unbound
    }

    /**
     * Returns false on a non-zero code or null data; it leaves the caches untouched.
     */
    suspend fun saveSettings(settings: IotDeviceSettings): Boolean {
        return unwrapResponse(
            apiClient.api().updateSettings(
                bindingId = settings.deviceId,
                request = SaveBody(
                    deviceName = settings.nickname,
                    photoUrl = settings.unit,
                ),
            ),
            "保存失败",
        ) as Boolean? ?: false
    }
}
