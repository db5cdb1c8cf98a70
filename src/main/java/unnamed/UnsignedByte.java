/*
 * Wraps a byte that orders and prints as a value from 0 to 255.
 */
package unnamed;

public final class UnsignedByte implements Comparable {

    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        byte other = ((UnsignedByte) obj).value;
        // Masking with 255 maps the raw byte -1 to 255, so it sorts above 127 rather than below 0.
        return ObjectUtils.compare(this.value & 255, other & 255);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedByte) && this.value == ((UnsignedByte) obj).value;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // e.g. the raw byte -1 prints as "255".
        return String.valueOf(this.value & 255);
    }
}
