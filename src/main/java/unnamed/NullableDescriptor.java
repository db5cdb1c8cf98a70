/*
 * Wraps a serial descriptor to make it nullable. isNullable is always true and the label gains a
 * trailing question mark. Kind, element names, children and optional flags come from the inner
 * descriptor, and equality depends only on the inner descriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

import java.util.Set;

/**
 * 可空包装：把内层描述标记为可空，其余委托给内层。
 */
public final class NullableDescriptor implements ValueNode, Annotated {

    public final ValueNode inner;
    public final String nullableName;
    public final Set annotations;

    public NullableDescriptor(ValueNode inner) {
        this.inner = inner;
        // Example: an inner label Int gives Int?. The label is computed once, here, and the
        // annotations are taken from the inner descriptor at the same time.
        this.nullableName = inner.label() + "?";
        this.annotations = RuntimeRegistry.annotationsOf(inner);
    }

    @Override
    public Set getAnnotations() {
        return annotations;
    }

    @Override
    public SerialKind getKind() {
        return inner.getKind();
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @Override
    public String label() {
        return nullableName;
    }

    @Override
    public int count() {
        return inner.count();
    }

    @Override
    public String nameAt(int index) {
        return inner.nameAt(index);
    }

    @Override
    public ValueNode childAt(int index) {
        return inner.childAt(index);
    }

    @Override
    public boolean isOptional(int index) {
        return inner.isOptional(index);
    }

    @Override
    public String toString() {
        return inner + "?";
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 keeps this hash apart from the inner descriptor's own hash in most
        // cases, while staying consistent with equals.
        return inner.hashCode() * 31;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NullableDescriptor)) return false;
        return ObjectUtils.equals(inner, ((NullableDescriptor) other).inner);
    }
}
