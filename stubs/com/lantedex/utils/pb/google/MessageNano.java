// Stand-in for the protobuf-nano runtime bundled in the UBiX (UMT) ad SDK: the message base.
package com.lantedex.utils.pb.google;

public abstract class MessageNano {
    protected volatile int cachedSize = -1;

    public int getCachedSize() {
        if (cachedSize < 0) getSerializedSize();
        return cachedSize;
    }

    public int getSerializedSize() {
        int size = computeSerializedSize();
        cachedSize = size;
        return size;
    }

    protected int computeSerializedSize() {
        return 0;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws CodedOutputByteBufferNano.OutOfSpaceException {
    }

    public abstract MessageNano mergeFrom(CodedInputByteBufferNano input);

    public static byte[] toByteArray(MessageNano message) {
        byte[] result = new byte[message.getSerializedSize()];
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(result);
        try {
            message.writeTo(output);
        } catch (CodedOutputByteBufferNano.OutOfSpaceException e) {
            throw new IllegalStateException("serialized size changed while writing", e);
        }
        return result;
    }

    /**
     * The input's last tag is not checked to be 0 afterwards, unlike protobuf-nano, which rejects
     * a stray end-group tag.
     */
    public static <T extends MessageNano> T mergeFrom(T message, byte[] data) {
        message.mergeFrom(CodedInputByteBufferNano.newInstance(data));
        return message;
    }
}
