/*
 * Holds a shared qn0 built from the three strings nm, mm and hd.
 */
package unnamed;

public abstract class QualifierConstants {
    public static final qn0 SUFFIXES = qn0.u("nm", "mm", "hd");
}
