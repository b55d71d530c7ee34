/*
 * Carries a lexer failure as an Error, not an Exception, so handlers that catch only Exception let
 * it pass.
 */
package org.norbevik.lexer;

/**
 * Thrown by the lexer when it cannot read a token. The message gives the position, the
 * character found there (or <EOF> at the end of the input) and the text read before it.
 */
public class LexicalError extends Error {

	private static final long serialVersionUID = 1L;

	/**
	 * lexState and reason are accepted as the lexer passes them; they do not change the message.
	 */
	public LexicalError(boolean eofSeen, int lexState, int errorLine, int errorColumn,
			String errorAfter, char curChar, int reason) {
		// For curChar 'x' the message reads Encountered: "x" (120); at end of input it reads
		// <EOF>.
		super("Lexical error at line " + errorLine + ", column " + errorColumn + ". Encountered: "
				+ (eofSeen ? "<EOF>" : "\"" + curChar + "\" (" + (int) curChar + ")")
				+ " after \"" + errorAfter + "\"");
	}

}
