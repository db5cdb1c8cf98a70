package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.host.internal.PointHelper;

import java.util.Map;

/**
 * One class serves three callback interfaces, and kind picks the target.
 */
public final class LazyAdLogValue implements AVMDLLog.LogMessageSupplier, LogFactory.ILazyValue, PointHelper.ExtraListener {
    public final int kind;

    public final int id;

    public final String key;

    /**
     * Both constructors set the same three fields and differ only in argument order.
     */
    public LazyAdLogValue(int id, String key, int kind) {
        this.kind = kind;
        this.id = id;
        this.key = key;
    }

    public LazyAdLogValue(String key, int id, int kind) {
        this.kind = kind;
        this.key = key;
        this.id = id;
    }

    // Nothing in the project creates this class (the adapters build their log lines themselves).
    // Kinds 5-17: the adapters' own lambdas; kinds 0-4, getExtra: the video SDK's and the mediation
    // core's own lambdas: left out.
    @Override
    public Object get_2() {
        throw new IllegalArgumentException("no lambda for kind " + this.kind);
    }

    @Override
    public Map getExtra() {
        throw new IllegalArgumentException("no lambda for kind " + this.kind);
    }

    @Override
    public String get() {
        throw new IllegalArgumentException("no lambda for kind " + this.kind);
    }
}
