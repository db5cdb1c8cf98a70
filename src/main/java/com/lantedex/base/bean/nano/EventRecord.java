/*
 * Describes one recorded event: session, type, name, timestamp, payload, source, level, duration,
 * and an optional nested EventProto.Event.EventExtra message. It is encoded to and from protobuf
 * wire format via MessageNano. Scalar fields are written only when they differ from "" or 0. The
 * nested message is written only when it is non-null. On parsing, it reuses any existing nested
 * object instead of replacing it. EventRecordList calls getInstances to get its empty default
 * array.
 */
package com.lantedex.base.bean.nano;

import com.lantedex.base.nano.EventProto;
import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

public final class EventRecord extends MessageNano {
    public static volatile EventRecord[] instances;

    /**
     * Returns one lazily built zero-length array guarded by the InternalNano.u lock.
     * EventRecordList.clear uses it so that an empty list never allocates a new array.
     */
    public static EventRecord[] getInstances() {
        if (EventRecord.instances == null) {
            final Object lock = InternalNano.u;
            synchronized (lock) {
                if (EventRecord.instances == null) {
                    EventRecord.instances = new EventRecord[0];
                }
            }
        }
        return EventRecord.instances;
    }

    public String sessionId;
    public int eventType;
    public String eventName;
    public long timestamp;
    public String payload;
    public String source;
    public int level;
    public long duration;
    public EventProto.Event.EventExtra extra;

    public EventRecord() {
        this.clear();
    }

    /**
     * extra is reset to null rather than to an empty object, so a cleared record writes no field
     * 9.
     */
    public EventRecord clear() {
        this.sessionId = "";
        this.eventType = 0;
        this.eventName = "";
        this.timestamp = 0L;
        this.payload = "";
        this.source = "";
        this.level = 0;
        this.duration = 0L;
        this.extra = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws CodedOutputByteBufferNano.OutOfSpaceException {
        if (!this.sessionId.equals("")) {
            output.b(1, this.sessionId);
        }
        if (this.eventType != 0) {
            output.i(2, this.eventType);
        }
        if (!this.eventName.equals("")) {
            output.b(3, this.eventName);
        }
        // timestamp and duration are both longs but go through different writer methods (g and j).
        // Swapping them would change how each value is encoded.
        if (this.timestamp != 0L) {
            output.g(4, this.timestamp);
        }
        if (!this.payload.equals("")) {
            output.b(5, this.payload);
        }
        if (!this.source.equals("")) {
            output.b(6, this.source);
        }
        if (this.level != 0) {
            output.i(7, this.level);
        }
        if (this.duration != 0L) {
            output.j(8, this.duration);
        }
        // A non-null extra is written even when its own contents are all defaults, so setting it
        // to an empty object still emits field 9.
        if (this.extra != null) {
            output.d(9, this.extra);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each term must use the size method matching the writer in writeTo for the same field: a
        // for strings, c for ints, b and e for the two longs, and b for the nested message. A
        // mismatch makes the computed size disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.sessionId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(1, this.sessionId);
        }
        if (this.eventType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.c(2, this.eventType);
        }
        if (!this.eventName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(3, this.eventName);
        }
        if (this.timestamp != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.b(4, this.timestamp);
        }
        if (!this.payload.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(5, this.payload);
        }
        if (!this.source.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(6, this.source);
        }
        if (this.level != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.c(7, this.level);
        }
        if (this.duration != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.e(8, this.duration);
        }
        if (this.extra != null) {
            computeSerializedSize += CodedOutputByteBufferNano.b(9, this.extra);
        }
        return computeSerializedSize;
    }

    @Override
    public EventRecord mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.w();
            // Each case is field number × 8 + wire type. For example, 16 is field 2 with type 0,
            // 64 is field 8 with type 0, and 74 is field 9 with type 2. A tag of 0 stops the loop.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    this.sessionId = input.v();
                    continue;
                }
                case 16: {
                    this.eventType = input.p();
                    continue;
                }
                case 26: {
                    this.eventName = input.v();
                    continue;
                }
                case 32: {
                    this.timestamp = input.q();
                    continue;
                }
                case 42: {
                    this.payload = input.v();
                    continue;
                }
                case 50: {
                    this.source = input.v();
                    continue;
                }
                case 56: {
                    this.level = input.p();
                    continue;
                }
                case 64: {
                    this.duration = input.q();
                    continue;
                }
                case 74: {
                    // The nested object is created only when none exists. Otherwise the current
                    // one is passed to input.a, so a second field 9, or an extra set before
                    // parsing, is not replaced by a fresh object.
                    if (this.extra == null) {
                        this.extra = new EventProto.Event.EventExtra();
                    }
                    input.a(this.extra);
                    continue;
                }
                default: {
                    // An unhandled tag goes to WireFormatNano.b, and a false result ends parsing
                    // with the record filled so far.
                    if (!WireFormatNano.b(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public static EventRecord parseFrom(final CodedInputByteBufferNano input) {
        return new EventRecord().mergeFrom(input);
    }

    public static EventRecord parseFrom(final byte[] data) {
        return MessageNano.mergeFrom(new EventRecord(), data);
    }
}
