/*
 * Buffers characters pulled from a Reader in chunks and records each one's line and column as it
 * is appended. This lets the lexer read ahead, back up and reread without going back to the
 * reader. readChar moves position forward and calls fill only when position runs past the buffered
 * characters. beginToken marks where a token starts, and getImage and the begin and end getters
 * read the span from tokenBegin to position. Nothing is ever dropped, so the three arrays grow to
 * hold the whole input.
 */
package org.norbevik.lexer;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * The characters the lexer reads, taken from a Reader as needed and kept, with the line and
 * column of each, so that characters given back by backup can be read again. For a String, use
 * new CharStream(new StringReader(text)).
 * <p>
 * Lines and columns start at 1. A line break is '\n', '\r' or the pair "\r\n"; the break
 * character ends its line, and the character after it is at column 1 of the next line. Every
 * other character, a tab included, takes one column.
 */
public class CharStream {

	private final Reader reader;
	/**
	 * Set once the reader reports end of input; after that fill returns false without calling the
	 * reader.
	 */
	private boolean readerDone = false;

	/**
	 * The characters read from the reader so far, with the line and column of each.
	 */
	private char[] buffer = new char[256];
	/**
	 * Kept parallel to buffer: index i holds the position of buffer[i], and append grows all three
	 * arrays together.
	 */
	private int[] lines = new int[256];
	private int[] columns = new int[256];
	private int length = 0;

	/**
	 * The position that the next character taken from the reader gets. After a '\r' it is
	 * already on the next line, unless a '\n' follows and joins the same break.
	 */
	private int nextLine = 1;
	private int nextColumn = 1;
	private boolean afterCarriageReturn = false;

	/**
	 * tokenBegin is the index of the current token's first character; position is the index of
	 * the last character read, or -1 before the first.
	 */
	private int tokenBegin = 0;
	private int position = -1;

	public CharStream(Reader reader) {
		this.reader = reader;
	}

	/**
	 * Starts a new token after the last character read and returns its first character.
	 *
	 * @throws IOException at the end of the input, or if the reader fails
	 */
	public char beginToken() throws IOException {
		// After a backup the new token starts at the first character given back.
		tokenBegin = position + 1;
		return readChar();
	}

	/**
	 * Returns the next character.
	 *
	 * @throws IOException at the end of the input, or if the reader fails
	 */
	public char readChar() throws IOException {
		// The reader is read only when position reaches length; characters given back by backup
		// come from the buffer.
		if (position + 1 >= length && !fill())
			throw new IOException("end of input");
		return buffer[++position];
	}

	/**
	 * Gives back the last n characters read; the next readChar returns the first of them again.
	 */
	public void backup(int n) {
		// n must be at most position + 1, the number of characters read so far.
		position -= n;
	}

	/**
	 * The text of the current token: from its first character to the last character read.
	 */
	public String getImage() {
		// Right after beginToken followed by backup(1), position is tokenBegin - 1, so the image
		// is empty.
		if (position < tokenBegin)
			return "";
		return new String(buffer, tokenBegin, position - tokenBegin + 1);
	}

	public int getBeginLine() {
		return lineAt(tokenBegin);
	}

	public int getBeginColumn() {
		return columnAt(tokenBegin);
	}

	/**
	 * The line of the last character read. For an empty token (as at the end of the input) the
	 * end is the same as the beginning.
	 */
	public int getEndLine() {
		return lineAt(lastIndex());
	}

	public int getEndColumn() {
		return columnAt(lastIndex());
	}

	private int lastIndex() {
		// For an empty token this gives tokenBegin, which can equal length; lineAt and columnAt
		// then report the place after the last character.
		return position < tokenBegin ? tokenBegin : position;
	}

	/**
	 * An index past the characters read so far stands for the place just after them.
	 */
	private int lineAt(int index) {
		return index < length ? lines[index] : nextLine;
	}

	private int columnAt(int index) {
		return index < length ? columns[index] : nextColumn;
	}

	/**
	 * Reads more characters from the reader into the buffer, and returns false if there are none.
	 */
	private boolean fill() throws IOException {
		if (readerDone)
			return false;
		char[] chunk = new char[1024];
		int count;
		// A read of zero characters is retried; only a negative count, Reader's end of input, ends
		// the stream.
		do {
			count = reader.read(chunk, 0, chunk.length);
		} while (count == 0);
		if (count < 0) {
			readerDone = true;
			return false;
		}
		for (int i = 0; i < count; i++)
			append(chunk[i]);
		return true;
	}

	private void append(char c) {
		if (length == buffer.length) {
			// Doubling keeps appends cheap on average: 256 slots become 512, then 1024.
			buffer = Arrays.copyOf(buffer, 2 * length);
			lines = Arrays.copyOf(lines, 2 * length);
			columns = Arrays.copyOf(columns, 2 * length);
		}
		// Traced for "a\r\nb": a is at 1:1 and '\r' at 1:2, which moves nextLine to 2. The '\n' is
		// then at 1:3, and b is at 2:1.
		if (c == '\n' && afterCarriageReturn) {
			// The '\n' of "\r\n" goes right after the '\r', on its line; the break was counted.
			lines[length] = lines[length - 1];
			columns[length] = columns[length - 1] + 1;
		} else {
			lines[length] = nextLine;
			columns[length] = nextColumn;
			if (c == '\n' || c == '\r') {
				nextLine++;
				nextColumn = 1;
			} else {
				nextColumn++;
			}
		}
		// Updated for every character, so only a '\n' right after a '\r' joins its break.
		afterCarriageReturn = c == '\r';
		buffer[length++] = c;
	}

}
