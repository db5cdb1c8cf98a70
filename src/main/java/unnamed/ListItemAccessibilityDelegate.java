/*
 * Exposes the clickable children of a list item's two reveal layouts as custom accessibility
 * actions and routes those actions back to a click. onInitializeAccessibilityNodeInfo adds one
 * action for each qualifying child, keyed by the child's view ID. performAccessibilityAction finds
 * the child with that ID and clicks it, and falls back to the default handling otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.listitem.ListItemLayout;
import com.google.android.material.listitem.ListItemRevealLayout;

public final class ListItemAccessibilityDelegate extends View.AccessibilityDelegate {
    public final ListItemLayout layout;

    public ListItemAccessibilityDelegate(ListItemLayout listItemLayout) {
        this.layout = listItemLayout;
    }

    public static void addClickableActions(ListItemRevealLayout listItemRevealLayout, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // A null reveal layout adds no actions.
        if (listItemRevealLayout == null) {
            return;
        }
        for (int i = 0; i < listItemRevealLayout.getChildCount(); i++) {
            View childAt = listItemRevealLayout.getChildAt(i);
            // Only children that are clickable, enabled, visible (0 is VISIBLE) and have a content
            // description qualify. The description becomes the action label and the view ID
            // becomes the action ID.
            if (childAt.isClickable() && childAt.getContentDescription() != null && childAt.isEnabled() && childAt.getVisibility() == 0) {
                accessibilityNodeInfoCompat.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(childAt.getId(), childAt.getContentDescription()));
            }
        }
    }

    public static boolean performClickById(ListItemRevealLayout listItemRevealLayout, int i) {
        if (listItemRevealLayout == null) {
            return false;
        }
        for (int i2 = 0; i2 < listItemRevealLayout.getChildCount(); i2++) {
            View childAt = listItemRevealLayout.getChildAt(i2);
            // The first child with a matching ID is clicked and its performClick result returned.
            // No match, or a null layout, returns false.
            if (childAt.getId() == i) {
                return childAt.performClick();
            }
        }
        return false;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        AccessibilityNodeInfoCompat accessibilityNodeInfoCompatWrap = AccessibilityNodeInfoCompat.wrap(accessibilityNodeInfo);
        ListItemLayout listItemLayout = this.layout;
        addClickableActions(listItemLayout.g, accessibilityNodeInfoCompatWrap);
        addClickableActions(listItemLayout.h, accessibilityNodeInfoCompatWrap);
    }

    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        ListItemLayout listItemLayout = this.layout;
        // Short-circuit order means the first reveal layout is tried, then the second, and only
        // unmatched actions reach the default handling, so standard actions still work.
        return performClickById(listItemLayout.g, i) || performClickById(listItemLayout.h, i) || super.performAccessibilityAction(view, i, bundle);
    }
}
