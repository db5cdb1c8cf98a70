/*
 * Wraps one packed ARGB int and prints it as '#' and eight lowercase hex digits.
 */
package unnamed;

public final class Color2 extends CloneableBase {
    public final int argb;

    public Color2(final int argb) {
        this.argb = argb;
    }

    @Override
    public final String toString() {
        // BLACK prints as #ff000000.
        return String.format("#%08x", argb);
    }

    public static final Color2 BLACK = new Color2(0xFF000000);

    public static final Color2 TRANSPARENT = new Color2(0x00000000);
}
