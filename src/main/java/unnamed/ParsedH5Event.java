/*
 * Value pairing an event name with its parameter list; equality, hashing and toString all use both
 * fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ParsedH5Event {
    public final ArrayList params;
    public final String eventName;

    public ParsedH5Event(String eventName, ArrayList params) {
        // A null name is rejected here. params is not checked, yet equals and hashCode call
        // methods on it, so callers must pass a list.
        eventName.getClass();
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ParsedH5Event) && Intrinsics2.equal(this.eventName, ((ParsedH5Event) obj).eventName) && this.params.equals(((ParsedH5Event) obj).params);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the name's hash plus the params hash, covering the same fields equals
        // compares.
        return this.params.hashCode() + (this.eventName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ParsedH5Event(eventName=" + this.eventName + ", params=" + this.params + ")";
    }
}
