package unnamed;

/** The pixel size a feed card's cover is laid out and loaded at. */
public final class CoverSize {
    public final int width;
    public final int height;

    public CoverSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
