/*
 * Runs the report and device-management jobs against a local backend, with a scale already bound
 * through MeasurementRecordStore before each test. @Before sets up the database, marks the network
 * as up and binds the scale; @After clears the stored scale config and marks the network down, so
 * the tests share no state. openReportFromTheHistory uploads one measurement, opens the history,
 * taps the row and returns the opened report; the share test and the section-header test both
 * start from it. The rename test then goes through the device page, the rename page and back to a
 * new device page, and ends by checking that the backend no longer holds a config or device types.
 */
package com.brivelix.iot.scale.impl.ui.activity

import com.brivelix.iot.scale.impl.ui.activity.ScaleJobTestSupport.await
import com.brivelix.iot.scale.impl.ui.activity.ScaleJobTestSupport.awaitStarted
import com.brivelix.iot.scale.impl.ui.activity.ScaleJobTestSupport.online
import com.brivelix.iot.scale.impl.ui.activity.ScaleJobTestSupport.settle
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wh.yuyabo.BuildConfig
import com.wh.yuyabo.R
import com.wh.yuyabo.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.CommonUtils2
import unnamed.ConnectionType
import unnamed.Device
import unnamed.DeviceBinder
import unnamed.DisplayUnit
import unnamed.MeasurementRecordStore
import unnamed.ScaleMeasurementRepository
import unnamed.ScaleMeasurementUploadParams
import unnamed.ScaleUserProfile
import unnamed.WebHelper
import unnamed.initAppDatabaseTask

/**
 * Jobs on a bound scale with one uploaded measurement: the history lists it and opens its report;
 * the device page renames the scale (an empty name is refused) and unbinds it.
 */
@RunWith(RobolectricTestRunner::class)
class ScaleReportDeviceJobTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val backend = BackendRule(Uri.parse(BuildConfig.IOT_BASE_URL).port)

    @Before
    fun start() {
        // What the program's init stages set up after consent: the backend client and the database.
        initAppDatabaseTask(app)
        // online reads LocalStore.appContext with !!, so it throws if that context is still null
        // at this point.
        online(true)
        runBlocking {
            // Because every test starts bound to a scale named 体脂秤, the rename test can expect
            // that name in the input.
            MeasurementRecordStore(0).bindDevice(Device("AA:BB:CC:DD:EE:03", "体脂秤", ConnectionType.CONNECTED, 0x1234, 0x10),
                ScaleUserProfile(null, false, 1992, 162, 88))
        }
    }

    @After
    fun stop() {
        // The config is cleared while still online, and only then is the network marked down.
        runBlocking { WebHelper(0).clearScaleConfig() }
        online(false)
    }

    /** The history lists the one uploaded measurement; a tap on it opens its report. */
    private fun openReportFromTheHistory(): ScaleMeasureReportActivity {
        runBlocking {
            // The upload finishes inside runBlocking before the history page is built, so the
            // page's first load can find it; fetchScaleConfig supplies the config passed with it.
            ScaleMeasurementRepository().uploadMeasurement(ScaleMeasurementUploadParams(
                CommonUtils2.createWeightResult(162, "weighing", 55.2), 520, System.currentTimeMillis(), 5520, 1, null, false,
                WebHelper(0).fetchScaleConfig(), DisplayUnit.KG, BuildConfig.VERSION_NAME))
        }
        val history = Robolectric.buildActivity(ScaleMeasureHistoryActivity::class.java).setup().get()
        settle()
        val list = history.findViewById<RecyclerView>(R.id.rv_history)
        // The history loads asynchronously, so the test waits for rows before laying out and
        // clicking.
        await { list.adapter!!.itemCount > 0 }
        // RecyclerView adds children only at layout; without this, getChildAt(0) returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        val reportIntent = awaitStarted(history)
        assertEquals(ScaleMeasureReportActivity::class.java.name, reportIntent.component!!.className)

        val report = Robolectric.buildActivity(ScaleMeasureReportActivity::class.java, reportIntent).setup().get()
        // The wait ends on either outcome, so a report that closes itself fails at once with the
        // latest toast in the message instead of running out the wait.
        await { report.adapter.itemCount > 0 || report.isFinishing }
        assertFalse("report closed; toast: " + ShadowToast.getTextOfLatestToast(), report.isFinishing)
        return report
    }

    @Test
    fun historyListsTheMeasurementAndOpensItsReport() {
        val report = openReportFromTheHistory()
        // Share to a WeChat friend: the report image is prepared and handed to the WeChat SDK, which
        // refuses it here (no WeChat app on this host).
        report.findViewById<android.view.View>(R.id.btn_wechat_share).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val friend = sheet.findViewById<android.view.View>(R.id.kit_share_sheet_action_title).let {
            it as TextView
            assertEquals(app.getString(R.string.scale_report_share_wechat_session), it.text.toString())
            // The click goes to the title's parent, the row that holds it, not to the text view.
            it.parent as android.view.View
        }
        friend.performClick()
        // The SDK refuses the image on this host, so the expected result is the share-failure
        // toast.
        await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.scale_report_share_fail) }
    }

    @Test
    fun theNormalMetricsHeaderCollapsesAndExpandsItsRows() {
        val report = openReportFromTheHistory()
        // The report's binding is cast to reach its RecyclerView, which has to be laid out for
        // view holders to exist.
        val list = (report.binding as unnamed.ArticleListBinding).recyclerView
        // The exact 1080 × 20000 size lays out every row, so findViewHolderForAdapterPosition
        // finds the header however far down it sits; it returns null for positions without a view.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val rows = report.adapter.items.size
        // The test assumes adapter positions run one past item indices and that the normal-metrics
        // rows come last: with the header at item 5 of 9, its holder is at position 6, one tap
        // leaves 6 items (0 to 5) and a second tap restores 9.
        val header = report.adapter.items.indexOfFirst { (it as unnamed.ScaleMeasureReportRowUi).title.startsWith("正常指标") }
        val headerView = (list.findViewHolderForAdapterPosition(header + 1) as unnamed.BmiViewHolder).binding.sectionHeader
        headerView.performClick()
        assertEquals(header + 1, report.adapter.items.size)
        headerView.performClick()
        assertEquals(rows, report.adapter.items.size)
    }

    @Test
    fun deviceIsRenamedThenUnbound() {
        val manage = Robolectric.buildActivity(ScaleDeviceManageActivity::class.java).setup().get()
        settle()
        manage.findViewById<android.view.View>(R.id.row_device_name).performClick()
        // The rename page starts within the click, so the intent is read at once.
        val renameIntent = shadowOf(manage).nextStartedActivity
        val rename = Robolectric.buildActivity(ScaleDeviceRenameActivity::class.java, renameIntent).setup().get()
        settle()
        val input = rename.findViewById<EditText>(R.id.et_device_name)
        assertEquals("体脂秤", input.text.toString())
        // A name of only spaces counts as empty: the save shows the refusal toast and the page
        // stays open.
        input.setText("  ")
        rename.findViewById<android.view.View>(R.id.btn_save).performClick()
        settle()
        assertEquals(app.getString(R.string.iot_device_rename_empty_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(rename.isFinishing)
        input.setText("卧室的秤")
        rename.findViewById<android.view.View>(R.id.btn_save).performClick()
        // A valid name closes the page, but only after the save completes, hence the wait.
        await { rename.isFinishing }

        // Back on the device page, which reloads on resume.
        Robolectric.buildActivity(ScaleDeviceManageActivity::class.java).setup().get().also { page ->
            val name = page.findViewById<android.view.View>(R.id.row_device_name).findViewById<TextView>(R.id.tv_value)
            // The new page fills the name row asynchronously, so the test waits for text before
            // comparing.
            await { name.text.isNotEmpty() }
            assertEquals("卧室的秤", name.text.toString())
            page.findViewById<android.view.View>(R.id.row_unbind_device).performClick()
            // Unbinding asks first; the confirm button in the latest dialog carries it out and
            // closes the page.
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_confirm).performClick()
            await { page.isFinishing }
            assertEquals(app.getString(R.string.iot_device_unbind_success_toast), ShadowToast.getTextOfLatestToast())
            assertTrue(page.isFinishing)
        }
        // After unbinding, the backend returns no scale config and no device types.
        assertNull(runBlocking { WebHelper(0).fetchScaleConfig() })
        assertTrue(runBlocking { DeviceBinder().fetchDeviceTypes() }.isEmpty())
    }
}
