/*
 * Models a message with a header, a title, two repeated sub-message lists, an extra key/value
 * pair, a level, a timestamp and a source, and converts it to and from the protobuf wire format.
 * The constructor calls clear, so strings start as "" and arrays as shared empty arrays, and the
 * size and write methods rely on that. mergeFrom dispatches on each tag until the input ends.
 * computeSerializedSize and writeTo skip the same default values, so the size one reports matches
 * the bytes the other emits.
 */
package com.lantedex.base.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

public final class AdConfig extends
        MessageNano {

    /**
     * One zero-length array shared by every caller; it is volatile so the double-checked locking
     * in getCachedArray publishes it fully to other threads.
     */
    public static volatile AdConfig[] _emptyArray;

    /**
     * Checks once without the lock and again inside it, so only the first caller allocates and
     * later calls just read the field.
     */
    public static AdConfig[] getCachedArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdConfig[0];
                }
            }
        }
        return _emptyArray;
    }
    /**
     * Field 1; null means absent, and then the field is neither sized nor written.
     */
    public Header header;
    public String title;
    /**
     * Field 3, repeated; parsing appends to the existing elements instead of replacing them.
     */
    public AdRequest[] bundles;
    public AdSlot2[] slots;
    public KeyValue extra;
    /**
     * Field 6; zero counts as unset and is left out of the output, so after a round trip zero and
     * absent look the same.
     */
    public int level;
    public long timestamp;
    public String source;

    /**
     * computeSerializedSize and writeTo call equals on the string fields, so clear must give them
     * non-null values before any other use.
     */
    public AdConfig() {
        clear();
    }

    /**
     * Merges into the current state: an existing header or extra absorbs the new data, strings and
     * numbers are overwritten, and repeated fields grow. Returns when the tag is 0 or when
     * parseUnknownField returns false.
     */
    @Override
    public AdConfig mergeFrom(
            CodedInputByteBufferNano input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 shifted left by 3, OR'd with wire type 2 (length-delimited);
                // the other cases follow the same rule, e.g. 26 is field 3 and 66 is field 8.
                case 10: {
                    if (header == null) {
                        header = new Header();
                    }
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    title = input.readString();
                    break;
                }
                case 26: {
                    // Example: bundles holds 2 elements and arrLength is 3, so newArray has length
                    // 5, indices 0-1 are copied, the loop fills 2 and 3 and reads a tag after
                    // each, and index 4 is read last.
                    int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = bundles == null ? 0 : bundles.length;
                    AdRequest[] newArray = new AdRequest[i + arrLength];
                    if (i != 0) {
                        System.arraycopy(bundles, 0, newArray, 0, i);
                    }
                    // every element but the last is followed by the next element's tag
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AdRequest();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read outside the loop so that no further tag is consumed
                    // here; the outer loop must read the next tag itself to dispatch it.
                    newArray[i] = new AdRequest();
                    input.readMessage(newArray[i]);
                    bundles = newArray;
                    break;
                }
                case 34: {
                    int arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = slots == null ? 0 : slots.length;
                    AdSlot2[] newArray = new AdSlot2[i + arrLength];
                    if (i != 0) {
                        System.arraycopy(slots, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AdSlot2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new AdSlot2();
                    input.readMessage(newArray[i]);
                    slots = newArray;
                    break;
                }
                case 42: {
                    if (extra == null) {
                        extra = new KeyValue();
                    }
                    input.readMessage(extra);
                    break;
                }
                // Tag 48 is field 6 with wire type 0, and 56 is field 7 with the same wire type.
                case 48: {
                    level = input.p();
                    break;
                }
                case 56: {
                    timestamp = input.q();
                    break;
                }
                case 66: {
                    source = input.readString();
                    break;
                }
                default: {
                    // Tags that no case matches go to parseUnknownField; a false result ends the
                    // merge at this point.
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
        // Starts from the base class size and adds a field only under the same condition writeTo
        // uses to write it; changing one without the other makes the size disagree with the
        // output.
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
        }
        if (bundles != null && bundles.length > 0) {
            // Each non-null element adds its own tagged size; null elements are skipped here and
            // in writeTo alike.
            for (int i = 0; i < bundles.length; i++) {
                AdRequest element = bundles[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (slots != null && slots.length > 0) {
            for (int i = 0; i < slots.length; i++) {
                AdSlot2 element = slots[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (extra != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, extra);
        }
        if (level != 0) {
            size += CodedOutputByteBufferNano.c(6, level);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.e(7, timestamp);
        }
        if (!source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, source);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws CodedOutputByteBufferNano.OutOfSpaceException {
        // Writes fields in number order, 1 through 8, and passes the stream to the base class
        // last.
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (!title.equals("")) {
            output.writeString(2, title);
        }
        if (bundles != null && bundles.length > 0) {
            for (int i = 0; i < bundles.length; i++) {
                AdRequest element = bundles[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (slots != null && slots.length > 0) {
            for (int i = 0; i < slots.length; i++) {
                AdSlot2 element = slots[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (extra != null) {
            output.writeMessage(5, extra);
        }
        if (level != 0) {
            output.i(6, level);
        }
        if (timestamp != 0L) {
            output.j(7, timestamp);
        }
        if (!source.equals("")) {
            output.writeString(8, source);
        }
        super.writeTo(output);
    }

    public static AdConfig parseFrom(CodedInputByteBufferNano input)  {
        return new AdConfig().mergeFrom(input);
    }

    public static AdConfig parseFrom(byte[] data)  {
        // Parses into a fresh instance, so the result holds only what the bytes contain plus
        // clear's defaults.
        return MessageNano.mergeFrom(new AdConfig(), data);
    }

    public AdConfig clear() {
        header = null;
        title = "";
        bundles = AdRequest.getCachedArray();
        slots = AdSlot2.getCachedArray();
        extra = null;
        level = 0;
        timestamp = 0L;
        source = "";
        // Resetting cachedSize to -1 keeps a size computed for the old values from being reused;
        // clear returns this so it can be chained.
        cachedSize = -1;
        return this;
    }
}
