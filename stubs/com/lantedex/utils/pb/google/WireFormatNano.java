// Stand-in for the protobuf-nano runtime bundled in the UBiX (UMT) ad SDK: wire-format helpers.
package com.lantedex.utils.pb.google;

public final class WireFormatNano {
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_START_GROUP = 3;
    public static final int WIRETYPE_END_GROUP = 4;
    public static final int WIRETYPE_FIXED32 = 5;
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    private WireFormatNano() {
    }

    static int makeTag(int fieldNumber, int wireType) {
        return (fieldNumber << 3) | wireType;
    }

    /** Skips a field this message does not know; false when the tag ends a group. */
    public static boolean parseUnknownField(CodedInputByteBufferNano input, int tag) {
        return input.skipField(tag);
    }

    public static boolean b(CodedInputByteBufferNano input, int tag) {
        return parseUnknownField(input, tag);
    }

    /** How many fields with this tag follow in a row from here (the first one's tag already read). */
    public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag) {
        int count = 1;
        int start = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindToPosition(start);
        return count;
    }

    public static int a(CodedInputByteBufferNano input, int tag) {
        return getRepeatedFieldArrayLength(input, tag);
    }
}
