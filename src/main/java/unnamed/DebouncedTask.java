/*
 * Tracks a current and a pending event; release clears the current one if it is the event given
 * and, when not handled, keeps that event as pending, stamped with the clock's time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DebouncedTask {
    public final Function0 clock;
    public final long delayMillis = 400;

    public EventType current;
    public EventType pending;
    public long lastTime;

    public DebouncedTask() {
        CurrentTimeMillisReference currentTimeMillisReference = CurrentTimeMillisReference.INSTANCE;
        this.clock = currentTimeMillisReference;
    }

    public final void release(EventType event, boolean handled) {
        if (current == event) {
            current = null;
        }

        if (!handled) {
            pending = event;
            lastTime = ((Number) clock.invoke()).longValue();
        }
    }
}
