/*
 * Declares load, pause, resume and destroy for an ad in a ViewGroup; load also needs an Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface InlineAdController extends AppInitializer {
    void destroy(ViewGroup viewGroup);

    void load(Activity activity, ViewGroup viewGroup);

    void pause(ViewGroup viewGroup);

    void resume(ViewGroup viewGroup);
}
