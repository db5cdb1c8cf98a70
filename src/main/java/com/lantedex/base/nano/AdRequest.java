/*
 * Models a message with an optional metadata sub-message, a repeated list of slots, a URL string
 * and a label string, and reads and writes it in the protobuf wire format. The constructor runs
 * clear, which sets non-null defaults that the size and write methods need. Parsing appends to
 * slots and merges into an existing meta. computeSerializedSize and writeTo follow the same skip
 * rules, so they stay consistent.
 */
package com.lantedex.base.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

public final class AdRequest extends
        MessageNano {

    /**
     * A shared zero-length array, published through volatile and double-checked locking in
     * getCachedArray; AdConfig uses it as the default for its bundles field.
     */
    public static volatile AdRequest[] _emptyArray;

    public Metadata meta;
    /**
     * Field 2; it defaults to AdSlot2's shared empty array, and each parse appends to it.
     */
    public AdSlot2[] slots;
    public String url;
    public String label;

    public static AdRequest[] getCachedArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdRequest[0];
                }
            }
        }
        return _emptyArray;
    }


    public AdRequest() {
        clear();
    }

    @Override
    public AdRequest mergeFrom(
            CodedInputByteBufferNano input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (meta == null) {
                        meta = new Metadata();
                    }
                    input.readMessage(meta);
                    break;
                }
                case 18: {
                    // Example: if slots already has 1 element and arrLength is 2, newArray has
                    // length 3, slot 0 is copied, index 1 is read in the loop followed by a tag,
                    // and index 2 is read after the loop.
                    int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = slots == null ? 0 : slots.length;
                    AdSlot2[] newArray = new AdSlot2[i + arrLength];
                    if (i != 0) {
                        System.arraycopy(slots, 0, newArray, 0, i);
                    }
                    // every element but the last is followed by the next element's tag
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AdSlot2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final element is read with no trailing tag read, so the outer loop still
                    // sees the next field's tag.
                    newArray[i] = new AdSlot2();
                    input.readMessage(newArray[i]);
                    slots = newArray;
                    break;
                }
                case 26: {
                    url = input.readString();
                    break;
                }
                case 34: {
                    label = input.readString();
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
        // Adds each field only when it differs from its default: meta non-null, each non-null
        // slot, and url or label not empty. writeTo applies the same tests.
        int size = super.computeSerializedSize();
        if (meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        }
        if (slots != null && slots.length > 0) {
            for (int i = 0; i < slots.length; i++) {
                AdSlot2 element = slots[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (!url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, url);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        // Emits fields 1 to 4 in order, skipping defaults exactly as computeSerializedSize does,
        // then lets the base class write.
        if (meta != null) {
            output.writeMessage(1, meta);
        }
        if (slots != null && slots.length > 0) {
            for (int i = 0; i < slots.length; i++) {
                AdSlot2 element = slots[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (!url.equals("")) {
            output.writeString(3, url);
        }
        if (!label.equals("")) {
            output.writeString(4, label);
        }
        super.writeTo(output);
    }

    public static AdRequest parseFrom(CodedInputByteBufferNano input)  {
        return new AdRequest().mergeFrom(input);
    }

    public static AdRequest parseFrom(byte[] data)  {
        return MessageNano.mergeFrom(new AdRequest(), data);
    }

    /**
     * Restores the defaults and sets cachedSize to -1 so a stale size is not used; returns this
     * for chaining.
     */
    public AdRequest clear() {
        meta = null;
        slots = AdSlot2.getCachedArray();
        url = "";
        label = "";
        cachedSize = -1;
        return this;
    }
}
