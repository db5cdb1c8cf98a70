package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

/**
 * A tap on a tenant row's switch button (kind 0) or on the row (kind 1): both ask the list's
 * listener to switch to that tenant.
 */
public final class TenantClickHandler implements View.OnClickListener {
    public final TenantSwitchAdapter adapter;
    public final UserMineTenant tenant;
    public final int kind;

    public TenantClickHandler(TenantSwitchAdapter adapter, UserMineTenant tenant, int kind) {
        this.adapter = adapter;
        this.tenant = tenant;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        adapter.listener.invoke(tenant);
    }
}
