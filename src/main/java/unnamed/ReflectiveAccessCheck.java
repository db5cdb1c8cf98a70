package unnamed;

import java.lang.reflect.AccessibleObject;

/** Decides whether reflection may access a member of an object (AllowAllAccessFilter allows all). */
public abstract class ReflectiveAccessCheck {
    public abstract boolean canAccess(Object target, AccessibleObject member);
}
