package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the X5 core was pre-initialised in this process. */
public final class TbsInitGuard {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private TbsInitGuard() {
    }
}
