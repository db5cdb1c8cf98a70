// Stand-in for the ad SDK's bundled Wire protobuf runtime: a message that travels in a Parcel as its encoded bytes.
package com.obbezo.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.obbezo.wire.okio.ByteString;

import java.io.IOException;
import java.lang.reflect.Array;

public abstract class AndroidMessage<M extends Message<M, B>, B extends Message.Builder<M, B>> extends Message<M, B> implements Parcelable {

    protected AndroidMessage(ProtoAdapter<M> adapter, ByteString unknownFields) {
        super(adapter, unknownFields);
    }

    public static <E> Parcelable.Creator<E> newCreator(ProtoAdapter<E> adapter) {
        return new Parcelable.Creator<E>() {
            @Override
            public E createFromParcel(Parcel in) {
                try {
                    return adapter.decode(in.createByteArray());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public E[] newArray(int size) {
                return (E[]) Array.newInstance(adapter.javaType, size);
            }
        };
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
