/*
 * Provides one multi-purpose class plus suspending dialog, image and settings helpers. Each
 * instance carries an integer variant that selects the branch taken in parse and encode. The
 * companion holds prebuilt instances for variants 2 to 7 and a lazily created variant-0 instance.
 * Each dialog method inflates a layout, checks that every required child view exists, fills in
 * text, then calls showDialogAndAwait, which suspends until a click, dismissal or cancellation
 * resolves an Int that the caller turns into a Boolean. The Glide, lifecycle and logging overrides
 * mostly pass values through or do nothing, while getHardwareAddress and the thumbnail helpers do
 * device and bitmap work.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.bytertc.volcbaselog.VolcBaseLogNative
import com.ft.sdk.garble.utils.TrackLog
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener
import com.wh.yuyabo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.ByteBuffer
import kotlin.coroutines.resume
import okhttp3.ResponseBody
import com.airbnb.lottie.parser.moshi.JsonReader
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.pool.FactoryPools

/**
 * Shared helper; the parser and encoder members behave according to [variant].
 */
class EarnRefDialogHelper(@JvmField val variant: Int) : DeviceAddressSource,
    ResourceTranscoder<Any, Any>, Lifecycle, FactoryPools.Factory<Any>, DiskCache, Converter, ResourceEncoder<Any>,
    ValueConsumer, ModelLoaderFactory<String, InputStream>, TTVideoEngineLogListener, SharedComponent {

    companion object {
        /**
         * Backing field for the instance getter; it is public and mutable, so Java code can also
         * read or replace it directly.
         */
        @JvmField
        var sInstance: EarnRefDialogHelper? = null

        /**
         * Variant 2 has no case of its own in parse, so parse takes the else branch and returns a
         * PointF.
         */
        @JvmField
        val POINT_PARSER = EarnRefDialogHelper(2)

        /**
         * Variant 3 makes parse return the parsed float multiplied by scale.
         */
        @JvmField
        val FLOAT_PARSER = EarnRefDialogHelper(3)

        /**
         * Variant 4 makes parse return Math.round of the scaled float, an Int; for example 2.6
         * with scale 1 gives 3.
         */
        @JvmField
        val INTEGER_PARSER = EarnRefDialogHelper(4)

        /**
         * Variants 5, 6 and 7 match no case in parse or encode, so they act like variant 2 in
         * parse and use the GIF branch in encode.
         */
        @JvmField
        val VARIANT_FIVE = EarnRefDialogHelper(5)

        @JvmField
        val VARIANT_SIX = EarnRefDialogHelper(6)

        @JvmField
        val VARIANT_SEVEN = EarnRefDialogHelper(7)

        @JvmStatic
        val instance: EarnRefDialogHelper?
            get() {
                // Double-checked creation: the outer test skips the lock once an instance exists,
                // and the inner test stops a second thread that also saw null from creating
                // another one.
                if (sInstance == null) {
                    synchronized(EarnRefDialogHelper::class.java) {
                        if (sInstance == null) {
                            // Variant 0 also falls through to the point branch of parse and the
                            // GIF branch of encode.
                            sInstance = EarnRefDialogHelper(0)
                        }
                    }
                }
                return sInstance
            }

        /**
         * Maps a stored ordinal onto DisplayUnit.entries. A missing key reads as 0 and returns
         * entries[0]. A stored 1 returns entries[1] when there are at least two entries. A
         * negative or too-large value returns KG.
         */
        @JvmStatic
        suspend fun getDisplayUnit(): DisplayUnit {
            // The !! throws NullPointerException when no store comes back for this name;
            // setMeasureVoiceEnabled writes to the same store.
            val store = LocalStore.getStore("iot.scale.settings")!!
            val index = store.getIntOrDefault("display_unit", 0)
            if (index >= 0) {
                val units = DisplayUnit.entries
                if (index < units.size) {
                    return units[index]
                }
            }
            // Fallback for any index outside 0 until entries.size.
            return DisplayUnit.KG
        }

        @JvmStatic
        suspend fun setMeasureVoiceEnabled(enabled: Boolean) {
            val store = LocalStore.getStore("iot.scale.settings")!!
            // Only writes the flag; this class never reads it back.
            store.setBoolean("measure_voice_enabled", enabled)
        }

        @JvmStatic
        suspend fun loadWechatThumbnail(requestManager: RequestManager, model: Any?): ByteArray {
            // Turns off hardware bitmaps so the result can be drawn onto the software Canvas in
            // the compression helper below, and limits HTTP fetches to a 5000 ms timeout.
            val request = requestManager.asBitmap().load(model)
                .fitCenter()
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, false)
                .set(HttpGlideUrlLoader.TIMEOUT, 5000)
            // submit starts the load at once and returns a FutureTarget, which get() blocks on.
            val target = request.submit()
            try {
                // runInterruptible moves the blocking get() onto the IO dispatcher; if the
                // coroutine is cancelled, the thread is interrupted, get() throws, and the finally
                // block still runs.
                val bitmap = runInterruptible(Dispatchers.IO) { target.get() }
                // Compression finishes before the finally block, so the bitmap is still valid
                // while it is encoded.
                return compressWechatThumbnail(bitmap)
            } finally {
                // Releases the target and its bitmap back to Glide on success, on failure and on
                // cancellation alike.
                requestManager.clear(target)
            }
        }

        /**
         * Shows a dialog around [contentView] and suspends until it is closed.
         * Returns the value paired with the clicked view.
         */
        @JvmStatic
        suspend fun showDialogAndAwait(
            context: Context,
            contentView: FrameLayout,
            earn_ref_btnClose: FrameLayout,
            button: List<Pair<View, Int>>,
            onBackendTask: Boolean,
            fadeOut: Boolean,
        ): Int = suspendCancellableCoroutine { continuation ->
            val mDialog = CenterDialog(context, contentView, onBackendTask, fadeOut, 4)
            // The close button only dismisses, so its result comes from the dismiss listener as 0.
            earn_ref_btnClose.setOnClickListener { mDialog.dismiss() }
            for (it in button) {
                // The value the caller paired with this view; the callers below pass 1 for their
                // watch button.
                val value = it.second
                it.first.setOnClickListener {
                    // A continuation may be resumed only once, and a second resume throws
                    // IllegalStateException; after a click resumes it, isActive is false, so the
                    // dismiss listener does nothing.
                    if (continuation.isActive) {
                        continuation.resume(value)
                    }
                    // Dismissing after resume keeps the clicked value. The watch button resumes
                    // with 1, the dismissal that follows finds the continuation inactive, and the
                    // caller receives 1.
                    mDialog.dismiss()
                }
            }
            // Any dismissal not preceded by a paired click, including the close button, resolves
            // the call with 0.
            mDialog.setOnDismissListener {
                if (continuation.isActive) {
                    continuation.resume(0)
                }
            }
            // Cancelling the coroutine dismisses the dialog; a cancelled continuation is not
            // active, so the dismiss listener does not resume it.
            continuation.invokeOnCancellation { mDialog.dismiss() }
            // The dialog is shown only after every listener is set, so no click or dismissal can
            // arrive unhandled.
            mDialog.show()
        }

        /**
         * Encodes [bitmap] within the 32 KiB thumbnail limit: PNG first, then JPEG
         * on a white background with decreasing quality.
         */
        @JvmStatic
        fun compressWechatThumbnail(bitmap: Bitmap): ByteArray {
            // One stream is reused for every encoding attempt.
            val stream = ByteArrayOutputStream()
            // PNG ignores the quality value and keeps transparency, so it is tried first; an
            // output of zero bytes is rejected by the 1..32768 range.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                val size = stream.size()
                if (size in 1..32768) {
                    return stream.toByteArray()
                }
            }
            // JPEG has no alpha channel, so the image is first composited onto an opaque RGB_565
            // copy of the same size.
            val opaqueBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.RGB_565)
            try {
                val canvas = Canvas(opaqueBitmap)
                // -1 is the ARGB value 0xFFFFFFFF, opaque white, painted first so that transparent
                // pixels come out white rather than black.
                canvas.drawColor(-1)
                // Drawn at the origin with no scaling; both bitmaps are the same size, so the
                // source covers the whole copy.
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                // Tries qualities 90, 80, 70, 60, 50, 40 and 30, seven attempts in all, and
                // returns the first one that fits.
                for (quality in 90 downTo 30 step 10) {
                    // Clears the previous attempt so that size() measures only this one.
                    stream.reset()
                    if (opaqueBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                        val size = stream.size()
                        if (size in 1..32768) {
                            return stream.toByteArray()
                        }
                    }
                }
                // Reached when even quality 30 exceeds 32768 bytes or every compress call fails.
                throw IllegalStateException("Wechat thumbnail cannot fit the size limit.")
            } finally {
                // Frees only the temporary copy, on both return and throw; the input bitmap is
                // left to the caller.
                opaqueBitmap.recycle()
            }
        }

        @JvmStatic
        fun openContentDetailSafely(action: () -> Boolean): Boolean {
            // Returns the action's own result when it completes; only RuntimeException is caught,
            // so Errors propagate unchanged.
            return try {
                action()
            } catch (e: RuntimeException) {
                // Looks up sinks first and dispatches only when at least one accepts ERROR for
                // this tag.
                val sinks = Quill.sinksFor(LogLevel.ERROR, "ContentDetailNavigator")
                if (sinks.isNotEmpty()) {
                    Quill.dispatch(sinks, LogLevel.ERROR, "ContentDetailNavigator", e, "Open content detail failed.")
                }
                // Any caught RuntimeException is reported to the caller as false.
                false
            }
        }
    }

    /** Returns the MAC address of the wlan0 interface, or an empty string. */
    @Throws(SocketException::class)
    override fun getHardwareAddress(): String {
        // The loop tests for null as well as emptiness before reading the enumeration.
        val networkInterfaces = NetworkInterface.getNetworkInterfaces()
        while (networkInterfaces != null && networkInterfaces.hasMoreElements()) {
            val ni = networkInterfaces.nextElement()
            // Only the interface named wlan0 is inspected; all other interfaces are skipped.
            if ("wlan0" == ni.name) {
                (DefaultLogger.get() as DefaultLogger).log(
                    0,
                    DeviceMetaLog.TAGS,
                    "[DeviceMeta] Try to get hardware address from " + ni.name + ".",
                    arrayOf()
                )
                // This is null when the interface has no address or the address cannot be read,
                // and then the search goes on.
                val hardwareAddress = ni.hardwareAddress
                if (hardwareAddress != null && hardwareAddress.isNotEmpty()) {
                    val builder = StringBuilder()
                    for (byte in hardwareAddress) {
                        // %02X formats a negative byte as unsigned, so bytes 0x02 and 0xAB produce
                        // "02:AB:".
                        builder.append(String.format("%02X:", byte))
                    }
                    if (builder.isNotEmpty()) {
                        // Removes the trailing colon, giving "02:AB" in that example.
                        builder.deleteCharAt(builder.length - 1)
                    }
                    return builder.toString()
                }
            }
        }
        // Returned when there is no wlan0 or it has no readable address.
        return ""
    }

    /**
     * The value is discarded.
     */
    override fun accept(value: Any?) {
    }

    /**
     * For a DiskCache, null means a miss, so every lookup through this instance misses.
     */
    override fun get(key: Key): File? {
        return null
    }

    override fun consoleLog(message: String?) {
        // Forwards each message to the native log writer, using the handle held by DeviceIdHelper
        // and level 1.
        VolcBaseLogNative.writeLogContent(DeviceIdHelper.nativeLogHandle, 1, message)
    }

    override fun convert(value: Any): Any? {
        (value as ResponseBody).close()
        return null
    }

    /**
     * A FactoryPools pool calls this when it has no free object, and the result is an empty
     * ArrayList typed as Any.
     */
    override fun create(): Any {
        // Each call creates a new list.
        return ArrayList<Any?>()
    }

    /**
     * Nothing to remove, because addListener stores no listener.
     */
    override fun removeListener(listener: LifecycleListener) {
    }

    /**
     * The writer is never invoked, so nothing is stored and get keeps returning null.
     */
    override fun put(key: Key, writer: DiskCache.Writer) {
    }

    /**
     * Nothing is stored, so there is nothing to delete.
     */
    override fun delete(key: Key) {
    }

    /**
     * Nothing is stored, so there is nothing to clear.
     */
    override fun clear() {
    }

    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any> {
        // Identity transcode: the same Resource object is returned without conversion.
        return resource
    }

    /** Shows the "reward arrived" dialog for 1.2 seconds. */
    suspend fun showWatchMoreDialog(context: Context) {
        // Inflated with no parent and attachToRoot false, since CenterDialog hosts the view.
        val view = LayoutInflater.from(context).inflate(R.layout.earn_ref_dialog_watch_more, null, false)
        // missingId always holds the ID being checked next, so the exception below names the first
        // child that is absent.
        var missingId = R.id.earn_ref_iv_reward_coin
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_iv_reward_coin) != null) {
            missingId = R.id.earn_ref_reward_arrived
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.earn_ref_reward_arrived) != null) {
                // The layout root must be a FrameLayout; otherwise this cast throws
                // ClassCastException.
                val root = view as FrameLayout
                missingId = R.id.earn_ref_tv_reward_arrived
                if (ViewBindings.findChildViewById<TextView>(view, R.id.earn_ref_tv_reward_arrived) != null) {
                    val dialog = CenterDialog(context, root, true, false, 20)
                    // The finally block dismisses the dialog even when cancellation interrupts the
                    // 1200 ms delay with CancellationException.
                    try {
                        dialog.show()
                        delay(1200L)
                    } finally {
                        dialog.dismiss()
                    }
                    return
                }
            }
        }
        // Reached only when a required child is absent; getResourceName turns missingId into a
        // readable resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        // StringLoader turns each String model into a Uri and delegates to whichever
        // Uri-to-InputStream loader the factory builds.
        return StringLoader(factory.build(Uri::class.java, InputStream::class.java))
    }

    fun getScale(value: Float): Float {
        // Returns 1 for every input, so value has no effect.
        return 1f
    }

    override fun teardown() {
    }

    fun parse(reader: JsonReader, scale: Float): Any? {
        // Variants 3 and 4 read one number; every other variant reads a point.
        when (variant) {
            // Example: 2.5 with scale 2 returns 5.0f.
            3 -> return JsonValueParser.parseFloat(reader) * scale
            // Math.round on a Float returns an Int with halves rounded up: 1.5 gives 2, and -1.5
            // gives -1.
            4 -> return Math.round(JsonValueParser.parseFloat(reader) * scale)
            else -> {
                // peek does not consume the token, so the branch can choose how to read it.
                val token = reader.peek()
                val point: PointF
                // JSON arrays and objects are both handed to JsonValueParser.parsePoint with the
                // same scale.
                if (token == JsonReader.Token.BEGIN_ARRAY) {
                    point = JsonValueParser.parsePoint(reader, scale)
                } else if (token == JsonReader.Token.BEGIN_OBJECT) {
                    point = JsonValueParser.parsePoint(reader, scale)
                } else if (token == JsonReader.Token.NUMBER) {
                    // Reads two consecutive numbers as x and y. Inside [3, 4, 7] with scale 2 this
                    // gives PointF(6, 8), and the loop below skips the 7.
                    point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
                    // Skips whatever is left in the enclosing container, so the reader ends at its
                    // close.
                    while (reader.hasNext()) {
                        reader.skipValue()
                    }
                } else {
                    // Any other token, such as a string or null, throws with the token name in the
                    // message.
                    throw IllegalArgumentException(
                        "Cannot convert json to point. Next token is $token"
                    )
                }
                return point
            }
        }
    }

    override fun encode(data: Resource<Any>, file: File, options: Options): Boolean {
        // Variant 12 writes a ByteBuffer; every other variant writes a GifDrawable's data.
        when (variant) {
            12 -> {
                // The resource must hold a ByteBuffer for this variant, or the cast throws
                // ClassCastException.
                val buffer = data.get() as ByteBuffer
                return try {
                    ByteBufferUtil.toFile(buffer, file)
                    // true tells Glide that the file was written.
                    true
                } catch (e: IOException) {
                    // The log is written only when DEBUG is enabled for the tag; the IOException
                    // is turned into a false result instead of being thrown.
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        TrackLog.d("ByteBufferEncoder", "Failed to write data", e)
                    }
                    false
                }
            }
            else -> {
                // The resource must hold a GifDrawable; any other type throws ClassCastException.
                val drawable = data.get() as GifDrawable
                return try {
                    // getBuffer gives a read-only view with its own position and limit. Writing the
                    // file therefore does not move the decoder's buffer or let it be modified.
                    ByteBufferUtil.toFile(drawable.buffer, file)
                    true
                } catch (e: IOException) {
                    // Same pattern as the ByteBuffer branch, logged at WARN level under its own
                    // tag.
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        TrackLog.w("GifEncoder", "Failed to encode GIF drawable data", e)
                    }
                    false
                }
            }
        }
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE makes Glide write the original, unmodified data to disk instead of transformed
        // output.
        return EncodeStrategy.SOURCE
    }

    /** Shows the participation guide; returns true when the watch button was clicked. */
    suspend fun showParticipationGuide(context: Context, reward: Int?): Boolean {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.earn_ref_dialog_net_earn_participation_guide, null, false)
        // The same missingId tracking as showWatchMoreDialog applies to each required child below.
        var missingId = R.id.earn_ref_btnClose
        val closeButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.earn_ref_btnClose)
        if (closeButton != null) {
            missingId = R.id.earn_ref_btnWatchVideo
            val watchButton = ViewBindings.findChildViewById<TextView>(view, R.id.earn_ref_btnWatchVideo)
            if (watchButton != null) {
                missingId = R.id.earn_ref_card
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.earn_ref_card) != null) {
                    missingId = R.id.earn_ref_content
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_ref_content) != null) {
                        missingId = R.id.earn_ref_header
                        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.earn_ref_header) != null) {
                            missingId = R.id.earn_ref_ivStarCoin
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_ivStarCoin) != null) {
                                missingId = R.id.earn_ref_panel
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_ref_panel) != null) {
                                    missingId = R.id.earn_ref_tvCongrats
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.earn_ref_tvCongrats) != null) {
                                        missingId = R.id.earn_ref_tvSubtitle
                                        val subtitleView =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.earn_ref_tvSubtitle)
                                        if (subtitleView != null) {
                                            missingId = R.id.earn_ref_tvTitle
                                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_tvTitle) != null) {
                                                // The layout root must be a NestedScrollView here.
                                                val root = view as NestedScrollView
                                                // A null or negative reward becomes 0; for example,
                                                // -5 is shown as 0.
                                                var amount = reward ?: 0
                                                if (amount < 0) {
                                                    amount = 0
                                                }
                                                val subtitle = context.getString(
                                                    R.string.earn_participation_guide_subtitle,
                                                    amount
                                                )
                                                // Finds the first occurrence of the amount's digits
                                                // in the formatted text. For 50 the span covers that
                                                // "50": start is its index and end is start + 2.
                                                val start = subtitle.indexOf(amount.toString())
                                                val spannable = SpannableString(subtitle)
                                                // When the digits do not appear as-is in the
                                                // formatted text, no color span is set and the plain
                                                // text is shown.
                                                if (start >= 0) {
                                                    spannable.setSpan(
                                                        ForegroundColorSpan(context.getColor(R.color.earn_guide_reward)),
                                                        start,
                                                        amount.toString().length + start,
                                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                    )
                                                }
                                                subtitleView.text = spannable
                                                watchButton.text = context.getString(
                                                    R.string.earn_participation_guide_button,
                                                    amount
                                                )
                                                // The watch button resolves 1, and the close button
                                                // or any other dismissal resolves 0.
                                                val result = showDialogAndAwait(
                                                    context, root, closeButton,
                                                    listOf(Pair(watchButton, 1)), true, true
                                                )
                                                // true only when the watch button was clicked.
                                                return result == 1
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten required children is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** Shows the sign-in success dialog; returns true when the watch button was clicked. */
    suspend fun showSignSuccessDialog(
        context: Context,
        reward: Int?,
        watchReward: Int?,
        watchEnabled: Boolean
    ): Boolean {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.earn_ref_dialog_net_earn_sign_success, null, false)
        // The same missingId tracking applies; the views kept in locals here are later passed into
        // SignSuccessViews.
        var missingId = R.id.earn_ref_btnClose
        val closeButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.earn_ref_btnClose)
        if (closeButton != null) {
            missingId = R.id.earn_ref_btnWatchVideo
            val watchButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.earn_ref_btnWatchVideo)
            if (watchButton != null) {
                missingId = R.id.earn_ref_card
                val card = ViewBindings.findChildViewById<FrameLayout>(view, R.id.earn_ref_card)
                if (card != null) {
                    missingId = R.id.earn_ref_content
                    val content = ViewBindings.findChildViewById<FrameLayout>(view, R.id.earn_ref_content)
                    if (content != null) {
                        missingId = R.id.earn_ref_ivBox
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_ivBox) != null) {
                            missingId = R.id.earn_ref_ivBrandBg
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_ivBrandBg) != null) {
                                missingId = R.id.earn_ref_ivCoin
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_ivCoin) != null) {
                                    missingId = R.id.earn_ref_ivCoverLight
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_ivCoverLight) != null) {
                                        missingId = R.id.earn_ref_ivGlow
                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_ivGlow) != null) {
                                            missingId = R.id.earn_ref_ivLeftGlow
                                            val leftGlow =
                                                ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_ivLeftGlow)
                                            if (leftGlow != null) {
                                                missingId = R.id.earn_ref_ivLeftGlowSecond
                                                val leftGlowSecond = ViewBindings.findChildViewById<ImageView>(
                                                    view, R.id.earn_ref_ivLeftGlowSecond
                                                )
                                                if (leftGlowSecond != null) {
                                                    missingId = R.id.earn_ref_ivRedPacket
                                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_ivRedPacket) != null) {
                                                        missingId = R.id.earn_ref_ivRightGlow
                                                        val rightGlow = ViewBindings.findChildViewById<ImageView>(
                                                            view, R.id.earn_ref_ivRightGlow
                                                        )
                                                        if (rightGlow != null) {
                                                            missingId = R.id.earn_ref_ivRightGlowSecond
                                                            val rightGlowSecond = ViewBindings.findChildViewById<ImageView>(
                                                                view, R.id.earn_ref_ivRightGlowSecond
                                                            )
                                                            if (rightGlowSecond != null) {
                                                                missingId = R.id.earn_ref_ivYellowBg
                                                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.earn_ref_ivYellowBg) != null) {
                                                                    missingId = R.id.earn_ref_rewardRow
                                                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.earn_ref_rewardRow) != null) {
                                                                        missingId = R.id.earn_ref_tvBrand
                                                                        val brandView = ViewBindings.findChildViewById<TextView>(
                                                                            view, R.id.earn_ref_tvBrand
                                                                        )
                                                                        if (brandView != null) {
                                                                            missingId = R.id.earn_ref_tvCoin
                                                                            val coinView = ViewBindings.findChildViewById<AppCompatTextView>(
                                                                                view, R.id.earn_ref_tvCoin
                                                                            )
                                                                            if (coinView != null) {
                                                                                missingId = R.id.earn_ref_tvCoinUnit
                                                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.earn_ref_tvCoinUnit) != null) {
                                                                                    missingId = R.id.earn_ref_tvSuccess
                                                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.earn_ref_tvSuccess) != null) {
                                                                                        // The layout root must be a FrameLayout for this
                                                                                        // dialog.
                                                                                        val root = view as FrameLayout
                                                                                        // Bundles the views that the scaling step and the
                                                                                        // animator work on.
                                                                                        val views = SignSuccessViews(
                                                                                            root, closeButton, watchButton, card, content,
                                                                                            leftGlow, leftGlowSecond, rightGlow, rightGlowSecond,
                                                                                            brandView, coinView
                                                                                        )
                                                                                        // A null reward shows a placeholder string from
                                                                                        // resources instead of a number.
                                                                                        coinView.text = reward?.toString()
                                                                                            ?: context.getString(R.string.earn_amount_missing)
                                                                                        // Shows the application's label as read from the
                                                                                        // package manager.
                                                                                        brandView.text = context.applicationInfo
                                                                                            .loadLabel(context.packageManager)
                                                                                        // A disabled view does not deliver clicks, so with
                                                                                        // watchEnabled false the result can only be 0.
                                                                                        watchButton.isEnabled = watchEnabled
                                                                                        val watchRewardValue = watchReward ?: 0
                                                                                        // A null or negative watch reward is shown as 0.
                                                                                        val watchAmount = if (watchRewardValue < 0) 0 else watchRewardValue
                                                                                        watchButton.text = context.getString(
                                                                                            R.string.earn_sign_watch_reward,
                                                                                            watchAmount
                                                                                        )
                                                                                        // Shrink the content so it fits inside the root view.
                                                                                        root.doOnLayout {
                                                                                            // Takes the smaller of the two fit ratios and caps
                                                                                            // it at 1, so content is shrunk but never enlarged.
                                                                                            // For a 900x1600 root and 1000x1200 content:
                                                                                            // min(0.9, 1.33) is 0.9, so the scale is 0.9.
                                                                                            val scale = Math.min(
                                                                                                1.0f,
                                                                                                Math.min(
                                                                                                    views.root.width.toFloat() / views.content.width,
                                                                                                    views.root.height.toFloat() / views.content.height
                                                                                                )
                                                                                            )
                                                                                            // A centre pivot keeps the shrunk content centred
                                                                                            // inside the root.
                                                                                            views.content.pivotX = views.content.width / 2.0f
                                                                                            views.content.pivotY = views.content.height / 2.0f
                                                                                            views.content.scaleX = scale
                                                                                            views.content.scaleY = scale
                                                                                        }
                                                                                        // The animator listens for attach and detach events
                                                                                        // on root.
                                                                                        val animator = SignSuccessAnimator(views)
                                                                                        root.addOnAttachStateChangeListener(animator)
                                                                                        // A listener added after attachment gets no attach
                                                                                        // callback, so it is invoked directly in that case.
                                                                                        if (root.isAttachedToWindow) {
                                                                                            animator.onViewAttachedToWindow(root)
                                                                                        }
                                                                                        // The finally block detaches and releases the
                                                                                        // animator whether the call returns or is cancelled.
                                                                                        try {
                                                                                            val result = showDialogAndAwait(
                                                                                                context, root, closeButton,
                                                                                                listOf(Pair(watchButton, 1)), false, false
                                                                                            )
                                                                                            // true only when the enabled watch button was
                                                                                            // clicked.
                                                                                            return result == 1
                                                                                        } finally {
                                                                                            // Removed from the same root it was added to, so
                                                                                            // later attach events cannot reach a released
                                                                                            // animator.
                                                                                            animator.views.root.removeOnAttachStateChangeListener(animator)
                                                                                            animator.release()
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seventeen required children is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun addListener(listener: LifecycleListener) {
        // Calls onStart at once and keeps no reference, so this class never delivers onStop or
        // onDestroy to the listener.
        listener.onStart()
    }
}
