/*
 * Fills the scale measurement screen in one suspending pass. It refreshes the cached profile,
 * syncs devices, and finishes the activity if no active scale is found. Otherwise it fills the
 * settings rows and the voice toggle, then shows the latest record converted to the chosen weight
 * unit and up to three history rows. Remote steps are wrapped in runCatchingCancellable, and their
 * Result is either ignored or given a default, so one failing call does not stop the rest.
 * Liveness is checked again after suspending steps, before any views are touched.
 */
package unnamed

import android.view.View
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity
import com.wh.yuyabo.R

class ScaleMeasureLoader(
    private val activity: ScaleMeasureActivity
) {
    /**
     * Both cards start hidden, so earlier content is never shown; each is made visible only once
     * fresh data decides it.
     */
    suspend fun load() {
        (activity.binding as ScaleMeasureBinding).cardRecentMeasure.root.visibility = View.GONE
        (activity.binding as ScaleMeasureBinding).cardMeasureHistory.root.visibility = View.GONE

        // If the remote fetch fails, the result is null and the saved profile is kept. The profile
        // is then read back from MultiKindHelper in either case.
        val remoteProfile = ScaleMeasureActivity.runCatchingCancellable(activity) {
            activity.fetchRemoteProfile()
        }.getOrNull()
        if (remoteProfile != null) {
            MultiKindHelper.VARIANT_7.saveScaleProfile(remoteProfile)
        }

        val profile = MultiKindHelper.VARIANT_7.fetchProfile()
        val age = MultiKindHelper.VARIANT_7.computeAge()
        // The result is ignored; the point is that the device sync runs before the active-device
        // lookup below.
        ScaleMeasureActivity.runCatchingCancellable(activity) {
            activity.syncBoundDevices()
        }
        val targetDevice = ScaleDeviceRepository.getActiveScaleDevice()
        // With no active device, a toast is shown and the activity finishes; the return stops the
        // rest of the screen from being filled.
        if (targetDevice == null) {
            ToastHelper.showRes(
                context = activity,
                resId = R.string.scale_measure_no_bound_device,
                level = StatusLevel.INFO
            )
            activity.finish()
            return
        }

        // Voice prompts are treated as on when the setting has never been stored.
        val voiceEnabled = LocalStore.getStore(
            "iot.scale.settings"
        ).getBooleanOrDefault("measure_voice_enabled", true)

        val displayUnit = EarnRefDialogHelper.getDisplayUnit()
        ScaleMeasureActivity.runCatchingCancellable(activity) {
            activity.syncScaleUser()
        }
        // The activity may have gone away while the sync was suspended, so no views are touched
        // after that.
        if (!activity.isActivityAlive) {
            return
        }

        val genderRow: View = (activity.binding as ScaleMeasureBinding).cardOtherSettings.root.findViewById(
            R.id.row_setting_gender
        )
        val ageRow: View = (activity.binding as ScaleMeasureBinding).cardOtherSettings.root.findViewById(
            R.id.row_setting_age
        )
        val heightRow: View = (activity.binding as ScaleMeasureBinding).cardOtherSettings.root.findViewById(
            R.id.row_setting_height
        )
        val deviceRow: View = (activity.binding as ScaleMeasureBinding).cardOtherSettings.root.findViewById(
            R.id.row_setting_device
        )
        IotScaleActivity.setItemValue(
            genderRow,
            if (profile.genderMale) {
                activity.getString(
                    R.string.scale_measure_gender_male
                )
            } else {
                activity.getString(
                    R.string.scale_measure_gender_female
                )
            }
        )
        IotScaleActivity.setItemValue(
            ageRow,
            activity.getString(
                R.string.scale_measure_age_format,
                age
            )
        )
        IotScaleActivity.setItemValue(
            heightRow,
            activity.getString(
                R.string.scale_measure_height_format,
                profile.heightCm
            )
        )
        // A null or blank device name falls back to the default device name string.
        IotScaleActivity.setItemValue(
            deviceRow,
            targetDevice.name
                ?.takeIf(String::isNotBlank)
                ?: activity.getString(
                    R.string.iot_device_manage_default_name
                )
        )
        ScaleMeasureActivity.updateVoiceView(activity, voiceEnabled)
        // A failed load gives an empty list, which leaves both the recent card and the history
        // card hidden.
        val report = ScaleMeasureActivity.runCatchingCancellable(activity) {
            activity.loadRecentRecords()
        }.getOrDefault(emptyList())
        if (!activity.isActivityAlive) {
            return
        }
        // The first record in the list is treated as the latest, and measureState is set even when
        // it is null.
        val latest = report.firstOrNull()
        activity.measureState = latest
        // A record with zero or negative weight keeps the recent card hidden, although it is still
        // passed to heroAnimator below.
        if (latest != null && !(latest.weightKg <= 0.0)) {
            (activity.binding as ScaleMeasureBinding).cardRecentMeasure.root.visibility = View.VISIBLE
            val rawWeight = latest.weightKg
            val unitText = when (displayUnit) {
                DisplayUnit.KG -> "kg"
                DisplayUnit.CATTY -> "\u65a4"
                DisplayUnit.LB -> "lb"
                DisplayUnit.ST_LB -> "st:lb"
            }
            val displayPair = when (displayUnit) {
                DisplayUnit.KG -> {
                    ScaleMeasureActivity.formatOneDecimal(rawWeight) to unitText
                }

                DisplayUnit.CATTY -> {
                    // Catty is kilograms times 2, so 60 kg shows as 120.0.
                    ScaleMeasureActivity.formatOneDecimal(rawWeight * 2.0) to unitText
                }

                DisplayUnit.LB -> {
                    // Example: 60 kg gives 132.2772 lb, which is shown with one decimal.
                    ScaleMeasureActivity.formatOneDecimal(rawWeight * 2.20462) to unitText
                }

                DisplayUnit.ST_LB -> {
                    val totalLb = rawWeight * 2.20462
                    // Example: 60 kg gives 132.2772 lb; the integer part 132 divided by 14 gives 9
                    // stone, and the remainder 132.2772 − 126 = 6.2772 lb is formatted after "9:".
                    val st = totalLb.toInt() / 14
                    "$st:${ScaleMeasureActivity.formatOneDecimal(totalLb - st * 14)}" to unitText
                }
            }

            (activity.binding as ScaleMeasureBinding).cardRecentMeasure.tvRecentTime.text = latest.measureTime.orEmpty()
            (activity.binding as ScaleMeasureBinding).cardRecentMeasure.tvRecentWeightValue.text = displayPair.first
            (activity.binding as ScaleMeasureBinding).cardRecentMeasure.tvRecentWeightUnit.text = displayPair.second
            (activity.binding as ScaleMeasureBinding).cardRecentMeasure.tvRecentBodyFatValue.text = latest.bodyFatPercent
                ?.let { ScaleMeasureActivity.formatRoundedOneDecimal(it.toDouble()) }
                ?: activity.getString(
                    R.string.scale_measure_metric_placeholder
                )
            (activity.binding as ScaleMeasureBinding).cardRecentMeasure.tvRecentBodyFatUnit.visibility =
                if (latest.bodyFatPercent == null) View.GONE else View.VISIBLE
            (activity.binding as ScaleMeasureBinding).cardRecentMeasure.tvRecentBmiValue.text =
                latest.bmi?.let { ScaleMeasureActivity.formatRoundedOneDecimal(it.toDouble()) }
                    ?: "--"
        } else {
            (activity.binding as ScaleMeasureBinding).cardRecentMeasure.root.visibility = View.GONE
        }
        if (latest != null) {
            activity.heroAnimator.saveRecord(latest)
        }

        // At most the first three records fill the history; an empty report hides the whole card.
        val summaryRows = report.take(3)
        (activity.binding as ScaleMeasureBinding).cardMeasureHistory.root.visibility =
            if (summaryRows.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        listOf(
            (activity.binding as ScaleMeasureBinding).cardMeasureHistory.historyItem1,
            (activity.binding as ScaleMeasureBinding).cardMeasureHistory.historyItem2,
            (activity.binding as ScaleMeasureBinding).cardMeasureHistory.historyItem3
        ).forEachIndexed { index, item ->
            val record = summaryRows.getOrNull(index)
            // Rows beyond the record count are hidden; with two records, the third row is GONE.
            item.root.visibility = if (record == null) View.GONE else View.VISIBLE
            if (record != null) {
                val unitKg = activity.getString(R.string.scale_report_unit_kg)
                // History rows always show kilograms, whatever the display unit, and the body-fat
                // part is added only when a value is present.
                val weightText = "${ScaleMeasureActivity.formatRoundedOneDecimal(record.weightKg)} $unitKg"
                val bodyFatText = record.bodyFatPercent?.let {
                    "  /  ${activity.getString(R.string.scale_measure_label_body_fat)} " +
                        "${ScaleMeasureActivity.formatRoundedOneDecimal(it.toDouble())}%"
                } ?: ""
                item.tvSummary.text =
                    activity.getString(R.string.scale_measure_label_weight) + weightText + bodyFatText
                item.tvDate.text = record.measureTime.orEmpty()
                // The last visible row hides its divider
                item.viewDivider.alpha = if (index == summaryRows.size - 1) 0.0f else 1.0f
                // The listener is replaced on every load, so it always opens the record currently
                // shown in that row.
                item.root.setOnClickListener { activity.openRecordDetail(record) }
            }
        }
    }

}
