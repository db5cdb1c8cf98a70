package unnamed;

import java.util.List;

/**
 * The shared empty list of items.
 */
public final class EmptyItemList {
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyItemList() {
    }
}
