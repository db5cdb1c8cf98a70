/*
 * Process-wide copy-on-write listener list, whose iterators see a snapshot unaffected by later
 * adds or removes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry2 {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
