/*
 * Two shared instances, SMALL at level 1 and LARGE at level 3; level stays writable.
 */
package unnamed;

public final class ScaleMode
{
    public static final ScaleMode SMALL;
    public static final ScaleMode LARGE;
    public int level;

    static {
        (SMALL = new ScaleMode()).level = 1;
        (LARGE = new ScaleMode()).level = 3;
    }
}
