/*
 * Runs weighing jobs against a local backend, once through a GATT connection and once through
 * advertisements alone, and checks that offline uploads wait in an outbox. @Before sets up the
 * database, the network, three permissions and Bluetooth, and binds a connected scale; @After
 * clears the config and takes the network down. In the GATT test the test builds the scale's
 * services on the shadow GATT, waits for the program's setup write, then calls the program's own
 * callback with frames. The broadcast tests bind a second scale and feed its beacons to
 * ScanController's scan callback through advertise, and weights() reads saved weights back from
 * the backend history. The outbox test calls the repository directly, without any screen.
 */
package com.brivelix.iot.scale.impl.ui.activity

import com.brivelix.iot.scale.impl.ui.activity.ScaleJobTestSupport.await
import com.brivelix.iot.scale.impl.ui.activity.ScaleJobTestSupport.online
import com.brivelix.iot.scale.impl.ui.activity.ScaleJobTestSupport.settle
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.wh.yuyabo.BuildConfig
import com.wh.yuyabo.R
import com.wh.yuyabo.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BluetoothUuids
import unnamed.CommonUtils2
import unnamed.ConnectionType
import unnamed.Device
import unnamed.DialogHolder
import unnamed.DisplayUnit
import unnamed.MeasurementRecordStore
import unnamed.ScaleMeasurementLocalDataSource
import unnamed.ScaleMeasurementRepository
import unnamed.ScaleMeasurementUploadParams
import unnamed.ScaleUserProfile
import unnamed.ScanController
import unnamed.WebHelper
import unnamed.initAppDatabaseTask

/**
 * Job: weigh on the bound scale and upload. The scale is bound through the program's own store,
 * then measure -> weighing, where the stand-in scale's GATT notification (a locked 0xC0 frame) is
 * fed to the program's GATT callback; the measurement goes through the outbox to the backend and
 * the report opens.
 */
@RunWith(RobolectricTestRunner::class)
class ScaleWeighJobTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val backend = BackendRule(Uri.parse(BuildConfig.IOT_BASE_URL).port)

    @Before
    fun start() {
        // What the program's init stages set up after consent: the backend client and the database.
        initAppDatabaseTask(app)
        online(true)
        // ACCESS_FINE_LOCATION is granted on top of the two Bluetooth permissions the bind test
        // grants.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        runBlocking {
            // The GATT test connects to this :02 address, so the shadow device fetched below must
            // be the same one.
            MeasurementRecordStore(0).bindDevice(Device("AA:BB:CC:DD:EE:02", "体脂秤", ConnectionType.CONNECTED, 0x1234, 0x10),
                ScaleUserProfile(null, true, 1990, 175, 88))
        }
    }

    @After
    fun stop() {
        runBlocking { WebHelper(0).clearScaleConfig() }
        online(false)
    }

    @Test
    fun lockedWeightIsUploadedAndTheReportOpens() {
        // The extra is the one the bind success screen sets; here it is given directly.
        val measure = Robolectric.buildActivity(ScaleMeasureActivity::class.java,
            Intent().putExtra("extra_has_bound_scale", true)).setup().get()
        settle()
        measure.findViewById<android.view.View>(R.id.btn_start_weigh).performClick()
        // The weighing screen starts inside the click, so the intent is read at once.
        val weighIntent = shadowOf(measure).nextStartedActivity
        assertEquals(ScaleWeighingActivity::class.java.name, weighIntent.component!!.className)

        val weighing = Robolectric.buildActivity(ScaleWeighingActivity::class.java, weighIntent).setup().get()
        val scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:02")
        // The shadow device records each GATT the program opens to it, so the newest one is the
        // connection under test.
        await { shadowOf(scale).bluetoothGatts.isNotEmpty() }
        val gatt = shadowOf(scale).bluetoothGatts.last()
        // The scale's GATT server: its weight service, body composition service and time service.
        val notify = characteristic(BluetoothUuids.uuidFff1, BluetoothGattCharacteristic.PROPERTY_NOTIFY)
        val services = listOf(
            service(BluetoothUuids.uuidFff0, notify),
            service(BluetoothUuids.bodyCompositionService,
                characteristic(BluetoothUuids.bodyCompositionMeasurement, BluetoothGattCharacteristic.PROPERTY_INDICATE),
                characteristic(BluetoothUuids.uuidFa9c, BluetoothGattCharacteristic.PROPERTY_INDICATE)),
            service(BluetoothUuids.uuid1805, characteristic(BluetoothUuids.uuid2a08, BluetoothGattCharacteristic.PROPERTY_WRITE)),
        )
        // Notifications are allowed on every characteristic so the shadow GATT accepts the
        // program's subscriptions; services are added before connecting so discovery finds them.
        for (service in services) {
            shadowOf(gatt).addDiscoverableService(service)
            service.characteristics.forEach { shadowOf(gatt).allowCharacteristicNotification(it) }
        }
        // Connected: services are discovered, the notifications subscribed, then the time is synced.
        shadowOf(scale).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        // A 4-byte write is the last step of the connection setup, so frames sent after this reach
        // a fully set-up connection.
        await { shadowOf(gatt).latestWrittenBytes?.size == 4 }
        // This is the callback the program gave to connectGatt; calling it by hand is how
        // notifications reach the program here.
        val callback = shadowOf(gatt).gattCallback
        // A live reading (not locked, kg, divisor 100): 64.80 kg is shown and nothing is uploaded yet.
        callback.onCharacteristicChanged(gatt, notify, byteArrayOf(0xC0.toByte(), 0x00, 0, 0, 0, 0, 0x50, 0x19))
        val weight = weighing.findViewById<TextView>(R.id.tv_weighing_weight)
        await { weight.text.toString() == "64.8" }
        // A reading that is not locked must only update the display, not open the report.
        assertEquals(null, shadowOf(weighing).nextStartedActivity)
        // The locked reading: 65.30 kg, impedance 500.
        callback.onCharacteristicChanged(gatt, notify,
            byteArrayOf(0xC0.toByte(), 0x01, 0, 0, 0, 0, 0x82.toByte(), 0x19, 0xF4.toByte(), 0x01))
        var report: Intent? = null
        // Each getNextStartedActivity call takes the intent off the queue, so it is stored on the
        // first non-null read or it would be lost.
        await { shadowOf(weighing).nextStartedActivity?.also { report = it } != null }
        assertEquals(ScaleMeasureReportActivity::class.java.name, report!!.component!!.className)
        val reportPage = Robolectric.buildActivity(ScaleMeasureReportActivity::class.java, report).setup().get()
        await { reportPage.adapter.itemCount > 0 }
        // The backend history must hold exactly the locked reading; the live 64.8 reading is not
        // saved.
        val history = runBlocking { ScaleMeasurementRepository().fetchHistory(1, 10) }
        assertEquals(1, history.list.size)
        assertEquals(65.3, history.list[0].weightKg, 0.01)
    }

    /** The broadcast-only scale, bound. */
    private fun bindBroadcastScale() = runBlocking {
        // Called after @Before has bound the connected :02 scale; the broadcast tests then feed
        // advertisements only from :04.
        MeasurementRecordStore(0).bindDevice(Device("AA:BB:CC:DD:EE:04", "体脂秤", ConnectionType.BROADCAST, 0x42, 0xC0),
            ScaleUserProfile(null, true, 1990, 175, 88))
    }

    /** The broadcast scale's locked beacon of [hundredths] kg, as the weighing page's scan gets it. */
    private fun advertise(hundredths: Int) {
        // The weighing page creates ScanController.instance asynchronously, and its scanCallback
        // is the entry point used below.
        await { ScanController.instance != null }
        // Its beacon (0xC0, big-endian): the weight, impedance 500, product 0x42, flags locked/kg/divisor 100.
        val beacon = byteArrayOf(2, 0x01, 0x06, 12, 0xFF.toByte(), 0xFF.toByte(), 0xF0.toByte(),
            0xC0.toByte(), 0x00, (hundredths shr 8).toByte(), hundredths.toByte(), 0x01, 0xF4.toByte(), 0x00, 0x42, 0x01)
        ScanController.instance!!.scanCallback.onScanResult(1, ScanResult(
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:04"), ScanRecord.parseFromBytes(beacon), -60, 0L))
    }

    /** Weighs [hundredths] kg on a new weighing page: the page. */
    private fun weigh(hundredths: Int): ScaleWeighingActivity {
        // An empty Intent, so the page gets no extra_has_bound_scale and has to find the binding
        // itself.
        val weighing = Robolectric.buildActivity(ScaleWeighingActivity::class.java, Intent()).setup().get()
        advertise(hundredths)
        return weighing
    }

    /**
     * Sorted, so comparisons do not depend on the order in which the history returns records.
     */
    private fun weights() = runBlocking { ScaleMeasurementRepository().fetchHistory(1, 10) }.list.map { it.weightKg }.sorted()

    @Test
    fun broadcastOnlyScaleIsWeighedFromItsAdvertisements() {
        bindBroadcastScale()
        // 6300 hundredths must be saved as 63.0 kg.
        val weighing = weigh(6300)
        var report: Intent? = null
        await { shadowOf(weighing).nextStartedActivity?.also { report = it } != null }
        assertEquals(ScaleMeasureReportActivity::class.java.name, report!!.component!!.className)
        assertEquals(listOf(63.0), weights())
    }

    @Test
    fun weightJumpIsSavedOnlyWhenTheUserConfirmsIt() {
        bindBroadcastScale()
        // The first weighing, 65.30 kg, is saved and opens the report; it becomes the weight the
        // next one is compared against.
        val first = weigh(6530)
        await { shadowOf(first).nextStartedActivity != null }
        // 45.0 kg is more than 20 % off the last 65.3 kg: the page asks before saving.
        val weighing = weigh(4500)
        // The page keeps its confirmation dialog in DialogHolder.dialog, which the test reads
        // directly.
        await { DialogHolder.dialog?.isShowing == true }
        val ask = DialogHolder.dialog!!
        assertEquals("65.3 kg", ask.findViewById<TextView>(R.id.tv_last_weight).text.toString())
        assertEquals("45.0 kg", ask.findViewById<TextView>(R.id.tv_current_weight).text.toString())
        // Not saved: the page weighs again.
        ask.findViewById<TextView>(R.id.btn_discard).performClick()
        settle()
        // Discarding leaves the history holding only the first weight.
        assertEquals(listOf(65.3), weights())
        // The same beacon is sent again on the same page; the wait requires a new dialog (!==
        // ask), not the dismissed one.
        advertise(4500)
        await { DialogHolder.dialog?.isShowing == true && DialogHolder.dialog !== ask }
        // Saved: the report opens.
        DialogHolder.dialog!!.findViewById<TextView>(R.id.btn_confirm).performClick()
        await { shadowOf(weighing).nextStartedActivity != null }
        // Confirming saves the jump, so both weights are now in the history.
        assertEquals(listOf(45.0, 65.3), weights())
    }

    @Test
    fun offlineMeasurementWaitsInTheOutboxAndIsSentLater() {
        val repository = ScaleMeasurementRepository()
        // The network goes down before the upload, so the upload cannot reach the backend.
        online(false)
        val kept = runBlocking {
            repository.uploadMeasurement(ScaleMeasurementUploadParams(
                CommonUtils2.createWeightResult(175, "weighing", 70.4), 480, System.currentTimeMillis(), 7040, 1, null, false,
                WebHelper(0).fetchScaleConfig(), DisplayUnit.KG, BuildConfig.VERSION_NAME))
        }
        // The returned record is marked as not synced, and the backend history stays empty.
        assertFalse(kept.synced)
        assertEquals(0, runBlocking { repository.fetchHistory(1, 10) }.list.size)
        val outbox = ScaleMeasurementLocalDataSource().dao()
        // single() fails unless exactly one entry waits, and it must be the one just kept.
        val waiting = runBlocking { outbox.loadPendingOutbox() }.single()
        assertEquals(kept.record.messageId, waiting.messageId)

        // Back online, the retry sends what waits in the outbox and empties it.
        online(true)
        // uploadEntry sends the waiting entry directly; success must also remove it from the
        // outbox, as checked two lines down.
        assertTrue(runBlocking { repository.uploadEntry(waiting) }.isSuccess)
        assertEquals(70.4, runBlocking { repository.fetchHistory(1, 10) }.list.single().weightKg, 0.01)
        assertTrue(runBlocking { outbox.loadPendingOutbox() }.isEmpty())
    }

    /**
     * Every characteristic gets a writable BluetoothUuids.uuid2902 descriptor, which the program
     * writes when it subscribes.
     */
    private fun characteristic(uuid: java.util.UUID, property: Int) = BluetoothGattCharacteristic(uuid, property, 0).apply {
        addDescriptor(BluetoothGattDescriptor(BluetoothUuids.uuid2902, BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    private fun service(uuid: java.util.UUID, vararg characteristics: BluetoothGattCharacteristic) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { characteristics.forEach { addCharacteristic(it) } }
}
