/*
 * Adapts many unrelated callback, converter and device-ID interfaces onto one class, choosing
 * behavior from an integer kind fixed at construction and a target object that each method casts
 * to the type it needs. The device-ID paths either bind to a vendor ID service over raw binder
 * transactions, query a vendor content provider, or rebuild a cached JSON record from a key-value
 * store. appendCommonParams uses readValue and DEVICE_PARAMS to turn header JSON into URL query
 * parameters. Methods that cast target only work on an instance built with the matching
 * constructor and kind; otherwise the cast throws.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.DisplayMetrics
import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity
import com.bytedance.applog.store.kv.IKVStore
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.Optional
import okhttp3.ResponseBody
import okhttp3.internal.connection.ExchangeFinder
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RoutePlanner
import org.json.JSONObject

/**
 * Most methods split on kind with a when whose else branch covers every kind not named, so a new
 * kind falls into the else path of each such method.
 */
class OaidDispatcher : BinderIdReader, ResponseConverter, OaidProvider, FallbackOaidProvider, MediaPickCallback,
    ModelLoaderProvider, DismissHandler, JsonSerializationContext, JsonDeserializationContext, ExchangeFinder,
    IWXAPIEventHandler {

    /**
     * Fixed at construction. fetchOaid and asInterface treat 19 as one binder service and every
     * other kind as the other; onPicked and onCancel treat 4 as forwarding to a picker callback.
     */
    @JvmField
    val kind: Int

    /**
     * The single delegate for all behavior; its required type depends on which method is called,
     * not on a declared type.
     */
    @JvmField
    var target: Any? = null

    /** As the popup scheduler's no-op slot: told the slot closed as soon as it is asked to show. */
    @JvmField
    var closeCallback: Any? = null

    companion object {

        // Device fields copied from the header JSON into request query parameters
        @JvmField
        val DEVICE_PARAMS: Array<ParamSpec> = arrayOf(
            ParamSpec("aid", "aid", String::class.java, false),
            ParamSpec("google_aid", "google_aid", String::class.java, false),
            ParamSpec("carrier", "carrier", String::class.java, false),
            ParamSpec("sim_region", "sim_region", String::class.java, false),
            ParamSpec("device_id", "device_id", String::class.java, false),
            ParamSpec("bd_did", "bd_did", String::class.java, false),
            ParamSpec("install_id", "iid", String::class.java, false),
            ParamSpec("clientudid", "clientudid", String::class.java, false),
            ParamSpec("app_name", "app_name", String::class.java, false),
            ParamSpec("app_version", "version_name", String::class.java, false),
            ParamSpec("version_code", "version_code", Int::class.javaObjectType, false),
            ParamSpec("manifest_version_code", "manifest_version_code", Int::class.javaObjectType, false),
            ParamSpec("update_version_code", "update_version_code", Int::class.javaObjectType, false),
            ParamSpec("sdk_version_code", "sdk_version_code", Int::class.javaObjectType, false)
        )

        @JvmStatic
        fun logPreemptIgnored() {
            val level = LogLevel.DEBUG
            val loggers = Quill.sinksFor(level, "NoOpSurpriseSlot")
            if (loggers.isEmpty()) {
                return
            }
            Quill.dispatch(loggers, level, "NoOpSurpriseSlot", null, "preempt ignored: no UI to dismiss.")
        }
    }

    /**
     * Kind 16 takes a shared service from ServiceRegistry, kind 21 a ContextValueCache for
     * isSupported, and any other kind a ProductRepository for loadSupplementPage.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            16 -> ServiceRegistry.get(InjectedService::class) as InjectedService
            21 -> ContextValueCache(1)
            else -> ProductRepository(20)
        }
    }

    /**
     * Uses kind 22 and a named key-value store as target; loadCachedOaid reads its "oaid" entry.
     */
    constructor(context: Context) {
        kind = 22
        target = KVStoreFactory.create(context, "device_register_oaid_refine")
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(newParams: Map<*, *>) {
        kind = 8
        target = MapsHelper.copy(newParams)
    }

    constructor(
        service: SafeAutoCompleteTextView,
        taskScheduler: WebHelper,
        authInterceptor: SafeAutoCompleteTextView,
        jsonParser: SdkBridge
    ) {
        kind = 2
        target = service
    }

    /**
     * Leaves target null, so only members that never touch target, such as getName, onResp and the
     * companion logger, can be used on such an instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    @Throws(RemoteException::class)
    override fun fetchOaid(service: Any?): Any? {
        when (kind) {
            19 -> {
                if (service == null) {
                    return null
                }
                // The caller's package name comes from the context held by the connector in
                // target, so target must be that connector for kind 19.
                val packageName = ((target as CoolpadIdConnector).context as Context).packageName
                val proxy = service as DeviceIdManagerProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // Transaction 2 takes the caller's package name and returns an id string
                    data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager")
                    data.writeString(packageName)
                    proxy.remote.transact(2, data, reply, 0)
                    // readException rethrows any exception the remote side wrote before the result
                    // is read; without it a failed call would be read as an id string.
                    reply.readException()
                    return reply.readString()
                } finally {
                    // Both parcels go back to the pool in finally, including when transact or
                    // readException throws.
                    reply.recycle()
                    data.recycle()
                }
            }
            else -> {
                // Registers two callback binders, one per transaction: 2 sends idCallback and 3
                // sends limitCallback. An exception from the first leaves this method, so the
                // second is never sent.
                val client = target as HonorOaidClient
                if (service == null) {
                    Logger3.getInstance().logTagged(1, null, "honor# service is null")
                    return null
                }
                val idCallback = client.idCallback
                val remote = (service as HonorOaidServiceProxy).remote
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService")
                    data.writeStrongBinder(idCallback)
                    remote.transact(2, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                val limitCallback = client.limitCallback
                val limitData = Parcel.obtain()
                val limitReply = Parcel.obtain()
                try {
                    limitData.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService")
                    limitData.writeStrongBinder(limitCallback)
                    remote.transact(3, limitData, limitReply, 0)
                    limitReply.readException()
                } finally {
                    limitReply.recycle()
                    limitData.recycle()
                }
                // The results arrive through the registered callbacks
                return ""
            }
        }
    }

    @Throws(RemoteException::class)
    override fun readId(binder: IBinder?): String? {
        try {
            return (target as BinderIdReader).readId(binder)
        } catch (e: OaidReadException) {
            throw e
        } catch (e: RemoteException) {
            throw e
        } catch (e: Exception) {
            throw OaidReadException(e)
        }
    }

    override fun onPicked(list: ArrayList<*>?) {
        when (kind) {
            4 -> (target as PickerRequest).callback.onPicked(list)
            else -> {
                val activity = target as UserMineFeedbackSubmitActivity
                // Cleared before the list is checked, so the picking flag resets even when nothing
                // was picked.
                activity.pickingImages = false
                // A null list counts as empty, null entries are dropped, and a null path becomes
                // an empty string that the blank filter removes later.
                val paths = (list ?: emptyList<Any?>())
                    .filterNotNull()
                    .map { (it as LocalMedia).path ?: "" }
                val adapter = activity.imageAdapter.value as FeedbackSelectImagesTask
                val photos = adapter.images
                if (paths.isNotEmpty()) {
                    // The feedback form holds at most nine photos
                    val remaining = 9 - photos.size
                    // With 7 photos held and 4 new picks, remaining is 2, so only the first two
                    // usable paths are added; at 9 or more nothing is added.
                    if (remaining > 0) {
                        val added = paths
                            .map { it.trim() }
                            .filter { !it.isBlank() }
                            .filter { !photos.contains(it) }
                            .take(remaining)
                        // The adapter is notified only when at least one path was actually added.
                        if (added.isNotEmpty()) {
                            photos.addAll(added)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        // Optional.ofNullable turns a null result from the delegate converter into an empty
        // Optional instead of null.
        return Optional.ofNullable((target as ResponseConverter).convert(body))
    }

    override fun fetchOaid(context: Context): OaidResult? {
        val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
        val contentResolver: ContentResolver = context.contentResolver
        var cursor: Cursor? = null
        var result: OaidResult? = null
        try {
            // Passes "oaid" as the only selection argument to the vendor provider and reads the id
            // from its "value" column.
            cursor = contentResolver.query(uri, null, null, arrayOf("oaid"), null)
            // A null cursor leaves result null. A non-null cursor always yields an OaidResult,
            // whose oaid stays null when the cursor is closed or has no "value" column.
            if (cursor != null) {
                val info = OaidResult(1)
                var string: String? = null
                if (!cursor.isClosed) {
                    // The return of moveToFirst is not checked; on an empty cursor getString
                    // throws, which the catch below turns into a null result.
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex("value")
                    if (columnIndex >= 0) {
                        string = cursor.getString(columnIndex)
                    }
                }
                info.oaid = string
                result = info
            }
        } catch (e: Throwable) {
            // The cursor is closed in finally so it is released even if logging throws; on any
            // failure the method returns null.
            try {
                Logger3.getInstance().logThrowable(1, e, "getOaid failed")
            } finally {
                Closer.closeQuietly(cursor)
            }
            return null
        }
        Closer.closeQuietly(cursor)
        return result
    }

    override fun <T> deserialize(json: JsonElement?, typeOfT: Type?): T {
        return (target as Gson).fromJson(json, typeOfT)
    }

    override fun isSupported(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // Null context is reported as unsupported; otherwise the cached per-context value must be
        // a Boolean, and target must be the ContextValueCache built for kind 21.
        return (target as ContextValueCache).get(context) as Boolean
    }

    override val routePlanner: RoutePlanner
        get() = target as RoutePlanner

    fun loadCachedOaid(): DeviceParamsProvider? {
        val string = (target as IKVStore).getString("oaid", "")
        // A missing or empty "oaid" entry means nothing is cached and returns null.
        if (TextUtils.isEmpty(string)) {
            return null
        }
        try {
            val jsonObject = JSONObject(string)
            val id = jsonObject.optString("id", null)
            val reqId = jsonObject.optString("req_id", null)
            // Each optional field is read only when present, so an absent key stays null instead
            // of taking a default; a present key that is not a number gives -1. For
            // {"id":"a","time":5}, time is 5 and takeMs, queryTimes and hwIdVersionCode are null.
            val trackLimited: Boolean? =
                if (jsonObject.has("is_track_limited")) jsonObject.optBoolean("is_track_limited") else null
            val takeMs: Long? = if (jsonObject.has("take_ms")) jsonObject.optLong("take_ms", -1L) else null
            val time: Long? = if (jsonObject.has("time")) jsonObject.optLong("time", -1L) else null
            val queryTimes: Int? = if (jsonObject.has("query_times")) jsonObject.optInt("query_times", -1) else null
            val hwIdVersionCode: Long? =
                if (jsonObject.has("hw_id_version_code")) jsonObject.optLong("hw_id_version_code", -1L) else null
            return DeviceParamsProvider(id, reqId, trackLimited, takeMs, time, queryTimes, hwIdVersionCode, 8)
        } catch (t: Throwable) {
            Logger3.getInstance().logThrowable(1, t, "Oaid#Create model failed")
            return null
        }
    }

    override fun getName(): String {
        return "Meizu"
    }

    fun readValue(jsonObject: JSONObject?, key: String, fallback: Any?, type: Class<*>): Any? {
        val engine = target as LogEngine
        var cast: Any? = null
        // Without JSON the value comes from the engine's header store. When that API is blocked,
        // the result is null rather than fallback.
        if (jsonObject == null) {
            if (engine.isApiBlocked("getHeaderValue")) {
                return null
            }
            val registrar = engine.registrar
            return registrar.manager.headerStore.getHeaderValue(registrar.config, key, fallback, type)
        }
        // A missing key, JSONObject.NULL, or a value of the wrong class all end in fallback. For
        // example, "3" read as Integer fails the cast, is logged, and returns fallback.
        val opt = jsonObject.opt(key)
        if (opt != null) {
            try {
                cast = type.cast(opt)
            } catch (t: Throwable) {
                engine.logger.error(11, t, "Cast type failed.")
            }
        }
        return cast ?: fallback
    }

    /**
     * Returns url unchanged when the engine has no context or url is empty. With type 0 no
     * parameters are gathered, but the URL is still rebuilt.
     */
    fun appendCommonParams(type: Int, url: String?, jsonObject: JSONObject?): String? {
        if ((target as LogEngine).context != null && !TextUtils.isEmpty(url)) {
            val parse = Uri.parse(url)
            val queryParameterNames = parse.queryParameterNames
            val buildUpon = parse.buildUpon()
            val hashMap = HashMap<String, String?>()
            val context = (target as LogEngine).context
            if (context != null && type != 0) {
                hashMap["_rticket"] = System.currentTimeMillis().toString()
                hashMap["device_platform"] = "android"
                hashMap["ssmix"] = "a"
                // The resolution is cached process-wide in DisplayInfo as width*height, such as
                // 1080*2400. It is stored only when both sides are positive, so a zero size is
                // retried on the next call.
                if (TextUtils.isEmpty(DisplayInfo.resolution)) {
                    val displayMetrics: DisplayMetrics? = context.resources.displayMetrics
                    val width = if (displayMetrics == null) 0 else displayMetrics.widthPixels
                    val displayMetrics2: DisplayMetrics? = context.resources.displayMetrics
                    val height = if (displayMetrics2 == null) 0 else displayMetrics2.heightPixels
                    if (width > 0 && height > 0) {
                        DisplayInfo.resolution = "$width*$height"
                    }
                }
                val resolution = DisplayInfo.resolution
                if (!TextUtils.isEmpty(resolution)) {
                    hashMap["resolution"] = resolution
                }
                // -1 marks the density as not read yet; it is read once from the application
                // context and reused afterwards.
                if (DisplayInfo.densityDpi == -1) {
                    DisplayInfo.densityDpi = context.applicationContext.resources.displayMetrics.densityDpi
                }
                val dpi = DisplayInfo.densityDpi
                if (dpi > 0) {
                    hashMap["dpi"] = dpi.toString()
                }
                hashMap["device_type"] = Build.MODEL
                hashMap["device_brand"] = Build.BRAND
                hashMap["language"] = context.resources.configuration.locale.language
                hashMap["os_api"] = Build.VERSION.SDK_INT.toString()
                val release: String? = Build.VERSION.RELEASE
                // Release strings longer than 10 characters are cut to their first 10.
                hashMap["os_version"] = if (release != null && release.length > 10) release.substring(0, 10) else release
                val accessType = NetworkUtils.getAccessType(context, false)
                if (!TextUtils.isEmpty(accessType)) {
                    hashMap["ac"] = accessType
                }

                for (i in 0 until 14) {
                    val spec = DEVICE_PARAMS[i]
                    val value = readValue(jsonObject, spec.jsonKey as String, null, spec.valueType as Class<*>)
                    if (value != null) {
                        hashMap[spec.queryKey as String] = value.toString()
                    }
                }

                // tweaked_channel takes priority; the plain channel is read only when it is empty
                // or missing.
                var channel = readValue(jsonObject, "tweaked_channel", "", String::class.java) as String?
                if (TextUtils.isEmpty(channel)) {
                    channel = readValue(jsonObject, "channel", "", String::class.java) as String?
                }
                if (!TextUtils.isEmpty(channel)) {
                    hashMap["channel"] = channel
                }

                val cdid = readValue(jsonObject, "cdid", null, String::class.java) as String?
                if (!TextUtils.isEmpty(cdid)) {
                    hashMap["cdid"] = cdid
                }

                // The in-memory flag is checked first; only when it is false is the persisted
                // _install_started_v2 flag read.
                val installStarted = if (InstallState.installStarted) {
                    true
                } else {
                    (InstallState.kvProvider.get(context) as IKVStore).getBoolean("_install_started_v2", false)
                }

                // Only type 1 adds these ids. MAC and uuid also require install to have started,
                // and uuid must pass IdUtils.isValidId; aliyun_uuid has no install condition.
                if (type == 1) {
                    if (installStarted) {
                        val mac = readValue(jsonObject, "mc", null, String::class.java) as String?
                        val udid = readValue(jsonObject, "udid", null, String::class.java) as String?
                        if (!TextUtils.isEmpty(mac)) {
                            hashMap["mac_address"] = mac
                        }
                        if (IdUtils.isValidId(udid)) {
                            hashMap["uuid"] = udid
                        }
                    }
                    val aliyunUuid = readValue(jsonObject, "aliyun_uuid", null, String::class.java) as String?
                    if (!TextUtils.isEmpty(aliyunUuid)) {
                        hashMap["aliyun_uuid"] = aliyunUuid
                    }
                }

                val buildSerial = readValue(jsonObject, "build_serial", null, String::class.java) as String?
                if (!TextUtils.isEmpty(buildSerial)) {
                    hashMap["build_serial"] = buildSerial
                }

                if (type == 1) {
                    val openUdid = readValue(jsonObject, "openudid", null, String::class.java) as String?
                    if (!TextUtils.isEmpty(openUdid)) {
                        hashMap["openudid"] = openUdid
                    }
                }
            }

            // Parameters already present in the URL are not overwritten
            for (entry in hashMap.entries) {
                val key = entry.key
                val value = entry.value
                // Empty values are skipped as well. If the URL already has aid=5, the gathered aid
                // is dropped. The order of appended parameters follows HashMap iteration and is
                // not fixed.
                if (!queryParameterNames.contains(key) && !TextUtils.isEmpty(value)) {
                    buildUpon.appendQueryParameter(key, entry.value)
                }
            }
            return buildUpon.build().toString()
        }
        return url
    }

    override fun createLoader(registry: ModelLoaderRegistry): ModelLoader<*, *> {
        // Builds a resource-URI loader over target's Resources that delegates to the registry's
        // Uri to InputStream loader.
        return ResourceUriLoader(target as Resources, registry.build(Uri::class.java, InputStream::class.java))
    }

    override fun onDismiss() {
        when (kind) {
            // Runs the host's pending action when one is set and does nothing otherwise.
            5 -> (target as PendingActionHost).pendingAction?.run()
            else -> (target as PendingActionHost).pendingAction?.run()
        }
    }

    suspend fun loadSupplementPage(page: Int, pageSize: Int): ProductPageResult {
        val repository = target as ProductRepository
        val memberType = UserSession.currentUser?.userType
        // Member types 1 and 3 are both reported as user type 1
        val userType = if (memberType == 1 || memberType == 3) {
            1
        } else {
            // Other member types are sent as they are, and a missing user is sent as 0.
            UserSession.currentUser?.userType ?: 0
        }
        val params = ProductRepository.pageParams(page, pageSize) + mapOf("userType" to userType.toString())
        val response = (repository.api as ProductApi).fetchSupplementPage(params) as ApiResponse<*>

        val code = response.code
        // A missing or non-zero code throws, using the server message unless it is null or blank.
        if (code == null || code != 0) {
            val message = response.message
            throw ApiException(message?.takeIf { !it.isBlank() } ?: "Load product supplement page failed.")
        }

        val productPage = response.data as ProductPage?
        val products = ArrayList<ProductItem>()
        for (item in productPage?.items() ?: emptyList<ProductItemDto>()) {
            // Items whose title is null or blank after trimming are skipped; a blank subtitle
            // becomes null.
            val title = item.title()?.trim()?.takeIf { !it.isBlank() } ?: continue
            val id = item.id()
            val subtitle = item.subtitle()?.trim()?.takeIf { !it.isBlank() }
            products.add(
                ProductItem(
                    id,
                    title,
                    subtitle,
                    item.tags(),
                    item.price(),
                    item.originalPrice(),
                    item.stock(),
                    item.isNew(),
                    item.isHot(),
                    item.sortOrder(),
                    item.updatedAt()
                )
            )
        }

        // With a known total, hasMore is page * pageSize < total: page 2, size 20, total 45 gives
        // 40 < 45, so true.
        if (productPage != null) {
            val total = productPage.total()
            if (total != null) {
                return ProductPageResult(products, page * pageSize < total)
            }
        }
        // Without a total, a full page suggests more remain: 20 kept items with size 20 gives
        // true. Skipped untitled items lower this count.
        return ProductPageResult(products, products.size >= pageSize)
    }

    override fun onCancel() {
        when (kind) {
            // Kind 4 forwards the cancel; other kinds only clear the activity's picking flag.
            4 -> (target as PickerRequest).callback.onCancel()
            else -> (target as UserMineFeedbackSubmitActivity).pickingImages = false
        }
    }

    override fun onReq(req: BaseReq?) {
        @Suppress("UNCHECKED_CAST")
        val handler = target as Ref.ObjectRef<String?>
        var extInfo: String? = null
        // Only a show-message request carries extra info. Any other request, a null message or a
        // blank messageExt stores null, clearing the earlier value.
        val showReq = req as? ShowMessageFromWX.Req
        if (showReq != null) {
            val message: WXMediaMessage? = showReq.message
            if (message != null) {
                val messageExt = message.messageExt
                if (messageExt != null) {
                    val trimmed = messageExt.trim()
                    if (trimmed.isNotEmpty()) {
                        extInfo = trimmed
                    }
                }
            }
        }
        handler.element = extInfo
    }

    override fun onResp(resp: BaseResp?) {
        // Forwards every response, null included, to WechatHelper without checking kind or target.
        WechatHelper.dispatchResponse(resp)
    }

    override fun serialize(src: Any?): JsonElement {
        return (target as Gson).toJsonTree(src)
    }

    override fun serialize(src: Any?, typeOfSrc: Type?): JsonElement {
        return (target as Gson).toJsonTree(src, typeOfSrc)
    }

    override fun asInterface(binder: IBinder?): Any? {
        when (kind) {
            19 -> {
                if (binder == null) {
                    return null
                }
                // An in-process implementation under the service descriptor is returned directly;
                // otherwise the binder is wrapped in a proxy, which is the form fetchOaid casts
                // to.
                val local: IInterface? = binder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager")
                if (local != null && local is DeviceIdManager) {
                    return local
                }
                val proxy = DeviceIdManagerProxy()
                proxy.remote = binder
                return proxy
            }
            else -> {
                if (binder == null) {
                    return null
                }
                val local: IInterface? = binder.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService")
                if (local != null && local is HonorOaidService) {
                    return local
                }
                val proxy = HonorOaidServiceProxy()
                proxy.remote = binder
                return proxy
            }
        }
    }

    override fun find(): RealConnection {
        var firstException: IOException? = null
        while (!(target as RoutePlanner).isCanceled()) {
            try {
                val plan = (target as RoutePlanner).plan()
                // A plan that is already ready skips connecting and goes straight to
                // handleSuccess.
                if (!plan.isReady) {
                    var result = plan.connectTcp()
                    // The TLS step runs only when the TCP step neither failed nor produced a
                    // follow-up plan.
                    if (result.nextPlan == null && result.throwable == null) {
                        result = plan.connectTlsEtc()
                    }
                    val nextPlan = result.nextPlan
                    val failure = result.throwable
                    if (failure != null) {
                        throw failure
                    }
                    // A follow-up plan is pushed to the front of the deferred plans so the next
                    // plan() call tries it before other routes.
                    if (nextPlan != null) {
                        (target as RoutePlanner).deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return plan.handleSuccess()
            } catch (e: IOException) {
                // The first IOException is kept and later ones are attached to it as suppressed.
                // It is thrown once the planner has no further routes.
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }
                if (!(target as RoutePlanner).hasNext(null)) {
                    throw firstException
                }
            }
        }
        // Reached only when the planner reports cancellation before any plan succeeds.
        throw IOException("Canceled")
    }
}
