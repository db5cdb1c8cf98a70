/*
 * Collects standalone helpers on one companion object. They cover coroutine resumption and
 * dispatch wrappers, exception-preserving close and callback helpers, distance and rounding math,
 * reflection lookups for a WebView and for boxed Java classes, a vendor-based device id provider
 * picker, a privacy-process check and a mapper for a WeChat login response. Most helpers stand
 * alone, but resumeCancellable goes through isDispatchNeededSafely and dispatchSafely, so
 * dispatcher failures surface as DispatcherException. The only shared mutable state used is
 * IdProviderCache.provider. initDeviceIds fills it on its first call and reuses it while it stays
 * non-null.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import java.io.Closeable
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.sqrt
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Subclasses pick their string and hash behaviour through kind. With 10, toString gives the simple
 * class name and hashCode hashes that name, so all instances of one subclass share a hash code.
 * Any other value keeps the default identity-based behaviour of Any.
 */
abstract class CommonUtils3(@JvmField val kind: Int) {

    override fun hashCode(): Int {
        return when (kind) {
            10 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // simpleName is null for anonymous classes, so with kind 10 the !! throws there.
            10 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        val UNDEFINED = StateToken("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = StateToken("REUSABLE_CLAIMED")

        @JvmField
        val viewFieldNames = arrayOf("e", "mWebView", "webView", "mView", "view")

        /**
         * findWebView tries these names in this order, and the first declared field holding a
         * WebView wins.
         */
        @JvmField
        val webViewFieldNames = arrayOf("mWebView", "webView", "mSystemWebView", "systemWebView", "a", "b", "c")

        // Runs the action and attaches the original cause to any exception it throws.
        @JvmStatic
        suspend fun FlowCollector<*>.callWithCoroutine(
            action: suspend FlowCollector<*>.(Throwable?) -> Unit,
            exception: Throwable?
        ) {
            try {
                this.action(exception)
            } catch (thrown: Throwable) {
                // Skipping the same instance matters because Throwable.addSuppressed throws
                // IllegalArgumentException when asked to suppress an exception into itself.
                if (exception != null && exception !== thrown) {
                    thrown.addSuppressed(exception)
                }
                // The action's own exception is what propagates, and the original cause only
                // travels along as a suppressed exception.
                throw thrown
            }
        }

        @JvmStatic
        fun randomRangeEmptyMessage(from: Number, until: Number): String {
            // Describes an empty half-open range. For example, from 5 and until 5 give "Random
            // range is empty: [5, 5).".
            return "Random range is empty: [$from, $until)."
        }

        /**
         * A null receiver does nothing. With no cause, any close failure propagates. With a cause,
         * the close failure is attached to that cause as suppressed and swallowed, so the caller
         * can go on to rethrow the cause.
         */
        @JvmStatic
        fun Closeable?.closeFinally(cause: Throwable?) {
            if (this != null) {
                if (cause == null) {
                    close()
                    return
                }
                try {
                    close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // The difference is taken in Float and the squares are summed in Double. For example,
            // (0,0) to (3,4) gives dx -3 and dy -4, so sqrt(25) = 5.0.
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return sqrt(dy * dy + dx * dx).toFloat()
        }

        @JvmStatic
        fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
            // The subtraction is done in Int before widening to Double, so differences past the
            // Int range wrap around before squaring.
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return sqrt(dy * dy + dx * dx).toFloat()
        }

        @JvmStatic
        fun findWebView(host: Any?): WebView? {
            // A WebView host is returned as is. Otherwise each name in webViewFieldNames is looked
            // up among fields declared on the host's own class, not its superclasses, then made
            // accessible and read. A missing field, an access failure or a non-WebView value
            // becomes null, so the next name is tried. A null host or no match gives null.
            return (host as? WebView) ?: host?.let { candidate ->
                webViewFieldNames.firstNotNullOfOrNull { name ->
                    runCatching {
                        val field = candidate.javaClass.getDeclaredField(name)
                        field.isAccessible = true
                        field.get(candidate) as? WebView
                    }.getOrNull()
                }
            }
        }

        @JvmStatic
        fun KClass<*>.getJavaClass(): Class<*> {
            // Reads the backing Java class through the stdlib's class-based container. A KClass
            // that is not class-based makes this cast throw ClassCastException.
            return (this as ClassBasedDeclarationContainer).jClass
        }

        @JvmStatic
        fun KClass<*>.getJavaObjectType(): Class<*> {
            val javaClass = getJavaClass()
            // Primitive classes are swapped for their boxed wrappers, and non-primitive classes
            // pass through unchanged. For example, Int::class, whose Java class is int, becomes
            // java.lang.Integer, and void maps to java.lang.Void.
            return if (javaClass.isPrimitive) {
                when (javaClass.name) {
                    "boolean" -> Boolean::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "void" -> Void::class.java
                    else -> javaClass
                }
            } else {
                javaClass
            }
        }

        // Picks a device id provider by vendor once, caches it and requests the ids.
        @JvmStatic
        fun initDeviceIds(appContext: Context?, callback: IdCallback) {
            // A non-application context is swapped for its application context, so the provider
            // cached for the process is built from that context. A null context stays null.
            val usingContext = if (appContext != null && appContext !is Application) appContext.applicationContext else appContext
            var provider = IdProviderCache.provider
            // Detection runs only while nothing is cached, so later calls go straight to
            // requestIds.
            if (provider == null) {
                val manufacturer = Build.MANUFACTURER
                val brand = Build.BRAND
                // Branches are checked in order and the first match wins. Manufacturer and brand
                // are compared case-insensitively, sometimes alongside a vendor system property.
                // For example, brand REDMI with any manufacturer lands in the Xiaomi branch before
                // the Samsung branch is tested.
                val detected: IdProvider? = when {
                    manufacturer.equals("LENOVO", ignoreCase = true) || brand.equals("LENOVO", ignoreCase = true) || brand.equals("ZUK", ignoreCase = true)
                            || manufacturer.equals("MOTOLORA", ignoreCase = true) || brand.equals("MOTOLORA", ignoreCase = true) -> {
                        ServiceIdProvider(usingContext, 3)
                    }
                    // Flyme devices also match through the upper-cased Build.DISPLAY string,
                    // whatever their brand.
                    manufacturer.equals("MEIZU", ignoreCase = true) || brand.equals("MEIZU", ignoreCase = true) || Build.DISPLAY.uppercase().contains("FLYME") -> {
                        VendorIdProvider(usingContext, 7)
                    }
                    manufacturer.equals("NUBIA", ignoreCase = true) || brand.equals("NUBIA", ignoreCase = true) -> {
                        VendorIdProvider(usingContext, 8)
                    }
                    manufacturer.equals("XIAOMI", ignoreCase = true) || brand.equals("XIAOMI", ignoreCase = true) || brand.equals("REDMI", ignoreCase = true)
                            || !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.miui.ui.version.name", "")) || manufacturer.equals("BLACKSHARK", ignoreCase = true)
                            || brand.equals("BLACKSHARK", ignoreCase = true) -> {
                        XiaomiProvider(usingContext)
                    }
                    manufacturer.equals("SAMSUNG", ignoreCase = true) || brand.equals("SAMSUNG", ignoreCase = true) -> {
                        VendorIdProvider(usingContext, 10)
                    }
                    manufacturer.equals("VIVO", ignoreCase = true) || brand.equals("VIVO", ignoreCase = true) || !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.vivo.os.version", "")) -> {
                        ServiceIdProvider(usingContext, 11)
                    }
                    manufacturer.equals("ASUS", ignoreCase = true) || brand.equals("ASUS", ignoreCase = true) -> {
                        VendorIdProvider(usingContext, 0)
                    }
                    else -> {
                        // An HONOR brand first tries HonorProvider and keeps it only if it reports
                        // support. Otherwise HONOR falls through to the Huawei check below.
                        val honorProvider = if (brand.equals("HONOR", ignoreCase = true)) HonorProvider(usingContext) else null
                        if (honorProvider != null && honorProvider.isSupported()) {
                            honorProvider
                        } else when {
                            manufacturer.equals("HUAWEI", ignoreCase = true) || brand.equals("HUAWEI", ignoreCase = true) || brand.equals("HONOR", ignoreCase = true)
                                    || !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.version.emui", "")) -> {
                                HuaweiProvider(usingContext)
                            }
                            manufacturer.equals("OPPO", ignoreCase = true) || brand.equals("OPPO", ignoreCase = true) || brand.equals("REALME", ignoreCase = true)
                                    || !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.version.opporom", "")) || manufacturer.equals("ONEPLUS", ignoreCase = true)
                                    || brand.equals("ONEPLUS", ignoreCase = true) -> {
                                // The OPPO family prefers PrimaryIdProvider. When that reports no
                                // support, FallbackIdProvider is chosen without checking its own
                                // support.
                                val primaryRuntime = PrimaryIdProvider(usingContext)
                                when {
                                    primaryRuntime.isSupported() -> primaryRuntime
                                    else -> FallbackIdProvider(usingContext)
                                }
                            }
                            else -> {
                                // An installed package counts as support, since getPackageInfo
                                // throws when the package is missing. A null context also ends up
                                // false here, because the !! throws NullPointerException, which
                                // the catch takes.
                                val hasCoolpadSupport = try {
                                    usingContext!!.packageManager.getPackageInfo("com.coolpad.deviceidsupport", 0)
                                    true
                                } catch (e: Exception) {
                                    false
                                }
                                when {
                                    hasCoolpadSupport -> VendorIdProvider(usingContext)
                                    SystemPropertyUtils.getSystemProperty("ro.odm.manufacturer", "").equals("PRIZE", ignoreCase = true) -> PrizeProvider(usingContext)
                                    !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.freeme.label", "")) -> ServiceIdProvider(usingContext, 1)
                                    !TextUtils.isEmpty(SystemPropertyUtils.getSystemProperty("ro.build.uiversion", "")) -> UiVersionProvider(usingContext)
                                    else -> null
                                }
                            }
                        }
                    }
                }
                // The detected provider is cached before its support is checked. It is overwritten
                // below when it is null or unsupported.
                IdProviderCache.provider = detected
                if (detected != null && detected.isSupported()) {
                    provider = IdProviderCache.provider
                } else {
                    // Unsupported or undetected vendors try ServiceIdProvider kind 6, then kind 2,
                    // and finally DefaultIdProvider(15), which is cached without any support
                    // check.
                    var fallback: IdProvider = ServiceIdProvider(usingContext, 6)
                    if (!fallback.isSupported()) {
                        fallback = ServiceIdProvider(usingContext, 2)
                        if (!fallback.isSupported()) {
                            fallback = DefaultIdProvider(15)
                        }
                    }
                    provider = fallback
                    IdProviderCache.provider = fallback
                }
            }
            // Both branches leave provider non-null here, and the request goes out on every call,
            // whether the provider was cached or newly picked.
            provider!!.requestIds(callback)
        }

        @JvmStatic
        fun isPrivacyProcess(): Boolean {
            // On API 28 and later the name comes from Application.getProcessName. Older versions
            // read /proc/self/cmdline and trim NUL characters from both ends of its text.
            val processName = if (Build.VERSION.SDK_INT >= 28) {
                // A null process name becomes empty, which makes the check below return false.
                Application.getProcessName() ?: ""
            } else {
                val procStatusLabel = "/proc/self/cmdline"
                File(procStatusLabel).inputStream().use { inputStream ->
                    inputStream.bufferedReader().readText().trim('\u0000')
                }
            }
            // The match is case-sensitive. For example, "app:privacy" gives true and "app:Privacy"
            // gives false.
            return processName.contains(":privacy", ignoreCase = false)
        }

        @JvmStatic
        @JvmName("resumeCancellable")
        @OptIn(InternalCoroutinesApi::class)
        fun <T> Continuation<T>.resumeCancellable(result: Result<T>) {
            // A continuation that is not dispatched is resumed directly, with none of the dispatch
            // or event-loop logic below.
            if (this !is DispatchedContinuation) {
                resumeWith(result)
                return
            }
            val dispatcher = this.dispatcher
            val delegateContinuation = this.continuation
            val exception = result.exceptionOrNull()
            // A failure is wrapped in CompletedExceptionally so the stored state can carry the
            // exception. A success stores the value itself.
            val stateValue: Any? = if (exception == null) result.getOrNull() else CompletedExceptionally(false, exception)
            // When dispatch is needed, the state and resume mode 1 are stored on this continuation
            // before the dispatcher receives it to run later.
            if (dispatcher.isDispatchNeededSafely(delegateContinuation.context)) {
                this.state = stateValue
                this.resumeMode = 1
                dispatcher.dispatchSafely(delegateContinuation.context, this)
                return
            }
            val eventLoop: EventLoop = ThreadLocalEventLoop.currentEventLoop()
            // An event loop whose use count is already at or above this value gets this
            // continuation queued as an unconfined task, instead of resumed on the current stack.
            if (eventLoop.useCount >= 4294967296L) {
                this.state = stateValue
                this.resumeMode = 1
                eventLoop.dispatchUnconfined(this)
                return
            }
            // Marks the loop as in use for the inline resume. The finally below undoes this even
            // when the resume throws.
            eventLoop.incrementUseCount(true)
            try {
                val job = delegateContinuation.context[Job]
                // A Job that is no longer active turns the resume into a failure carrying its
                // cancellation exception, and the given result is discarded.
                if (job != null && !job.isActive) {
                    resumeWith(Result.failure(job.getCancellationException()))
                } else {
                    val countOrElement = this.countOrElement
                    val context = delegateContinuation.context
                    // Installs the coroutine's thread-context elements around the resume. When an
                    // undispatched completion is tracked, restoring them is left to it unless
                    // clearThreadContext returns true.
                    val oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement)
                    val undispatchedCompletion = if (oldValue !== ThreadContextUtils.NO_THREAD_ELEMENTS) {
                        CoroutineContexts.updateUndispatchedCompletion(delegateContinuation, context, oldValue)
                    } else {
                        null
                    }
                    try {
                        delegateContinuation.resumeWith(result)
                    } finally {
                        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                            ThreadContextUtils.restoreThreadContext(context, oldValue)
                        }
                    }
                }
                // Run the unconfined tasks queued meanwhile.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (fatal: Throwable) {
                // Any throwable from the resume or from the queued tasks goes to
                // handleFatalException instead of reaching the caller.
                handleFatalException(fatal)
            } finally {
                eventLoop.decrementUseCount(true)
            }
        }

        @JvmStatic
        fun Float.roundToInt(): Int {
            // Rounds half away from zero by adding ±0.5 and then truncating. For example, 2.5
            // gives 3, -2.5 gives -3 and -2.4 gives -2. Float.toInt clamps out-of-range values and
            // maps NaN to 0.
            return (this + if (this < 0.0f) -0.5f else 0.5f).toInt()
        }

        @JvmStatic
        fun CoroutineDispatcher.dispatchSafely(context: CoroutineContext, runnable: Runnable) {
            try {
                dispatch(context, runnable)
            } catch (exception: Throwable) {
                // The wrapper carries the dispatcher and context, so the failure identifies where
                // dispatch broke. isDispatchNeededSafely does the same for its check.
                throw DispatcherException(exception, this, context)
            }
        }

        @JvmStatic
        fun CoroutineDispatcher.isDispatchNeededSafely(context: CoroutineContext): Boolean {
            try {
                return isDispatchNeeded(context)
            } catch (exception: Throwable) {
                throw DispatcherException(exception, this, context)
            }
        }

        @JvmStatic
        fun IntArray.sum(): Int {
            // An empty array gives 0, and sums past the Int range wrap silently.
            var total = 0
            for (value in this) {
                total += value
            }
            return total
        }

        @JvmStatic
        fun ApiResponse3<Any?>.buildWechatLoginResult(wxCode: String): ApiResponse3<Any?> {
            // The code is trimmed first, so whitespace-only input fails the require with
            // IllegalArgumentException.
            val trimmedWxCode = wxCode.trim()
            require(!trimmedWxCode.isBlank()) { "Wechat authorization code must not be blank." }
            // Code 0 needs non-null data that LoginTokenMapper can map, otherwise error throws
            // IllegalStateException. The mapped token is used only as that check, and
            // LoggedInState keeps the raw response. Code 1002000011 keeps the trimmed code, and
            // any other code gives a null state.
            val loginState: LoginOutcome? = when (code) {
                0 -> {
                    val token = data as CenterAuthTokenResp?
                        ?: error("Wechat login token response must not be null.")
                    LoginTokenMapper.toLoginToken(token)
                        ?: error("Wechat login response must contain a usable center token.")
                    LoggedInState(token)
                }
                1002000011 -> WechatCodeOutcome(trimmedWxCode)
                else -> null
            }
            // A WechatCodeOutcome is reported with code 0. For example, a response with code
            // 1002000011 comes back with code 0 and its message unchanged.
            return ApiResponse3(
                if (loginState is WechatCodeOutcome) 0 else code,
                message,
                loginState
            )
        }
    }
}
