/*
 * Mutable state: a dirty flag, an observer ArraySet and an entries HashMap.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class RegistrationState {

    public boolean dirty = false;
    public final ArraySet observers = new ArraySet<>();
    public final HashMap entries = new HashMap<>();
}
