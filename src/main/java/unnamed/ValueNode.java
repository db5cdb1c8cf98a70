/*
 * Describes a node in a serialization tree: its SerialKind, a label, whether it is nullable, and
 * indexed children with names and optional flags.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

public interface ValueNode {
    public abstract int count();

    public abstract ValueNode childAt(int index);

    public abstract String nameAt(int index);

    public abstract SerialKind getKind();

    public abstract boolean isOptional(int index);

    public abstract String label();

    public abstract boolean isNullable();
}
