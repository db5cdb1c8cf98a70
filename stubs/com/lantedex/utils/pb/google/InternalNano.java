// Stand-in for the protobuf-nano runtime bundled in the UBiX (UMT) ad SDK: map-field support (string keys and values).
package com.lantedex.utils.pb.google;

import java.util.Map;

public final class InternalNano {
    public static final int TYPE_STRING = 9;
    public static final Object LAZY_INIT_LOCK = new Object();
    public static final Object u = LAZY_INIT_LOCK;

    private InternalNano() {
    }

    private static void requireStrings(int keyType, int valueType) {
        // Only string keys and values are supported, while protobuf-nano's InternalNano handles
        // every scalar and message type.
        if (keyType != TYPE_STRING || valueType != TYPE_STRING) {
            throw new UnsupportedOperationException("only string map fields are supported");
        }
    }

    private static int entrySize(String key, String value) {
        return CodedOutputByteBufferNano.computeStringSize(1, key) + CodedOutputByteBufferNano.computeStringSize(2, value);
    }

    public static int computeMapFieldSize(Map<String, String> map, int fieldNumber, int keyType, int valueType) {
        requireStrings(keyType, valueType);
        int size = 0;
        int tagSize = CodedOutputByteBufferNano.computeRawVarint32Size(WireFormatNano.makeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // An entry with a null key or value is skipped, here and in serializeMapField, whereas
            // protobuf-nano throws IllegalStateException for it.
            if (entry.getKey() == null || entry.getValue() == null) continue;
            int entrySize = entrySize(entry.getKey(), entry.getValue());
            size += tagSize + CodedOutputByteBufferNano.computeRawVarint32Size(entrySize) + entrySize;
        }
        return size;
    }

    public static void serializeMapField(CodedOutputByteBufferNano output, Map<String, String> map, int fieldNumber,
                                         int keyType, int valueType) throws CodedOutputByteBufferNano.OutOfSpaceException {
        requireStrings(keyType, valueType);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) continue;
            output.writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
            output.writeRawVarint32(entrySize(entry.getKey(), entry.getValue()));
            output.writeString(1, entry.getKey());
            output.writeString(2, entry.getValue());
        }
    }

    /** Reads one map entry (key under keyTag, value under valueTag) into the map the factory gives. */
    public static Map<String, String> mergeMapEntry(CodedInputByteBufferNano input, Map<String, String> map,
                                                    MapFactories.MapFactory mapFactory, int keyType, int valueType,
                                                    Object valueClass, int keyTag, int valueTag) {
        requireStrings(keyType, valueType);
        Map<String, String> target = mapFactory.forMap(map);
        int length = input.readRawVarint32();
        int oldLimit = input.pushLimit(length);
        String key = "";
        String value = "";
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            if (tag == keyTag) key = input.readString();
            else if (tag == valueTag) value = input.readString();
            else if (!input.skipField(tag)) break;
        }
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
        target.put(key, value);
        return target;
    }
}
