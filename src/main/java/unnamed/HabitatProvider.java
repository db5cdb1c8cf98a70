package unnamed;

import android.app.Application;

/**
 * The app module's entry in the generated habitat registry; the "habitat" init stage initializes
 * every listed provider. The app module keeps its services in its Aster registry, so there is
 * nothing more to set up here.
 */
public final class HabitatProvider implements AppInitializer {
    @Override
    public final void initialize(Application application) {
    }
}
