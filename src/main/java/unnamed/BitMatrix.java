/*
 * Holds either a row-major grid of byte cells or, in mode 1, no grid at all. The three-argument
 * constructor builds the grid for any mode other than 1. For mode 1 it keeps the width and folds
 * the height into the range 1..8. getCell and setCell read and write the grid by column x and row
 * y. toString renders only mode 0 as text; every other mode falls back to the default object
 * string.
 */
package unnamed;

public final class BitMatrix {
    public final Object[] cells;
    public final int width;
    public final int height;
    public final int mode;

    public BitMatrix(int width, int height, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.cells = null;
                this.width = width;
                // height & 7 keeps the low three bits and a result of 0 becomes 8, so height 10
                // gives 2, height 16 gives 8 and height 3 stays 3.
                int i = height & 7;
                this.height = i == 0 ? 8 : i;
                break;
            default:
                // The outer array has height rows and each row has width entries, which is why
                // cells are indexed [y][x].
                this.cells = new byte[height][width];
                this.width = width;
                this.height = height;
                break;
        }
    }

    /**
     * This works only when cells came from the grid branch; a null cells array or a BitMatrix[]
     * cannot be cast to byte[][].
     */
    public byte getCell(int x, int y) {
        return ((byte[][]) this.cells)[y][x];
    }

    /**
     * The int is narrowed to a byte, so only its low 8 bits are stored; 257 is stored as 1.
     */
    public void setCell(int x, int y, int value) {
        ((byte[][]) this.cells)[y][x] = (byte) value;
    }

    public String toString() {
        switch (this.mode) {
            case 0:
                int i = this.width;
                int i2 = this.height;
                // Each cell takes two characters, so a 3x2 grid reserves 3*2*2+2 = 14 chars.
                StringBuilder sb = new StringBuilder((i * 2 * i2) + 2);
                for (int i3 = 0; i3 < i2; i3++) {
                    byte[] bArr = ((byte[][]) this.cells)[i3];
                    for (int i4 = 0; i4 < i; i4++) {
                        byte b = bArr[i4];
                        if (b == 0) {
                            sb.append(" 0");
                        } else if (b != 1) {
                            sb.append("  ");
                        } else {
                            sb.append(" 1");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The no-arg form gives mode 1 with a 256-slot BitMatrix array and zero size, so the byte-cell
     * methods and grid rendering do not apply to it.
     */
    public BitMatrix() {
        this.mode = 1;
        this.cells = new BitMatrix[256];
        this.width = 0;
        this.height = 0;
    }
}
