package unnamed

/**
 * The scale screens' device and profile store: the bound scale (WebHelper's local store
 * "iot.scale.device", kept in step with the backend's bindings through the device-management
 * capability) and the user's body profile (MultiKindHelper's local "iot.scale.profile" and the
 * backend's archive).
 */
class MeasurementRecordStore(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val archiveApi: IotScaleArchiveApi by lazy {
        ApiServiceFactory.getService(IotScaleArchiveApi::class) as IotScaleArchiveApi
    }

    private fun binder(): DeviceBinder = ServiceLocator(0xA).invoke() as DeviceBinder

    /** Refreshes the bound scale from the backend: kept (with the server's ids) while bound, cleared once not. */
    suspend fun syncBoundDevice(): Device? {
        val store = WebHelper(0)
        val bound = binder().findDevice("body_fat_scale_v1")
        if (bound == null) {
            store.clearScaleConfig()
            return null
        }
        val local = store.fetchScaleConfig()
        val device = (local ?: Device(bound.mac, bound.nickname ?: "", ConnectionType.CONNECTED)).copy(
            mac = bound.mac,
            // A name given on this device (WebHelper.renameDevice keeps it locally) wins over the bind-time nickname.
            name = local?.name?.takeIf { it.isNotBlank() } ?: bound.nickname ?: "",
            bindingId = bound.bindingId,
            serverDeviceId = bound.deviceId,
            serverProductId = bound.productId,
            unit = bound.unit ?: local?.unit ?: "kg",
        )
        store.pushScaleConfig(device)
        return device
    }

    /** A binding the bind flow left pending is stored first; then the bound scale is refreshed. */
    suspend fun submitPendingRecord(): Device? {
        val pending = ScaleBindingCache.pendingDevice
        if (pending != null && pending.serverDeviceId.isNotBlank()) {
            WebHelper(0).pushScaleConfig(pending)
        }
        return syncBoundDevice()
    }

    /** Forgets the scale with this address on this device (unbind): the binding the bind flow left pending. */
    suspend fun remove(mac: String) {
        if (ScaleBindingCache.pendingDevice?.mac == mac) {
            ScaleBindingCache.pendingDevice = null
            ScaleBindingCache.pendingBluetoothDevice = null
        }
    }

    /** The scan step: asks the backend whether the scanned scale may be bound; the binding follows with the profile. */
    suspend fun bindDevice(device: Device): BindResult {
        val check = binder().verifyBinding(DeviceBindCheck(device.serverProductId, device.mac, device.mac))
            ?: return BindResult(false, null)
        return BindResult(check.allowBind, check.reasonText)
    }

    /** Binds the scanned scale on the backend and keeps it, with the server's ids, as the bound one. */
    private suspend fun bind(device: Device): BindResult {
        val bound = binder().bindDevice(BindRequest(device.mac, device.serverProductId, device.name, device.name, device.unit))
            ?: return BindResult(false, null)
        val stored = device.copy(bindingId = bound.bindingId, serverDeviceId = bound.deviceId)
        ScaleBindingCache.pendingDevice = stored
        WebHelper(0).pushScaleConfig(stored)
        return BindResult(true, null)
    }

    /** The user-profile step of binding: the scale is bound, then the profile saved. */
    suspend fun bindDevice(device: Device?, profile: ScaleUserProfile?): BindResult {
        val result = if (device != null) bind(device) else BindResult(true, null)
        if (result.success && profile != null) {
            saveUserProfile(profile)
        }
        return result
    }

    /** Keeps the profile on this device and in the backend's archive. */
    suspend fun saveUserProfile(profile: ScaleUserProfile) {
        MultiKindHelper.VARIANT_7.saveScaleProfile(profile)
        syncProfile(profile)
    }

    /** The backend's archive of the user's body profile, or null when there is none. */
    suspend fun loadArchiveInfo(): ScaleUserProfile? {
        val response = archiveApi.fetchArchive()
        if (response.code != 0) {
            Preconditions2.fail(response.message?.takeUnless { it.isBlank() } ?: "Load scale archive failed.")
            return null
        }
        return response.data
    }

    /** Saves the profile as the backend's archive and returns what the backend kept. */
    suspend fun saveArchive(device: Device?, profile: ScaleUserProfile?): ScaleUserProfile? {
        val toSave = profile ?: return null
        val response = archiveApi.saveArchive(toSave)
        if (response.code != 0) {
            Preconditions2.fail(response.message?.takeUnless { it.isBlank() } ?: "Save scale archive failed.")
            return null
        }
        return response.data ?: toSave
    }

    suspend fun syncProfile(profile: ScaleUserProfile?): ScaleUserProfile? = saveArchive(null, profile)

    /** True when the local profile's sex, birth date or height differ from the backend's archive (or there is none). */
    suspend fun isSyncRequired(): Boolean {
        val remote = loadArchiveInfo() ?: return true
        val local = MultiKindHelper.VARIANT_7.fetchProfile()
        return remote.genderMale != local.genderMale || remote.birthYear != local.birthYear ||
            remote.birthMonth != local.birthMonth || remote.birthDay != local.birthDay || remote.heightCm != local.heightCm
    }
}
