package unnamed;

/**
 * A code (QR or bar code) that is not found in an image; one shared instance, as the readers throw
 * it in their search loops.
 */
public final class DecodeException extends Exception {
    private static final DecodeException INSTANCE = new DecodeException();

    private DecodeException() {
        super("Not found");
    }

    public static DecodeException getInstance() {
        return INSTANCE;
    }
}
