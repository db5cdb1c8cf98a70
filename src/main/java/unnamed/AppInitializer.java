/*
 * Contract for code that receives the Application object through initialize.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer {
    void initialize(Application application);
}
