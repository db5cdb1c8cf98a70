package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ImageLoader {

    private ImageLoader() {
    }

    /** The context holding the elements of both; those of added replace those of the same key in base. */
    public static CoroutineContext plus(CoroutineContext base, CoroutineContext added) {
        return base.plus(added);
    }
}
