/*
 * Holds a single VideoViewHolder reference, set once at construction, and nothing else.
 */
package unnamed;

public final class VideoHolderWrapper {
    public final VideoViewHolder myHolder;

    public VideoHolderWrapper(VideoViewHolder vh) {
        this.myHolder = vh;
    }

}
