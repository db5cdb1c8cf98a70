/*
 * Describes a primitive serial type by a name and a kotlinx PrimitiveKind. It is never nullable
 * and has no child elements: count is 0, and childAt, nameAt and isOptional each throw
 * IllegalStateException. Two descriptors are equal when name and kind both match.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialKind;

public final class PrimitiveDescriptor implements SerialDescriptor {
    public final PrimitiveKind kind;
    public final String name;

    public PrimitiveDescriptor (String str, PrimitiveKind kind2)
    {
        super();
        this.name = str;
        this.kind = kind2;
    }

    @Override
    public final boolean equals (Object obj)
    {
        boolean ans = (this == obj);
        if(ans == false)
        {
            if((obj instanceof PrimitiveDescriptor) == false)
            {
                ans = false;
            }
            else
            {
                PrimitiveDescriptor primitivedescriptor = (PrimitiveDescriptor)obj;
                // name is compared with equals and must be non-null; kind goes through
                // ObjectUtils.areEqual.
                ans = name.equals(primitivedescriptor.name) && ObjectUtils.areEqual(kind, primitivedescriptor.kind);
            }
        }
        return ans;
    }

    @Override
    public final SerialKind getKind ()
    {
        return kind;
    }

    @Override
    public final int hashCode ()
    {
        // kind hash times 31 plus name hash, so kind must be non-null here too.
        return kind.hashCode() * 31 + name.hashCode();
    }

    @Override
    public final boolean isNullable ()
    {
        return false;
    }

    // 子实现方法
    @Override
    public final String label()
    {
        return name;
    }
    @Override
    public final int count()
    {
        // With zero elements there is no valid index for the accessors below.
        return 0;
    }
    @Override
    public final ValueNode childAt(int i)
    {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
    @Override
    public final String nameAt (int i)
    {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
    @Override
    public final boolean isOptional (int i)
    {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String toString ()
    {
        StringBuilder stringbuilder = new StringBuilder("PrimitiveDescriptor(");
        stringbuilder.append(name);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }
}
