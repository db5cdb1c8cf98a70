/*
 * Immutable pair of a data string and a callback name, compared by value; equals, hashCode and
 * toString all read both fields, and either field may be null.
 */
package unnamed;

public final class BridgeArgs {

    public final String data;

    public final String callbackName;

    public BridgeArgs(String data, String callbackName) {
        this.data = data;
        this.callbackName = callbackName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BridgeArgs)) return false;
        BridgeArgs other = (BridgeArgs) o;
        return ObjectUtils.equals(data, other.data)
                && ObjectUtils.equals(callbackName, other.callbackName);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, and the multiplier 31 makes swapped field values unlikely to
        // produce the same hash.
        int result = (data != null) ? data.hashCode() : 0;
        result = 31 * result + ((callbackName != null) ? callbackName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return LogStringHelper.join("BridgeArgs(data=", data, ", callbackName=", callbackName, ")");
    }
}
