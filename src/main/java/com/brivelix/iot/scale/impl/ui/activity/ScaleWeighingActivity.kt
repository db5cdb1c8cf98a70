package com.brivelix.iot.scale.impl.ui.activity

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.wh.yuyabo.R
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Future
import kotlinx.coroutines.launch
import unnamed.BluetoothScaleManager
import unnamed.BodyCompositionResult
import unnamed.CommonUtils2
import unnamed.ConnectionType
import unnamed.Device
import unnamed.DispatchRunnable2
import unnamed.DisplayUnit
import unnamed.Errors
import unnamed.IotScaleActivity
import unnamed.LogLevel
import unnamed.MultiCallbackAdapter
import unnamed.MultiKindHelper
import unnamed.Quill
import unnamed.ReceiverCallbackDispatcher
import unnamed.ScaleCallback
import unnamed.ScaleDeviceRepository
import unnamed.ScaleDialogClickListener
import unnamed.ScaleMeasurementRepository
import unnamed.ScaleReportState
import unnamed.ScaleReportUploadLambda
import unnamed.ScaleUserProfile
import unnamed.ScaleWeighingBinding
import unnamed.ScaleWeighingCallback
import unnamed.ScanController
import unnamed.StatusLevel
import unnamed.ToastHelper
import unnamed.UserTenantRepository
import unnamed.WeighingActivityAction
import unnamed.WeightDeltaCheck

/**
 * Weighing (route /iot_scale/weighing): listens to the bound scale, a broadcast-only one through
 * its advertisements (ScanController) and a connected one over GATT (BluetoothScaleManager), shows
 * the live weight until it locks, then checks it against the last record, uploads it and opens the
 * report. Without a locked reading within 30 s the page gives up (DispatchRunnable2 kind 20).
 */
class ScaleWeighingActivity : IotScaleActivity() {
    @JvmField val measurementRepository = ScaleMeasurementRepository()
    @JvmField val tenantRepository = UserTenantRepository(0)
    @JvmField var device: Device? = null
    lateinit var userProfile: ScaleUserProfile
    /** The display unit of the locked reading, as an ordinal of DisplayUnit. */
    @JvmField var unitCode = 0

    @JvmField var state = ScaleReportState.WAIT_ON_SCALE
    @JvmField var finished = false
    @JvmField val timeoutHandler = Handler(Looper.getMainLooper())
    @JvmField val weighingTimeout: Runnable = DispatchRunnable2(this, 20)
    @JvmField var pendingTask: Future<*>? = null
    @JvmField var weighingStarted = false
    @JvmField var weightLocked = false
    @JvmField var resultReceived = false
    @JvmField var lastWeight: Double? = null
    @JvmField var sampleCount = 0
    @JvmField var lastResult: BodyCompositionResult? = null
    @JvmField var lastImpedance = 0
    @JvmField var requestingPermissions = false
    @JvmField var openedBluetoothSettings = false

    private var scaleManager: BluetoothScaleManager? = null
    private var broadcastScan: ScanController? = null

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        MultiCallbackAdapter(this, 14) as ActivityResultCallback<Map<String, Boolean>>,
    )

    override fun onBindingReady(binding: ViewBinding, savedInstanceState: Bundle?) {
        instanceRef = WeakReference(this)
        setToolbarTitle(R.string.scale_weighing_nav_title)
        (binding as ScaleWeighingBinding).statusText.setText(R.string.scale_weighing_wait_on_scale)
        lifecycleScope.launch { runWeighing(this@ScaleWeighingActivity) }
    }

    override fun onResume() {
        super.onResume()
        // Back from the Bluetooth settings the dialog sent the user to: try again.
        if (openedBluetoothSettings) {
            openedBluetoothSettings = false
            startWeighing()
        }
    }

    override fun onDestroy() {
        finished = true
        timeoutHandler.removeCallbacks(weighingTimeout)
        stopScan()
        if (instanceRef?.get() === this) {
            instanceRef = null
        }
        super.onDestroy()
    }

    fun hasScanPermissions(): Boolean = scanPermissions().all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Starts listening to the bound scale; a page without Bluetooth asks to switch it on. */
    fun startWeighing() {
        val current = device ?: return
        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
            AlertDialog.Builder(this)
                .setMessage(R.string.scale_weighing_bluetooth_off)
                .setNegativeButton(R.string.scale_weighing_cancel, ScaleDialogClickListener(this, 0))
                .setPositiveButton(R.string.scale_weighing_open_settings, ScaleDialogClickListener(this, 1))
                .setCancelable(false)
                .show()
            return
        }
        state = ScaleReportState.WAIT_ON_SCALE
        weighingStarted = true
        timeoutHandler.removeCallbacks(weighingTimeout)
        timeoutHandler.postDelayed(weighingTimeout, 30000L)
        if (current.type == ConnectionType.BROADCAST) {
            val scan = ScanController(
                current.mac,
                ReceiverCallbackDispatcher(1, this, ScaleWeighingActivity::class.java, "onBroadcastWeight",
                    "onBroadcastWeight(Lunnamed/BroadcastWeightUpdate;)V", 0, 10),
            )
            broadcastScan = scan
            if (!scan.startScan()) {
                WeighingActivityAction(this, 1).invoke(-2)
            }
        } else {
            val manager = scaleManager ?: BluetoothScaleManager(
                this,
                object : ScaleCallback {
                    override fun invoke(status: Any?, message: Any?): Any? =
                        WeighingActivityAction(this@ScaleWeighingActivity, 0).invoke(message as String?)
                },
                ReceiverCallbackDispatcher(1, this, ScaleWeighingActivity::class.java, "onGattWeight",
                    "onGattWeight(Lunnamed/ScaleMeasureResult;)V", 0, 11),
            ).also { scaleManager = it }
            manager.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(current.mac), 0L)
        }
    }

    fun stopScan() {
        broadcastScan?.stopScan(true)
        broadcastScan = null
        scaleManager?.release()
    }

    /** Readings after the result, and empty readings, are not shown. */
    fun shouldIgnoreWeight(weightKg: Double, locked: Boolean): Boolean =
        finished || resultReceived || weightKg <= 0.0 || (weightLocked && !locked)

    fun updateWeight(weightKg: Double, locked: Boolean, hasImpedance: Boolean, impedance: Int) {
        val binding = getBinding() as ScaleWeighingBinding
        binding.weightValue.text = String.format(Locale.getDefault(), "%.1f", weightKg)
        if (state == ScaleReportState.WAIT_ON_SCALE) {
            state = ScaleReportState.MEASURING
            binding.statusText.setText(R.string.scale_weighing_measuring)
        }
    }

    fun updateLiveWeight(weightKg: Double) {
        lastWeight = weightKg
        sampleCount++
    }

    /** The first locked reading ends the listening and goes through the weight-change check. */
    fun onWeightLocked(weightKg: Double, impedance: Int, rawWeight: Int, flags: Int, unit: DisplayUnit, rssi: Int?, broadcast: Boolean) {
        if (weightLocked) return
        weightLocked = true
        resultReceived = true
        state = ScaleReportState.REPORT_GENERATING
        timeoutHandler.removeCallbacks(weighingTimeout)
        stopScan()
        unitCode = unit.ordinal
        lastWeight = weightKg
        updateWeight(weightKg, true, impedance > 0, impedance)
        (getBinding() as ScaleWeighingBinding).statusText.setText(R.string.scale_weighing_generating)
        val composition = CommonUtils2.createWeightResult(userProfile.heightCm, "weighing", weightKg)
        lastResult = composition
        lifecycleScope.launch {
            WeightDeltaCheck(this@ScaleWeighingActivity, composition, impedance, rawWeight, flags, unit, rssi, broadcast).check()
        }
    }

    /** After the user discarded the reading (or asked to weigh again): listen afresh. */
    fun resetAfterDiscardOrRetry() {
        weightLocked = false
        resultReceived = false
        lastWeight = null
        sampleCount = 0
        lastResult = null
        (getBinding() as ScaleWeighingBinding).statusText.setText(R.string.scale_weighing_wait_on_scale)
        startWeighing()
    }

    fun onUploadError(composition: BodyCompositionResult) {
        lastResult = composition
        val sinks = Quill.sinksFor(LogLevel.WARN, "ScaleWeighing")
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.WARN, "ScaleWeighing", null, "Upload failed: weightKg=" + composition.weightKg)
        }
    }

    fun showResult(composition: BodyCompositionResult) {
        val binding = getBinding() as ScaleWeighingBinding
        binding.weightValue.text = String.format(Locale.getDefault(), "%.1f", composition.weightKg)
        binding.weightUnit.text = "kg"
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding? {
        val view = inflater.inflate(R.layout.iot_scale_act_weighing, null, false)
        val status = ViewBindings.findChildViewById<TextView>(view, R.id.tv_weighing_status)
            ?: return missingView(view, R.id.tv_weighing_status)
        val weight = ViewBindings.findChildViewById<TextView>(view, R.id.tv_weighing_weight)
            ?: return missingView(view, R.id.tv_weighing_weight)
        val unit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_weighing_unit)
            ?: return missingView(view, R.id.tv_weighing_unit)
        return ScaleWeighingBinding(view as LinearLayout, status, weight, unit)
    }

    private fun missingView(parent: View, id: Int): ViewBinding? {
        Errors.throwNullPointer("Missing required view with ID: " + parent.resources.getResourceName(id))
        return null
    }

    companion object {
        @JvmField
        @Volatile
        var instanceRef: WeakReference<ScaleWeighingActivity>? = null

        fun scanPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= 31) {
            arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        } else {
            arrayOf("android.permission.ACCESS_FINE_LOCATION")
        }

        /** Loads the bound scale and the body profile, then listens (or asks for the scan permissions first). */
        @JvmStatic
        suspend fun runWeighing(activity: ScaleWeighingActivity) {
            val bound = ScaleDeviceRepository.loadBoundDevice()
            if (bound == null) {
                ToastHelper.showRes(activity, R.string.scale_weighing_no_device, StatusLevel.INFO)
                activity.finish()
                return
            }
            activity.device = bound
            activity.userProfile = MultiKindHelper.VARIANT_7.fetchProfile()
            if (activity.hasScanPermissions()) {
                activity.startWeighing()
            } else {
                activity.requestingPermissions = true
                activity.permissionLauncher.launch(scanPermissions())
            }
        }

        @JvmStatic
        fun startWeighing(activity: ScaleWeighingActivity) = activity.startWeighing()

        /** The reading was accepted: it goes on to the upload and the report. */
        @JvmStatic
        fun proceedWithMeasurement(
            activity: ScaleWeighingActivity, composition: BodyCompositionResult, impedanceRaw: Int, weightRaw: Int,
            flags: Int, unit: DisplayUnit, rssi: Int?, broadcast: Boolean,
        ) {
            activity.showResult(composition)
            ScaleWeighingCallback(activity, composition, impedanceRaw, weightRaw, flags, unit, rssi, broadcast).invoke()
        }

        @JvmStatic
        fun onWeighingResult(
            activity: ScaleWeighingActivity, composition: BodyCompositionResult, impedanceRaw: Int, weightRaw: Int,
            flags: Int, unit: DisplayUnit, rssi: Int?, broadcast: Boolean,
        ) {
            activity.lifecycleScope.launch {
                ScaleReportUploadLambda(impedanceRaw, weightRaw, flags, composition, unit, activity, rssi, broadcast).invokeSuspend()
            }
        }
    }
}
