package app.parser.lexer.token;

/** Lexer tokens. */
public final class Tokens {
    /** A single character token. */
    public static final class CharToken {
        public final char value;

        public CharToken(char value) {
            // Holds one UTF-16 char; a supplementary character needs two tokens.
            this.value = value;
        }
    }
}
