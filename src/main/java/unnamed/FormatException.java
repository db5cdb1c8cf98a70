package unnamed;

/** Decoded data that breaks the format's rules. */
public final class FormatException extends Exception {
    public FormatException() {
    }

    public static FormatException create() {
        return new FormatException();
    }
}
