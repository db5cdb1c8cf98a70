package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Element names of descriptors, for the nullable and wrapping descriptors that keep them. */
public final class RuntimeRegistry {
    private RuntimeRegistry() {
    }

    /** The names of the descriptor's elements: kept ones if it keeps them, else read by position. */
    public static Set annotationsOf(ValueNode descriptor) {
        if (descriptor instanceof Annotated) {
            return ((Annotated) descriptor).getAnnotations();
        }
        Set names = new HashSet(descriptor.count());
        for (int i = 0; i < descriptor.count(); i++) {
            names.add(descriptor.nameAt(i));
        }
        return names;
    }
}
