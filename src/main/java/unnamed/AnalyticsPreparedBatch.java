/*
 * Holds a list of events together with an AnalyticsRequest, and gives the pair value equality over
 * both fields.
 */
package unnamed;

import java.util.List;

public final class AnalyticsPreparedBatch {
    public final List events;
    public final AnalyticsRequest request;

    public AnalyticsPreparedBatch(List events, AnalyticsRequest request) {
        this.events = events;
        this.request = request;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnalyticsPreparedBatch) {
                AnalyticsPreparedBatch analyticsPreparedBatch = (AnalyticsPreparedBatch) other;
                if (this.events.equals(analyticsPreparedBatch.events) && this.request.equals(analyticsPreparedBatch.request)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the two fields as events.hashCode() * 31 + request.hashCode(), covering the same
        // fields equals compares. Both fields must be non-null, since each is dereferenced here
        // and in equals.
        return this.request.hashCode() + (this.events.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AnalyticsPreparedBatch(events=" + this.events + ", request=" + this.request + ")";
    }
}
