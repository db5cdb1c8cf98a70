/*
 * Mutable pair of a text string and its float weight.
 */
package unnamed;

public final class TextWeight {
    public String text;
    public float weight;
}
