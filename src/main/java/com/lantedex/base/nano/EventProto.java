package com.lantedex.base.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

/**
 * The event messages' nested types: an event record's extra part (field 9 of EventRecord).
 */
public final class EventProto {
    private EventProto() {
    }

    public static final class Event {
        private Event() {
        }

        /**
         * The extra part of an event. It declares no fields of its own, so every field read is skipped and
         * nothing is written.
         */
        public static final class EventExtra extends MessageNano {
            @Override
            public EventExtra mergeFrom(CodedInputByteBufferNano input) {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }
}
