package unnamed;

/**
 * A scanned QR code in the typed JSON form {"type": n, "dataInfo": "..."}; the payload is the
 * business content the scan opens.
 */
public final class TypedData {
    public final int type;
    public final String dataInfo;

    public TypedData(int type, String dataInfo) {
        this.type = type;
        this.dataInfo = dataInfo;
    }

    public final String getPayload() {
        return this.dataInfo;
    }
}
