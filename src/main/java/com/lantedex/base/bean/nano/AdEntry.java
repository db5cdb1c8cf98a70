/*
 * Holds one entry of two int offsets and three strings and converts it to and from protobuf wire
 * format on the MessageNano base. clear sets the defaults. writeTo and computeSerializedSize skip
 * any field still at its default, under matching conditions. mergeFrom reads tags back into fields
 * until a zero or unhandled tag stops it.
 */
package com.lantedex.base.bean.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

public final class AdEntry extends MessageNano {
    public static volatile AdEntry[] instances;
    public int startOffset;
    public int endOffset;
    public String title;
    public String url;
    public String hint;

    /**
     * Builds one shared zero-length array on first use, rechecking under the InternalNano.u lock
     * so that concurrent first calls create it only once. Sharing it is harmless because an empty
     * array has no slots to change.
     */
    public static AdEntry[] getInstances() {
        if (AdEntry.instances == null) {
            final Object lock = InternalNano.u;
            synchronized (lock) {
                if (AdEntry.instances == null) {
                    AdEntry.instances = new AdEntry[0];
                }
            }
        }
        return AdEntry.instances;
    }

    public AdEntry() {
        this.clear();
    }

    /**
     * These are exactly the defaults writeTo omits, so a cleared entry adds nothing beyond what
     * super.writeTo writes. cachedSize becomes -1, which no real byte count can equal.
     */
    public AdEntry clear() {
        this.title = "";
        this.url = "";
        this.hint = "";
        this.startOffset = 0;
        this.endOffset = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws CodedOutputByteBufferNano.OutOfSpaceException {
        // The string fields are compared with equals, so each must be non-null here. An empty
        // string and an absent field look the same on the wire, as do a zero offset and an absent
        // one.
        if (!this.title.equals("")) {
            output.b(1, this.title);
        }
        if (!this.url.equals("")) {
            output.b(2, this.url);
        }
        if (!this.hint.equals("")) {
            output.b(3, this.hint);
        }
        if (this.startOffset != 0) {
            output.i(4, this.startOffset);
        }
        if (this.endOffset != 0) {
            output.i(5, this.endOffset);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must test the same fields under the same conditions as writeTo, or the computed size
        // will disagree with the bytes actually written.
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(1, this.title);
        }
        if (!this.url.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(2, this.url);
        }
        if (!this.hint.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(3, this.hint);
        }
        if (this.startOffset != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.c(4, this.startOffset);
        }
        if (this.endOffset != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.c(5, this.endOffset);
        }
        return computeSerializedSize;
    }

    @Override
    public AdEntry mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.w();
            // Each case is a protobuf tag, the field number shifted left three bits plus the wire
            // type. For example, 10 is field 1 with type 2 and 32 is field 4 with type 0, matching
            // the numbers writeTo uses.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    this.title = input.v();
                    continue;
                }
                case 18: {
                    this.url = input.v();
                    continue;
                }
                case 26: {
                    this.hint = input.v();
                    continue;
                }
                case 32: {
                    this.startOffset = input.p();
                    continue;
                }
                case 40: {
                    this.endOffset = input.p();
                    continue;
                }
                default: {
                    // Any other tag goes to WireFormatNano.b, and a false result ends parsing with
                    // whatever fields were read so far.
                    if (!WireFormatNano.b(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public static AdEntry parseFrom(final CodedInputByteBufferNano input) {
        return new AdEntry().mergeFrom(input);
    }

    public static AdEntry parseFrom(final byte[] data) {
        return MessageNano.mergeFrom(new AdEntry(), data);
    }
}
