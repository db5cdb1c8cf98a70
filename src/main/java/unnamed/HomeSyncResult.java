/*
 * A value object whose equality, hash and text come entirely from its error list. Two results
 * holding equal lists compare equal, including against the shared empty instance.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a list of sync errors; EMPTY is one shared instance built from KotlinEmptyList.b.
 */
public final class HomeSyncResult {
    public static final HomeSyncResult EMPTY = new HomeSyncResult(KotlinEmptyList.b);
    public final List<HomeSectionError> errors;

    /**
     * The given list reference is stored as it is.
     */
    public HomeSyncResult(List list) {
        this.errors = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSyncResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.errors, ((HomeSyncResult) obj).errors);
    }

    public int hashCode() {
        // Unlike `equals`, this dereferences `errors` directly, so it requires a non-null list.
        return this.errors.hashCode();
    }

    public String toString() {
        return "HomeSyncResult(errors=" + this.errors + ")";
    }
}
