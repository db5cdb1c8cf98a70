/*
 * Holds the arguments for one PluginResources error-message call and makes that call only when
 * get_2 is invoked, with opCode choosing which message method runs.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.release.PluginResources;

public final class LazyScaleValue implements LogFactory.ILazyValue {

    public final int opCode;
    public final PluginResources source;
    public final int first;
    public final int second;

    public LazyScaleValue(PluginResources source, int index, int count, int opCode) {
        this.opCode = opCode;
        this.source = source;
        this.first = index;
        this.second = count;
    }

    @Override
    public final Object get_2() {
        // The local names are crossed, but each call still receives the constructor's index first
        // and count second.
        int op = this.opCode;
        int index = this.second;
        int count = this.first;
        PluginResources res = this.source;

        // Codes 0 to 3 each pick a specific method; any other code falls through to
        // quantityStringErrorMessage2.
        switch (op) {
            case 0:
                return res.valueForDensityErrorMessage(count, index);
            case 1:
                return res.quantityTextErrorMessage(count, index);
            case 2:
                return res.drawableErrorMessage(count, index);
            case 3:
                return res.quantityStringErrorMessage(count, index);
            default:
                return res.quantityStringErrorMessage2(count, index);
        }
    }
}
