/*
 * Mutable pair of a text value and an enabled flag, null and false until set.
 */
package unnamed;

public final class StringBoolHolder {
    public boolean enabled;
    public String text;
}
