/*
 * OkHttp response body over an already open buffered source. It reports a fixed length and builds
 * its content type from stored text.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class RawResponseBody extends ResponseBody {
    public final String contentTypeText;
    public final long contentLengthBytes;
    public final BufferedSource bodySource;

    public RawResponseBody(String contentTypeText, long contentLengthBytes, BufferedSource bodySource) {
        super();
        // A null source throws here; the content type text may be null.
        bodySource.getClass();
        this.contentTypeText = contentTypeText;
        this.contentLengthBytes = contentLengthBytes;
        this.bodySource = bodySource;
    }

    @Override
    public final long contentLength() {
        return contentLengthBytes;
    }

    @Override
    public final MediaType contentType() {
        // The text is parsed again on every call, not cached, and null text gives a null content
        // type.
        String contentTypeText = this.contentTypeText;
        if (contentTypeText != null) {
            return MediaType.Companion.parse(contentTypeText);
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return bodySource;
    }
}
