/*
 * Models a named item with a priority number and a repeated list of string tags, read from and
 * written to the protobuf wire format. Field numbers follow the wire layout, not the declaration
 * order: name is 1, tags is 2 and priority is 3. Parsing appends to tags, and
 * computeSerializedSize counts the tag strings without calling a per-field helper. It must still
 * agree with writeTo, which writes each non-null string as field 2.
 */
package com.lantedex.base.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

public final class TaggedItem extends MessageNano {

    /**
     * A shared zero-length TaggedItem array, lazily created under the common lock with a double
     * null check.
     */
    public static volatile TaggedItem[] _emptyArray;


    public int priority;
    public String name;
    /**
     * Field 2, repeated; it defaults to WireFormatNano.EMPTY_STRING_ARRAY, and each parse appends
     * to it.
     */
    public String[] tags;

    public static TaggedItem[] getCachedArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TaggedItem[0];
                }
            }
        }
        return _emptyArray;
    }


    public TaggedItem() {
        clear();
    }


    @Override
    public TaggedItem mergeFrom(CodedInputByteBufferNano input) {
        // Tag 10 is field 1 (name) and 18 is field 2 (tags), both with wire type 2; 24 is field 3
        // (priority) with wire type 0.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    name = input.readString();
                    break;
                }
                case 18: {
                    // Example: if tags holds ["x"] and arrLength is 2, newArray has length 3; "x"
                    // is copied, index 1 is read followed by a tag, and index 2 is read last.
                    final int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = tags == null ? 0 : tags.length;
                    String[] newArray = new String[i + arrLength];
                    if (i != 0) {
                        System.arraycopy(tags, 0, newArray, 0, i);
                    }
                    // every element but the last is followed by the next element's tag
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Reading the final string without a following tag leaves the next field's tag
                    // to the outer loop.
                    newArray[i] = input.readString();
                    tags = newArray;
                    break;
                }
                case 24: {
                    priority = input.p();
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
        int size = super.computeSerializedSize();
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (tags != null && tags.length > 0) {
            // Only non-null strings are counted, because writeTo skips null ones; a mismatch would
            // make the size disagree with the output.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < tags.length; i++) {
                String element = tags[i];
                if (element != null) {
                    dataCount++;
                    // Each string's size without its tag is a length prefix plus its UTF-8 bytes:
                    // "a" counts 2 and "bc" counts 3, so the pair adds 5, and the two tag bytes
                    // below make 7.
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // one tag byte per element
            size += 1 * dataCount;
        }
        // A priority of zero is treated as unset and omitted, just as in writeTo.
        if (priority != 0) {
            size += CodedOutputByteBufferNano.c(3, priority);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        // Writes name, then each non-null tag as its own field 2 entry, then priority, then the
        // base class part.
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                String element = tags[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (priority != 0) {
            output.i(3, priority);
        }
        super.writeTo(output);
    }

    public static TaggedItem parseFrom(CodedInputByteBufferNano input)  {
        return new TaggedItem().mergeFrom(input);
    }

    public static TaggedItem parseFrom(byte[] data)  {
        return MessageNano.mergeFrom(new TaggedItem(), data);
    }

    /**
     * Resets tags to the shared empty string array rather than null, which keeps the null checks
     * in the size and write methods on their empty path; cachedSize -1 drops any old size.
     */
    public TaggedItem clear() {
        name = "";
        tags = WireFormatNano.EMPTY_STRING_ARRAY;
        priority = 0;
        cachedSize = -1;
        return this;
    }
}
