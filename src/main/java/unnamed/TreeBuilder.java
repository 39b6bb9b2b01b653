// Stands in for jsoup's package-private org.jsoup.parser.TreeBuilder under a scrubbed name: a thin adapter that
// gathers the tokeniser's text and builds the document with the public Jsoup.parse at the end of the input.
package unnamed;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import org.jsoup.parser.CharacterReader;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TreeBuilder {
    public CharacterReader reader;
    public Tokeniser tokeniser;
    public Document doc;
    public List<org.jsoup.nodes.Element> stack;
    public Map<String, Object> seenTags;
    public Parser parser;
    public String baseUri;
    private final StringBuilder source = new StringBuilder();

    public void initialiseParse(Reader input, String baseUri, Parser parser) {
        this.reader = new CharacterReader(input);
        this.baseUri = baseUri;
        this.parser = parser;
        this.doc = new Document(baseUri);
        this.tokeniser = new Tokeniser(reader);
        this.stack = new ArrayList<>();
        this.seenTags = new HashMap<>();
        source.setLength(0);
    }

    public boolean process(Token token) {
        if (token instanceof Token.Character) {
            source.append(((Token.Character) token).data);
        } else if (token.type == Token.TokenType.EOF) {
            doc = Jsoup.parse(source.toString(), baseUri);
        }
        return true;
    }
}
