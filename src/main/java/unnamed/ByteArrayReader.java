/*
 * Reads bytes from the window [offset, offset + length) of a shared array, with position as the
 * only moving state. It reads single bytes or big-endian 16-bit values, and can skip ahead by up
 * to four bytes.
 */
package unnamed;

public final class ByteArrayReader implements ValueReader {
    public final byte[] data;
    public final int offset;
    public final int length;
    public int position;

    public ByteArrayReader(byte[] bytes, int i, int i2) {
        this.data = bytes;
        this.offset = i;
        this.length = i2;
        this.position = i;
    }

    @Override // unnamed.ValueReader
    public final int read() {
        // Combines two bytes big-endian, so bytes 0x12 then 0x34 give 0x1234. The masks strip the
        // sign extension of each byte value.
        return ((readFixedInt() << 8) & 65280) | (readFixedInt() & 255);
    }

    @Override // unnamed.ValueReader
    public final int readFixedInt() {
        int i = this.position;
        // Past the window end it returns -1 and leaves position unchanged.
        if (i >= this.offset + this.length) {
            return -1;
        }
        int i2 = i + 1;
        this.position = i2;
        return this.data[i];
    }

    @Override // unnamed.ValueReader
    public final long readLong() {
        // Advances by at most 4 bytes and returns the count skipped, so with 3 bytes left it moves
        // 3 and returns 3.
        int min = (int) Math.min((this.offset + this.length) - this.position, 4L);
        int i = this.position + min;
        this.position = i;
        return min;
    }
}
