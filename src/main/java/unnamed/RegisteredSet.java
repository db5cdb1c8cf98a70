/*
 * Holds one static HashSet shared by the whole process. It is created when the class loads and has
 * no access methods.
 */
package unnamed;

import java.util.HashSet;

public final class RegisteredSet {
    public static final HashSet items = new HashSet();
}
