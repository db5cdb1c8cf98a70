/*
 * Named registry that keeps elements in four parallel lists sharing one index. A HashSet rejects
 * duplicate element names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class NamedElementGroup {
    public final String name;
    /**
     * Index i of this list, elements, elementDefaults and elementFlags all describe the same
     * element.
     */
    public final ArrayList elementNames;
    public final HashSet elementNameSet;
    public final ArrayList elements;
    public final ArrayList elementDefaults;
    public final ArrayList elementFlags;

    public NamedElementGroup(String str) {
        this.name = str;
        this.elementNames = new ArrayList();
        this.elementNameSet = new HashSet();
        this.elements = new ArrayList();
        this.elementDefaults = new ArrayList();
        this.elementFlags = new ArrayList();
    }

    /**
     * Adds one element with an empty default list and a false flag. A duplicate name throws
     * IllegalArgumentException before any list is touched, so the lists stay the same length.
     */
    public static void register(NamedElementGroup namedElementGroup, String str, ValueNode valueNode) {
        namedElementGroup.getClass();
        if (!namedElementGroup.elementNameSet.add(str)) {
            StringBuilder sb = new StringBuilder("Element with name '");
            sb.append(str);
            sb.append("' is already registered in ");
            throw new IllegalArgumentException(sb.append(namedElementGroup.name).toString().toString());
        }
        namedElementGroup.elementNames.add(str);
        namedElementGroup.elements.add(valueNode);
        namedElementGroup.elementDefaults.add(EmptyList.INSTANCE);
        namedElementGroup.elementFlags.add(Boolean.FALSE);
    }
}
