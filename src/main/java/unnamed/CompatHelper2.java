/*
 * Static wrappers over newer Android calls: default package-info flags, an accessibility
 * collection item builder, back-callback casting and registration, and a typed Serializable extra
 * read.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

public abstract class CompatHelper2 {
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // 0 requests no extra package-info flags.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemInfoBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object r) {
        // Cast only; any object that is not an OnBackInvokedCallback throws ClassCastException
        // here.
        return (OnBackInvokedCallback) r;
    }

    public static Serializable getRecipeExtra(Intent intent) {
        // Typed read under the key "life.recipe"; it returns null when the extra is absent or is
        // not a LifeRecipe.
        return intent.getSerializableExtra("life.recipe", LifeRecipe.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback bVar) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is offered back
        // events ahead of default-priority callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, bVar);
    }
}
