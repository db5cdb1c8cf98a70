/*
 * Holds a byte payload with its MIME type, charset, headers, offset, limit and flags. The short
 * constructor leaves headers null, sets offset and limit to -1, and sets flags to 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PayloadHolder {
    /**
     * resolvedOffset, resolvedLimit and tag are the only mutable fields, and all three start null.
     */
    public Integer resolvedOffset;
    public final String mimeType;
    public Object tag;
    public final byte[] content;
    public final String charset;
    public final int limit;
    public final int offset;
    public final int flags;
    public final List headers;
    public Integer resolvedLimit;

    public PayloadHolder(byte[] content, String mimeType, ArrayList headers, String charset, int offset, int limit, int flags) {
        this.content = content;
        this.mimeType = mimeType;
        this.headers = headers;
        this.charset = charset;
        this.offset = offset;
        this.limit = limit;
        this.flags = flags;
    }

    public PayloadHolder(byte[] content, String mimeType, String charset) {
        this(content, mimeType, null, charset, -1, -1, 0);
    }
}
