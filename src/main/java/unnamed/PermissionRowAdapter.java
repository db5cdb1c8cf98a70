/*
 * RecyclerView adapter for permission rows, each showing a title, a subtitle, an icon on a
 * background, a ready checkmark and an action label. onCreateViewHolder inflates the row and looks
 * up every required child view. onBindViewHolder copies one row's fields into those views and sets
 * a click handler built from the row. Callers fill the public items list directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRowAdapter extends RecyclerView.Adapter<LayoutItemViewHolder> {
    /**
     * This class never calls the notify methods, so edits to items show only after the caller
     * notifies the adapter.
     */
    public final ArrayList items = new ArrayList();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(LayoutItemViewHolder layoutItemViewHolder, int i) {
        ScalePermissionRow scalePermissionRow = (ScalePermissionRow) this.items.get(i);
        Intrinsics.checkNotNullParameter(scalePermissionRow, "item");
        DeviceParamsProvider deviceParamsProvider = layoutItemViewHolder.binding;
        ((TextView) deviceParamsProvider.extras).setText(scalePermissionRow.title);
        ((TextView) deviceParamsProvider.handler).setText(scalePermissionRow.subtitle);
        ((FrameLayout) deviceParamsProvider.source).setBackgroundResource(scalePermissionRow.iconBgRes);
        ((ImageView) deviceParamsProvider.store).setImageResource(scalePermissionRow.iconRes);
        // ready shows the checkmark, and the action label shows only when the row wants an action
        // and is not yet ready. 0 is VISIBLE and 8 is GONE, so hidden views take no space. For
        // example, showAction true with ready false shows the action and hides the check.
        boolean z = scalePermissionRow.ready;
        ((ImageView) deviceParamsProvider.builder).setVisibility(z ? 0 : 8);
        ((TextView) deviceParamsProvider.settings).setVisibility((scalePermissionRow.showAction && !z) ? 0 : 8);
        ((LinearLayout) deviceParamsProvider.host).setOnClickListener(new ClickHandler3(scalePermissionRow, 20));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final LayoutItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.iot_scale_item_permission_row, viewGroup, false);
        // i2 tracks the ID currently being looked up, so when a lookup fails the error names
        // exactly that view.
        int i2 = R.id.icon_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.icon_container);
        if (frameLayout != null) {
            i2 = R.id.iv_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_icon);
            if (imageView != null) {
                i2 = R.id.iv_status_check;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_status_check);
                if (imageView2 != null) {
                    i2 = R.id.tv_action;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_action);
                    if (textView != null) {
                        i2 = R.id.tv_subtitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_subtitle);
                        if (textView2 != null) {
                            i2 = R.id.tv_title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_title);
                            if (textView3 != null) {
                                // The root is cast to LinearLayout, which the binding uses as the
                                // clickable host.
                                return new LayoutItemViewHolder(new DeviceParamsProvider((LinearLayout) viewInflate, frameLayout, imageView, imageView2, textView, textView2, textView3));
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child view is missing.
        ErrorThrower.throwNullPointer("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        return null;
    }
}
