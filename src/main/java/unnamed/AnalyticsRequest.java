package unnamed;

/**
 * The upload body built for a batch of analytics events and its size in bytes (the uploader keeps
 * a batch under its size limits by this size).
 */
public final class AnalyticsRequest {
    public final String body;
    public final int sizeBytes;

    public AnalyticsRequest(String body, int sizeBytes) {
        this.body = body;
        this.sizeBytes = sizeBytes;
    }

    public final String getBody() {
        return body;
    }

    public final int getSizeBytes() {
        return sizeBytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsRequest)) {
            return false;
        }
        AnalyticsRequest request = (AnalyticsRequest) other;
        return sizeBytes == request.sizeBytes && body.equals(request.body);
    }

    @Override
    public final int hashCode() {
        return body.hashCode() * 31 + sizeBytes;
    }

    @Override
    public final String toString() {
        return "AnalyticsRequest(sizeBytes=" + sizeBytes + ")";
    }
}
