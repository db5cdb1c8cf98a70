/*
 * A Runnable that applies one of three StrategyManager1 static helpers to the stored manager and
 * engine: action 0 calls b, action 1 calls k, and any other value calls n. All values are fixed at
 * construction.
 */
package unnamed;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.StrategyManager1;

public final class StrategyTask implements Runnable {
    public final int action;
    public final StrategyManager1 manager;
    public final TTVideoEngine engine;

    public StrategyTask(StrategyManager1 strategyManager, TTVideoEngine tTVideoEngine, int i) {
        this.action = i;
        this.manager = strategyManager;
        this.engine = tTVideoEngine;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                StrategyManager1.b(this.manager, this.engine);
                break;
            case 1:
                StrategyManager1.k(this.manager, this.engine);
                break;
            // Action 2 and any other value, including negatives, run n.
            default:
                StrategyManager1.n(this.manager, this.engine);
                break;
        }
    }
}
