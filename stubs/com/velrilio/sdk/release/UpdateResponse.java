// Stand-in for the ToBid host's update protocol: the server's answer, a new core or none.
package com.velrilio.sdk.release;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class UpdateResponse {
    public static final Adapter ADAPTER = new Adapter();

    public final int state;
    public final String payload;
    public final String url;
    public final CoreVersion core;
    public final String signature;
    public final String publicKey;

    public UpdateResponse(int state, String payload, String url, CoreVersion core, String signature, String publicKey) {
        this.state = state;
        this.payload = payload;
        this.url = url;
        this.core = core;
        this.signature = signature;
        this.publicKey = publicKey;
    }

    public static final class Adapter {
        public UpdateResponse decode(byte[] data) throws IOException {
            try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
                int state = in.readInt();
                String payload = in.readUTF();
                String url = in.readUTF();
                CoreVersion core = in.readBoolean() ? CoreVersion.read(in) : null;
                return new UpdateResponse(state, payload, url.isEmpty() ? null : url, core, in.readUTF(), in.readUTF());
            }
        }
    }
}
