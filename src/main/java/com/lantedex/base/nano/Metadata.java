package com.lantedex.base.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

/**
 * The request's metadata (field 1 of AdRequest). It declares no fields of its own: every field read is skipped and
 * nothing is written.
 */
public final class Metadata extends MessageNano {
    @Override
    public Metadata mergeFrom(CodedInputByteBufferNano input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
