/*
 * Value holder for a success flag and a message, with equality, hash and text form built from both
 * fields.
 */
package unnamed;

public final class SdkStepResult {
        public final boolean success;
        public final String message;

        public SdkStepResult(
                boolean success,
                final String message
        ) {
            this.success = success;
            this.message = message;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SdkStepResult)) {
                return false;
            }

            final SdkStepResult that = (SdkStepResult) other;
            return this.success == that.success
                    && ObjectUtils.areEqual(this.message, that.message);
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so success true with a null
            // message hashes to 1231 × 31 = 38161.
            int result = Boolean.hashCode(success);
            result = 31 * result + (message != null ? message.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "SdkStepResult(success=" + this.success + ", message=" + this.message + ")";
        }
    }
