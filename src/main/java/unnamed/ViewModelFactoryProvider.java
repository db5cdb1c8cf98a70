/*
 * Supplies the given IotScaleActivity's default ViewModelProvider factory on each invocation, for
 * use wherever a factory-producing function is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider implements Function0 {
    public final IotScaleActivity owner;

    public ViewModelFactoryProvider(IotScaleActivity iotScaleActivity) {
        this.owner = iotScaleActivity;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
