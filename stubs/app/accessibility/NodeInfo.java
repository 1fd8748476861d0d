// Stands in for androidx.core's AccessibilityNodeInfoCompat under a shortened name: wraps a node.
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
