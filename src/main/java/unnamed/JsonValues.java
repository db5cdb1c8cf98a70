package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small JSON and device-meta helpers of the device-info readers: the empty tag list, array
 * validity, the phone-state permission check and one per-slot id entry.
 */
public final class JsonValues {
    public static final List<String> EMPTY_ARRAY = Collections.emptyList();

    private JsonValues() {
    }

    /** A parsed array is valid when it has at least one element. */
    public static boolean isValidArray(JSONArray array) {
        return array != null && array.length() > 0;
    }

    /** Whether this process holds READ_PHONE_STATE. */
    public static boolean canReadPhoneState(Context context) {
        return context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /** One id of a SIM slot: its slot index, the id and its type (imei or meid). */
    public static JSONObject slotEntry(int slot, String value, String type) throws JSONException {
        JSONObject entry = new JSONObject();
        entry.put("slot_index", slot);
        entry.put("id", value);
        entry.put("type", type);
        return entry;
    }
}
