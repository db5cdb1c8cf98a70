/*
 * Holds one scan-list row: the binding, whose rootLayout becomes the item view, and the adapter
 * that created it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScanDeviceHolder extends RecyclerView.ViewHolder {
   public final ScanDeviceAdapter adapter;
   public final UserInfoBinding binding;

   public ScanDeviceHolder(ScanDeviceAdapter adapter, UserInfoBinding binding) {
      super(binding.rootLayout);
      this.adapter = adapter;
      this.binding = binding;
   }
}
