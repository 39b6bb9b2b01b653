// Stands in for jsoup's package-private org.jsoup.parser.Token: the character and end-of-file tokens the tokeniser emits.
package unnamed;

public abstract class Token {
    public TokenType type;

    public enum TokenType {
        Character, EOF
    }

    public Token reset() {
        return this;
    }

    public static final class Character extends Token {
        public String data;

        public Character() {
            type = TokenType.Character;
        }

        @Override
        public Token reset() {
            data = null;
            return this;
        }
    }

    public static final class EOF extends Token {
        public EOF() {
            type = TokenType.EOF;
        }
    }
}
