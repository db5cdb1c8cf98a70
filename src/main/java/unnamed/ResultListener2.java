/*
 * Callback that receives a ListSegment together with an int index.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(ListSegment segment, int index);
}
