/*
 * Supplies a fling velocity threshold from a ViewConfiguration, already scaled for screen density,
 * as a boxed Integer: mode 0 gives the maximum and any other mode gives the minimum.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    /**
     * Fixed at construction, so an instance always returns the same kind of threshold.
     */
    public final int mode;
    public final ViewConfiguration configuration;

    public FlingVelocitySupplier(ViewConfiguration configuration, int i) {
        this.mode = i;
        this.configuration = configuration;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        int i = this.mode;
        ViewConfiguration viewConfiguration = this.configuration;
        switch (i) {
            case 0:
                return Integer.valueOf(viewConfiguration.getScaledMaximumFlingVelocity());
            default:
                return Integer.valueOf(viewConfiguration.getScaledMinimumFlingVelocity());
        }
    }
}
