// Stand-in for libpag's PAGComposition (native animation renderer): a plain composition of a given size.
package org.libpag;

public class PAGComposition {
    private final int width;
    private final int height;
    private final long duration;

    PAGComposition(int width, int height, long duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public long duration() {
        return duration;
    }
}
