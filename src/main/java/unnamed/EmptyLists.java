package unnamed;

import java.util.List;

/**
 * The shared empty list under the names its callers use.
 */
public final class EmptyLists {
    public static final List EMPTY = EmptyList.INSTANCE;
    public static final List INSTANCE = EmptyList.INSTANCE;
    public static final List instance = EmptyList.INSTANCE;

    private EmptyLists() {
    }
}
