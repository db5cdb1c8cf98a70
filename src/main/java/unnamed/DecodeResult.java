package unnamed;

/** What a barcode reader decoded from one frame: the text the code carries. */
public final class DecodeResult {
    public final String text;

    public DecodeResult(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
