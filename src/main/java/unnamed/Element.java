// Stands in for org.jsoup.nodes.Element under a scrubbed name: the jsoup element a selection found.
package unnamed;

public class Element {
    public final org.jsoup.nodes.Element element;

    public Element(org.jsoup.nodes.Element element) {
        this.element = element;
    }
}
