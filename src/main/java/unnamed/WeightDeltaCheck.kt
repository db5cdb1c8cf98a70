/*
 * Checks a new scale reading against the weight of the last stored record before it continues the
 * measurement. When the multi-user config applies, or no usable previous weight exists, or the
 * change is at most 20%, it proceeds at once. Otherwise it shows a non-cancelable dialog with both
 * weights and their difference, where confirming proceeds and discarding calls the activity's
 * reset. One shared slot in DialogHolder tracks the open dialog, and any older dialog is dismissed
 * before a new one is shown.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity
import com.wh.yuyabo.R
import java.util.Locale
import kotlin.math.abs

class WeightDeltaCheck(
    private val activity: ScaleWeighingActivity,
    private val sample: BodyCompositionResult,
    private val startIndex: Int,
    private val endIndex: Int,
    private val step: Int,
    private val callback: DisplayUnit,
    private val target: Int?,
    private val flag: Boolean
) {
    suspend fun check() {
        val weightKg = sample.weightKg
        // Without a device nothing happens: no measurement proceeds and no dialog appears.
        val device = activity.device ?: return
        if (activity.measurementRepository.loadMultiUserConfig(device)) {
            ScaleWeighingActivity.proceedWithMeasurement(activity, sample, startIndex, endIndex, step, callback, target, flag)
            return
        }
        // The last stored report names the record to compare with. A blank id or a failing lookup
        // leaves no previous weight, so no dialog appears.
        val lastWeight = activity.tenantRepository.readRecord()?.messageId.orEmpty().takeIf { it.isBlank().not() }?.let { lastRecordId ->
            runCatching {
                (activity.measurementRepository.fetchDetail(lastRecordId) as? ScaleMeasurementRecord)?.weightKg
            }.getOrNull()
        }
        // A zero or negative previous weight counts as none, which also keeps the division below
        // from dividing by zero.
        val comparableWeight = lastWeight?.takeIf { it > 0.0 }
        val confirmType = when {
            comparableWeight == null -> null
            // The change is relative to the last weight; 60 kg then 73 kg gives 13/60 ≈ 0.217 and
            // asks for confirmation, while 72 kg gives exactly 0.2 and does not.
            abs(weightKg - comparableWeight) / comparableWeight > 0.2 -> ConfirmType.CONFIRM
            else -> ConfirmType.NORMAL
        }
        Quill.i(tag = "ScaleWeighing") {
            "Weight delta check: currentWeightKg=$weightKg, " +
                    "lastComparableWeightKg=$lastWeight, decision=$confirmType"
        }
        // The null test also lets lastWeight be used as a plain number in the formatting below.
        if (confirmType != ConfirmType.CONFIRM || lastWeight == null) {
            ScaleWeighingActivity.proceedWithMeasurement(activity, sample, startIndex, endIndex, step, callback, target, flag)
            return
        }
        val onDiscard = activity::resetAfterDiscardOrRetry
        val onConfirm = {
            ScaleWeighingActivity.proceedWithMeasurement(activity, sample, startIndex, endIndex, step, callback, target, flag)
        }
        // A finishing or destroyed activity ends the check with neither proceed nor reset being
        // called.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Only one dialog is tracked at a time, so any earlier one is closed before this one
        // replaces it.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        val view: View = activity.layoutInflater.inflate(R.layout.iot_scale_dialog_weight_delta_confirm, null, false)
        // A missing child view fails fast with its resource name; the title and message views are
        // required but only checked.
        fun requireTextView(id: Int): TextView = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val confirmButton = requireTextView(R.id.btn_confirm)
        val discardButton = requireTextView(R.id.btn_discard)
        val currentWeightText = requireTextView(R.id.tv_current_weight)
        val deltaText = requireTextView(R.id.tv_delta)
        val lastWeightText = requireTextView(R.id.tv_last_weight)
        requireTextView(R.id.tv_message)
        requireTextView(R.id.tv_title)
        val root = view as LinearLayout
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(1)
        dialog.setContentView(root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The slot is cleared only if it still holds this dialog, so a newer dialog stored there
        // is not lost.
        dialog.setOnDismissListener {
            if (DialogHolder.dialog === dialog) {
                DialogHolder.dialog = null
            }
        }
        // With 60.0 and 73.0 kg the texts read "60.0 kg", "73.0 kg" and "13.0 kg", formatted in
        // the default locale.
        lastWeightText.text = String.format(Locale.getDefault(), "%.1f kg", lastWeight)
        currentWeightText.text = String.format(Locale.getDefault(), "%.1f kg", weightKg)
        deltaText.text = String.format(Locale.getDefault(), "%.1f kg", abs(weightKg - lastWeight))
        // Each button dismisses first, which clears the slot through the dismiss listener, and
        // then runs its action.
        discardButton.setOnClickListener {
            dialog.dismiss()
            onDiscard()
        }
        confirmButton.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        DialogHolder.dialog = dialog
        dialog.show()
        // The window is styled after show; a width of 323 dp at density 2.0 gives 646.5 + 0.5,
        // truncated to 647 px.
        val window = dialog.window
        window?.let { value ->
            value.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            value.setLayout((323.0f * activity.resources.displayMetrics.density + 0.5f).toInt(), -2)
            value.setGravity(17)
            value.addFlags(2)
            value.setDimAmount(0.6f)
            value.decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
