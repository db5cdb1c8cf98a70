/*
 * Contract for adding and removing ActivityLifecycleListener observers.
 */
package unnamed;

public interface ObserverRegistry {
    void addObserver(ActivityLifecycleListener listener);

    void removeObserver(ActivityLifecycleListener listener);
}
