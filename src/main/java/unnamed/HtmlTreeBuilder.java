// Stands in for jsoup's package-private org.jsoup.parser.HtmlTreeBuilder under a scrubbed name (see TreeBuilder).
package unnamed;

public class HtmlTreeBuilder extends TreeBuilder {
}
