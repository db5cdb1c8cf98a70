/*
 * Callback contract with three lifecycle hooks: start, stop and destroy.
 */
package unnamed;

public interface ActivityLifecycleListener {
    void onDestroy();

    void onStart();

    void onStop();
}
