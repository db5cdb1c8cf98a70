/*
 * Holder whose single values slot is read as a list, a bounded deque, loader entries or the next
 * holder in a chain, depending on which method is called. The type value chooses what the
 * constructor sets up and how toString formats. Each method casts values to the shape it needs, so
 * calling a method that doesn't match the stored object throws ClassCastException.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public abstract class ListHolder implements PlaybackState, ModelLoaderProvider {
    public final int type;

    public Object values;
    public abstract String getValue(String key);
    public abstract void putPair(String key, String value);
    public abstract String[] getKeys();
    public abstract void setKeys(String[] keys);

    @Override
    public List getItems() {
        return (List) values;
    }

    @Override
    public boolean isPlaying() {
        final List entries = (List) values;
        // True for an empty list or for a single playing entry; two or more entries always give
        // false.
        return entries.isEmpty() || (entries.size() == 1 && ((ListEntry) entries.get(0)).isPlaying());
    }

    // Type 3 leaves the value unset; every other type starts with an empty deque.
    public ListHolder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                return;
            default:
                this.values = new ArrayDeque<>(20);
                return;
        }
    }

    public void offerBounded(Poolable z) {
        final ArrayDeque queue = (ArrayDeque) values;
        // Once 20 items are held, further offers are silently dropped.
        if (queue.size() < 20) {
            queue.offer(z);
        }
    }


    public ListHolder(Object values, int type) {
        this.type = type;
        this.values = values;
    }

    @Override
    public ModelLoader createLoader(ModelLoaderRegistry registry) {
        return new CompositeLoader((LoaderEntries) values, 2);
    }

    public void dispatchHandler(Handler handler) {
        ListHolder next = (ChainedListHolder) values;
        // Forwards down the chain; the last holder, which has no next one, does nothing.
        if (next != null) {
            next.dispatchHandler(handler);
        }
    }

    public Object resolve(Object value, Object fallback, ValueHandler handler) {
        ChainedListHolder next = (ChainedListHolder) values;
        Object defaultValue = handler.initial();
        boolean valuePresent = handler.isValid(value);
        boolean defaultPresent = handler.isValid(defaultValue);
        // An invalid value is replaced by the handler's initial value when that one is valid.
        if (!valuePresent && defaultPresent) {
            value = defaultValue;
        }
        if (next != null) {
            Object resolved = handler.resolveWith(value, fallback, next);
            // A result is committed only when it differs from the initial value.
            if (!handler.isSame(resolved, defaultValue)) {
                handler.commit(resolved);
            }
            return resolved;
        }
        boolean neitherPresent;
        if (!valuePresent && !defaultPresent) {
            neitherPresent = true;
        } else {
            neitherPresent = false;
            // With no next holder, the result is the value, possibly replaced by the initial one.
            // Value "b" with initial "a" returns and commits "b"; an invalid value with initial
            // "a" returns "a" without committing.
            fallback = value;
        }
        if ((neitherPresent && handler.isValid(fallback)) || (valuePresent && !handler.isSame(fallback, defaultValue))) {
            handler.commit(fallback);
        }
        return fallback;
    }

    public String resolveString(String value, String fallback) {
        return (String) resolve(value, fallback, new StringValueHandler(this, 3));
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                StringBuilder sb2 = new StringBuilder();
                final List entries = (List) values;
                // An empty list prints as an empty string.
                if (!entries.isEmpty()) {
                    sb2.append("values=").append(Arrays.toString(entries.toArray()));
                }
                return sb2.toString();
            default:
                return super.toString();
        }
    }
}
