package unnamed;

public final class SkippedResult2 extends ResultBase {
    public final ShowFailureReason reason;

    public SkippedResult2(ShowFailureReason showFailureReason) {
        this.reason = showFailureReason;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Reasons compare by reference. A null reason still works here but makes hashCode
            // throw.
            return (obj instanceof SkippedResult2) && this.reason == ((SkippedResult2) obj).reason;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Skipped(reason=" + this.reason + ")";
    }
}
