// Stands in for androidx.core's AccessibilityNodeProviderCompat bridge: the platform node provider
// that hands lookups to its compat owner (an ObjectHolder of kind 29, whose slots are empty).
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.data.ObjectHolder;

/**
 * Text lookups get the platform null; androidx.core forwards them.
 */
public final class NodeProviderBridge extends AccessibilityNodeProvider {
    public final ObjectHolder owner;

    public NodeProviderBridge(ObjectHolder owner) {
        this.owner = owner;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat node = owner.peekSlot(virtualViewId);
        return node == null ? null : node.unwrap();
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat node = owner.peekFallbackSlot(focus);
        return node == null ? null : node.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return owner.handleEvent(virtualViewId, action, arguments);
    }
}
