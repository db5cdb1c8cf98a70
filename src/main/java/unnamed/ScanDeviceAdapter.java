/*
 * Lists devices found by a scale scan in a RecyclerView. Each row shows the device name and a
 * partly masked MAC address. A tap on the row goes to an ActionClickListener built with the
 * holder's adapter and that device. Rows are inflated from iot_scale_item_scan_device and bound
 * through UserInfoBinding, and the public devices list is the adapter's only data source.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ScanDeviceAdapter extends RecyclerView.Adapter {
    /**
     * Adapter position i maps directly to devices.get(i); as with any RecyclerView adapter,
     * changes to this list must be followed by a notify call to show up.
     */
    public final ArrayList devices;
    public final ReceiverCallbackDispatcher listener;

    public ScanDeviceAdapter(ReceiverCallbackDispatcher onDeviceClick) {
        this.listener = onDeviceClick;
        this.devices = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.devices.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String str;
        ScanDeviceHolder scanDeviceHolder = (ScanDeviceHolder) viewHolder;
        scanDeviceHolder.getClass();
        DeviceScanResult deviceScanResult = (DeviceScanResult) this.devices.get(i);
        deviceScanResult.getClass();
        UserInfoBinding userInfoBinding = scanDeviceHolder.binding;
        userInfoBinding.userInfoValue.setText(deviceScanResult.device.name);
        String str2 = deviceScanResult.device.mac;
        str2.getClass();
        // Locale.ROOT keeps upper-casing the same whatever the device language is.
        String upperCase = str2.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        List parts = StringUtils.split(upperCase, new String[]{":"});
        // Show only the first four octets of the MAC address
        if (parts.size() < 6) {
            // Addresses that do not split into at least six parts are shown whole, in their
            // original case. "aa:bb:cc:dd:ee:ff" becomes "MAC: AA:BB:CC:DD:**:**".
            str = "MAC: ".concat(str2);
        } else {
            str = "MAC: " + parts.get(0) + ":" + parts.get(1) + ":" + parts.get(2) + ":" + parts.get(3) + ":**:**";
        }
        userInfoBinding.userInfoLabel.setText(str);
        userInfoBinding.rootLayout.setOnClickListener(new ActionClickListener(21, scanDeviceHolder.adapter, deviceScanResult));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.iot_scale_item_scan_device, viewGroup, false);
        // i2 always holds the ID being looked up, so the failure message names the first required
        // view that is missing.
        int i2 = R.id.btn_bind;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_bind);
        if (textView != null) {
            i2 = R.id.tv_mac;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_mac);
            if (textView2 != null) {
                i2 = R.id.tv_name;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                if (textView3 != null) {
                    return new ScanDeviceHolder(this, new UserInfoBinding((LinearLayout) inflate, textView2, textView3, 1));
                }
            }
        }
        ErrorThrower.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
}
