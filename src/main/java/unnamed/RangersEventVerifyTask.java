/*
 * A task whose c passes the event name to owner.g.w on each run. A true result resets
 * failureCount, and a false result increments it. Once the count exceeds three, each run calls
 * owner.p(eventName, false). c returns true in every case.
 */
package unnamed;

public final class RangersEventVerifyTask extends ot3 {
    public static final long[] DELAYS = {1000};
    public int failureCount = 0;
    public final String eventName;

    public RangersEventVerifyTask(hu3 host, String str) {
        super(host);
        this.eventName = str;
    }

    @Override
    public final String d() {
        return "RangersEventVerify";
    }

    @Override
    public final long[] e() {
        return DELAYS;
    }

    @Override
    public final long f() {
        return 1000;
    }

    @Override
    public final boolean c() {
        au3 owner = this.f;
        if (owner.g.w(null, this.eventName)) {
            this.failureCount = 0;
        } else {
            this.failureCount++;
        }
        // E.g. after four false results in a row the count is 4 and p is called; a single true
        // result resets it to 0.
        if (this.failureCount > 3) {
            owner.p(this.eventName, false);
        }
        return true;
    }
}
