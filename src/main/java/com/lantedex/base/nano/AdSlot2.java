package com.lantedex.base.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

/**
 * One ad slot of a config or a request (the repeated field 2 of AdConfig and AdRequest). It declares no fields of its own: every field read is skipped and
 * nothing is written.
 */
public final class AdSlot2 extends MessageNano {
    private static volatile AdSlot2[] _emptyArray;

    public static AdSlot2[] getCachedArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdSlot2[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    public AdSlot2 mergeFrom(CodedInputByteBufferNano input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
