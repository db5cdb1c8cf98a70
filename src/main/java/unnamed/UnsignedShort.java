package unnamed;

/** A boxed unsigned 16-bit value, as an unsigned short array's iterator hands out its elements. */
public final class UnsignedShort {

    public final short value;

    public UnsignedShort(short s) {
        this.value = s;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedShort) && this.value == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Prints the unsigned value; for example, short -1 prints "65535".
        return String.valueOf(this.value & 65535);
    }
}
