/*
 * Builds the scale measurement screen and connects its views to the loading and click logic.
 * inflateBinding inflates the layout by hand, checks every required child view, and returns a
 * ScaleMeasureBinding. onBindingReady then casts that binding, reads the Bluetooth device from the
 * intent, sets up the toolbar, hides the recent and history cards, and attaches
 * ScaleMeasureClickListener instances that differ only by an integer mode. Each onResume starts
 * ScaleMeasureLoader in lifecycleScope, and the suspend wrappers call ScaleMeasureSuspendLambda.
 * The companion holds a weak reference to the live instance, which is set on binding and cleared
 * on destroy, plus static helpers for the voice view, toolbar text and number formatting.
 */
package com.brivelix.iot.scale.impl.ui.activity

import android.bluetooth.BluetoothDevice
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.wh.yuyabo.R
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import unnamed.AsterManager
import unnamed.Errors
import unnamed.CoroutineRunner
import unnamed.IntentExtras
import unnamed.IotScaleActivity
import unnamed.MeasureHistoryCardBinding
import unnamed.ItemReportSummaryBinding
import unnamed.MeasurementRecordStore
import unnamed.ScaleMeasureSuspendLambda
import unnamed.OtherSettingsCardBinding
import unnamed.RecentMeasureCardBinding
import unnamed.ScaleMeasureBinding
import unnamed.ScaleMeasureClickListener
import unnamed.ScaleMeasureLoader
import unnamed.ScaleMeasurementRecord
import unnamed.ScaleMeasurementRepository
import unnamed.ScaleReportCoroutine
import unnamed.ScaleUserProfile
import unnamed.SettingRowBinding
import unnamed.SwitchFunction0
import unnamed.UserTenantRepository

class ScaleMeasureActivity : IotScaleActivity() {
    val tutorialHelper = ScaleMeasurementRepository()
    val voiceHelper = MeasurementRecordStore(0)
    val heroAnimator = UserTenantRepository(0)
    @JvmField
    var measureState: ScaleMeasurementRecord? = null
    /**
     * Set only by applyToolbarText, to the trimmed text or to null when that text is blank.
     */
    var rightText: String? = null
    /**
     * Stays null when the intent carries no device extra.
     */
    @JvmField
    var bluetoothDevice: BluetoothDevice? = null

    override fun onBindingReady(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        val binding = viewBinding as ScaleMeasureBinding
        // Registered before the rest of setup, so code that reads the companion reference finds
        // this instance while the screen is being wired.
        currentActivity = WeakReference(this)

        setToolbarTitle(R.string.scale_measure_nav_title)
        bluetoothDevice =
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed lookup goes through IntentExtras; older versions use the
                // deprecated untyped getParcelableExtra with the key "extra_bluetooth_device".
                IntentExtras.getBluetoothDevice(intent) as BluetoothDevice?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("extra_bluetooth_device")
            }
        addToolbarRightText(
            R.string.scale_measure_tutorial,
            SwitchFunction0(this, 15),
            R.color.iot_scale_joymate_accent,
        )
        // The right text added just above is hidden at once; applyToolbarText shows it again only
        // when it is given non-blank text.
        getBinding().root.findViewById<View>(R.id.toolbar)
            ?.findViewWithTag<TextView>("iot_scale_toolbar_right_text")
            ?.visibility = View.GONE
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(block = CoroutineRunner(15, this, null))
        ((this.binding as ScaleMeasureBinding).cardRecentMeasure.root as LinearLayout).visibility = View.GONE
        ((this.binding as ScaleMeasureBinding).cardMeasureHistory.root as LinearLayout).visibility = View.GONE
        // All listeners share one class; the second argument picks the target, numbered 0 for the
        // weigh button through 4 for the voice layout, and 5 to 8 for the setting rows below.
        binding.btnStartWeigh.setOnClickListener(ScaleMeasureClickListener(this, 0))
        (binding.cardRecentMeasure.root as LinearLayout).setOnClickListener(ScaleMeasureClickListener(this, 1))
        (binding.cardMeasureHistory.root as LinearLayout).setOnClickListener(ScaleMeasureClickListener(this, 2))
        (binding.cardMeasureHistory.tvMoreHistory as TextView).setOnClickListener(ScaleMeasureClickListener(this, 3))
        binding.layoutVoice.setOnClickListener(ScaleMeasureClickListener(this, 4))
        // These rows must exist, because inflateBinding returns no binding when any of them is
        // missing, so these lookups find views.
        val genderRow = binding.cardOtherSettings.root.findViewById<View>(R.id.row_setting_gender)
        val ageRow = binding.cardOtherSettings.root.findViewById<View>(R.id.row_setting_age)
        val heightRow = binding.cardOtherSettings.root.findViewById<View>(R.id.row_setting_height)
        val deviceRow = binding.cardOtherSettings.root.findViewById<View>(R.id.row_setting_device)
        IotScaleActivity.setItemTitle(genderRow, R.string.scale_measure_setting_gender)
        IotScaleActivity.setItemTitle(ageRow, R.string.scale_measure_setting_age)
        IotScaleActivity.setItemTitle(heightRow, R.string.scale_measure_setting_height)
        IotScaleActivity.setItemTitle(deviceRow, R.string.scale_measure_setting_device)
        genderRow.setOnClickListener(ScaleMeasureClickListener(this, 5))
        ageRow.setOnClickListener(ScaleMeasureClickListener(this, 6))
        heightRow.setOnClickListener(ScaleMeasureClickListener(this, 7))
        deviceRow.setOnClickListener(ScaleMeasureClickListener(this, 8))
    }

    /**
     * Resolves the route "/iot_scale/user_profile", sets "extra_edit_only" to true in the route's
     * extras, and navigates from this activity.
     */
    fun openUserProfile() {
        val postcard = AsterManager.typeImage.validateRoute("/iot_scale/user_profile")
        (postcard.extras as Bundle).putBoolean("extra_edit_only", true)
        postcard.navigate(this)
    }

    // The loader's four steps are ScaleMeasureSuspendLambda's modes 0 to 3.
    suspend fun fetchRemoteProfile(): ScaleUserProfile? = ScaleMeasureSuspendLambda(this, 0).run() as ScaleUserProfile?

    suspend fun syncBoundDevices() = ScaleMeasureSuspendLambda(this, 1).run()

    /**
     * Each wrapper builds a new ScaleMeasureSuspendLambda, so calls share no lambda state.
     */
    suspend fun syncScaleUser() = ScaleMeasureSuspendLambda(this, 2).run()

    /**
     * The cast is unchecked: only the List type is verified at runtime, so an element of the wrong
     * type fails only when it is read as a ScaleMeasurementRecord.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadRecentRecords(): List<ScaleMeasurementRecord> = ScaleMeasureSuspendLambda(this, 3).run() as List<ScaleMeasurementRecord>

    /** Opens the report of one of the recent measurements. */
    fun openRecordDetail(record: ScaleMeasurementRecord) {
        // The report coroutine runs in lifecycleScope and is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch { ScaleReportCoroutine(record, this@ScaleMeasureActivity).invokeSuspend() }
    }

    override fun onDestroy() {
        // The reference is cleared only if it still points to this instance, so an older instance
        // destroyed late does not unregister a newer one that already set itself in
        // onBindingReady.
        if (currentActivity?.get() === this) {
            currentActivity = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The load runs on every resume, not only at creation, so returning to this screen reloads
        // its data.
        lifecycleScope.launch { ScaleMeasureLoader(this@ScaleMeasureActivity).load() }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding? {
        // The layout is inflated with no parent and is not attached; the returned root becomes the
        // binding root.
        val view = inflater.inflate(R.layout.iot_scale_act_measure, null, false)
        // Each required child is looked up in order, and the first one missing returns through
        // missingView.
        val btnStartWeigh = ViewBindings.findChildViewById<TextView>(view, R.id.btn_start_weigh)
            ?: return missingView(view, R.id.btn_start_weigh)
        val cardMeasure = ViewBindings.findChildViewById<FrameLayout>(view, R.id.card_measure)
            ?: return missingView(view, R.id.card_measure)

        val historyRoot = ViewBindings.findChildViewById<View>(view, R.id.card_measure_history)
            ?: return missingView(view, R.id.card_measure_history)
        val historyItem1 = ViewBindings.findChildViewById<View>(historyRoot, R.id.history_item_1)
            ?: return missingView(historyRoot, R.id.history_item_1)
        val historyItem1Binding = ItemReportSummaryBinding.bind(historyItem1)
        val historyItem2 = ViewBindings.findChildViewById<View>(historyRoot, R.id.history_item_2)
            ?: return missingView(historyRoot, R.id.history_item_2)
        val historyItem2Binding = ItemReportSummaryBinding.bind(historyItem2)
        val historyItem3 = ViewBindings.findChildViewById<View>(historyRoot, R.id.history_item_3)
            ?: return missingView(historyRoot, R.id.history_item_3)
        val historyItem3Binding = ItemReportSummaryBinding.bind(historyItem3)
        val tvMoreHistory = ViewBindings.findChildViewById<TextView>(historyRoot, R.id.tv_more_history)
            ?: return missingView(historyRoot, R.id.tv_more_history)
        // The history card root must be a LinearLayout, or this cast throws ClassCastException.
        val cardMeasureHistory = MeasureHistoryCardBinding(
            historyRoot as LinearLayout,
            historyItem1Binding,
            historyItem2Binding,
            historyItem3Binding,
            tvMoreHistory,
            14,
        )

        val settingsRoot = ViewBindings.findChildViewById<View>(view, R.id.card_other_settings)
            ?: return missingView(view, R.id.card_other_settings)
        val ageRow = ViewBindings.findChildViewById<View>(settingsRoot, R.id.row_setting_age)
            ?: return missingView(settingsRoot, R.id.row_setting_age)
        // These row bindings are not kept; the calls only bind and check each row, and
        // onBindingReady finds the rows again by id.
        SettingRowBinding.bind(ageRow)
        val deviceRow = ViewBindings.findChildViewById<View>(settingsRoot, R.id.row_setting_device)
            ?: return missingView(settingsRoot, R.id.row_setting_device)
        SettingRowBinding.bind(deviceRow)
        val genderRow = ViewBindings.findChildViewById<View>(settingsRoot, R.id.row_setting_gender)
            ?: return missingView(settingsRoot, R.id.row_setting_gender)
        SettingRowBinding.bind(genderRow)
        val heightRow = ViewBindings.findChildViewById<View>(settingsRoot, R.id.row_setting_height)
            ?: return missingView(settingsRoot, R.id.row_setting_height)
        SettingRowBinding.bind(heightRow)
        // Only the card root goes into the settings binding; the rows are reached later through
        // findViewById.
        val cardOtherSettings = OtherSettingsCardBinding(settingsRoot as LinearLayout, 1)

        val recentRoot = ViewBindings.findChildViewById<View>(view, R.id.card_recent_measure)
            ?: return missingView(view, R.id.card_recent_measure)
        val tvRecentBmiValue = ViewBindings.findChildViewById<TextView>(recentRoot, R.id.tv_recent_bmi_value)
            ?: return missingView(recentRoot, R.id.tv_recent_bmi_value)
        val tvRecentBodyFatUnit = ViewBindings.findChildViewById<TextView>(recentRoot, R.id.tv_recent_body_fat_unit)
            ?: return missingView(recentRoot, R.id.tv_recent_body_fat_unit)
        val tvRecentBodyFatValue = ViewBindings.findChildViewById<TextView>(recentRoot, R.id.tv_recent_body_fat_value)
            ?: return missingView(recentRoot, R.id.tv_recent_body_fat_value)
        val tvRecentTime = ViewBindings.findChildViewById<TextView>(recentRoot, R.id.tv_recent_time)
            ?: return missingView(recentRoot, R.id.tv_recent_time)
        val tvRecentWeightUnit = ViewBindings.findChildViewById<TextView>(recentRoot, R.id.tv_recent_weight_unit)
            ?: return missingView(recentRoot, R.id.tv_recent_weight_unit)
        val tvRecentWeightValue = ViewBindings.findChildViewById<TextView>(recentRoot, R.id.tv_recent_weight_value)
            ?: return missingView(recentRoot, R.id.tv_recent_weight_value)
        val cardRecentMeasure = RecentMeasureCardBinding(
            recentRoot as LinearLayout,
            tvRecentBmiValue,
            tvRecentBodyFatUnit,
            tvRecentBodyFatValue,
            tvRecentTime,
            tvRecentWeightUnit,
            tvRecentWeightValue,
        )

        val ivVoice = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_voice)
            ?: return missingView(view, R.id.iv_voice)
        // The hero image, toolbar and status texts must be present but are not passed into the
        // binding.
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_wait_hero)
            ?: return missingView(view, R.id.iv_wait_hero)
        val layoutVoice = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_voice)
            ?: return missingView(view, R.id.layout_voice)
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: return missingView(view, R.id.toolbar)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_status_subtitle)
            ?: return missingView(view, R.id.tv_status_subtitle)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_status_title)
            ?: return missingView(view, R.id.tv_status_title)
        val tvVoiceState = ViewBindings.findChildViewById<TextView>(view, R.id.tv_voice_state)
            ?: return missingView(view, R.id.tv_voice_state)

        // The inflated root must be a LinearLayout for this cast to succeed.
        return ScaleMeasureBinding(
            view as LinearLayout,
            btnStartWeigh,
            cardMeasure,
            cardMeasureHistory,
            cardOtherSettings,
            cardRecentMeasure,
            ivVoice,
            layoutVoice,
            tvVoiceState,
        )
    }

    // Reports a view missing from the inflated layout and yields no binding.
    private fun missingView(parent: View, id: Int): ViewBinding? {
        // getResourceName gives the full "package:type/entry" name, so the message names the exact
        // missing id.
        Errors.throwNullPointer("Missing required view with ID: " + parent.resources.getResourceName(id))
        // When the report call returns, each ?: return in inflateBinding passes on this null as
        // the result.
        return null
    }

    companion object {
        @Volatile
        @JvmField
        var currentActivity: WeakReference<ScaleMeasureActivity>? = null

        /**
         * Sets the icon and the state text from the flag, then builds the content description from
         * the text just set, so the description must stay after the text assignment or it would
         * describe the previous state.
         */
        fun updateVoiceView(activity: ScaleMeasureActivity, enabled: Boolean) {
            (activity.binding as ScaleMeasureBinding).ivVoice.setImageResource(
                if (enabled) R.drawable.iot_scale_ic_voice_on else R.drawable.iot_scale_ic_voice_off,
            )
            (activity.binding as ScaleMeasureBinding).tvVoiceState.text =
                if (enabled) {
                    activity.getString(R.string.scale_measure_voice_on)
                } else {
                    activity.getString(R.string.scale_measure_voice_off)
                }
            (activity.binding as ScaleMeasureBinding).layoutVoice.contentDescription =
                activity.getString(
                    R.string.scale_measure_voice_status_desc,
                    (activity.binding as ScaleMeasureBinding).tvVoiceState.text,
                )
        }

        /**
         * Trims the text and treats a blank result as null, for example "  Done " becomes "Done"
         * and the view is shown, while "   " or null hides it; only visibility changes here, not
         * the text view's own text.
         */
        fun applyToolbarText(activity: ScaleMeasureActivity, text: String?) {
            var trimmed: String? = null
            if (text != null) {
                val candidate = text.trim()
                if (!candidate.isBlank()) {
                    trimmed = candidate
                }
            }
            activity.rightText = trimmed
            activity.getBinding().root.findViewById<View>(R.id.toolbar)
                ?.findViewWithTag<TextView>("iot_scale_toolbar_right_text")
                ?.visibility = if (trimmed != null) View.VISIBLE else View.GONE
        }

        // Runs the block, rethrowing cancellation and wrapping any other failure in the result.
        suspend fun <T> runCatchingCancellable(activity: ScaleMeasureActivity, block: suspend () -> T): Result<T> =
            try {
                Result.success(block())
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation working; catching it in the Throwable branch would
                // turn a cancelled coroutine into an ordinary failure result and let the caller
                // continue.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

        /**
         * The default locale sets the decimal separator, so 72.25 may appear as "72.3" or "72,3".
         */
        fun formatOneDecimal(value: Double): String =
            String.format(Locale.getDefault(), "%.1f", value)

        fun formatRoundedOneDecimal(value: Double): String {
            // rint rounds ties to even before formatting: 1.25 becomes 12.5, then 12.0, then
            // "1.2", whereas formatOneDecimal rounds half up and gives "1.3".
            val rounded = Math.rint(value * 10.0) / 10.0
            return String.format(Locale.getDefault(), "%.1f", rounded)
        }
    }
}
