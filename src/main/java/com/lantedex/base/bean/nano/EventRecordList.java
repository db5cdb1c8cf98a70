/*
 * Wraps a repeated field 1 of EventRecord messages so that many events can be encoded as one
 * protobuf message through MessageNano. clear points records at the shared empty array from
 * EventRecord.getInstances. writeTo and computeSerializedSize walk that array and skip null slots.
 * mergeFrom appends each run of field-1 entries to the existing array instead of replacing it.
 */
package com.lantedex.base.bean.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

public final class EventRecordList extends MessageNano {
    public static volatile EventRecordList[] instances;
    public EventRecord[] records;

    public static EventRecordList[] getInstances() {
        if (EventRecordList.instances == null) {
            final Object lock = InternalNano.u;
            synchronized (lock) {
                if (EventRecordList.instances == null) {
                    EventRecordList.instances = new EventRecordList[0];
                }
            }
        }
        return EventRecordList.instances;
    }

    public EventRecordList() {
        this.clear();
    }

    /**
     * records gets the shared zero-length array, not null. The null checks elsewhere still matter
     * because records is public and may be set to null.
     */
    public EventRecordList clear() {
        this.records = EventRecord.getInstances();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws CodedOutputByteBufferNano.OutOfSpaceException {
        // Null slots are skipped, so an array of 3 with one null writes only 2 records.
        // computeSerializedSize skips the same slots, which keeps the size and the bytes in
        // agreement.
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; ++i) {
                final EventRecord element = this.records[i];
                if (element != null) {
                    output.d(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; ++i) {
                final EventRecord element = this.records[i];
                if (element != null) {
                    n += CodedOutputByteBufferNano.b(1, element);
                }
            }
        }
        return n;
    }

    @Override
    public EventRecordList mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.w();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // The count returned by WireFormatNano.a is added to the existing length, so
                    // merging appends. For example, with 2 records already held and a count of 3,
                    // the new array has 5 slots, slots 0 to 1 are copied, and slots 2 to 4 are
                    // filled from input.
                    final int arrayLength = WireFormatNano.a(input, 10);
                    int n;
                    if (this.records == null) {
                        n = 0;
                    }
                    else {
                        n = this.records.length;
                    }
                    final EventRecord[] records = new EventRecord[n + arrayLength];
                    if (n != 0) {
                        System.arraycopy(this.records, 0, records, 0, n);
                    }
                    int n2 = n;
                    // Every new slot except the last is followed by a call to input.w() before the
                    // next record is read. The final slot is filled after the loop without that
                    // call, so the outer loop's own input.w() reads the tag that follows.
                    while (n2 < records.length - 1) {
                        input.a(records[n2] = new EventRecord());
                        input.w();
                        ++n2;
                    }
                    records[n2] = new EventRecord();
                    input.a(records[n2]);
                    // The array is swapped in only after all new slots are filled, so records
                    // never holds a partly built array between cases.
                    this.records = records;
                    continue;
                }
                default: {
                    if (!WireFormatNano.b(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public static EventRecordList parseFrom(final CodedInputByteBufferNano input) {
        // Parses into a new list whose records start as the shared empty array, so the result
        // holds only the records read from input.
        return new EventRecordList().mergeFrom(input);
    }

    public static EventRecordList parseFrom(final byte[] data) {
        return MessageNano.mergeFrom(new EventRecordList(), data);
    }
}
