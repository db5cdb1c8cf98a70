/*
 * RecyclerView adapter that shows one row per tenant in items, inflating each row from
 * item_user_mine_switch_tenant and binding it from a UserMineTenant. Binding fills in the logo,
 * names, store info, address and manager details, and marks the newest tenant with an end
 * drawable. The selected row is styled differently: it has no click listeners and is made neither
 * clickable nor focusable. Unselected rows get TenantClickHandler listeners built from this
 * adapter and the tenant.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;

import java.util.ArrayList;

public final class TenantSwitchAdapter extends RecyclerView.Adapter {
    public final SwitchingFunction listener;
    /**
     * Read by getItemCount and onBindViewHolder; each element must be a UserMineTenant, because
     * binding casts it.
     */
    public final ArrayList items = new ArrayList();

    public TenantSwitchAdapter(SwitchingFunction switchingFunction) {
        this.listener = switchingFunction;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every view's state is set on both branches below because a recycled holder may still
        // show a previously bound tenant.
        TenantViewHolder viewHolder = (TenantViewHolder) holder;
        UserMineTenant apiJson1 = (UserMineTenant) this.items.get(position);
        String str = apiJson1.logoUrl;
        ActivityMainBinding activityMainBinding = viewHolder.binding;
        // A null or blank logo URL falls back to the default avatar drawable instead of starting
        // an image load.
        if (str == null || StringUtils.isNullOrBlank(str)) {
            ((ShapeableImageView) activityMainBinding.logo).setImageResource(R.drawable.user_ic_avatar_default);
        } else {
            ImageLoader.load((ShapeableImageView) activityMainBinding.logo, str);
        }
        TextView textView = (TextView) activityMainBinding.tenantName;
        ConstraintLayout constraintLayout = (ConstraintLayout) activityMainBinding.root;
        ShapeableImageView shapeableImageView = (ShapeableImageView) activityMainBinding.managerAvatar;
        TextView textView3 = (TextView) activityMainBinding.address;
        TextView textView2 = (TextView) activityMainBinding.storeInfo;
        textView.setText(apiJson1.tenantName);
        String str2 = apiJson1.storeInfo;
        // Blank store info hides the text with INVISIBLE (4), which keeps its space in the layout,
        // unlike GONE (8).
        if (StringUtils.isNullOrBlank(str2)) {
            textView2.setVisibility(4);
        } else {
            textView2.setVisibility(0);
            textView2.setText(str2);
        }
        // The address, manager block and divider are set VISIBLE (0) for every row.
        textView3.setVisibility(0);
        textView3.setText(apiJson1.address);
        activityMainBinding.managerLayout.setVisibility(0);
        activityMainBinding.divider.setVisibility(0);
        ((TextView) activityMainBinding.managerName).setText(apiJson1.managerName);
        String str3 = apiJson1.managerAvatarUrl;
        if (str3 == null || StringUtils.isNullOrBlank(str3)) {
            shapeableImageView.setImageResource(R.drawable.user_ic_avatar_default);
        } else {
            ImageLoader.load(shapeableImageView, str3);
        }
        // For the newest tenant, the new-tenant drawable is placed at the end of the name; passing
        // null otherwise removes any drawable left over from recycling.
        boolean z = apiJson1.newest;
        ((TextView) activityMainBinding.tenantName).setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, z ? ContextCompat.getDrawable(constraintLayout.getContext(), R.drawable.user_ic_tenant_new) : null, (Drawable) null);
        TenantSwitchAdapter tenantSwitchAdapter = viewHolder.adapter;
        boolean z2 = apiJson1.selected;
        TextView textView5 = (TextView) activityMainBinding.btnSwitch;
        // A selected row uses the selected background, shows the check icon and hides the switch
        // button with GONE (8).
        constraintLayout.setBackgroundResource(z2 ? R.drawable.user_bg_switch_tenant_selected : R.drawable.user_bg_switch_tenant_normal);
        ((ImageView) activityMainBinding.ivChecked).setVisibility(z2 ? 0 : 8);
        textView5.setVisibility(!z2 ? 0 : 8);
        // Button clicks use handler mode 0 and row clicks use mode 1; both listeners are null for
        // the selected row.
        textView5.setOnClickListener(z2 ? null : new TenantClickHandler(tenantSwitchAdapter, apiJson1, 0));
        constraintLayout.setOnClickListener(!z2 ? new TenantClickHandler(tenantSwitchAdapter, apiJson1, 1) : null);
        // setOnClickListener(null) does not make a view unclickable, so clickability and focus are
        // set explicitly to match the selection.
        boolean z3 = !z2;
        constraintLayout.setClickable(z3);
        constraintLayout.setFocusable(z3);
        textView5.setClickable(z3);
        textView5.setFocusable(z3);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Calling getClass() throws NullPointerException for a null parent before anything is
        // inflated.
        viewGroup.getClass();
        // The row is inflated without attaching it to the parent, since the RecyclerView adds it
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_mine_switch_tenant, viewGroup, false);
        // i2 is updated before each lookup so that, on failure, it holds the id of the first child
        // view that was not found.
        int i2 = R.id.barrier_right;
        // The barrier and info_layout are checked for presence but are not kept in the binding.
        if (((Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier_right)) != null) {
            i2 = R.id.btn_switch;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_switch);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i2 = R.id.divider;
                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.divider);
                if (findChildViewById != null) {
                    i2 = R.id.info_layout;
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.info_layout)) != null) {
                        i2 = R.id.iv_checked;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_checked);
                        if (imageView != null) {
                            i2 = R.id.iv_logo;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv_logo);
                            if (shapeableImageView != null) {
                                i2 = R.id.iv_manager;
                                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv_manager);
                                if (shapeableImageView2 != null) {
                                    i2 = R.id.ll_manager;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_manager);
                                    if (linearLayout != null) {
                                        i2 = R.id.tv_address;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_address);
                                        if (textView2 != null) {
                                            i2 = R.id.tv_manager;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_manager);
                                            if (textView3 != null) {
                                                i2 = R.id.tv_store_info;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_store_info);
                                                if (textView4 != null) {
                                                    i2 = R.id.tv_tenant_name;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tenant_name);
                                                    if (textView5 != null) {
                                                        // All required children were found, so the root and
                                                        // the ten child views go into the binding held by
                                                        // the new holder.
                                                        return new TenantViewHolder(this, new ActivityMainBinding(constraintLayout, textView, findChildViewById, imageView, shapeableImageView, shapeableImageView2, linearLayout, textView2, textView3, textView4, textView5));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the missing view's resource
        // name taken from i2.
        ErrorThrower.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
}
