// Stand-in for the ad SDK's bundled Wire protobuf runtime: the wire types of a field, and the adapter that
// reads a field of that type as it is (for unknown fields).
package com.obbezo.wire;

public enum FieldEncoding {
    VARINT(0),
    FIXED64(1),
    LENGTH_DELIMITED(2),
    FIXED32(5);

    final int value;

    FieldEncoding(int value) {
        this.value = value;
    }

    static FieldEncoding get(int value) {
        for (FieldEncoding encoding : values()) {
            if (encoding.value == value) {
                return encoding;
            }
        }
        throw new IllegalStateException("unexpected wire type " + value);
    }

    public ProtoAdapter<?> rawProtoAdapter() {
        switch (this) {
            case VARINT:
                return ProtoAdapter.UINT64;
            case FIXED32:
                return ProtoAdapter.FIXED32;
            case FIXED64:
                return ProtoAdapter.FIXED64;
            default:
                return ProtoAdapter.BYTES;
        }
    }
}
