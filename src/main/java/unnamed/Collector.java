// Stands in for org.jsoup.select.Collector.Accumulator under a scrubbed name: while walked over a tree it adds each
// element that the selector matches.
package unnamed;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public class Collector implements NodeVisitor {
    public final org.jsoup.nodes.Element root;
    public final ElementList elements;
    public final Selector.ByClass selector;

    public Collector(org.jsoup.nodes.Element root, ElementList elements, Selector.ByClass selector) {
        this.root = root;
        this.elements = elements;
        this.selector = selector;
    }

    @Override
    public void head(Node node, int depth) {
        if (node instanceof org.jsoup.nodes.Element && selector.matches(root, (org.jsoup.nodes.Element) node)) {
            elements.add(new Element((org.jsoup.nodes.Element) node));
        }
    }

    @Override
    public void tail(Node node, int depth) {
    }
}
