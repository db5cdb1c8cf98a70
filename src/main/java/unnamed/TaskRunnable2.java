/*
 * Runnable that, when run, passes its stored string and target to one of two static a_2 methods
 * chosen by mode: 0 picks b, and every other mode picks a.
 */
package unnamed;

import com.sigmob.sdk.c.a_2;

public final class TaskRunnable2 implements Runnable {
    public final int mode;
    public final a_2 target;
    public final String argument;

    public TaskRunnable2(a_2 target, String argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String str = this.argument;
        a_2 obj = this.target;
        switch (mode) {
            case 0:
                a_2.b(obj, str);
                return;
            default:
                a_2.a(obj, str);
                return;
        }
    }
}
