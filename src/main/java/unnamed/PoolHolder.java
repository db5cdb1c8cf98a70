/*
 * Holds one shared WebHelper, built with argument 22 when the class initializes.
 */
package unnamed;

public final class PoolHolder {
    public static final WebHelper POOL = new WebHelper(22);
}
