/*
 * Lets callers pull tokens one at a time, with kind 0 marking the end.
 */
package org.norbevik.lexer;

/**
 * A source of tokens, read one at a time. At the end of the input it returns a token of kind 0.
 */
public interface TokenSource {

	Token getNextToken();

}
