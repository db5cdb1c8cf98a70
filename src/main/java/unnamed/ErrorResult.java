/*
 * Failure outcome carrying the exception, optional data and an ApiResponse stored as untyped
 * metadata, with value-style equals, hashCode and toString.
 */
package unnamed;

public final class ErrorResult extends PageEventInsert {
    public final Exception exception;

    public final Object data;

    public final Object metadata;

    public ErrorResult(final Exception exception, final Object data, final ApiResponse apires) {
        this.exception = exception;
        this.data = data;
        this.metadata = apires;
    }

    @Override
    public final boolean equals(Object other) {
        boolean flag = true;
        if (this != other) {
            if (!(other instanceof ErrorResult)) {
                return false;
            }

            other = (ErrorResult) other;
            // exception is compared with equals and must be non-null; data and metadata go through
            // ObjectUtils.areEqual, and hashCode treats either being null as 0.
            if (!exception.equals(((ErrorResult) other).exception) || !ObjectUtils.areEqual(data, ((ErrorResult) other).data) || !ObjectUtils.areEqual(metadata, ((ErrorResult) other).metadata)) {
                flag = false;
            }
        }

        return flag;
    }

    @Override
    public final int hashCode() {
        // Fold with multiplier 31 over exception, then data, then metadata. For example, hashes 5,
        // null and 2 give (5*31+0)*31+2 = 4807.
        int hash = exception.hashCode();

        final Object data = this.data;
        int hash2=hash*31;
        int base;
        if (data == null) {
            base = 0;
        } else {
            base = data.hashCode();
        }
        hash=hash2+base;

        final Object metadata = this.metadata;
        hash2=hash*31;
        if (metadata != null) {
            base = metadata.hashCode();
        } else {
            base=0;
        }
        hash=hash2+base;

        return hash;
    }

    @Override
    public final String toString() {
        // Prints as Error(exception=..., data=..., metadata=...).
        StringBuilder sb = new StringBuilder("Error(exception=");
        sb.append(exception);
        sb.append(", data=");
        sb.append(data);
        sb.append(", metadata=");
        sb.append(metadata);
        sb.append(")");
        return sb.toString();
    }
}
