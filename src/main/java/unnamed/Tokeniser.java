// Stands in for jsoup's package-private org.jsoup.parser.Tokeniser under a scrubbed name: its state moves the input
// into the pending characters and emits the end-of-file token once the input is used up.
package unnamed;

import org.jsoup.parser.CharacterReader;

public class Tokeniser {
    public final CharacterReader reader;
    public State state = State.Data;
    public boolean isEmitPending;
    public Token emitPending;
    public final StringBuilder charsBuilder = new StringBuilder();
    public String charsString;
    public final Token.Character charPending = new Token.Character();

    public Tokeniser(CharacterReader reader) {
        this.reader = reader;
    }

    public enum State {
        Data;

        public void read(Tokeniser t, CharacterReader reader) {
            if (reader.isEmpty()) {
                t.emitPending = new Token.EOF();
                t.isEmitPending = true;
            } else {
                t.charsBuilder.append(reader.consumeToAny());
            }
        }
    }
}
