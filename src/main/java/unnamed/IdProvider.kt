package unnamed

import android.content.Context

/** Reads the device's advertising id from the id service of the device's vendor. */
interface IdProvider {
    fun isSupported(): Boolean

    fun requestIds(callback: IdCallback)
}

/** The provider picked for this device, kept once detected. */
object IdProviderCache {
    @JvmField
    @Volatile
    var provider: IdProvider? = null
}

/**
 * A vendor id service, told apart by kind. The service is part of the vendor's system image; a
 * device without it (such as this host) is not supported, and a request reports the error.
 */
open class ServiceIdProvider(@JvmField val context: Context?, @JvmField val kind: Int) : IdProvider {
    override fun isSupported(): Boolean = false

    override fun requestIds(callback: IdCallback) {
        callback.onError(IllegalStateException("No device id service of kind $kind on this device"))
    }
}

class VendorIdProvider(context: Context?, kind: Int) : ServiceIdProvider(context, kind) {
    constructor(context: Context?) : this(context, 4)
}

class XiaomiProvider(context: Context?) : ServiceIdProvider(context, 9)

class HonorProvider(context: Context?) : ServiceIdProvider(context, 12)

class HuaweiProvider(context: Context?) : ServiceIdProvider(context, 5)

class PrimaryIdProvider(context: Context?) : ServiceIdProvider(context, 13)

class FallbackIdProvider(context: Context?) : ServiceIdProvider(context, 14)

class PrizeProvider(context: Context?) : ServiceIdProvider(context, 16)

class UiVersionProvider(context: Context?) : ServiceIdProvider(context, 17)

class DefaultIdProvider(kind: Int) : ServiceIdProvider(null, kind)
