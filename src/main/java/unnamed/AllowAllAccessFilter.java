/*
 * Reflective access check that grants access to every member of every object, whatever is passed.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AllowAllAccessFilter extends ReflectiveAccessCheck {
    @Override // unnamed.ReflectiveAccessCheck
    public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
        return true;
    }
}
