package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;

/**
 * A log line about one switch, picked by kind: 0 the gdt privacy change, 1 the gdt personalised
 * state at init, any other kind csj's mediation use.
 */
public final class BooleanLogSupplier implements LogFactory.ILazyValue {
    public final boolean value;
    public final int kind;

    public BooleanLogSupplier(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        switch (this.kind) {
            case 0:
                return com.velrilio.gdt.AdapterProxy.privacyPersonalizedMessage(this.value);
            case 1:
                return com.velrilio.gdt.AdapterProxy.personalizedLogMessage(this.value);
            default:
                return com.velrilio.csj.AdapterProxy.useMediationLogText(this.value);
        }
    }
}
