/*
 * Pairs a numeric close code with its reason bytes.
 */
package unnamed;

import okio.ByteString;

public final class CloseMessage {
    public final int code;
    public final ByteString reason;

    public CloseMessage(ByteString byteString, int i) {
        // A null reason throws NullPointerException here.
        byteString.getClass();
        this.code = i;
        this.reason = byteString;
    }
}
