/*
 * Packs several one-argument callbacks into one class: caseIndex picks the behavior and captured
 * holds that case's own object, cast to the type the case needs. The cases reschedule a splash
 * delay, read WorkManager work info from a WorkDatabase, open a tenant-switch confirmation, or
 * compare two download records by URL.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.RawQueries;

import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity;
import com.brivelix.yuehome.SplashActivity;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingFunction implements Function1 {
    public final int caseIndex;

    public final Object captured;

    public SwitchingFunction(Object userMineSwitchTenantActivity, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.captured = userMineSwitchTenantActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) captured;
                DelayedRunnable nextActivityRunnable = splashActivity.getDelayedRunnable();
                int countDownSeconds = SplashActivity.DEFAULT_INDEX;
                final long l = (Long) value;
                final Handler mHandler = splashActivity.getHandler();

                // The runnable is removed in both branches, so this code never leaves a second
                // copy queued; a positive value, in milliseconds, reposts it.
                if (l > 0L) {
                    // 如果剩余 > 0, 重新计时
                    mHandler.removeCallbacks(nextActivityRunnable);
                    mHandler.postDelayed(nextActivityRunnable, l);

                } else {
                    // 如果<=0, 取消计时
                    mHandler.removeCallbacks(nextActivityRunnable);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                WorkSpec.WorkInfoPojo pojo = ((WorkDatabase) value).workSpecDao().getWorkStatusPojoForId(((UUID) this.captured).toString());
                // A missing id yields null rather than a WorkInfo.
                return pojo != null ? pojo.toWorkInfo() : null;
            }
            case 2:
                // Here captured must be a WorkQuery; case 3 expects a List of ids instead.
                return WorkSpec.WORK_INFO_MAPPER.apply(((WorkDatabase) value).rawWorkInfoDao().getWorkInfoPojos(RawQueries.toRawQuery((WorkQuery) this.captured)));
            case 3:
                return WorkSpec.WORK_INFO_MAPPER.apply(((WorkDatabase) value).workSpecDao().getWorkStatusPojoForIds((List) this.captured));
            case 4: {
                // 弹出租户切换确认框
                final UserMineTenant tenant = (UserMineTenant) value;
                UserMineSwitchTenantActivity tenantActivity = (UserMineSwitchTenantActivity) this.captured;
                // No dialog opens when the tapped tenant is already selected or a switch is
                // underway.
                if (tenant.selected || tenantActivity.switchInProgress) {
                    return Unit.INSTANCE;
                }
                TenantSwitchDialog confirmDialog = new TenantSwitchDialog();
                Bundle args = new Bundle();
                args.putString("tenant_id", tenant.tenantId);
                args.putString("tenant_name", tenant.tenantName);
                // The company name is always sent as null.
                args.putString("tenant_company_name", null);
                args.putString("current_tenant_name", tenantActivity.currentTenantName);
                confirmDialog.setArguments(args);
                confirmDialog.show(tenantActivity.getSupportFragmentManager(), TenantSwitchDialog.class.getSimpleName());
                return Unit.INSTANCE;
            }
            default:
                // Returns a Boolean: true when both records have equal URLs, with two null URLs
                // counted as equal.
                return Intrinsics.areEqual(((WebFileDownloadRecord) value).url, ((WebFileDownloadRecord) this.captured).url);
        }
    }
}
