/*
 * Checks that the token manager, reading a string through a CharStream, returns the right kind
 * numbers, images and 1-based begin and end line:column positions. lexer() gives each case a fresh
 * stream. tokens() joins all tokens into one string so that a single assertEquals compares the
 * whole sequence.
 */
package org.norbevik.lexer;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

public class LexerTokenManagerTest {

    private static LexerTokenManager lexer(String text) {
        return new LexerTokenManager(new CharStream(new StringReader(text)));
    }

    /**
     * Reads up to the end token (kind 0) and writes each token as kind:image@line:column-line:column.
     */
    private static String tokens(LexerTokenManager lexer) {
        StringBuilder out = new StringBuilder();
        // The cap of 20 makes a lexer that never yields kind 0 fail with an AssertionError instead
        // of looping forever.
        for (int i = 0; i < 20; i++) {
            Token t = lexer.getNextToken();
            if (t.kind == 0) {
                return out.toString().trim();
            }
            out.append(t.kind).append(':').append(t.image).append('@').append(t.beginLine).append(':')
                    .append(t.beginColumn).append('-').append(t.endLine).append(':').append(t.endColumn).append(' ');
        }
        throw new AssertionError("no end token after " + out);
    }

    @Test
    public void readsTokensInOrderAndSkipsBlanks() {
        assertEquals("82:2@1:1-1:1 50:*@1:2-1:2 123:sin@1:3-1:5 46:(@1:6-1:6 123:x@1:7-1:7 47:)@1:8-1:8",
                tokens(lexer("2*sin(x)")));
        // "\r\n" counts as one line break, and the tab and the space each take one column, so "2"
        // is at 2:3.
        assertEquals("82:1@1:1-1:1 48:+@1:3-1:3 82:2@2:3-2:3", tokens(lexer("1 +\r\n\t 2")));
    }

    @Test
    public void takesLongestMatchAndBacksUpToIt() {
        // End columns point at a token's last character, so "-->" at column 7 ends at 9.
        assertEquals("53:^^@1:1-1:2 63:<=@1:4-1:5 70:-->@1:7-1:9 78:(+)@1:11-1:13 46:(@1:15-1:15",
                tokens(lexer("^^ <= --> (+) (")));
        // "(+" starts "(+)", so the lexer reads "x" before giving "+x" back.
        assertEquals("46:(@1:1-1:1 48:+@1:2-1:2 123:x@1:3-1:3", tokens(lexer("(+x")));
    }

    @Test
    public void returnsUnknownCharacterAloneThenEndTokens() {
        LexerTokenManager lexer = lexer("a\u00e9 b");
        assertEquals("123:a@1:1-1:1 128:\u00e9@1:2-1:2 123:b@1:4-1:4", tokens(lexer));
        // Asking again after the end still gives kind 0 with an empty image, not an error.
        for (int call = 0; call < 2; call++) {
            Token end = lexer.getNextToken();
            assertEquals(0, end.kind);
            assertEquals("", end.image);
        }
    }
}
