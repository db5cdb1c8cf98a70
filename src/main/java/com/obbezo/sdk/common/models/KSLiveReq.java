/*
 * Protobuf message holding one optional boolean field at tag 1, with a builder and an adapter that
 * encode it, decode it and keep fields it does not recognize. Instances are immutable. newBuilder
 * copies the field and unknown bytes so that build returns an equal message, and the Parcelable
 * creator is derived from the same adapter.
 */
package com.obbezo.sdk.common.models;

import android.os.Parcelable;

import com.obbezo.wire.AndroidMessage;
import com.obbezo.wire.FieldEncoding;
import com.obbezo.wire.Message;
import com.obbezo.wire.ProtoAdapter;
import com.obbezo.wire.ProtoReader;
import com.obbezo.wire.ProtoWriter;
import com.obbezo.wire.WireField;
import com.obbezo.wire.internal.Internal;
import com.obbezo.wire.okio.ByteString;

import java.io.IOException;

import unnamed.StringHelper;

public final class KSLiveReq extends AndroidMessage<KSLiveReq, KSLiveReq.Builder> {
  public static final ProtoAdapter<KSLiveReq> ADAPTER = new ProtoAdapter_KSLiveReq();

  public static final Parcelable.Creator<KSLiveReq> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_LIVE_SDK = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean live_sdk;

  public KSLiveReq(Boolean live_sdk) {
    this(live_sdk, ByteString.EMPTY);
  }

  public KSLiveReq(Boolean live_sdk, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.live_sdk = live_sdk;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.live_sdk = live_sdk;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KSLiveReq)) return false;
    KSLiveReq o = (KSLiveReq) other;
    // Unknown fields take part in equality, so two messages with the same live_sdk but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(live_sdk, o.live_sdk);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, where zero means not yet computed; a hash that
    // really is zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (live_sdk != null ? live_sdk.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null field is left out of the text.
    if (live_sdk != null) builder.append(", live_sdk=").append(live_sdk);
    return StringHelper.replaceAndAppendChar(0, builder, "KSLiveReq{", 2, '}');
  }

  public static final class Builder extends Message.Builder<KSLiveReq, Builder> {
    public Boolean live_sdk;

    public Builder live_sdk(Boolean live_sdk) {
      this.live_sdk = live_sdk;
      return this;
    }

    @Override
    public KSLiveReq build() {
      return new KSLiveReq(live_sdk, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_KSLiveReq extends ProtoAdapter<KSLiveReq> {
    public ProtoAdapter_KSLiveReq() {
      super(FieldEncoding.LENGTH_DELIMITED, KSLiveReq.class);
    }

    @Override
    public int encodedSize(KSLiveReq value) {
      // The size is the tagged boolean plus the raw length of the kept unknown bytes, matching
      // what encode writes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.live_sdk)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, KSLiveReq value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.live_sdk);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public KSLiveReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag reports -1 at the end of the message; the token pairs
      // beginMessage with endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.live_sdk(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // An unrecognized tag is decoded by its wire encoding and kept, so re-encoding the
            // message writes it back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public KSLiveReq redact(KSLiveReq value) {
      // Only unknown fields are dropped; live_sdk is kept as is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
