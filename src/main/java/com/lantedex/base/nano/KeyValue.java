/*
 * Models a pair of strings, key and value, as fields 1 and 2 of a protobuf message, with parsing,
 * sizing and writing that mirror one another. The constructor runs clear so both strings start as
 * "" instead of null, and the size and write methods need that.
 */
package com.lantedex.base.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

public final class KeyValue extends
        MessageNano {

    public static volatile KeyValue[] _emptyArray;

    /**
     * Field 1; an empty key is omitted from the output, so an empty key and a missing key look the
     * same after a round trip.
     */
    public String key;
    public String value;

    public static KeyValue[] getCachedArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KeyValue[0];
                }
            }
        }
        return _emptyArray;
    }

    public KeyValue() {
        clear();
    }

    @Override
    public KeyValue mergeFrom(
            CodedInputByteBufferNano input) {
        // Tag 10 is field 1 and 18 is field 2, both with wire type 2. If a field appears twice,
        // the later value wins; tag 0 or a false result from parseUnknownField ends the read.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    key = input.readString();
                    break;
                }
                case 18: {
                    value = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Adds each string only when it is non-empty, the same test writeTo uses, so the size
        // matches the bytes written.
        int size = super.computeSerializedSize();
        if (!key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        }
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        if (!key.equals("")) {
            output.writeString(1, key);
        }
        if (!value.equals("")) {
            output.writeString(2, value);
        }
        super.writeTo(output);
    }

    public static KeyValue parseFrom(CodedInputByteBufferNano input)  {
        return new KeyValue().mergeFrom(input);
    }

    public static KeyValue parseFrom(byte[] data)  {
        return MessageNano.mergeFrom(new KeyValue(), data);
    }

    /**
     * cachedSize -1 marks the stored size as stale after the reset; returns this for chaining.
     */
    public KeyValue clear() {
        key = "";
        value = "";
        cachedSize = -1;
        return this;
    }
}
