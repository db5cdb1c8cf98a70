/*
 * Immutable value pairing a name with an implementation class. Equality and hashing use both
 * fields, so two descriptors match only when the name and the class are both equal. The hash also
 * folds in a constant for a singleton flag that toString reports as always true.
 */
package unnamed;

public final class CapabilityDescriptor {

    public final String name;

    public final Class<?> implClass;

    public CapabilityDescriptor(String name, Class<?> implClass) {
        this.name = name;
        this.implClass = implClass;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof CapabilityDescriptor)) return false;

        CapabilityDescriptor descriptor = (CapabilityDescriptor) other;

        return name.equals(descriptor.name) &&
                implClass.equals(descriptor.implClass);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode() * 31;
        result = (result + implClass.hashCode()) * 31;

        // Boolean.hashCode(true) is 1231, so the hash is (name.hashCode() * 31 +
        // implClass.hashCode()) * 31 + 1231; for example, hashes 1 and 2 give (31 + 2) * 31 + 1231
        // = 2254.
        return (result + Boolean.hashCode(true));
    }


    @Override
    public final String toString() {
        return "CapabilityDescriptor(name=" + name + ", implClass=" + implClass + ", singleton=true)";
    }
}
