/*
 * Puts three stored identifiers behind one ValueHandler interface, chosen by kind. Kind 0 is the
 * clientudid string, kind 1 is a string array read and written through getKeys and setKeys, and
 * any other kind is the udid_list JSON string. Each method switches on kind to decide how values
 * are compared, validated, read, written and merged. mergeValues passes both candidates to the
 * resolver together with a new handler of the same kind bound to that resolver.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class TypedValueHandler implements ValueHandler {
    /**
     * Also fixes the type that Object arguments are cast to: String for kind 0 and for unknown
     * kinds, String[] for kind 1.
     */
    public final int kind;
    public final ValueStorage storage;

    public TypedValueHandler(ValueStorage storage, int kind) {
        this.kind = kind;
        this.storage = storage;
    }

    @Override
    public final boolean isSameValue(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return CoroutineBuildersKt.isSameString((String) first, (String) second);
            case 1: {
                String[] firstValues = (String[]) first;
                String[] secondValues = (String[]) second;
                boolean same = true;
                // Identical references, including two nulls, are the same; a single null or a
                // length mismatch makes the arrays differ.
                if (firstValues != secondValues) {
                    // Order and repeats are ignored, and the second array is never checked back.
                    // With equal strings, {a, b} matches {b, a}, and {a, a} also matches {a, b},
                    // because each first value finds a partner.
                    if (firstValues != null && secondValues != null && firstValues.length == secondValues.length) {
                        int length = firstValues.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                return same;
                            }
                            String value = firstValues[index];
                            // every value of the first array has to occur somewhere in the second one
                            boolean found = false;
                            for (String other : secondValues) {
                                // The scan continues after a match, and found stays true once it
                                // is set.
                                found = CoroutineBuildersKt.isSameString(other, value) || found;
                            }
                            if (!found) {
                                break;
                            }
                            index++;
                        }
                    }
                    same = false;
                }
                return same;
            }
            default:
                return CoroutineBuildersKt.isSameString((String) first, (String) second);
        }
    }

    @Override
    public final boolean isValidValue(Object value) {
        boolean valid = false;
        switch (this.kind) {
            case 0:
                return CoroutineBuildersKt.isValidString((String) value);
            case 1: {
                String[] values = (String[]) value;
                // An array is valid only when it is non-null and has at least one entry.
                return values != null && values.length > 0;
            }
            default: {
                String json = (String) value;
                List tags = JsonValues.EMPTY_ARRAY;
                // Null or empty text, text that is not a JSON array, and arrays that
                // JsonValues.isValidArray rejects all give false; a parse failure is logged, not
                // thrown.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        valid = JsonValues.isValidArray(new JSONArray(json));
                    } catch (JSONException e) {
                        Logger3.getInstance().error(JsonValues.EMPTY_ARRAY, "JSON handle failed", e);
                    }
                }
                return valid;
            }
        }
    }

    @Override
    public final Object getStoredValue() {
        ValueStorage storage = this.storage;
        switch (this.kind) {
            case 0:
                return storage.getValue("clientudid");
            case 1:
                return storage.getKeys();
            default:
                return storage.getValue("udid_list");
        }
    }

    @Override
    public final Object mergeValues(Object current, Object incoming, ValueStorage resolver) {
        switch (this.kind) {
            case 0: {
                String currentValue = (String) current;
                String incomingValue = (String) incoming;
                // With no resolver, the current value wins and the incoming one is dropped; the
                // same rule holds for the other two kinds.
                return (resolver != null) ? (String) resolver.resolve(currentValue, incomingValue, new TypedValueHandler(resolver, 0)) : currentValue;
            }
            case 1: {
                String[] currentValues = (String[]) current;
                String[] incomingValues = (String[]) incoming;
                return (resolver != null) ? (String[]) resolver.resolve(currentValues, incomingValues, new TypedValueHandler(resolver, 1)) : currentValues;
            }
            default: {
                String currentValue = (String) current;
                String incomingValue = (String) incoming;
                return (resolver != null) ? (String) resolver.resolve(currentValue, incomingValue, new TypedValueHandler(resolver, 2)) : currentValue;
            }
        }
    }

    @Override
    public final void setStoredValue(Object value) {
        ValueStorage storage = this.storage;
        switch (this.kind) {
            case 0:
                // Each kind writes to the same key or accessor that getStoredValue reads for that
                // kind.
                storage.putPair("clientudid", (String) value);
                return;
            case 1:
                storage.setKeys((String[]) value);
                return;
            default:
                storage.putPair("udid_list", (String) value);
                return;
        }
    }
}
