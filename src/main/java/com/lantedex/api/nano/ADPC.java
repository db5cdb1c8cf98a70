/*
 * A protobuf-nano message for the strategy config, with five fields: adnDisable (1), ksId (2),
 * isMapping (3), the string map extra (4) and cm (5). computeSerializedSize and writeTo skip any
 * field still at its default (false, "" or a null map) and handle fields in the same order, so the
 * computed size matches the bytes written. mergeFrom reads tags until the input ends, and the
 * parseFrom overloads build a fresh instance and merge into it.
 */
package com.lantedex.api.nano;

import com.lantedex.utils.pb.google.CodedInputByteBufferNano;
import com.lantedex.utils.pb.google.CodedOutputByteBufferNano;
import com.lantedex.utils.pb.google.InternalNano;
import com.lantedex.utils.pb.google.MapFactories;
import com.lantedex.utils.pb.google.MessageNano;
import com.lantedex.utils.pb.google.WireFormatNano;

import java.util.Map;

public final class ADPC extends MessageNano {

    /**
     * A shared zero-length array, created lazily and published through volatile so the
     * double-checked locking in emptyArray sees a fully built array.
     */
    private static volatile ADPC[] _emptyArray;
    public boolean adnDisable;
    public Map<String, String> extra;
    public boolean isMapping;
    public String ksId;
    public boolean cm;

    /**
     * Calls clear so that ksId starts as "" rather than null, which the ksId.equals checks in
     * sizing and writing rely on.
     */
    public ADPC () {
        clear();
    }

    public static ADPC[] emptyArray() {
        if ( _emptyArray == null ) {
            synchronized( InternalNano.LAZY_INIT_LOCK ) {
                if ( _emptyArray == null ) {
                    _emptyArray = new ADPC[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ADPC parseFrom( byte[] data ) {
        return MessageNano.mergeFrom( new ADPC(), data );
    }

    public ADPC clear() {
        this.adnDisable = false;
        this.ksId = "";
        this.isMapping = false;
        this.extra = null;
        this.cm = false;
        // -1 marks the serialized size as not yet cached.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // The base class's size comes first, and writeTo calls super.writeTo last, so both methods
        // include the same base contribution.
        int computeSerializedSize = super.computeSerializedSize();
        boolean adnDisable = this.adnDisable;
        if ( adnDisable ) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize( 1, adnDisable );
        }
        if ( !this.ksId.equals( "" ) ) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize( 2, this.ksId );
        }
        boolean isMapping = this.isMapping;
        if ( isMapping ) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize( 3, isMapping );
        }
        Map<String, String> map = this.extra;
        if ( map != null ) {
            // Arguments 9 and 9 are the protobuf string type for the map key and value; an empty
            // but non-null map still goes through this call.
            computeSerializedSize += InternalNano.computeMapFieldSize( map, 4, 9, 9 );
        }
        boolean cm = this.cm;
        return cm ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize( 5, cm ) : computeSerializedSize;
    }

    @Override
    public ADPC mergeFrom( CodedInputByteBufferNano input ) {
        CodedInputByteBufferNano inputStream = input;
        // The map factory supplies the map that mergeMapEntry creates the first time extra is read
        // while it is null.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        // 按标签读取：8 adnDisable，18 ksId，24 isMapping，34 extra，40 cm
        while ( true ) {
            int tag = inputStream.readTag();
            // A tag of 0 means the input is used up, so parsing stops and returns the merged
            // message.
            if ( tag == 0 ) {
                return this;
            }
            if ( tag != 8 ) {
                if ( tag != 18 ) {
                    if ( tag != 24 ) {
                        if ( tag != 34 ) {
                            if ( tag != 40 ) {
                                // Unrecognised tags are skipped. When parseUnknownField returns
                                // false, parsing ends early and keeps whatever fields were already
                                // read.
                                if ( !WireFormatNano.parseUnknownField( inputStream, tag ) ) {
                                    return this;
                                }
                            } else {
                                this.cm = inputStream.readBool();
                            }
                        } else {
                            Map<String, String> map = this.extra;
                            inputStream = input;
                            // Each extra entry (tag 34) is merged into the existing map, so
                            // repeated entries build up. The entry's key and value are read under
                            // tags 10 and 18.
                            this.extra = InternalNano.mergeMapEntry( inputStream, map, mapFactory, 9, 9,
                                            null, 10, 18 );
                        }
                    } else {
                        inputStream = input;
                        this.isMapping = inputStream.readBool();
                    }
                } else {
                    inputStream = input;
                    this.ksId = inputStream.readString();
                }
            } else {
                inputStream = input;
                this.adnDisable = inputStream.readBool();
            }
            input = inputStream;
        }
    }

    @Override
    public void writeTo( CodedOutputByteBufferNano output ) throws CodedOutputByteBufferNano.OutOfSpaceException {
        boolean adnDisable = this.adnDisable;
        if ( adnDisable ) {
            output.writeBool( 1, adnDisable );
        }
        if ( !this.ksId.equals( "" ) ) {
            output.writeString( 2, this.ksId );
        }
        boolean isMapping = this.isMapping;
        if ( isMapping ) {
            output.writeBool( 3, isMapping );
        }
        Map<String, String> map = this.extra;
        if ( map != null ) {
            InternalNano.serializeMapField( output, map, 4, 9, 9 );
        }
        boolean cm = this.cm;
        if ( cm ) {
            output.writeBool( 5, cm );
        }
        super.writeTo( output );
    }

    /**
     * Builds a new instance, so fields missing from the input keep their clear defaults.
     */
    public static ADPC parseFrom( CodedInputByteBufferNano input ) {
        return new ADPC().mergeFrom( input );
    }

}
