// Stands in for org.jsoup.parser.Parser(TreeBuilder) under a scrubbed name: holds the tree builder it parses with.
package unnamed;

public class Parser {
    public final TreeBuilder treeBuilder;

    public Parser(TreeBuilder treeBuilder) {
        this.treeBuilder = treeBuilder;
    }
}
