// Stand-in for the ToBid host: an intent for an activity of a plugin, by package and class name.
package com.velrilio.sdk.release;

import android.content.Intent;

public class AthenaIntent extends Intent {
    public final boolean newTask;

    public AthenaIntent(String packageName, String className, boolean newTask) {
        setClassName(packageName, className);
        this.newTask = newTask;
        if (newTask) {
            addFlags(FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
