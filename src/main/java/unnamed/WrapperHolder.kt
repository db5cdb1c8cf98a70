/*
 * Acts as a multi-purpose adapter: each constructor fixes a kind and a delegate, and every
 * interface method casts the delegate to the one type it needs, so a method only works on a holder
 * built with a matching delegate. The companion object adds a lazily created shared holder, a
 * factory that reads a calendar item style from theme attributes, and a bridge that suspends a
 * coroutine until an enqueued HTTP call reports back. The two config fetchers run a service call,
 * log each failure path through Quill and return null instead of throwing. The popup methods move
 * UI work onto the main looper when called from another thread.
 */
package unnamed

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.provider.MediaStore
import android.view.View
import androidx.core.util.Preconditions
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.google.android.material.resources.MaterialResources
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.JsonIOException
import java.io.InputStream
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds a single delegate whose meaning depends on [kind].
 */
class WrapperHolder : CallAdapter, ModelLoaderProvider, AssetUriLoader.AssetFetcherFactory<InputStream>, PermissionRequest,
    OnApplyWindowInsetsListener, ThumbnailQuery, InstanceFactory, PopupHandle, BinderIdReader {

    /**
     * Read by the kind-only constructor to pick a default delegate and by createLoader to pick a
     * loader; no other method reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type is set by the constructor that was used, and each method casts it, so
     * calling a method meant for another delegate type fails with a ClassCastException.
     */
    @JvmField
    var delegate: Any? = null

    /** As the popup scheduler's no-op slot: told the slot closed as soon as it is asked to show. */
    @JvmField
    var closeCallback: Any? = null

    /**
     * Kinds 9, 10 and 16 get a ValueHolder with the shown argument, 13 an AtomicLong starting at
     * 0, 17 and 18 objects looked up in ServiceRegistry, 20 a HashSet, and every other kind,
     * including 0 from getInstance, a LinkedList that peekLast reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> delegate = ValueHolder(11)
            10 -> delegate = ValueHolder(12)
            13 -> delegate = AtomicLong(0L)
            16 -> delegate = ValueHolder(29)
            17 -> delegate = ServiceRegistry.get(RegisteredService::class) as RegisteredService
            18 -> delegate = ServiceRegistry.get(RegisteredComponent::class) as RegisteredComponent
            20 -> delegate = HashSet<Any?>()
            else -> delegate = LinkedList<Any?>()
        }
    }

    /**
     * Stores the given delegate as it is; the caller must pass a delegate whose type matches the
     * methods it will call.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The delegate stays null here; sharedComponent handles that by creating its component on
     * first use.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The values are first copied into a new HashMap, so later changes to the source's map are not
     * seen through the read-only view.
     */
    constructor(source: MapSource) {
        kind = 15
        delegate = Collections.unmodifiableMap(HashMap(source.values))
    }

    /**
     * The delegate is always a new KindedComponent(21), whatever text is passed.
     */
    constructor(text: String) {
        kind = 26
        delegate = KindedComponent(21)
    }

    /**
     * The SoftReference lets the activity be collected under memory pressure, so code reading it
     * must expect get() to return null.
     */
    constructor(activity: Activity) {
        kind = 28
        delegate = SoftReference(activity)
        SoftReference<Activity?>(null)
    }

    constructor(
        fillColor: ColorStateList?,
        textColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int,
        itemShape: ShapeAppearanceModel,
        insets: Rect
    ) {
        // Of the style values, only the item shape is kept as the delegate; the insets are still
        // checked.
        kind = 8
        // checkArgumentNonnegative throws IllegalArgumentException on a negative value, so an
        // inset of -1 on any side stops construction.
        Preconditions.checkArgumentNonnegative(insets.left)
        Preconditions.checkArgumentNonnegative(insets.top)
        Preconditions.checkArgumentNonnegative(insets.right)
        Preconditions.checkArgumentNonnegative(insets.bottom)
        delegate = itemShape
    }

    companion object {

        /**
         * Volatile makes the double-checked read in getInstance see either null or a fully
         * constructed holder.
         */
        @JvmField
        @Volatile
        var instance: WrapperHolder? = null

        /**
         * Built eagerly with kind 1 and a null delegate.
         */
        @JvmField
        val defaultInstance: WrapperHolder = WrapperHolder(1, false)

        /**
         * Single-column projection for query, so each returned thumbnail row holds just the file
         * path column.
         */
        @JvmField
        val DATA_PROJECTION: Array<String> = arrayOf("_data")

        /** Suspends until the enqueued call reports back through its callback. */
        @JvmStatic
        suspend fun awaitCall(holder: WrapperHolder, call: HttpCall): Any? =
            suspendCancellableCoroutine<Any?> { continuation ->
                continuation.invokeOnCancellation(CallCanceller(call, 0))
                // The cancellation handler is registered before the call is enqueued, so a cancel
                // that arrives at any point after enqueueing still reaches the call; the coroutine
                // resumes with whatever ContinuationCallback passes to it.
                call.enqueue(ContinuationCallback(continuation, 0))
            }

        @JvmStatic
        fun createCalendarItemStyle(styleResId: Int, context: Context): WrapperHolder {
            // A style id of 0 is rejected with IllegalArgumentException before any attributes are
            // read.
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val attributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem)
            // Rect takes left, top, right, bottom, so the styleable indices are read in that
            // order; a missing attribute gives 0 pixels, which passes the constructor's
            // nonnegative checks.
            val insets = Rect(
                attributes.getDimensionPixelOffset(0, 0),
                attributes.getDimensionPixelOffset(2, 0),
                attributes.getDimensionPixelOffset(1, 0),
                attributes.getDimensionPixelOffset(3, 0)
            )
            val fillColor = MaterialResources.getColorStateList(context, attributes, 4)
            val textColor = MaterialResources.getColorStateList(context, attributes, 9)
            val strokeColor = MaterialResources.getColorStateList(context, attributes, 7)
            val strokeWidth = attributes.getDimensionPixelSize(8, 0)
            val itemShape = ShapeAppearanceModel.builder(
                context,
                attributes.getResourceId(5, 0),
                attributes.getResourceId(6, 0)
            ).build()
            // Recycled only after the last read; the typed array must not be read after this line.
            attributes.recycle()
            // The style values read above go to the six-argument constructor, which checks the
            // insets and keeps the item shape.
            return WrapperHolder(fillColor, textColor, strokeColor, strokeWidth, itemShape, insets)
        }

        /**
         * Takes the lock only while no instance exists; the second null check inside stops two
         * racing threads from each creating a holder.
         */
        @JvmStatic
        fun getInstance(): WrapperHolder? {
            if (instance == null) {
                synchronized(WrapperHolder::class.java) {
                    if (instance == null) {
                        instance = WrapperHolder(0)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun logPreemptIgnored() {
            // Sinks are looked up first, so nothing is formatted or dispatched when no sink
            // accepts DEBUG for this tag.
            val level = LogLevel.DEBUG
            val sinks = Quill.sinksFor(level, "NoOpOpsReachSlot")
            if (sinks.isEmpty()) {
                return
            }
            Quill.dispatch(sinks, level, "NoOpOpsReachSlot", null, "preempt ignored: no UI to dismiss.")
        }
    }

    /**
     * The delegate must be a SingleArgParameterizedType, which is returned as the adapter's
     * response type.
     */
    override fun responseType(): Type {
        return delegate as SingleArgParameterizedType
    }

    @Throws(RemoteException::class)
    override fun readId(binder: IBinder): String {
        // OaidReadException and RemoteException are caught before the generic Exception, so they
        // are rethrown unchanged instead of being wrapped a second time; any other Exception
        // becomes an OaidReadException.
        try {
            return (delegate as BinderIdReader).readId(binder)
        } catch (e: OaidReadException) {
            throw e
        } catch (e: RemoteException) {
            throw e
        } catch (e: Exception) {
            throw OaidReadException(e)
        }
    }

    override fun create(): Any {
        // Every call throws, using the delegate, which must be a String, as the message.
        throw JsonIOException(delegate as String)
    }

    override fun adapt(call: Request2): Any {
        // The call and this holder are captured by the lambda, which runs when the returned flow
        // does.
        val block = AdapterSuspendLambda(call, this, null, 7)
        return LambdaFlow(block, 7)
    }

    override fun deny() {
        (delegate as android.webkit.PermissionRequest).deny()
    }

    /**
     * Selects thumbnail rows whose video_id equals the URI's last path segment; for example, a URI
     * ending in /42 queries with the argument "42".
     */
    override fun query(uri: Uri): Cursor? {
        val selectionArgs = arrayOf(uri.lastPathSegment)
        return (delegate as ContentResolver).query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            DATA_PROJECTION,
            "kind = 1 AND video_id = ?",
            selectionArgs,
            null
        )
    }

    // applyCollapsedFont(typeface): Material CollapsingTextHelper's own font callback (nothing calls it here), left out
    // (20:25 decision).

    override fun getOrigin(): Uri {
        val origin = (delegate as android.webkit.PermissionRequest).origin
        return origin
    }

    /**
     * A null resource array from the platform request gives an empty array instead of null.
     */
    override fun getResources(): Array<String> {
        val resources: Array<String>? = (delegate as android.webkit.PermissionRequest).resources
        if (resources != null) {
            val mapped = ArrayList<String>(resources.size)
            for (resource in resources) {
                // Each of the four named constants maps to the identical string and any other
                // value passes through, so the output has the same entries in the same order as
                // the input.
                when (resource) {
                    "android.webkit.resource.MIDI_SYSEX" -> {
                        "android.webkit.resource.MIDI_SYSEX"
                    }

                    "android.webkit.resource.PROTECTED_MEDIA_ID" -> {
                        "android.webkit.resource.PROTECTED_MEDIA_ID"
                    }

                    "android.webkit.resource.AUDIO_CAPTURE" -> {
                        "android.webkit.resource.AUDIO_CAPTURE"
                    }

                    "android.webkit.resource.VIDEO_CAPTURE" -> {
                        "android.webkit.resource.VIDEO_CAPTURE"
                    }

                    else -> {
                        resource
                    }
                }.let {
                    mapped.add(it)
                }
            }

            return mapped.toTypedArray()
        }
        return arrayOf()
    }

    override fun grant(resources: Array<String>) {
        val request = delegate as android.webkit.PermissionRequest
        val mapped = ArrayList<String>(resources.size)
        for (resource in resources) {
            // Uses the same one-to-one mapping as getResources, so the granted names reach the
            // platform request unchanged.
            when (resource) {
                "android.webkit.resource.MIDI_SYSEX" -> {
                    "android.webkit.resource.MIDI_SYSEX"
                }

                "android.webkit.resource.PROTECTED_MEDIA_ID" -> {
                    "android.webkit.resource.PROTECTED_MEDIA_ID"
                }

                "android.webkit.resource.AUDIO_CAPTURE" -> {
                    "android.webkit.resource.AUDIO_CAPTURE"
                }

                "android.webkit.resource.VIDEO_CAPTURE" -> {
                    "android.webkit.resource.VIDEO_CAPTURE"
                }

                else -> {
                    resource
                }
            }.let {
                mapped.add(it)
            }
        }

        request.grant(mapped.toTypedArray())
    }

    override fun createLoader(registry: ModelLoaderRegistry): ModelLoader<*, *> {
        // Kind 4 expects an AssetManager delegate; every other kind expects a ValueHolder.
        return when (kind) {
            4 -> {
                // This holder is passed as the fetcher factory, so the asset loader obtains its
                // streams through buildFetcher.
                ModelLoaderCompat(AssetUriLoader(delegate as AssetManager, this), 0)
            }

            else -> {
                HolderModelLoader(delegate as ValueHolder)
            }
        }
    }

    override fun dismiss() {
        val controller = delegate as LivePopupController
        val action = SwitchFunction0(controller, 0)
        // On the main looper the dismiss runs at once; from any other thread it is posted to the
        // controller's main handler, so it always runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke()
            return
        }
        controller.mainHandler.post(DispatchRunnable2(action, 4))
    }

    /**
     * Reads the last entry without removing it; an empty list gives a new StackEntry instead of
     * throwing NoSuchElementException.
     */
    fun peekLast(): StackEntry {
        val entries = delegate as LinkedList<*>
        if (entries.size > 0) {
            return entries.last as StackEntry
        }
        return StackEntry()
    }

    override fun buildFetcher(assets: AssetManager, path: String): DataFetcher<InputStream> {
        // The delegate is not used; the fetcher reads the given path from the given AssetManager.
        return StreamAssetPathFetcher(assets, path)
    }

    fun sharedComponent(): SharedComponent {
        // Created on first call when the delegate is null and reused afterwards.
        if ((delegate as SharedComponent?) == null) {
            delegate = EarnRefDialogHelper(22)
        }
        return delegate as SharedComponent
    }

    suspend fun fetchSystemConfig(key: String): CenterPubSystemConfigResp? {
        // Any failure other than cancellation, including the service lookup, is logged at ERROR
        // and the method then returns null.
        val result = runCatching {
            // The holder's value is a function that produces the API; it is called inside
            // runCatching, so a failure to obtain the API is logged like a failed request.
            val holder = delegate as ValueHolder
            ((holder.value as Function0<*>).invoke() as ConfigApi).getConfig(key)
        }
        val error = result.exceptionOrNull()
        // Cancellation is rethrown so that runCatching does not swallow it and the caller's
        // coroutine still stops.
        if (error is CancellationException) throw error
        if (error != null) {
            val level = LogLevel.ERROR
            val sinks = Quill.sinksFor(level, "CenterPubSystemConfigRepository")
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, level, "CenterPubSystemConfigRepository", error, "Fetch center pub system config failed.")
            }
        }
        val response = result.getOrNull()
        if (response != null) {
            val code = response.code
            val level = LogLevel.WARN
            // A null or non-zero code is a business error: a code of 5, for example, logs
            // "code=5." at WARN and the method returns null.
            if (code == null || code != 0) {
                val sinks = Quill.sinksFor(level, "CenterPubSystemConfigRepository")
                if (!sinks.isEmpty()) {
                    val message: String
                    // If building the message throws, that failure is logged at WARN and null is
                    // returned at once.
                    try {
                        message = "Fetch center pub system config returned business error, code=" + response.code + "."
                    } catch (e: Throwable) {
                        Quill.dispatch(sinks, level, "CenterPubSystemConfigRepository", e, "Quill message supplier failed.")
                        return null
                    }
                    Quill.dispatch(sinks, level, "CenterPubSystemConfigRepository", null, message)
                }
            } else {
                // With code 0, non-null data is returned; null data logs an empty-data warning and
                // falls through to return null.
                val config = response.data as CenterPubSystemConfigResp?
                if (config != null) {
                    return config
                }
                val sinks = Quill.sinksFor(level, "CenterPubSystemConfigRepository")
                if (!sinks.isEmpty()) {
                    Quill.dispatch(
                        sinks, level, "CenterPubSystemConfigRepository", null,
                        "Fetch center pub system config returned empty data."
                    )
                }
            }
        }
        return null
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = delegate as LoadingDialog2
        // The earlier edge callback is removed before the new one is added, so repeated inset
        // dispatches leave one callback on the sheet.
        val previousCallback = dialog.edgeToEdgeCallback
        if (previousCallback != null) {
            dialog.behavior.removeBottomSheetCallback(previousCallback)
        }
        if (insets != null) {
            val callback = EdgeInsetsCallback(dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet), insets)
            dialog.edgeToEdgeCallback = callback
            callback.setWindow(dialog.window)
            dialog.behavior.addBottomSheetCallback(callback)
        }

        // The insets are returned unconsumed, so they keep passing to child views.
        return insets
    }

    fun transition(state: AuthState): LifecycleEvent? {
        return when (state) {
            // The pending state (token not read yet) returns null without updating the stored state.
            PendingAuthState -> null

            AnonymousAuthState -> {
                // LOGOUT is emitted only when the stored state was LoggedIn; going anonymous from
                // null or from anonymous stores the state and returns null.
                val event = if ((delegate as AuthState?) is LoggedIn) LifecycleEvent.LOGOUT else null
                delegate = AnonymousAuthState
                event
            }

            is LoggedIn -> {
                // For example, stored LoggedIn with id A then LoggedIn with id B gives
                // LOGIN_CHANGED, while A then A gives null; the new state is stored in both cases.
                val previous = delegate as AuthState?
                delegate = state
                // LOGIN_CHANGED is emitted when the previous state was AnonymousAuthState, or a
                // LoggedIn with a different account. The same account or no previous state gives
                // null.
                if (previous == AnonymousAuthState) {
                    LifecycleEvent.LOGIN_CHANGED
                } else if (previous is LoggedIn && previous.centerUserId != state.centerUserId) {
                    LifecycleEvent.LOGIN_CHANGED
                } else {
                    null
                }
            }
            else -> null
        }
    }

    // onScale(scaleFactor, focusX, focusY, dx, dy): PhotoViewAttacher's own gesture listener (served library; ZoomAttacher
    // exists nowhere, nothing calls it here): left out (20:25 decision).

    suspend fun fetchH5Config(): H5Config? {
        val result = runCatching {
            // Unlike fetchSystemConfig, the holder's value is used directly as the service, with
            // no function call first.
            val holder = delegate as ValueHolder
            (holder.value as H5ConfigService).fetchH5Config()
        }
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            val level = LogLevel.ERROR
            val sinks = Quill.sinksFor(level, "CenterPubH5ConfigRepository")
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, level, "CenterPubH5ConfigRepository", error, "Fetch center pub H5 config failed.")
            }
        }
        val response = result.getOrNull()
        if (response != null) {
            val code = response.code
            val level = LogLevel.WARN
            if (code == null || code != 0) {
                val sinks = Quill.sinksFor(level, "CenterPubH5ConfigRepository")
                if (!sinks.isEmpty()) {
                    val message: String
                    try {
                        message = "Fetch center pub H5 config returned business error, code=" + response.code + "."
                    } catch (e: Throwable) {
                        Quill.dispatch(sinks, level, "CenterPubH5ConfigRepository", e, "Quill message supplier failed.")
                        return null
                    }
                    Quill.dispatch(sinks, level, "CenterPubH5ConfigRepository", null, message)
                }
            } else {
                // With code 0, a present envelope whose config is null logs an invalid-data
                // warning and returns null; a missing envelope logs an empty-data warning instead.
                val envelope = response.data as H5ConfigEnvelope?
                if (envelope != null) {
                    val config = envelope.config
                    if (config == null) {
                        val sinks = Quill.sinksFor(level, "CenterPubH5ConfigRepository")
                        if (!sinks.isEmpty()) {
                            Quill.dispatch(
                                sinks, level, "CenterPubH5ConfigRepository", null,
                                "Fetch center pub H5 config returned invalid data."
                            )
                        }
                    }
                    return config
                }
                val sinks = Quill.sinksFor(level, "CenterPubH5ConfigRepository")
                if (!sinks.isEmpty()) {
                    Quill.dispatch(
                        sinks, level, "CenterPubH5ConfigRepository", null,
                        "Fetch center pub H5 config returned empty data."
                    )
                }
            }
        }
        return null
    }

    override fun show() {
        // Follows the same thread rule as dismiss: shown directly on the main looper, otherwise
        // posted to the controller's main handler.
        val onMainThread = Looper.myLooper() == Looper.getMainLooper()
        val controller = delegate as LivePopupController
        if (onMainThread) {
            LivePopupController.show(controller)
            return
        }
        controller.mainHandler.post(DispatchRunnable2(controller, 5))
    }
}
