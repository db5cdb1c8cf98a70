package unnamed;

import java.util.ArrayList;

/** Gets what the media picker returns: the picked items, or a cancel. */
public interface MediaPickCallback {
    void onPicked(ArrayList list);

    void onCancel();
}
