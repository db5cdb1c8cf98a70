// Stand-in for the ad SDK's bundled Wire protobuf runtime: an immutable byte string (a message's unknown fields).
package com.obbezo.wire.okio;

import java.util.Arrays;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private final byte[] data;

    private ByteString(byte[] data) {
        this.data = data;
    }

    public static ByteString of(byte[] data, int offset, int count) {
        return new ByteString(Arrays.copyOfRange(data, offset, offset + count));
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(data, ((ByteString) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        // This always shows only the size; okio's ByteString also shows the content as text or
        // hex.
        return "[size=" + data.length + "]";
    }
}
