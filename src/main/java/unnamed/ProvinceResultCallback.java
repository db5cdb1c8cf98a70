/*
 * One class serves two launchers, chosen by kind: for kind 0 the value is a Boolean grant result,
 * otherwise it is an ActivityResult. A grant starts location only when locationClient is still
 * null, so a repeated grant does not start a second client. A successful pick with a non-blank
 * province launches CoroutineRunner kind 7 on the activity's lifecycle scope, so that work is
 * cancelled when the activity is destroyed.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.life.impl.ui.activity.LifeOilPriceActivity;

/**
 * Result callback for {@link LifeOilPriceActivity}: kind 0 handles a permission result,
 * any other kind handles the province returned by the province picker.
 */
public final class ProvinceResultCallback implements ActivityResultCallback {
    public final int kind;
    public final LifeOilPriceActivity activity;

    public ProvinceResultCallback(LifeOilPriceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        int kind = this.kind;
        LifeOilPriceActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Unboxing assumes the value is a non-null Boolean.
                if ((Boolean) value) {
                    if (activity.locationClient == null) {
                        activity.startLocation();
                    }
                } else {
                    int i = LifeOilPriceActivity.INIT_MARKER;
                }
                return;
            default: {
                ActivityResult result = (ActivityResult) value;
                int i = LifeOilPriceActivity.INIT_MARKER;
                Intent intent = result.getData();
                // Missing result data or a missing extra becomes an empty string. The blank check
                // below rejects it, so an empty pick is handled like a cancelled one.
                String province = intent != null ? intent.getStringExtra("life.selected.province") : null;
                if (province == null) {
                    province = "";
                }
                // -1 is Activity.RESULT_OK. A cancelled pick (0) or a province of only whitespace
                // launches nothing.
                if (result.getResultCode() == -1 && !StringUtils.isBlank(province)) {
                    CoroutineLauncher.launch(
                            LifecycleOwnerKt.getLifecycleScope(activity),
                            null,
                            null,
                            new CoroutineRunner(province, activity, null, 7),
                            3);
                }
                return;
            }
        }
    }

}
