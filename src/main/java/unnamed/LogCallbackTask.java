/*
 * TimerTask that passes its stored code to VolcBaseLogBridge.callback when it runs; the type tag
 * picks a branch, but both branches make the same call.
 */
package unnamed;

import com.bytertc.volcbaselog.VolcBaseLogBridge;

import java.util.TimerTask;

public final class LogCallbackTask extends TimerTask {
    public final int type;
    public final int code;

    public LogCallbackTask(int code, int type) {
        this.type = type;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VolcBaseLogBridge.callback(this.code);
                return;
            default:
                VolcBaseLogBridge.callback(this.code);
                return;
        }
    }
}
