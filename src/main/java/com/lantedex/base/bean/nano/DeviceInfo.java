/*
 * Carries seven device and app values (four strings and three ints) and moves them to and from
 * protobuf wire format through MessageNano. Field numbers 1 to 7 follow the declaration order.
 * writeTo, computeSerializedSize and mergeFrom must all agree on those numbers and on which value
 * kind each field uses. A field left at "" or 0 is never written, so after a round trip it reads
 * back as that same default.
 */
package com.lantedex.base.bean.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

public final class DeviceInfo extends MessageNano {
    public static volatile DeviceInfo[] instances;
    public String appId;
    public String appVersion;
    public String sdkVersion;
    public String osVersion;
    public int screenWidth;
    public int screenHeight;
    public int density;

    /**
     * Double-checked creation of a single shared empty array. The field is volatile so that a
     * thread skipping the lock still sees the finished array.
     */
    public static DeviceInfo[] getInstances() {
        if (DeviceInfo.instances == null) {
            final Object lock = InternalNano.u;
            synchronized (lock) {
                if (DeviceInfo.instances == null) {
                    DeviceInfo.instances = new DeviceInfo[0];
                }
            }
        }
        return DeviceInfo.instances;
    }

    public DeviceInfo() {
        this.clear();
    }

    /**
     * Also run by the constructor, so every new instance starts with non-null strings. writeTo
     * depends on that, because it calls equals on each string.
     */
    public DeviceInfo clear() {
        this.appId = "";
        this.appVersion = "";
        this.sdkVersion = "";
        this.osVersion = "";
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.density = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws CodedOutputByteBufferNano.OutOfSpaceException {
        if (!this.appId.equals("")) {
            output.b(1, this.appId);
        }
        if (!this.appVersion.equals("")) {
            output.b(2, this.appVersion);
        }
        if (!this.sdkVersion.equals("")) {
            output.b(3, this.sdkVersion);
        }
        if (!this.osVersion.equals("")) {
            output.b(4, this.osVersion);
        }
        // A zero width, height or density is left out entirely. For example, a device reporting
        // screenWidth 0 produces no field 5, and a reader keeps its own default of 0.
        if (this.screenWidth != 0) {
            output.i(5, this.screenWidth);
        }
        if (this.screenHeight != 0) {
            output.i(6, this.screenHeight);
        }
        if (this.density != 0) {
            output.i(7, this.density);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class size and adds a term only for fields that writeTo would emit.
        // If a field is added to one method, it must be added to the other.
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.appId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(1, this.appId);
        }
        if (!this.appVersion.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(2, this.appVersion);
        }
        if (!this.sdkVersion.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(3, this.sdkVersion);
        }
        if (!this.osVersion.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.a(4, this.osVersion);
        }
        if (this.screenWidth != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.c(5, this.screenWidth);
        }
        if (this.screenHeight != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.c(6, this.screenHeight);
        }
        if (this.density != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.c(7, this.density);
        }
        return computeSerializedSize;
    }

    @Override
    public DeviceInfo mergeFrom(final CodedInputByteBufferNano input) {
        while (true) {
            final int tag = input.w();
            // Tags encode the field number times eight plus the wire type: 34 is field 4 with type
            // 2, and 56 is field 7 with type 0. Tag 0 is never a real field, so it ends the loop.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // Each case overwrites the field, so if a tag repeats in the input, the last
                    // value read wins.
                    this.appId = input.v();
                    continue;
                }
                case 18: {
                    this.appVersion = input.v();
                    continue;
                }
                case 26: {
                    this.sdkVersion = input.v();
                    continue;
                }
                case 34: {
                    this.osVersion = input.v();
                    continue;
                }
                case 40: {
                    this.screenWidth = input.p();
                    continue;
                }
                case 48: {
                    this.screenHeight = input.p();
                    continue;
                }
                case 56: {
                    this.density = input.p();
                    continue;
                }
                default: {
                    // An unrecognised tag is passed to WireFormatNano.b, and parsing stops when
                    // that returns false.
                    if (!WireFormatNano.b(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    public static DeviceInfo parseFrom(final CodedInputByteBufferNano input) {
        // A new instance is already cleared, so any field absent from the input keeps its default.
        return new DeviceInfo().mergeFrom(input);
    }

    public static DeviceInfo parseFrom(final byte[] data) {
        return MessageNano.mergeFrom(new DeviceInfo(), data);
    }
}
