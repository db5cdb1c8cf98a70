/*
 * Marker interface that adds nothing to AsyncResult, so any implementer is also an AsyncResult.
 */
package unnamed;

public interface BaseCallback extends AsyncResult {
}
