/*
 * Callbacks for loading progress, completion, failure and rotation.
 */
package unnamed;

public interface CropLoadCallback {
    void onLoadComplete();

    void onLoadFailure(Exception exc);

    void onProgress(float f);

    void onRotate(float f);
}
