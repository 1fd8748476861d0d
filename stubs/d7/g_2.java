// Stands in for Glide's RequestManagerTreeNode under its shortened name d7.g_2: answers as the real
// node the request manager factory is given.
package d7;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Set;

public final class g_2 implements RequestManagerTreeNode {
    private final RequestManagerTreeNode node;

    public g_2(RequestManagerTreeNode node) {
        this.node = node;
    }

    @Override
    public Set<RequestManager> getDescendants() {
        return node.getDescendants();
    }
}
