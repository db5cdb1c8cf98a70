/*
 * Models a batch result as a repeated list of BatchItem entries plus a version number, with
 * BatchItem as a nested message holding a code, a message and a detail string. Both classes read
 * and write the protobuf wire format in the same way. mergeFrom dispatches on tags until the input
 * ends, and computeSerializedSize and writeTo skip the same default values so that size and output
 * agree. clear, run by each constructor, sets the non-null defaults the other methods depend on.
 */
package com.lantedex.base.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

public final class BatchResponse extends
        MessageNano {

    /**
     * A zero-length array shared by all callers, lazily created under InternalNano.LAZY_INIT_LOCK
     * with a double check so only one is ever stored.
     */
    public static volatile BatchResponse[] _emptyArray;

    public static BatchResponse[] getCachedArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BatchResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Field 1; it defaults to BatchItem's shared empty array, and each parse appends new items
     * after any existing ones.
     */
    public BatchItem[] items;
    /**
     * Field 2; zero counts as unset and is not written, so a version of 0 is indistinguishable
     * from none.
     */
    public int version;

    public BatchResponse() {
        clear();
    }

    @Override
    public BatchResponse mergeFrom(
            CodedInputByteBufferNano input) {
        // Tag 10 is field 1 with wire type 2 (length-delimited) and 16 is field 2 with wire type
        // 0. A 0 tag or a false result from parseUnknownField ends the loop.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Example: with 0 existing items and arrLength 3, newArray has length 3; the
                    // loop reads items 0 and 1, each followed by the next tag, and item 2 is read
                    // after the loop.
                    int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = items == null ? 0 : items.length;
                    BatchItem[] newArray = new BatchItem[i + arrLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    // every element but the last is followed by the next element's tag
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new BatchItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last item is read without a trailing tag read, so the outer loop
                    // receives the next field's tag.
                    newArray[i] = new BatchItem();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                case 16: {
                    version = input.p();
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
        // Sums a tagged size for each non-null item and adds version only when it is non-zero,
        // mirroring writeTo's conditions.
        int size = super.computeSerializedSize();
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                BatchItem element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (version != 0) {
            size += CodedOutputByteBufferNano.c(2, version);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        // Writes the non-null items as field 1, then version as field 2, then the base class part;
        // null entries are dropped from the output.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                BatchItem element = items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (version != 0) {
            output.i(2, version);
        }
        super.writeTo(output);
    }

    public static BatchResponse parseFrom(CodedInputByteBufferNano input)  {
        return new BatchResponse().mergeFrom(input);
    }

    public static BatchResponse parseFrom(byte[] data)  {
        return MessageNano.mergeFrom(new BatchResponse(), data);
    }

    public BatchResponse clear() {
        // Shares the empty BatchItem array instead of allocating one, and sets cachedSize to -1 so
        // no stale size survives.
        items = BatchItem.getCachedArray();
        version = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * An entry of the batch with its own size, write, parse and clear logic; it shares only the
     * lazy-init lock with the outer class.
     */
    public static final class BatchItem extends
            MessageNano {

        /**
         * The shared zero-length BatchItem array that the outer clear uses as the default for
         * items.
         */
        public static volatile BatchItem[] _emptyArray;


        /**
         * Field 1; a code of 0 is omitted when writing, so after a round trip a zero code and an
         * absent code look the same.
         */
        public int code;
        public String message;
        public String detail;

        public static BatchItem[] getCachedArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchItem() {
            clear();
        }

        @Override
        public BatchItem mergeFrom(
                CodedInputByteBufferNano input) {
            // Tag 8 is field 1 with wire type 0; tags 18 and 26 are fields 2 and 3 with wire type
            // 2. A repeated occurrence overwrites the earlier value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.p();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26: {
                        detail = input.readString();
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
            // Counts code only when it is non-zero and each string only when it is not empty,
            // matching writeTo's tests.
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.c(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws CodedOutputByteBufferNano.OutOfSpaceException {
            // Writes fields in the order 1, 2, 3, then the base class part.
            if (code != 0) {
                output.i(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (!detail.equals("")) {
                output.writeString(3, detail);
            }
            super.writeTo(output);
        }

        public static BatchItem parseFrom(CodedInputByteBufferNano input)  {
            return new BatchItem().mergeFrom(input);
        }

        public static BatchItem parseFrom(byte[] data)  {
            return MessageNano.mergeFrom(new BatchItem(), data);
        }

        /**
         * Sets the strings to "" because the size and write methods call equals on them;
         * cachedSize -1 discards any old size.
         */
        public BatchItem clear() {
            code = 0;
            message = "";
            detail = "";
            cachedSize = -1;
            return this;
        }
    }
}
