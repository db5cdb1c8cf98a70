/*
 * Value pair of an event name and a Gson JsonObject of properties, compared, hashed and printed by
 * both fields.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class Snapshot {
    public final String eventName;
    public final JsonObject properties;

    public Snapshot(JsonObject jsonObject, String str) {
        this.eventName = str;
        this.properties = jsonObject;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snapshot)) {
            return false;
        }
        Snapshot snapshot = (Snapshot) obj;
        // Both fields are dereferenced directly, so a null eventName or properties makes equals
        // and hashCode throw NullPointerException.
        if (!this.eventName.equals(snapshot.eventName) || !this.properties.equals(snapshot.properties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // JsonObject equality and hash follow its members, so snapshots built from equal property
        // contents match.
        return this.properties.hashCode() + (this.eventName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Snapshot(eventName=" + this.eventName + ", properties=" + this.properties + ")";
    }
}
