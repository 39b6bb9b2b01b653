// Stands in for org.jsoup.select.NodeTraversor under a scrubbed name.
package unnamed;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

public final class TreeWalker {
    private TreeWalker() {
    }

    public static void walk(NodeVisitor visitor, Node root) {
        NodeTraversor.traverse(visitor, root);
    }
}
