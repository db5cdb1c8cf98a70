package unnamed;

import java.util.Set;

/** A descriptor that keeps the names of its elements. */
public interface Annotated {
    Set getAnnotations();
}
