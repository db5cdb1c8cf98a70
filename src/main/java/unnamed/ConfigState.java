/*
 * Mutable state around a required Repository: mode and policy start at DEFAULT, and the other
 * fields start at null or zero.
 */
package unnamed;

public final class ConfigState {
    public DynamicBinding session;
    public String tag;
    public int flags;
    public final Repository repository;
    public ConfigMode mode = ConfigMode.DEFAULT;
    public ConfigPolicy policy = ConfigPolicy.DEFAULT;

    public ConfigState(Repository repository) {
        java.util.Objects.requireNonNull(repository);
        this.repository = repository;
    }
}
