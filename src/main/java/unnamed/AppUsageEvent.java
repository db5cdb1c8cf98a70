/*
 * Immutable value pairing an event name with a parameter map; equals, hashCode and toString all
 * use both fields, so two events match only when both the names and the maps are equal.
 */
package unnamed;

import java.util.Map;

public final class AppUsageEvent {
    public final Map params;
    public final String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppUsageEvent)) return false;
        AppUsageEvent appUsageEvent = (AppUsageEvent) other;
        // Neither field is null-checked, so a null name or params on this instance makes equals
        // and hashCode throw NullPointerException.
        if (!this.name.equals(appUsageEvent.name)) return false;
        return this.params.equals(appUsageEvent.params);
    }

    @Override
    public final int hashCode() {
        int i = this.name.hashCode() * 31;
        return this.params.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "AppUsageEvent(name=" + this.name + ", params=" + this.params + ")";
    }

    public AppUsageEvent(String name, Map params) {
        this.name = name;
        this.params = params;
    }
}
