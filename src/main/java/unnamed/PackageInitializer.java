/*
 * Builds its routing helpers at construction and creates the AssetPackInitializer on the first
 * initialize call.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

public final class PackageInitializer implements OpsRouter {
    public AssetPackInitializer service = null;
    public final OaidDispatcher pipeline = new OaidDispatcher(new SafeAutoCompleteTextView(14), new WebHelper(9), new SafeAutoCompleteTextView(10), new SdkBridge(9));
    public final NavigatorSet navigators = new NavigatorSet(new EarnRefDialogHelper(0));

    @Override
    public final void initialize(Application application) {
        // Throws NullPointerException for a null application.
        application.getClass();
        // Later calls keep the first service, so the package name is read only once.
        if (this.service != null) {
            return;
        }
        String packageName = application.getPackageName();
        this.service = new AssetPackInitializer(Objects.requireNonNull(packageName));
    }
}
