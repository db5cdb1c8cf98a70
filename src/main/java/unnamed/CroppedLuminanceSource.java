package unnamed;

/**
 * Luminance source exposing a cropped region of a larger luminance array.
 */
public final class CroppedLuminanceSource extends LuminanceFrame {
    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    public CroppedLuminanceSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width,
                                  int height) {
        super(width, height);
        // The crop must fit inside the data. For example, left 10 with width 100 needs a dataWidth
        // of at least 110.
        if (left + width > dataWidth || top + height > dataHeight) {
            Logger2.throwIllegalArgument("Crop rectangle does not fit within image data.");
            throw null;
        }
        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= this.height) {
            Logger2.throwIllegalArgument(
                    StringHelper.appendIntToString(
                            y, "Requested row is outside the image: "));
            return null;
        }
        int width = this.width;
        // The caller's buffer is reused when it is large enough. Only its first width bytes are
        // written.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // With dataWidth 640, left 10, top 20 and y 5, the offset is 25 * 640 + 10 = 16010.
        int offset = (y + top) * dataWidth + left;
        System.arraycopy(data, offset, row, 0, width);
        return row;
    }

    @Override
    public final byte[] getMatrix() {
        int width = this.width;
        int height = this.height;

        // If the caller asks for the entire underlying image, save the copy and give them the original data.
        if (width == dataWidth && height == dataHeight) {
            // The shared array is returned, not a copy, so writes to it change the source data.
            return data;
        }

        int area = width * height;
        byte[] matrix = new byte[area];

        // With top 2, left 3 and dataWidth 100, copying starts at 203.
        int inputOffset = top * dataWidth + left;
        // If the width matches the full width of the underlying image, no need to iterate over rows.
        if (width == dataWidth) {
            System.arraycopy(data, inputOffset, matrix, 0, area);
            return matrix;
        }

        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            System.arraycopy(data, inputOffset, matrix, outputOffset, width);
            // Each row advances by the full source stride, because the crop is narrower than the
            // data.
            inputOffset += dataWidth;
        }

        return matrix;
    }
}
