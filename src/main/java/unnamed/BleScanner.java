/*
 * Turns Android BLE scan results into Device records and hands them to the main thread, and tears
 * down an active scan. handleScanResult first asks BleBeaconParser to read the scan record. If
 * that yields nothing, it scores three signals: a name match, manufacturer id 0xF0FF, and the
 * parser's primary service UUID. When at least two signals hold, it tries each collected
 * manufacturer payload against two parsers. The chosen advertisement's type picks the connection
 * type, and the result is posted through the scanner's main-looper handler, while stopScan resets
 * the scanning flag, the scanner reference and the shared instance.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/** BLE scanner that recognizes OKOK scale advertisements. */
public final class BleScanner {
    /**
     * Shared reference to a scanner; volatile so a write on one thread is seen by others. stopScan
     * clears it only while it still points to the scanner being stopped, so a newer scanner stored
     * here is left in place.
     */
    public static volatile BleScanner instance;

    public final ReceiverCallbackDispatcher context;
    public final ReceiverCallbackDispatcher failureCallback;
    /**
     * Bound to the main looper, so every posted scan result is delivered on the main thread.
     */
    public final Handler handler;
    /**
     * Built around this scanner; stopScan passes this same object to the platform scanner.
     */
    public final BleScanCallback callback;

    // Lifecycle
    public boolean scanning;
    /**
     * Cleared by stopScan together with the scanning flag.
     */
    public BluetoothLeScanner scanner;

    public BleScanner(ReceiverCallbackDispatcher context, ReceiverCallbackDispatcher dispatcher) {
        this.context = context;
        this.failureCallback = dispatcher;
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = new BleScanCallback(this);
    }

    /**
     * Static, so the scanner whose handler receives the result is passed in explicitly. It returns
     * early whenever the record cannot be matched, and posts nothing in that case.
     */
    public static final void handleScanResult(BleScanner bleScanner, ScanResult scanResult) {
        OkokAdvertisement advertisement;
        ScanRecord scanRecord = scanResult.getScanRecord();
        // A result with no scan record, no device or no address is dropped without notice, since
        // the address is the key of the posted Device.
        if (scanRecord == null) return;
        BluetoothDevice remoteDevice = scanResult.getDevice();
        if (remoteDevice == null) return;
        String address = remoteDevice.getAddress();
        if (address == null) return;

        // This name only feeds the name signal below; a blank device name counts as no name.
        String scanName = scanRecord.getDeviceName();
        if (scanName == null) {
            String deviceNameStr = remoteDevice.getName();
            if (deviceNameStr != null && !StringUtils.isBlank(deviceNameStr)) {
                scanName = deviceNameStr;
            } else {
                scanName = null;
            }
        }

        UUID uuid = BleBeaconParser.primaryServiceUuid;
        // Primary path: when the parser recognises the record, none of the fallback checks run and
        // its advertisement is used as is.
        OkokAdvertisement okokAdvertisement = BleBeaconParser.parseScanRecord(scanRecord);
        // Fallback: detect OKOK devices by name, manufacturer data and service UUID
        if (okokAdvertisement == null) {

            boolean isOkokByName = false;

            if (scanName != null && StringUtils.contains(scanName, "OKOK", true)) {
              isOkokByName = true;
            }
            boolean hasOkokManufacturer = false;
            SparseArray<byte[]> manufacturerData = scanRecord.getManufacturerSpecificData();
            if (manufacturerData != null) {
                for (int i = 0; i < manufacturerData.size(); i++) {
                    int manufacturerId = manufacturerData.keyAt(i);
                    if (manufacturerId == 0xF0FF) { // 61695
                        hasOkokManufacturer = true;
                        break;
                    }
                }

                // The raw walk runs only when the parsed manufacturer map exists but has no 0xF0FF
                // key. Each advertising structure is a length byte, then a type byte, then length
                // minus one data bytes; type 0xFF is manufacturer data.
                if (!hasOkokManufacturer) {
                    byte[] rawScanRecord = scanRecord.getBytes();
                    if (rawScanRecord != null) {
                        int advIndex = 0;
                        while (advIndex < rawScanRecord.length) {
                            int payloadLen = rawScanRecord[advIndex] & 0xFF;
                            if (payloadLen == 0) {
                                break;
                            }

                            // Stops when a length byte is the last byte, so the type byte is never
                            // read past the end.
                            if (advIndex + 1 >= rawScanRecord.length) {
                                break;
                            }
                            int adType = rawScanRecord[advIndex + 1] & 0xFF;
                            int dataStart = advIndex + 2;
                            int dataLen = payloadLen - 1;

                            // A structure whose stated length runs past the end of the record is
                            // skipped rather than copied.
                            if (adType == 0xFF && dataLen >= 2 && dataStart + dataLen <= rawScanRecord.length) {
                                byte[] advData = ArrayUtils.copyOfRange(rawScanRecord, dataStart, dataStart + dataLen);
                                // The company id is stored low byte first, so id 0xF0FF appears as
                                // bytes FF F0; for example, record bytes 03 FF FF F0 give
                                // payloadLen 3, dataLen 2 and advData FF F0, which matches.
                                if (advData.length >= 2 && (advData[0] & 0xFF) == 0xFF && (advData[1] & 0xFF) == 0xF0) {
                                    hasOkokManufacturer = true;
                                    break;
                                }
                            }

                            // The length byte counts the type and data bytes but not itself, hence
                            // the extra one; in the example above, the next structure starts at
                            // index 4.
                            advIndex += payloadLen + 1;
                        }
                    }
                }
            }

            boolean hasOkokServiceData = false;

            // The service signal holds if any advertised service UUID equals the parser's primary
            // service UUID.
            List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
            if (serviceUuids != null && !serviceUuids.isEmpty()) {
              Iterator<ParcelUuid> iterator = serviceUuids.iterator();
                while (iterator.hasNext()) {
                    ParcelUuid serviceUuidParcel = iterator.next();
                    UUID serviceUuid = serviceUuidParcel.getUuid();
                    if (!ObjectUtils.areEqual(serviceUuid, uuid)) {
                      continue;
                    }
                    hasOkokServiceData = true;
                  break;
                }
            }

            // Candidate payloads, tried in insertion order: the map values for key 0xF0FF (each
            // followed by its stripped tail when one is added), then the tails found in the raw
            // record.
            ArrayList arrayList = new ArrayList();

            SparseArray<byte[]> manufacturerData2 = scanRecord.getManufacturerSpecificData();
            if (manufacturerData2 != null) {
                for (int i = 0; i < manufacturerData2.size(); i++) {
                    int manufacturerId = manufacturerData2.keyAt(i);
                    if (manufacturerId == 0xF0FF) {
                        byte[] manufacturerValue = manufacturerData2.valueAt(i);
                        if (manufacturerValue != null) {

                            arrayList.add(manufacturerValue);

                            // If a map value itself starts with FF F0 and has at least 4 bytes,
                            // the bytes after those two are queued as well, so both the full value
                            // and its tail get tried.
                            if (manufacturerValue.length >= 4 && (manufacturerValue[0] & 0xFF) == 0xFF
                                    && (manufacturerValue[1] & 0xFF) == 0xF0) {
                                byte[] subData = ArrayUtils.copyOfRange(manufacturerValue, 2, manufacturerValue.length);
                                arrayList.add(subData);
                            }
                        }
                    }
                }
            }

            // This second raw walk runs whenever the record has bytes, whatever the signals say,
            // and queues the data after the two id bytes of each matching structure.
            byte[] rawScanRecord2 = scanRecord.getBytes();
            if (rawScanRecord2 != null) {
                int advIndex = 0;
                while (advIndex < rawScanRecord2.length) {
                    int payloadLen = rawScanRecord2[advIndex] & 0xFF;
                    if (payloadLen == 0) {
                        break;
                    }

                    if (advIndex + 1 >= rawScanRecord2.length) {
                        break;
                    }
                    int adType = rawScanRecord2[advIndex + 1] & 0xFF;
                    int dataStart = advIndex + 2;
                    int dataLen = payloadLen - 1;

                    if (adType == 0xFF && dataLen >= 2 && dataStart + dataLen <= rawScanRecord2.length) {
                        byte[] advData = ArrayUtils.copyOfRange(rawScanRecord2, dataStart, dataStart + dataLen);

                        if (advData.length >= 2 && (advData[0] & 0xFF) == 0xFF && (advData[1] & 0xFF) == 0xF0) {
                            byte[] subData = ArrayUtils.copyOfRange(advData, 2, advData.length);
                            arrayList.add(subData);
                        }
                    }

                    advIndex += payloadLen + 1;
                }
            }

            // True when at least two of the three signals hold. For example, name plus service
            // UUID passes without any manufacturer data, while manufacturer data alone fails.
            if ((hasOkokManufacturer && (hasOkokServiceData || isOkokByName)) ||
                    (hasOkokServiceData && isOkokByName)) {
                int dataSize = arrayList.size();
                int dataIndex = 0;

                OkokAdvertisement found = null;
                // Each candidate goes to parseServiceData first and then to parseBeaconFrame; the
                // first non-null result ends the search.
                while (dataIndex < dataSize) {
                    Object dataItem = arrayList.get(dataIndex);
                    dataIndex++;
                    byte[] data = (byte[]) dataItem;
                    found = BleBeaconParser.parseServiceData(0, data);
                    if (found != null) {
                        break;
                    }
                    // Also try alternative parsing
                    found = BleBeaconParser.parseBeaconFrame(data, 0, 9);
                    if (found != null) {
                        break;
                    }
                }
                // If nothing could be parsed, create a default one
                if (found == null) {
                    // A device that passed the signal check is still reported even when none of
                    // its payloads parse.
                    found = new OkokAdvertisement(16, 0, 0, 0);
                }
                advertisement = found;
            } else {
                advertisement = null;
            }
        } else {
            advertisement = okokAdvertisement;
        }
        if (advertisement != null) {
            // Unlike scanName, this falls back to a fixed label, so the Device never gets a null
            // name; a non-null record name is used even if blank.
            String displayName = scanRecord.getDeviceName();

            if (displayName == null) {
                String deviceNameStr = remoteDevice.getName();
                if (deviceNameStr != null) {
                    if (StringUtils.isBlank(deviceNameStr)) {
                        displayName = null;
                    } else {
                        displayName = deviceNameStr;
                    }
                } else {
                    displayName = null;
                }

                if (displayName == null) {
                    displayName = "智能体脂秤";
                }
            }
            ConnectionType connectionType;
            // Ordinal 0 maps to CONNECTED and 1 to BROADCAST; any other ordinal reaches
            // Debug.unreachable and returns without posting.
            int typeIndex = advertisement.type.ordinal();
            switch (typeIndex) {
                case 0:
                    connectionType = ConnectionType.CONNECTED;
                    break;
                case 1:
                    connectionType = ConnectionType.BROADCAST;
                    break;
                default:
                    Debug.unreachable();
                    return;
            }

            Device device = new Device(address, displayName, connectionType,
                    advertisement.productId, advertisement.protocolVersion);
            DeviceScanResult deviceScanResult = new DeviceScanResult(remoteDevice, device);


            // Delivery runs later on the main thread through the handler, not inside this call.
            bleScanner.handler.post(new DispatchRunnable5(7, bleScanner, deviceScanResult));
        }
    }

    /**
     * Does nothing unless a scan is marked as running, so calling it twice is harmless.
     */
    public final void stopScan() {
        if (scanning) {
            // Each platform call sits in its own catch-all, so a failure in one still lets the
            // other run and the state below get reset.
            try {
                BluetoothLeScanner leScanner = this.scanner;
                if (leScanner != null) {
                    BleScanCallback callback = this.callback;
                    // BluetoothLeScanner.stopScan finds the scan by its callback object, so this
                    // must be the same instance the scan was started with.
                    leScanner.stopScan(callback);
                }
            } catch (Throwable ignored) {
            }

            try {
                // Also cancels classic discovery on the default adapter, if the device has one.
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                if (defaultAdapter != null) {
                    defaultAdapter.cancelDiscovery();
                }
            } catch (Throwable ignored) {
            }

            scanning = false;
            scanner = null;

            if (instance == this) {
                instance = null;
            }
        }
    }

}
