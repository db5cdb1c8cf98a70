package unnamed;

import java.io.IOException;

/** The image data ended before the header could be read. */
public final class ImageParseException extends IOException {
    public ImageParseException() {
        super("Unexpectedly reached end of a file");
    }
}
