/*
 * Holds a hash step for long fields and a builder for intents aimed at one named component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static int hashCombine(int hash, int multiplier, long value) {
        // Long.hashCode folds the high and low 32 bits together. Example: hash 0, multiplier 31
        // and value 5 give (0 + 5) * 31 = 155.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static Intent createComponentIntent(String packageName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        return intent;
    }
}
