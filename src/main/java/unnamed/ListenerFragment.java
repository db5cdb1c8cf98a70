/*
 * A base fragment that keeps listeners in a LinkedHashSet. Insertion order is kept, and adding the
 * same listener again keeps a single entry.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends Fragment {
    public final LinkedHashSet listeners;

    public ListenerFragment() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.listeners = linkedHashSet;
    }

    public void addListener(FragmentListener listener) {
        this.listeners.add(listener);
    }
}
