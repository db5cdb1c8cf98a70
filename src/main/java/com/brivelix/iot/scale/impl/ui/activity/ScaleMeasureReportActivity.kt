/*
 * Shows a body-scale measurement report in a RecyclerView and turns that list into images for
 * saving or sharing. onBindingReady takes the binding built by inflateBinding, attaches the shared
 * adapter, wires the two bottom-bar buttons and starts a coroutine task on the lifecycle scope.
 * loadReport and computeThresholds supply the report data. captureReportBitmap, scaleThumbnail and
 * compressThumbnail form the image path: capture the list, shrink it, then JPEG-encode it under a
 * byte limit. inflateBinding must return an ArticleListBinding, because onBindingReady and
 * captureReportBitmap both cast to that type.
 */
package com.brivelix.iot.scale.impl.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.wh.yuyabo.R
import java.io.ByteArrayOutputStream
import unnamed.ReportClickListener
import unnamed.ArticleListBinding
import unnamed.AsterManager
import unnamed.BodyCompositionAnalyzer
import unnamed.BodyTypeLevel
import unnamed.CoroutineScopeFactory
import unnamed.CoroutineTask
import unnamed.DispatchRunnable2
import unnamed.ErrorThrower
import unnamed.IotScaleActivity
import unnamed.Quill
import unnamed.LogLevel
import unnamed.PermissionResultCallback
import unnamed.ReportAdapter
import unnamed.ScaleMeasurementRecord
import unnamed.ScaleMeasurementRepository
import unnamed.ScaleMeasureReportInput
import unnamed.ScaleReportCapture
import unnamed.ScaleReportHelper
import unnamed.ScaleReportThresholdConfig
import unnamed.LayoutBinding
import unnamed.MultiKindHelper
import unnamed.UserTenantRepository

class ScaleMeasureReportActivity : IotScaleActivity() {
    /**
     * Compiles to a plain public field with no getter, so Java callers and helper classes can read
     * the adapter directly.
     */
    @JvmField
    val adapter = ReportAdapter()
    val reportHelper = ScaleReportHelper()
    val reportRepository = ScaleMeasurementRepository()
    val reportCalculator = BodyCompositionAnalyzer()
    var busy = false
    /**
     * Registering in a field initializer happens before the activity starts, which AndroidX
     * requires for registerForActivityResult.
     */
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this)
    )

    override fun onBindingReady(binding: ViewBinding, savedInstanceState: Bundle?) {
        // A binding of any other type throws ClassCastException here.
        val reportBinding = binding as ArticleListBinding
        setToolbarTitle(R.string.scale_report_title)
        val recyclerView = reportBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The header is the bottom bar that inflateBinding wrapped in a LayoutBinding, so both
        // buttons were already checked to exist.
        val bottomBar = reportBinding.header.root
        bottomBar.findViewById<View>(R.id.btn_save_image).setOnClickListener(ReportClickListener(this, 0))
        bottomBar.findViewById<View>(R.id.btn_wechat_share).setOnClickListener(ReportClickListener(this, 1))
        // The task runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { CoroutineTask(16, this@ScaleMeasureReportActivity).invoke(this) }
    }

    /**
     * Shows [label] on [view] styled for [level], or hides the view when there is no level.
     */
    fun applyLabelStyle(view: TextView, level: BodyTypeLevel?, label: String?) {
        if (level == null) {
            // GONE also removes the space the label takes in the layout.
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // A level with a null label still shows the styled view, with empty text.
        view.text = label ?: ""
        // Both this and the colour mapping below must cover the same ordinals. An unlisted ordinal
        // throws NoWhenBranchMatchedException.
        val bg = when (level.ordinal) {
            0, 3 -> R.drawable.iot_scale_bg_report_label_blue
            1 -> R.drawable.iot_scale_bg_report_label_orange
            2, 10, 11, 12 -> R.drawable.iot_scale_bg_report_label_light_blue
            4, 8, 9 -> R.drawable.iot_scale_bg_report_label_yellow
            5, 6, 7, 13, 14 -> R.drawable.iot_scale_bg_report_label_gray
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        view.setBackgroundResource(bg)
        // Uses the same ordinal groups as the background, so for example ordinal 10 gets a
        // light-blue background and light-blue text.
        val textColor = when (level.ordinal) {
            0, 3 -> R.color.scale_report_label_blue_text
            1 -> R.color.scale_report_label_orange_text
            2, 10, 11, 12 -> R.color.scale_report_label_light_blue_text
            4, 8, 9 -> R.color.scale_report_label_yellow_text
            5, 6, 7, 13, 14 -> R.color.scale_report_label_gray_text
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        // setTextColor needs a colour value, so the resource id is resolved through ContextCompat
        // first.
        view.setTextColor(ContextCompat.getColor(this, textColor))
    }

    /**
     * Loads the latest measurement and combines it with the user's gender, age and height into a
     * report record, or returns null when there is no measurement.
     */
    suspend fun loadReport(): ScaleMeasureReportInput? {
        // With no stored measurement, the method returns null before any profile lookup.
        val latest = UserTenantRepository(0).readRecord() ?: return null
        val user = MultiKindHelper.VARIANT_7.fetchProfile()
        val male = user.genderMale
        // Age comes from a separate call and is not read from the profile object.
        val age = MultiKindHelper.VARIANT_7.computeAge()
        return AsterManager.fromMeasurementRecord(latest, male, age, user.heightCm)
    }

    /**
     * Runs the body composition analysis with the basal metabolic rate estimated from gender,
     * weight, height and age; an empty result is returned when the analysis fails.
     */
    suspend fun computeThresholds(input: ScaleMeasureReportInput): ScaleReportThresholdConfig = try {
        // Male worked example: 70 kg, 175 cm, age 30 gives 88.36 + 938 + 840 − 171 = 1695.36.
        // Female worked example: 60 kg, 165 cm, age 30 gives 447.6 + 555 + 511.5 − 129.9 = 1384.2.
        val basalMetabolicRate = if (input.genderMale) {
            88.36 + 13.4 * input.weightKg + 4.8 * input.heightCm - 5.7 * input.age
        } else {
            447.6 + 9.25 * input.weightKg + 3.1 * input.heightCm - 4.33 * input.age
        }
        reportCalculator.computeResult(input.genderMale, input.age, input.weightKg, basalMetabolicRate)
    } catch (_: Throwable) {
        // Any error in the calculation or the analyzer gives a config with an empty map instead of
        // propagating.
        ScaleReportThresholdConfig(emptyMap())
    }

    /**
     * Builds a thumbnail for WeChat sharing: scales the bitmap so that neither side exceeds
     * [SHARE_THUMBNAIL_MAX_SIZE] while keeping the aspect ratio, then compresses it as JPEG.
     */
    fun Bitmap.scaleThumbnail(): ByteArray? {
        val width = this.width
        val height = this.height
        // A zero or negative dimension would make the scale division meaningless, so the method
        // logs a warning and returns null.
        if (width <= 0 || height <= 0) {
            // The message is only built and sent when at least one log sink accepts WARN for this
            // tag.
            val loggers = Quill.sinksFor(LogLevel.WARN, TAG)
            if (loggers.isNotEmpty()) {
                val message = try {
                    "Wechat share thumb skipped because bitmap size is invalid, width=$width, height=$height."
                } catch (e: Throwable) {
                    Quill.dispatch(loggers, LogLevel.WARN, TAG, e, "Quill message supplier failed.")
                    return null
                }
                Quill.dispatch(loggers, LogLevel.WARN, TAG, null, message)
            }
            return null
        }
        val widthScale = SHARE_THUMBNAIL_MAX_SIZE / width.toFloat()
        val heightScale = SHARE_THUMBNAIL_MAX_SIZE / height.toFloat()
        // For 600×300, the scales are 0.25 and 0.5, so 0.25 is used and the result is 150×75. For
        // 100×80, the smaller scale is 1.5, which is capped at 1, so the bitmap is never enlarged.
        val scale = minOf(widthScale, heightScale).coerceAtMost(1f)
        // The floor of 1 keeps very thin images valid. For 3000×10, the scale is 0.05 and the
        // height would truncate from 0.5 to 0, so it becomes 1.
        val scaledWidth = (width * scale).toInt().coerceAtLeast(1)
        val scaledHeight = (height * scale).toInt().coerceAtLeast(1)
        // When no resize is needed, the receiver is compressed directly and no copy is made.
        val source = if (scaledWidth == width && scaledHeight == height) {
            this
        } else {
            // The true argument turns on filtering for a smoother downscale.
            this.scale(scaledWidth, scaledHeight, true)
        }
        return try {
            source.compressThumbnail()
        } finally {
            // Only the scaled copy made here is recycled. The receiver stays usable for the
            // caller.
            if (source !== this) source.recycle()
        }
    }

    /**
     * Captures the report list as a bitmap, waiting for the RecyclerView to be laid out first.
     * [onFailed] runs when the list is empty and there is nothing to capture.
     */
    fun captureReportBitmap(onFailed: () -> Unit, onCaptureFailed: () -> Unit, onCaptured: (Bitmap) -> Unit) {
        // With nothing in the list there is nothing to draw, so only onFailed runs. The other two
        // callbacks are handed to ScaleReportCapture.
        if (adapter.itemCount == 0) {
            val loggers = Quill.sinksFor(LogLevel.WARN, TAG)
            if (loggers.isNotEmpty()) {
                Quill.dispatch(
                    loggers, LogLevel.WARN, TAG, null,
                    "Report bitmap capture skipped because adapter is empty."
                )
            }
            onFailed()
            return
        }
        val recyclerView = (binding as ArticleListBinding).recyclerView
        val captureTask = ScaleReportCapture(this, recyclerView, onCaptureFailed, onCaptured, 0)
        // A width of 0 means the list has not been laid out yet. Posting puts the capture behind
        // the pending layout in the view's message queue.
        if (recyclerView.width > 0) {
            captureTask.invoke()
        } else {
            val loggers = Quill.sinksFor(LogLevel.WARN, TAG)
            if (loggers.isNotEmpty()) {
                Quill.dispatch(
                    loggers, LogLevel.WARN, TAG, null,
                    "Report bitmap capture deferred until RecyclerView is laid out."
                )
            }
            recyclerView.post(DispatchRunnable2(captureTask, 19))
        }
    }

    override fun onDestroy() {
        // The dialog is shared through CoroutineScopeFactory, so it is dismissed and the reference
        // is cleared before this screen is destroyed.
        CoroutineScopeFactory.dialog?.dismiss()
        CoroutineScopeFactory.dialog = null
        super.onDestroy()
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding? {
        // The layout is inflated without a parent, so its root becomes the binding root.
        val root = inflater.inflate(R.layout.iot_scale_act_measure_report, null, false)
        // Each required view is checked in turn. If ErrorThrower.raise returns, inflation stops
        // with a null binding.
        val bottomBar = ViewBindings.findChildViewById<View>(root, R.id.bottom_bar) ?: run {
            ErrorThrower.raise("Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_bar))
            return null
        }
        ViewBindings.findChildViewById<TextView>(bottomBar, R.id.btn_save_image) ?: run {
            ErrorThrower.raise("Missing required view with ID: " + bottomBar.resources.getResourceName(R.id.btn_save_image))
            return null
        }
        ViewBindings.findChildViewById<TextView>(bottomBar, R.id.btn_wechat_share) ?: run {
            ErrorThrower.raise("Missing required view with ID: " + bottomBar.resources.getResourceName(R.id.btn_wechat_share))
            return null
        }
        // The bottom bar must be a LinearLayout for this cast, and it becomes the header that
        // onBindingReady reads the buttons from.
        val header = LayoutBinding(bottomBar as LinearLayout, 1)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_metrics) ?: run {
            ErrorThrower.raise("Missing required view with ID: " + root.resources.getResourceName(R.id.rv_metrics))
            return null
        }
        // The toolbar is only checked for presence and is not stored in the binding.
        ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar) ?: run {
            ErrorThrower.raise("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar))
            return null
        }
        return ArticleListBinding(root as FrameLayout, header, recyclerView)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Tag used for every warning this activity logs.
         */
        private const val TAG = "ScaleMeasureReportActivity"

        /**
         * Compresses the bitmap into a JPEG thumbnail of at most [SHARE_THUMBNAIL_MAX_BYTES],
         * lowering the quality step by step; null when no quality fits.
         */
        fun Bitmap.compressThumbnail(): ByteArray? {
            // Tries qualities 90, 80, 70, 60, 50, 40 and 30, so at most seven encodes, and returns
            // the highest quality that fits.
            for (quality in SHARE_THUMBNAIL_INIT_QUALITY downTo SHARE_THUMBNAIL_MIN_QUALITY step SHARE_THUMBNAIL_QUALITY_STEP) {
                // A new stream for each attempt keeps bytes from earlier qualities out of the
                // result.
                val output = ByteArrayOutputStream()
                val success = compress(Bitmap.CompressFormat.JPEG, quality, output)
                val thumbnail = output.toByteArray()
                // A failed or empty encode counts the same as one over the limit, and the loop
                // moves on to the next lower quality.
                if (success && thumbnail.isNotEmpty() && thumbnail.size <= SHARE_THUMBNAIL_MAX_BYTES) {
                    return thumbnail
                }
            }
            // Reached only when even quality 30 is over the limit or every encode failed.
            val loggers = Quill.sinksFor(LogLevel.WARN, TAG)
            if (loggers.isNotEmpty()) {
                val message = try {
                    "Wechat share thumb compression failed, bitmapSize=${width}x${height}."
                } catch (e: Throwable) {
                    Quill.dispatch(loggers, LogLevel.WARN, TAG, e, "Quill message supplier failed.")
                    return null
                }
                Quill.dispatch(loggers, LogLevel.WARN, TAG, null, message)
            }
            return null
        }

        /**
         * Kept as a Float so the scale ratios in scaleThumbnail use floating-point division.
         */
        private const val SHARE_THUMBNAIL_MAX_SIZE = 150f
        /**
         * 32 × 1024 = 32768 bytes is the size limit for a thumbnail.
         */
        private const val SHARE_THUMBNAIL_MAX_BYTES = 32 * 1024
        private const val SHARE_THUMBNAIL_INIT_QUALITY = 90
        private const val SHARE_THUMBNAIL_MIN_QUALITY = 30
        private const val SHARE_THUMBNAIL_QUALITY_STEP = 10
    }
}
