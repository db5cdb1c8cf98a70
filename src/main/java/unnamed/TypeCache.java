/*
 * Holds a per-instance ArrayMap and AtomicReference, plus one shared default load path whose three
 * type arguments are all Object and which has a single decode path.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCache {
    public static final TypedLoadPath DEFAULT_ENTRY = new TypedLoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new TypedDecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new EarnRefDialogHelper(7), null)), null);
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();
}
