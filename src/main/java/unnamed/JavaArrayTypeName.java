/*
 * Descriptor whose label is a Kotlin collection type name chosen by kind: 0 gives kotlin.Array,
 * and any other value, negatives included, gives kotlin.collections.ArrayList.
 */
package unnamed;

public final class JavaArrayTypeName extends ListLikeDescriptor {
    public final int kind;

    @Override
    public final String label() {
        int i = this.kind;
        switch (i) {
            case 0:
                return "kotlin.Array";
            default:
                return "kotlin.collections.ArrayList";
        }
    }

    public JavaArrayTypeName(ValueNode valueNode, int i) {
        super(valueNode);
        this.kind = i;
    }
}
