package unnamed;

import java.util.concurrent.TimeUnit;

/** The units of a duration, each with its TimeUnit. */
public enum TimeUnitCompat {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    TimeUnitCompat(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
