/*
 * Immutable name and type pair with value equality. equals calls name.equals and type.equals
 * directly, so both fields must be non-null.
 */
package unnamed;

public final class NativeMethodRequest {
    public final String name;
    public final String type;

    public NativeMethodRequest(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NativeMethodRequest) && this.name.equals(((NativeMethodRequest) obj).name) && this.type.equals(((NativeMethodRequest) obj).type);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based scheme: name "a" and type "b" give 97 × 31 + 98 = 3105.
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return LogStringHelper.concat5("NativeMethodRequest(name=", this.name, ", type=", this.type, ")");
    }
}
