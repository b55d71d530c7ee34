/*
 * A mutable holder for one token. newToken sets only kind and image; the four position fields stay
 * 0 until the caller sets them.
 */
package org.norbevik.lexer;

/**
 * One token read from the input: its kind, its text, and the 1-based line and column of its
 * first and last characters.
 */
public class Token {

	public int kind;
	public String image;

	public int beginLine;
	public int beginColumn;
	public int endLine;
	public int endColumn;

	public static Token newToken(int kind, String image) {
		Token token = new Token();
		token.kind = kind;
		token.image = image;
		return token;
	}

	@Override
	public String toString() {
		return image;
	}

}
