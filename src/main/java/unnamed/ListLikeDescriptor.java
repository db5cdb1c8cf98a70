/*
 * Base serial descriptor for list-shaped types over one element descriptor: it reports kind LIST
 * and one element, names each element by its index, and returns the same element descriptor for
 * any non-negative index. Subclasses supply the serial name, which joins the element descriptor in
 * equals, hashCode and toString.
 */
package unnamed;

public abstract class ListLikeDescriptor implements SerialDescriptor {

    public final SerialDescriptor elementDescriptor;

    public ListLikeDescriptor(SerialDescriptor serialDescriptor) {
        this.elementDescriptor = serialDescriptor;
    }

    @Override
    public final int getElementsCount() {
        // One element slot describes all items, so indices are not bounded by this count.
        return 1;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        // Any non-negative index, even one past the count, returns the element descriptor; a
        // negative one goes to the fail helper together with the serial name.
        if (i >= 0) {
            return this.elementDescriptor;
        }
        FullScreenLogMessage.fail(MiscUtils.joinIndex(i, "Illegal index ", ", "), getSerialName(), " expects only non-negative indices");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListLikeDescriptor)) {
            return false;
        }
        ListLikeDescriptor listLikeDescriptor = (ListLikeDescriptor) obj;
        return ObjectUtils.areEqual(this.elementDescriptor, listLikeDescriptor.elementDescriptor) && ObjectUtils.areEqual(getSerialName(), listLikeDescriptor.getSerialName());
    }

    @Override
    public final CommonUtils3 getKind() {
        return StructureKinds.LIST;
    }

    @Override
    public final int hashCode() {
        // The serial name's hash plus 31 times the element descriptor's hash.
        return getSerialName().hashCode() + (this.elementDescriptor.hashCode() * 31);
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int i) {
        if (i >= 0) {
            return false;
        }
        FullScreenLogMessage.fail(MiscUtils.joinIndex(i, "Illegal index ", ", "), getSerialName(), " expects only non-negative indices");
        return false;
    }

    @Override
    public final String getElementName(int i) {
        // Names are decimal index strings, for example 2 gives "2", with no range check.
        return String.valueOf(i);
    }

    @Override
    public final String toString() {
        return getSerialName() + '(' + this.elementDescriptor + ')';
    }
}
