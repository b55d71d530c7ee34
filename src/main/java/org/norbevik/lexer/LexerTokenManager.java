/*
 * Turns a CharStream into Token objects for a single lexical state. getNextToken skips leading
 * characters picked out by a fixed bit mask, then startStateForChar dispatches on the first
 * character. Fixed operator spellings are followed through readAndStart, continueMatch,
 * recordMatch and recordAndMove, while every other start, and any spelling that stops matching,
 * passes through nextStateFor to runNfaLoop, which steps a set of NFA states one character at a
 * time. All of these helpers share curChar, matchKind and matchPosition and return how many
 * characters they read, so getNextToken can back the stream up to the end of the recorded match
 * before makeToken builds the token. Kinds whose bit is clear in tokenKindMasks are dropped and
 * scanning resumes.
 */
package org.norbevik.lexer;

import java.io.PrintStream;

/**
 * Stateful: every getNextToken call reuses curChar, matchKind, matchPosition, round, stateCount
 * and stateSet, so one instance serves one stream and its calls must not overlap.
 */
public class LexerTokenManager implements TokenSource {

	/**
	 * Must run right after a match is settled, while the stream still marks the bounds of that
	 * token, because both the image and the four positions are read from the stream.
	 */
	protected Token makeToken() {
		// Kinds with a fixed spelling take it from the table, so kind 63 always gives "<=" and
		// kind 0 gives the empty image used at end of input.
		String currentImage = tokenImages[matchKind];
		// A null entry means the text varies, as for kind 82 or kind 128, so the characters the
		// stream marked are used.
		if (currentImage == null)
			currentImage = inputStream.getImage();

		Token currentToken = Token.newToken(matchKind, currentImage);

		currentToken.beginLine = inputStream.getBeginLine();
		currentToken.endLine = inputStream.getEndLine();
		currentToken.beginColumn = inputStream.getBeginColumn();
		currentToken.endColumn = inputStream.getEndColumn();

		return currentToken;
	}

	/**
	 * Each pass of the loop skips leading characters, finds one match, backs the stream up to its
	 * end and either returns it or, for a kind outside the token mask, starts again with the next
	 * token.
	 */
	public Token getNextToken() {
		int matchedLength;

		while (true) {
			try {
				// beginToken reads the first character and marks the token start; an IOException
				// here means no input is left, which becomes the kind 0 token below.
				curChar = inputStream.beginToken();
				try {
					inputStream.backup(0);
					// The curChar <= 32 guard keeps the shift below 64 so the mask test is
					// meaningful; each skipped character restarts the token through beginToken, so
					// the token begins at the first character not skipped.
					while (curChar <= 32 && (0x100002600L & (1L << curChar)) != 0)
						curChar = inputStream.beginToken();
				} catch (java.io.IOException ignored) {
					// Restarting the outer loop lets the next beginToken call decide between end
					// of input and a new token.
					continue;
				}
			} catch (java.io.IOException ignored) {
				// Kind 0 has the image "" in tokenImages, so makeToken builds the end-of-input
				// token without asking the stream for text.
				matchKind = 0;
				matchPosition = -1;
				return makeToken();
			}

			// Integer.MAX_VALUE marks that no kind has been recorded yet; every matcher overwrites
			// matchKind and matchPosition when it accepts.
			matchKind = Integer.MAX_VALUE;
			matchPosition = 0;
			// The returned count includes characters read past the recorded match, which is why
			// the backup below can be needed.
			matchedLength = startStateForChar();

			// A first character that no matcher accepts becomes a one-character kind 128 token.
			// For a character above 127, runNfaLoop drops every state and returns 1 with nothing
			// recorded, so matchKind becomes 128; tokenKindMasks[2] bit 0 is set, so makeToken
			// returns it with the stream's text.
			if (matchPosition == 0 && matchKind > 128)
				matchKind = 128;

			if (matchKind == Integer.MAX_VALUE)
				break;

			// Example: "-" followed by 'x' records kind 49 at index 0 but reads 2 characters, so 2
			// - 0 - 1 = 1 character is pushed back and the token is just "-".
			if (matchPosition + 1 < matchedLength)
				inputStream.backup(matchedLength - matchPosition - 1);

			// Kinds outside the token mask are skipped and scanning goes on.
			if ((tokenKindMasks[matchKind >> 6] & (1L << (matchKind & 077))) != 0)
				return makeToken();
		}

		// The error is placed at the end of the characters consumed so far, then adjusted below
		// depending on whether more input exists.
		int errorLine = inputStream.getEndLine();
		int errorColumn = inputStream.getEndColumn();
		String errorAfter = null;
		boolean eofSeen = false;

		// Reading one more character and backing up probes for end of input without moving the
		// stream.
		try {
			inputStream.readChar();
			inputStream.backup(1);
		} catch (java.io.IOException ignored) {
			// The text after which the error occurs is only taken when more than one character was
			// read.
			if (matchedLength > 1)
				errorAfter = inputStream.getImage();
			else
				errorAfter = "";

			// When the last character was a line break, the error is reported at column 0 of the
			// following line rather than past the break.
			if (curChar == '\n' || curChar == '\r') {
				errorLine++;
				errorColumn = 0;
				eofSeen = true;
			} else {
				errorColumn++;
				eofSeen = true;
			}
		}
		// With input left, the stream steps back one more character before its image is taken as
		// the text before the error.
		if (!eofSeen) {
			inputStream.backup(1);
			if (matchedLength > 1)
				errorAfter = inputStream.getImage();
			else
				errorAfter = "";
		}

		// lexState is always 0 here, matching the only entry in lexStateNames.
		throw new LexicalError(eofSeen, lexState, errorLine,
				errorColumn, errorAfter, curChar, 0);
	}

	// Successor state lists, addressed by index ranges from the NFA.
	static final int[] stateTransitions = {236, 237, 242, 239, 243, 244, 245, 246, 38, 36, 39, 34, 33, 34, 35, 36, 30, 29, 61, 63, 65,
			66, 68, 70, 57, 59, 48, 49, 50, 52, 54, 43, 46, 72, 75, 78, 81, 84, 87, 90, 93, 96, 208, 209, 210, 211, 212,
			213, 214, 215, 216, 217, 218, 219, 220, 221, 222, 223, 224, 225, 226, 227, 228, 229, 230, 231, 232, 233,
			234, 72, 75, 78, 81, 84, 87, 90, 93, 96, 102, 106, 110, 114, 118, 122, 126, 130, 134, 138, 142, 146, 150,
			154, 158, 162, 166, 170, 174, 178, 182, 186, 190, 194, 198, 202, 206, 29, 30, 31, 240, 241};

	/**
	 * Indexed by token kind, 0 to 128; a non-null entry is the fixed image makeToken uses, and a
	 * null entry means the image comes from the stream.
	 */
	public static final String[] tokenImages = {"", null, null, null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null, null, null, null, "(", ")", "+", "-", "*",
			"/", "^", "^^", "#", "!", "%", ",", ";", null, null, null, "<", "<=", ">", ">=", null, null, "~", "@~",
			"-->", "<--", "-/>", "</-", null, "<->", null, null, "(+)", null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
			null, null, "[", "]", null, null};

	/**
	 * Only one lexical state exists, so lexState keeps its initial 0.
	 */
	public static final String[] lexStateNames = {
			"DEFAULT",
	};

	/**
	 * For each state below 248, the value of round when it was last added through addRoundState;
	 * an equal value means it is already queued for the next character.
	 */
	private final int[] rounds = new int[248];
	/**
	 * Two halves, indices 0 to 247 and 248 to 495: runNfaLoop reads the current states from one
	 * half while it writes the next character's states into the other.
	 */
	private final int[] stateSet = new int[2 * 248];

	/**
	 * Entry k covers kinds 64k to 64k+63, bit (kind & 63). The first value equals -(2^46 - 1),
	 * which sets bits 0 and 46 to 63, so kinds 1 to 45 are skipped. The second value equals
	 * ~0x30000, which clears bits 16 and 17, so kinds 80 and 81 are skipped. The third keeps only
	 * kind 128.
	 */
	static final long[] tokenKindMasks = {
			-70368744177663L,
			-196609L,
			1L,
	};

	static final long[] auxMasks = {
			0x1eL,
			0x0L,
			0x0L,
	};

	protected CharStream inputStream;
	public PrintStream debugStream = System.out;

	int lexState = 0, spareCounterB = 0;
	/**
	 * round stamps each character step for addRoundState; matchPosition is the index, within the
	 * token, of the last character of the best match so far.
	 */
	int round, matchPosition;
	/**
	 * The kind of the best match so far, read by getNextToken and makeToken after the matchers
	 * return.
	 */
	int matchKind;

	/**
	 * The character most recently read from the stream, shared by all matchers; each helper reads
	 * the next one into this field before deciding.
	 */
	protected char curChar;
	/**
	 * Next free write index in stateSet during an NFA step; runNfaLoop swaps it between the two
	 * halves after each character.
	 */
	int stateCount;

	/**
	 * No input is read here; reading starts at the first getNextToken call.
	 */
	public LexerTokenManager(CharStream stream) {
		inputStream = stream;
	}

	/**
	 * Maps the literal spellings still possible, as kind bits (active0 bit k is kind k, active1
	 * bit k is kind 64 + k), to an NFA state from which other patterns over the same characters
	 * can still match. A return of -1 hands the NFA a state that no case handles, so it stops
	 * after one step.
	 */
	private final int nextStateFor(int position, long active0, long active1) {
		switch (position) {
			// Position 0 means one literal character has been read; the checks run in order and
			// the first candidate bit found decides the state.
			case 0:
				if ((0x2000000000000000L & active1) != 0L)
					return 57;
				if ((0x8000000000000L & active0) != 0L)
					return 16;
				// A lone '@' still counts as kind 79, so the kind is recorded here before NFA
				// state 48 tries longer spellings; matchPosition keeps the 0 set by getNextToken.
				if ((0x20L & active1) != 0L) {
					matchKind = 79;
					return 48;
				}
				if ((0xc000000000000000L & active0) != 0L || (0xa80L & active1) != 0L)
					return 3;
				if ((0x2000000000000L & active0) != 0L || (0x140L & active1) != 0L)
					return 248;
				if ((0x1000000000000L & active0) != 0L)
					return 249;
				if ((0x80000000000000L & active0) != 0L)
					return 5;
				if ((0x10L & active1) != 0L)
					return 61;
				return -1;
			// Position 1 means two characters were read; if "-->" was still possible, the two
			// characters themselves are recorded as kind 127 ending at index 1.
			case 1:
				if ((0x40L & active1) != 0L) {
					matchKind = 127;
					matchPosition = 1;
					return -1;
				}
				return -1;
		}
		return -1;
	}

	/**
	 * position is the index of the last literal character handled, so the NFA receives the
	 * already-read curChar at index position + 1; readAndStart passes 0 because its second
	 * character sits at index 1.
	 */
	private final int advanceFrom(int position, long active0, long active1) {
		int furtherState = nextStateFor(position, active0, active1);
		return runNfaLoop(furtherState, ++position);
	}

	/**
	 * This records kind as ending at index position and returns the number of characters read.
	 * For example, recordMatch(1, 53) records "^^" as two characters.
	 */
	private int recordMatch(int position, int kind) {
		matchKind = kind;
		matchPosition = position;
		return ++position;
	}

	/**
	 * This reads the second character of a literal. active0 and active1 hold one bit per
	 * literal still possible after the first character. At end of input only the first character
	 * counts, so 1 is returned after nextStateFor records any kind it finds.
	 */
	private int readAndStart(long active0, long active1) {
		// The first character's kind, if it has one, was set in matchKind by startStateForChar
		// before this call, so it survives as the fallback match.
		try {
			curChar = inputStream.readChar();
		} catch (java.io.IOException ignored) {
			// Only the side effect matters here: for "@" at end of input, bit 0x20 in active1
			// makes nextStateFor record kind 79, and the returned state is ignored.
			nextStateFor(0, active0, active1);
			return 1;
		}
		// Each case checks the candidate bit before accepting, because the same second character
		// can follow different first characters.
		switch (curChar) {
			case '^':
				if ((0x20000000000000L & active0) != 0L)
					return recordMatch(1, 53);
				break;
			case '+':
				return continueMatch(active0, 0L, active1, 0x4000L);
			case '-':
				return continueMatch(active0, 0L, active1, 0x8c0L);
			case '/':
				return continueMatch(active0, 0L, active1, 0x300L);
			case '=':
				if ((0x8000000000000000L & active0) != 0L)
					return recordMatch(1, 63);
				if ((0x2L & active1) != 0L)
					return recordMatch(1, 65);
				break;
			case '~':
				if ((0x20L & active1) != 0L)
					return recordMatch(1, 69);
				break;
		}
		// Example: "^=" has no case accepting '=' after '^', so nextStateFor returns -1, the NFA
		// stops after one step and returns 2, and getNextToken backs up one character to emit "^"
		// as kind 52.
		return advanceFrom(0, active0, active1);
	}

	/**
	 * This tries a third literal character; allowed1 selects the literals that the second
	 * character allows. With '<' then '-', 0xa80 & 0x8c0 leaves 0x880, which keeps both "<--" and "<->"
	 * alive. If nothing survives, the NFA takes over from position 0.
	 */
	private int continueMatch(long active0, long allowed0, long active1, long allowed1) {
		// Only active1 candidates take part in the third-character step; every caller passes 0 for
		// allowed0.
		long active = allowed1 & active1;
		if (((allowed0 & active0) | active) == 0L)
			return advanceFrom(0, active0, active1);
		try {
			curChar = inputStream.readChar();
		} catch (java.io.IOException ignored) {
			// Example: "--" at end of input gives active 0x140 & 0x8c0 = 0x40, so nextStateFor
			// records kind 127 ending at index 1 and the token is two characters long.
			nextStateFor(1, 0L, active);
			return 2;
		}
		// The bit test in each case keeps a third character from completing a spelling that the
		// first two characters ruled out, such as '>' after "(+".
		switch (curChar) {
			case '-':
				if ((0x80L & active) != 0L)
					return recordMatch(2, 71);
				if ((0x200L & active) != 0L)
					return recordMatch(2, 73);
				break;
			case '>':
				if ((0x40L & active) != 0L)
					return recordMatch(2, 70);
				if ((0x100L & active) != 0L)
					return recordMatch(2, 72);
				if ((0x800L & active) != 0L)
					return recordMatch(2, 75);
				break;
			case ')':
				if ((0x4000L & active) != 0L)
					return recordMatch(2, 78);
				break;
		}
		// Example: "-- " leaves active 0x40; no case accepts the space, nextStateFor records kind
		// 127 at index 1, the NFA then gets state -1 and returns 3, and getNextToken backs up one
		// character to emit "--".
		return advanceFrom(1, 0L, active);
	}

	/**
	 * This handles a character that is a token by itself but may start a longer one. It records
	 * kind at index position, then runs the NFA from nextState on the following character. At end
	 * of input it returns position + 1, counting only that character.
	 */
	private int recordAndMove(int position, int kind, int nextState) {
		// The single character is recorded first, so it stays the match if the NFA finds nothing
		// longer.
		matchKind = kind;
		matchPosition = position;
		try {
			curChar = inputStream.readChar();
		} catch (java.io.IOException ignored) {
			return ++position;
		}
		// Example: '/' then a backslash records kind 51 at index 0, then state 16 accepts the
		// backslash as kind 67 at index 1, giving a two-character token.
		return runNfaLoop(nextState, ++position);
	}

	/**
	 * Characters with a case are either complete tokens, handled by recordMatch, or may start
	 * longer spellings; the preset matchKind before a readAndStart call is the fallback kind for
	 * the first character alone.
	 */
	private int startStateForChar() {
		switch (curChar) {
			case '(':
				matchKind = 46;
				return readAndStart(0L, 0x4000L);
			case ')':
				return recordMatch(0, 47);
			case '*':
				return recordMatch(0, 50);
			case '+':
				return recordAndMove(0, 48, 249);
			case ',':
				return recordMatch(0, 57);
			case '-':
				matchKind = 49;
				return readAndStart(0L, 0x140L);
			case '/':
				return recordAndMove(0, 51, 16);
			case ';':
				return recordMatch(0, 58);
			case '<':
				matchKind = 62;
				// The candidates are "<=" (active0 bit 63) and "<--", "</-" and "<->" (active1
				// bits 7, 9 and 11, kinds 71, 73 and 75).
				return readAndStart(0x8000000000000000L, 0xa80L);
			case '>':
				matchKind = 64;
				return readAndStart(0L, 0x2L);
			case '@':
				return readAndStart(0L, 0x20L);
			case '[':
				return recordAndMove(0, 125, 57);
			case ']':
				return recordMatch(0, 126);
			case '^':
				matchKind = 52;
				return readAndStart(0x20000000000000L, 0L);
			case '~':
				return recordAndMove(0, 68, 61);
			case '!':
				return recordAndMove(0, 55, 5);
			case '#':
				return recordMatch(0, 54);
			case '%':
				return recordMatch(0, 56);
		}
		// Letters, digits and every other character start the NFA at state 0 with curChar at index
		// 0.
		return runNfaLoop(0, 0);
	}

	/**
	 * Adds stateTransitions[first..last], both ends included, through addRoundState, so a state
	 * already queued for this character is not added twice; addStateRange(0, 7) adds up to 8
	 * states.
	 */
	private void addStateRange(int first, int last) {
		while (true) {
			addRoundState(stateTransitions[first]);
			if (first++ == last)
				break;
		}
	}

	/**
	 * Same inclusive range as addStateRange, but written straight into stateSet without the
	 * duplicate check.
	 */
	private void appendStateRange(int first, int last) {
		while (true) {
			stateSet[stateCount++] = stateTransitions[first];
			if (first++ == last)
				break;
		}
	}

	/**
	 * Both states go through the duplicate check, so the same state may appear in both calls.
	 */
	private void addTwoStates(int r, int s) {
		addRoundState(r);
		addRoundState(s);
	}

	/**
	 * This simulates the NFA from initialState, with position as the index of curChar within the
	 * token, and returns the number of characters read. stateSet has two halves of 248
	 * entries: one is read while the next round's states are written into the other.
	 */
	private int runNfaLoop(int initialState, int position) {
		// The initial state sits alone at index 0 of the lower half while the next states are
		// written from index 248 of the upper half.
		stateCount = 248;
		stateSet[0] = initialState;
		// startsAt is the bottom of the range being read, i is one past its top, and kind holds
		// the lowest kind that accepts the current character.
		int startsAt = 0, kind = Integer.MAX_VALUE;
		int i = 1;

		while (true) {
			// round changes for each character, which resets the duplicate check of addRoundState
			// without clearing rounds; only when it would overflow is the whole array cleared.
			if (++round == Integer.MAX_VALUE)
				resetRounds();

			// Characters 0 to 63 use their code as the bit index, characters 64 to 127 use code
			// minus 64, and any higher character matches no state.
			if (curChar < 64) {
				long l = 1L << curChar;
				do {
					// States are taken from the top of the read range downward; each case may set
					// kind and queue successors for the next character.
					switch (stateSet[--i]) {
						case 0:
							// Example "42": '4' records kind 82 at index 0 and queues states 236,
							// 237, 242, 239, 243, 244, 245 and 246; '2' then reaches state 242,
							// which records kind 82 at index 1, and end of input returns 2.
							if ((0x3ff000000000000L & l) != 0L) {
								if (kind > 82)
									kind = 82;
								addStateRange(0, 7);
							} else if ((0x8c00c09800000000L & l) != 0L) {
								if (kind > 79)
									kind = 79;
							} else if (curChar == '-') {
								addStateRange(8, 11);
							} else if (curChar == '+') {
								addStateRange(12, 15);
							} else if (curChar == '&') {
								stateSet[stateCount++] = 14;
							} else if (curChar == '!') {
								stateSet[stateCount++] = 5;
							} else if (curChar == '<') {
								stateSet[stateCount++] = 3;
							} else if (curChar == '=') {
								stateSet[stateCount++] = 1;
							}
							// This chain is independent of the one above, so one character can
							// both queue states and accept, as '=' queues state 1 and accepts kind
							// 59.
							if (curChar == '/') {
								stateSet[stateCount++] = 16;
							} else if (curChar == '&') {
								if (kind > 67)
									kind = 67;
							} else if (curChar == '=') {
								if (kind > 59)
									kind = 59;
							}
							break;
						case 1:
							if (curChar == '=') {
								if (kind > 59)
									kind = 59;
							}
							break;
						case 2:
							if (curChar == '=') {
								stateSet[stateCount++] = 1;
							}
							break;
						case 3:
							if (curChar == '>') {
								if (kind > 61)
									kind = 61;
							}
							break;
						case 4:
							if (curChar == '<') {
								stateSet[stateCount++] = 3;
							}
							break;
						case 5:
							if (curChar == '=') {
								if (kind > 61)
									kind = 61;
							}
							break;
						case 6:
							if (curChar == '!') {
								stateSet[stateCount++] = 5;
							}
							break;
						case 11:
							if (curChar == '/') {
								if (kind > 66)
									kind = 66;
							}
							break;
						case 13:
						case 14:
							if (curChar == '&') {
								if (kind > 67)
									kind = 67;
							}
							break;
						case 15:
							if (curChar == '&') {
								stateSet[stateCount++] = 14;
							}
							break;
						case 17:
							if (curChar == '/') {
								stateSet[stateCount++] = 16;
							}
							break;
						case 18:
							if ((0x8c00c09800000000L & l) != 0L && kind > 79)
								kind = 79;
							break;
						case 20:
							if (curChar == '.') {
								addRoundState(21);
							}
							break;
						case 21:
							if ((0x3000000000000L & l) == 0L)
								break;
							if (kind > 119)
								kind = 119;
							addRoundState(21);
							break;
						case 23:
							if (curChar == '.') {
								addRoundState(24);
							}
							break;
						case 24:
							if ((0xff000000000000L & l) == 0L)
								break;
							if (kind > 120)
								kind = 120;
							addRoundState(24);
							break;
						case 26:
							if (curChar == '.') {
								addRoundState(27);
							}
							break;
						case 27:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 121)
								kind = 121;
							addRoundState(27);
							break;
						case 29:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 123)
								kind = 123;
							appendStateRange(16, 17);
							break;
						case 32:
							if (curChar == '+') {
								addStateRange(12, 15);
							}
							break;
						case 33:
							if ((0x100002600L & l) != 0L) {
								addTwoStates(33, 34);
							}
							break;
						case 34:
							if (curChar == '+') {
								if (kind > 127)
									kind = 127;
							}
							break;
						case 35:
							if ((0x100002600L & l) != 0L) {
								addTwoStates(35, 36);
							}
							break;
						case 36:
							if (curChar == '-') {
								if (kind > 127)
									kind = 127;
							}
							break;
						case 37:
							if (curChar == '-') {
								addStateRange(8, 11);
							}
							break;
						case 38:
							if ((0x100002600L & l) != 0L) {
								addTwoStates(38, 36);
							}
							break;
						case 39:
							if ((0x100002600L & l) != 0L) {
								addTwoStates(39, 34);
							}
							break;
						case 41:
							if (curChar == '+') {
								if (kind > 124)
									kind = 124;
							}
							break;
						case 44:
							if (curChar == '-') {
								if (kind > 124)
									kind = 124;
							}
							break;
						case 48:
							if (curChar == '>') {
								stateSet[stateCount++] = 53;
							} else if (curChar == '<') {
								stateSet[stateCount++] = 51;
							} else if (curChar == '&') {
								if (kind > 77)
									kind = 77;
							}
							break;
						case 51:
							if (curChar == '<') {
								if (kind > 77)
									kind = 77;
							}
							break;
						case 52:
							if (curChar == '<') {
								stateSet[stateCount++] = 51;
							}
							break;
						case 53:
							if (curChar == '>') {
								if (kind > 77)
									kind = 77;
							}
							break;
						case 54:
							if (curChar == '>') {
								stateSet[stateCount++] = 53;
							}
							break;
						case 57:
							if (curChar == '%') {
								stateSet[stateCount++] = 58;
							}
							if (curChar == '%') {
								addRoundState(56);
							}
							break;
						case 58:
							if (curChar == '%') {
								addRoundState(56);
							}
							break;
						case 59:
							if (curChar == '%') {
								stateSet[stateCount++] = 58;
							}
							break;
						case 61:
							if (curChar == '/') {
								stateSet[stateCount++] = 64;
							} else if (curChar == '&') {
								stateSet[stateCount++] = 62;
							} else if (curChar == '=') {
								if (kind > 61)
									kind = 61;
							}
							if (curChar == '&') {
								if (kind > 74)
									kind = 74;
							}
							break;
						case 62:
							if (curChar == '&') {
								if (kind > 74)
									kind = 74;
							}
							break;
						case 63:
							if (curChar == '&') {
								stateSet[stateCount++] = 62;
							}
							break;
						case 65:
							if (curChar == '/') {
								stateSet[stateCount++] = 64;
							}
							break;
						case 69:
							if (curChar == '/') {
								if (kind > 76)
									kind = 76;
							}
							break;
						case 72:
							if (curChar == '1') {
								stateSet[stateCount++] = 73;
							}
							break;
						case 73:
							if (curChar != '.')
								break;
							if (kind > 83)
								kind = 83;
							addRoundState(74);
							break;
						case 74:
							if (curChar != '1')
								break;
							if (kind > 83)
								kind = 83;
							addRoundState(74);
							break;
						case 75:
							if (curChar == '2') {
								stateSet[stateCount++] = 76;
							}
							break;
						case 76:
							if (curChar == '.') {
								addRoundState(77);
							}
							break;
						case 77:
							if ((0x3000000000000L & l) == 0L)
								break;
							if (kind > 84)
								kind = 84;
							addRoundState(77);
							break;
						case 78:
							if (curChar == '3') {
								stateSet[stateCount++] = 79;
							}
							break;
						case 79:
							if (curChar == '.') {
								addRoundState(80);
							}
							break;
						case 80:
							if ((0x7000000000000L & l) == 0L)
								break;
							if (kind > 85)
								kind = 85;
							addRoundState(80);
							break;
						case 81:
							if (curChar == '4') {
								stateSet[stateCount++] = 82;
							}
							break;
						case 82:
							if (curChar == '.') {
								addRoundState(83);
							}
							break;
						case 83:
							if ((0xf000000000000L & l) == 0L)
								break;
							if (kind > 86)
								kind = 86;
							addRoundState(83);
							break;
						case 84:
							if (curChar == '5') {
								stateSet[stateCount++] = 85;
							}
							break;
						case 85:
							if (curChar == '.') {
								addRoundState(86);
							}
							break;
						case 86:
							if ((0x1f000000000000L & l) == 0L)
								break;
							if (kind > 87)
								kind = 87;
							addRoundState(86);
							break;
						case 87:
							if (curChar == '6') {
								stateSet[stateCount++] = 88;
							}
							break;
						case 88:
							if (curChar == '.') {
								addRoundState(89);
							}
							break;
						case 89:
							if ((0x3f000000000000L & l) == 0L)
								break;
							if (kind > 88)
								kind = 88;
							addRoundState(89);
							break;
						case 90:
							if (curChar == '7') {
								stateSet[stateCount++] = 91;
							}
							break;
						case 91:
							if (curChar == '.') {
								addRoundState(92);
							}
							break;
						case 92:
							if ((0x7f000000000000L & l) == 0L)
								break;
							if (kind > 89)
								kind = 89;
							addRoundState(92);
							break;
						case 93:
							if (curChar == '8') {
								stateSet[stateCount++] = 94;
							}
							break;
						case 94:
							if (curChar == '.') {
								addRoundState(95);
							}
							break;
						case 95:
							if ((0xff000000000000L & l) == 0L)
								break;
							if (kind > 90)
								kind = 90;
							addRoundState(95);
							break;
						case 96:
							if (curChar == '9') {
								stateSet[stateCount++] = 97;
							}
							break;
						case 97:
							if (curChar == '.') {
								addRoundState(98);
							}
							break;
						case 98:
							if ((0x1ff000000000000L & l) == 0L)
								break;
							if (kind > 91)
								kind = 91;
							addRoundState(98);
							break;
						case 99:
							if (curChar == '0') {
								stateSet[stateCount++] = 100;
							}
							break;
						case 100:
							if (curChar == '.') {
								addRoundState(101);
							}
							break;
						case 101:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 92)
								kind = 92;
							addRoundState(101);
							break;
						case 102:
						case 208:
							if (curChar == '1') {
								addRoundState(99);
							}
							break;
						case 103:
							if (curChar == '1') {
								stateSet[stateCount++] = 104;
							}
							break;
						case 104:
							if (curChar == '.') {
								addRoundState(105);
							}
							break;
						case 105:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 93)
								kind = 93;
							addRoundState(105);
							break;
						case 106:
						case 209:
							if (curChar == '1') {
								addRoundState(103);
							}
							break;
						case 107:
							if (curChar == '2') {
								stateSet[stateCount++] = 108;
							}
							break;
						case 108:
							if (curChar == '.') {
								addRoundState(109);
							}
							break;
						case 109:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 94)
								kind = 94;
							addRoundState(109);
							break;
						case 110:
						case 210:
							if (curChar == '1') {
								addRoundState(107);
							}
							break;
						case 111:
							if (curChar == '3') {
								stateSet[stateCount++] = 112;
							}
							break;
						case 112:
							if (curChar == '.') {
								addRoundState(113);
							}
							break;
						case 113:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 95)
								kind = 95;
							addRoundState(113);
							break;
						case 114:
						case 211:
							if (curChar == '1') {
								addRoundState(111);
							}
							break;
						case 115:
							if (curChar == '4') {
								stateSet[stateCount++] = 116;
							}
							break;
						case 116:
							if (curChar == '.') {
								addRoundState(117);
							}
							break;
						case 117:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 96)
								kind = 96;
							addRoundState(117);
							break;
						case 118:
						case 212:
							if (curChar == '1') {
								addRoundState(115);
							}
							break;
						case 119:
							if (curChar == '5') {
								stateSet[stateCount++] = 120;
							}
							break;
						case 120:
							if (curChar == '.') {
								addRoundState(121);
							}
							break;
						case 121:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 97)
								kind = 97;
							addRoundState(121);
							break;
						case 122:
						case 213:
							if (curChar == '1') {
								addRoundState(119);
							}
							break;
						case 123:
							if (curChar == '6') {
								stateSet[stateCount++] = 124;
							}
							break;
						case 124:
							if (curChar == '.') {
								addRoundState(125);
							}
							break;
						case 125:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 98)
								kind = 98;
							addRoundState(125);
							break;
						case 126:
						case 214:
							if (curChar == '1') {
								addRoundState(123);
							}
							break;
						case 127:
							if (curChar == '7') {
								stateSet[stateCount++] = 128;
							}
							break;
						case 128:
							if (curChar == '.') {
								addRoundState(129);
							}
							break;
						case 129:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 99)
								kind = 99;
							addRoundState(129);
							break;
						case 130:
						case 215:
							if (curChar == '1') {
								addRoundState(127);
							}
							break;
						case 131:
							if (curChar == '8') {
								stateSet[stateCount++] = 132;
							}
							break;
						case 132:
							if (curChar == '.') {
								addRoundState(133);
							}
							break;
						case 133:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 100)
								kind = 100;
							addRoundState(133);
							break;
						case 134:
						case 216:
							if (curChar == '1') {
								addRoundState(131);
							}
							break;
						case 135:
							if (curChar == '9') {
								stateSet[stateCount++] = 136;
							}
							break;
						case 136:
							if (curChar == '.') {
								addRoundState(137);
							}
							break;
						case 137:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 101)
								kind = 101;
							addRoundState(137);
							break;
						case 138:
						case 217:
							if (curChar == '1') {
								addRoundState(135);
							}
							break;
						case 139:
							if (curChar == '0') {
								stateSet[stateCount++] = 140;
							}
							break;
						case 140:
							if (curChar == '.') {
								addRoundState(141);
							}
							break;
						case 141:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 102)
								kind = 102;
							addRoundState(141);
							break;
						case 142:
						case 218:
							if (curChar == '2') {
								addRoundState(139);
							}
							break;
						case 143:
							if (curChar == '1') {
								stateSet[stateCount++] = 144;
							}
							break;
						case 144:
							if (curChar == '.') {
								addRoundState(145);
							}
							break;
						case 145:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 103)
								kind = 103;
							addRoundState(145);
							break;
						case 146:
						case 219:
							if (curChar == '2') {
								addRoundState(143);
							}
							break;
						case 147:
							if (curChar == '2') {
								stateSet[stateCount++] = 148;
							}
							break;
						case 148:
							if (curChar == '.') {
								addRoundState(149);
							}
							break;
						case 149:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 104)
								kind = 104;
							addRoundState(149);
							break;
						case 150:
						case 220:
							if (curChar == '2') {
								addRoundState(147);
							}
							break;
						case 151:
							if (curChar == '3') {
								stateSet[stateCount++] = 152;
							}
							break;
						case 152:
							if (curChar == '.') {
								addRoundState(153);
							}
							break;
						case 153:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 105)
								kind = 105;
							addRoundState(153);
							break;
						case 154:
						case 221:
							if (curChar == '2') {
								addRoundState(151);
							}
							break;
						case 155:
							if (curChar == '4') {
								stateSet[stateCount++] = 156;
							}
							break;
						case 156:
							if (curChar == '.') {
								addRoundState(157);
							}
							break;
						case 157:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 106)
								kind = 106;
							addRoundState(157);
							break;
						case 158:
						case 222:
							if (curChar == '2') {
								addRoundState(155);
							}
							break;
						case 159:
							if (curChar == '5') {
								stateSet[stateCount++] = 160;
							}
							break;
						case 160:
							if (curChar == '.') {
								addRoundState(161);
							}
							break;
						case 161:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 107)
								kind = 107;
							addRoundState(161);
							break;
						case 162:
						case 223:
							if (curChar == '2') {
								addRoundState(159);
							}
							break;
						case 163:
							if (curChar == '6') {
								stateSet[stateCount++] = 164;
							}
							break;
						case 164:
							if (curChar == '.') {
								addRoundState(165);
							}
							break;
						case 165:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 108)
								kind = 108;
							addRoundState(165);
							break;
						case 166:
						case 224:
							if (curChar == '2') {
								addRoundState(163);
							}
							break;
						case 167:
							if (curChar == '7') {
								stateSet[stateCount++] = 168;
							}
							break;
						case 168:
							if (curChar == '.') {
								addRoundState(169);
							}
							break;
						case 169:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 109)
								kind = 109;
							addRoundState(169);
							break;
						case 170:
						case 225:
							if (curChar == '2') {
								addRoundState(167);
							}
							break;
						case 171:
							if (curChar == '8') {
								stateSet[stateCount++] = 172;
							}
							break;
						case 172:
							if (curChar == '.') {
								addRoundState(173);
							}
							break;
						case 173:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 110)
								kind = 110;
							addRoundState(173);
							break;
						case 174:
						case 226:
							if (curChar == '2') {
								addRoundState(171);
							}
							break;
						case 175:
							if (curChar == '9') {
								stateSet[stateCount++] = 176;
							}
							break;
						case 176:
							if (curChar == '.') {
								addRoundState(177);
							}
							break;
						case 177:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 111)
								kind = 111;
							addRoundState(177);
							break;
						case 178:
						case 227:
							if (curChar == '2') {
								addRoundState(175);
							}
							break;
						case 179:
							if (curChar == '0') {
								stateSet[stateCount++] = 180;
							}
							break;
						case 180:
							if (curChar == '.') {
								addRoundState(181);
							}
							break;
						case 181:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 112)
								kind = 112;
							addRoundState(181);
							break;
						case 182:
						case 228:
							if (curChar == '3') {
								addRoundState(179);
							}
							break;
						case 183:
							if (curChar == '1') {
								stateSet[stateCount++] = 184;
							}
							break;
						case 184:
							if (curChar == '.') {
								addRoundState(185);
							}
							break;
						case 185:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 113)
								kind = 113;
							addRoundState(185);
							break;
						case 186:
						case 229:
							if (curChar == '3') {
								addRoundState(183);
							}
							break;
						case 187:
							if (curChar == '2') {
								stateSet[stateCount++] = 188;
							}
							break;
						case 188:
							if (curChar == '.') {
								addRoundState(189);
							}
							break;
						case 189:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 114)
								kind = 114;
							addRoundState(189);
							break;
						case 190:
						case 230:
							if (curChar == '3') {
								addRoundState(187);
							}
							break;
						case 191:
							if (curChar == '3') {
								stateSet[stateCount++] = 192;
							}
							break;
						case 192:
							if (curChar == '.') {
								addRoundState(193);
							}
							break;
						case 193:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 115)
								kind = 115;
							addRoundState(193);
							break;
						case 194:
						case 231:
							if (curChar == '3') {
								addRoundState(191);
							}
							break;
						case 195:
							if (curChar == '4') {
								stateSet[stateCount++] = 196;
							}
							break;
						case 196:
							if (curChar == '.') {
								addRoundState(197);
							}
							break;
						case 197:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 116)
								kind = 116;
							addRoundState(197);
							break;
						case 198:
						case 232:
							if (curChar == '3') {
								addRoundState(195);
							}
							break;
						case 199:
							if (curChar == '5') {
								stateSet[stateCount++] = 200;
							}
							break;
						case 200:
							if (curChar == '.') {
								addRoundState(201);
							}
							break;
						case 201:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 117)
								kind = 117;
							addRoundState(201);
							break;
						case 202:
						case 233:
							if (curChar == '3') {
								addRoundState(199);
							}
							break;
						case 203:
							if (curChar == '6') {
								stateSet[stateCount++] = 204;
							}
							break;
						case 204:
							if (curChar == '.') {
								addRoundState(205);
							}
							break;
						case 205:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 118)
								kind = 118;
							addRoundState(205);
							break;
						case 206:
						case 234:
							if (curChar == '3') {
								addRoundState(203);
							}
							break;
						case 235:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 82)
								kind = 82;
							addStateRange(0, 7);
							break;
						case 236:
							if ((0x3ff000000000000L & l) != 0L) {
								addTwoStates(236, 237);
							}
							break;
						case 237:
							if (curChar == '.') {
								addRoundState(238);
							}
							break;
						// After '.', state 238 accepts each following digit as kind 82 and also
						// queues state 239, which handles the characters tested in the upper
						// branch.
						case 238:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 82)
								kind = 82;
							addTwoStates(238, 239);
							break;
						case 240:
							if ((0x280000000000L & l) != 0L) {
								addRoundState(241);
							}
							break;
						case 241:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 82)
								kind = 82;
							addRoundState(241);
							break;
						case 242:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 82)
								kind = 82;
							addTwoStates(242, 239);
							break;
						case 243:
							if ((0x3ff000000000000L & l) != 0L) {
								addTwoStates(243, 244);
							}
							break;
						case 245:
							if ((0x3ff000000000000L & l) != 0L) {
								addTwoStates(245, 246);
							}
							break;
						case 247:
							if ((0x3ff000000000000L & l) == 0L)
								break;
							if (kind > 122)
								kind = 122;
							stateSet[stateCount++] = 247;
							break;
						// nextStateFor returns 248 for spellings led by '-'; it behaves like
						// states 34, 36, 38 and 39 together, looping over mask characters and
						// accepting a following '+' or '-' as kind 127.
						case 248:
							if ((0x100002600L & l) != 0L) {
								addTwoStates(39, 34);
							} else if (curChar == '+') {
								if (kind > 127)
									kind = 127;
							} else if (curChar == '-') {
								if (kind > 127)
									kind = 127;
							}
							if ((0x100002600L & l) != 0L) {
								addTwoStates(38, 36);
							}
							break;
						// Used for '+' by recordAndMove and nextStateFor; it mirrors state 248
						// with states 33 to 36.
						case 249:
							if ((0x100002600L & l) != 0L) {
								addTwoStates(35, 36);
							} else if (curChar == '-') {
								if (kind > 127)
									kind = 127;
							} else if (curChar == '+') {
								if (kind > 127)
									kind = 127;
							}
							if ((0x100002600L & l) != 0L) {
								addTwoStates(33, 34);
							}
							break;
						default:
							break;
					}
				} while (i != startsAt);
			} else if (curChar < 128) {
				// Example: 'a' is 97 and 97 & 63 = 33; bit 33 is set in the mask tested by state
				// 0, so kind 123 is noted and states 29 and 31 are queued for the following
				// characters.
				long l = 1L << (curChar & 077);
				do {
					switch (stateSet[--i]) {
						case 0:
							if ((0x7fffffe87fffffeL & l) != 0L) {
								if (kind > 123)
									kind = 123;
								addTwoStates(29, 31);
							} else if ((0x110000001L & l) != 0L) {
								if (kind > 79)
									kind = 79;
							} else if (curChar == '~') {
								appendStateRange(18, 23);
							} else if (curChar == '[') {
								appendStateRange(24, 25);
							} else if (curChar == '|') {
								stateSet[stateCount++] = 9;
							}
							// As with the lower branch, this chain runs whether or not the chain
							// above matched, so one letter can feed several state families.
							if ((0x10000000100L & l) != 0L) {
								stateSet[stateCount++] = 26;
							} else if ((0x800000008000L & l) != 0L) {
								stateSet[stateCount++] = 23;
							} else if ((0x400000004L & l) != 0L) {
								stateSet[stateCount++] = 20;
							} else if (curChar == '@') {
								appendStateRange(26, 30);
							} else if (curChar == 'd') {
								appendStateRange(31, 32);
							} else if (curChar == '\\') {
								stateSet[stateCount++] = 11;
							} else if (curChar == '|') {
								if (kind > 66)
									kind = 66;
							} else if (curChar == '~') {
								stateSet[stateCount++] = 5;
							}
							// 'B' and 'b' each queue 36 states, stateTransitions 33 to 68 and 69
							// to 104, one for each of the numbered patterns that follow.
							if (curChar == 'B') {
								addStateRange(33, 68);
							} else if (curChar == 'b') {
								addStateRange(69, 104);
							}
							break;
						case 7:
							if (curChar == '~') {
								stateSet[stateCount++] = 5;
							}
							break;
						case 8:
						case 9:
							if (curChar == '|') {
								if (kind > 66)
									kind = 66;
							}
							break;
						case 10:
							if (curChar == '|') {
								stateSet[stateCount++] = 9;
							}
							break;
						case 12:
							if (curChar == '\\') {
								stateSet[stateCount++] = 11;
							}
							break;
						case 16:
							if (curChar == '\\') {
								if (kind > 67)
									kind = 67;
							}
							break;
						case 18:
							if ((0x110000001L & l) != 0L && kind > 79)
								kind = 79;
							break;
						case 19:
							if ((0x400000004L & l) != 0L) {
								stateSet[stateCount++] = 20;
							}
							break;
						case 22:
							if ((0x800000008000L & l) != 0L) {
								stateSet[stateCount++] = 23;
							}
							break;
						case 25:
							if ((0x10000000100L & l) != 0L) {
								stateSet[stateCount++] = 26;
							}
							break;
						case 27:
							if ((0x7e0000007eL & l) == 0L)
								break;
							if (kind > 121)
								kind = 121;
							stateSet[stateCount++] = 27;
							break;
						case 28:
							if ((0x7fffffe87fffffeL & l) == 0L)
								break;
							if (kind > 123)
								kind = 123;
							addTwoStates(29, 31);
							break;
						case 30:
							if ((0x7fffffe87fffffeL & l) == 0L)
								break;
							if (kind > 123)
								kind = 123;
							addTwoStates(29, 30);
							break;
						case 31:
							if ((0x7fffffe87fffffeL & l) == 0L)
								break;
							if (kind > 123)
								kind = 123;
							addStateRange(105, 107);
							break;
						case 40:
							if (curChar == 'd') {
								appendStateRange(31, 32);
							}
							break;
						case 42:
							if (curChar == 'r') {
								stateSet[stateCount++] = 41;
							}
							break;
						case 43:
							if (curChar == 'e') {
								stateSet[stateCount++] = 42;
							}
							break;
						case 45:
							if (curChar == 'r') {
								stateSet[stateCount++] = 44;
							}
							break;
						case 46:
							if (curChar == 'e') {
								stateSet[stateCount++] = 45;
							}
							break;
						case 47:
							if (curChar == '@') {
								appendStateRange(26, 30);
							}
							break;
						case 48:
							if (curChar == '|') {
								if (kind > 77)
									kind = 77;
							} else if (curChar == '^') {
								if (kind > 77)
									kind = 77;
							}
							break;
						case 49:
							if (curChar == '^')
								kind = 77;
							break;
						case 50:
							if (curChar == '|') {
								if (kind > 77)
									kind = 77;
							}
							break;
						case 55:
							if (curChar == '[') {
								appendStateRange(24, 25);
							}
							break;
						case 56:
							if (curChar == ']')
								kind = 60;
							break;
						case 60:
							if (curChar == '~') {
								appendStateRange(18, 23);
							}
							break;
						case 61:
							if (curChar == '\\') {
								stateSet[stateCount++] = 69;
							} else if (curChar == '|') {
								stateSet[stateCount++] = 67;
							}
							if (curChar == '|') {
								if (kind > 76)
									kind = 76;
							}
							break;
						case 64:
							if (curChar == '\\') {
								if (kind > 74)
									kind = 74;
							}
							break;
						case 66:
						case 67:
							if (curChar == '|') {
								if (kind > 76)
									kind = 76;
							}
							break;
						case 68:
							if (curChar == '|') {
								stateSet[stateCount++] = 67;
							}
							break;
						case 70:
							if (curChar == '\\') {
								stateSet[stateCount++] = 69;
							}
							break;
						case 71:
							if (curChar == 'b') {
								addStateRange(69, 104);
							}
							break;
						case 105:
							if ((0x200000002L & l) == 0L)
								break;
							if (kind > 93)
								kind = 93;
							stateSet[stateCount++] = 105;
							break;
						case 109:
							if ((0x600000006L & l) == 0L)
								break;
							if (kind > 94)
								kind = 94;
							stateSet[stateCount++] = 109;
							break;
						case 113:
							if ((0xe0000000eL & l) == 0L)
								break;
							if (kind > 95)
								kind = 95;
							stateSet[stateCount++] = 113;
							break;
						case 117:
							if ((0x1e0000001eL & l) == 0L)
								break;
							if (kind > 96)
								kind = 96;
							stateSet[stateCount++] = 117;
							break;
						case 121:
							if ((0x3e0000003eL & l) == 0L)
								break;
							if (kind > 97)
								kind = 97;
							stateSet[stateCount++] = 121;
							break;
						case 125:
							if ((0x7e0000007eL & l) == 0L)
								break;
							if (kind > 98)
								kind = 98;
							stateSet[stateCount++] = 125;
							break;
						case 129:
							if ((0xfe000000feL & l) == 0L)
								break;
							if (kind > 99)
								kind = 99;
							stateSet[stateCount++] = 129;
							break;
						case 133:
							if ((0x1fe000001feL & l) == 0L)
								break;
							if (kind > 100)
								kind = 100;
							stateSet[stateCount++] = 133;
							break;
						case 137:
							if ((0x3fe000003feL & l) == 0L)
								break;
							if (kind > 101)
								kind = 101;
							stateSet[stateCount++] = 137;
							break;
						case 141:
							if ((0x7fe000007feL & l) == 0L)
								break;
							if (kind > 102)
								kind = 102;
							stateSet[stateCount++] = 141;
							break;
						case 145:
							if ((0xffe00000ffeL & l) == 0L)
								break;
							if (kind > 103)
								kind = 103;
							stateSet[stateCount++] = 145;
							break;
						case 149:
							if ((0x1ffe00001ffeL & l) == 0L)
								break;
							if (kind > 104)
								kind = 104;
							stateSet[stateCount++] = 149;
							break;
						case 153:
							if ((0x3ffe00003ffeL & l) == 0L)
								break;
							if (kind > 105)
								kind = 105;
							stateSet[stateCount++] = 153;
							break;
						case 157:
							if ((0x7ffe00007ffeL & l) == 0L)
								break;
							if (kind > 106)
								kind = 106;
							stateSet[stateCount++] = 157;
							break;
						case 161:
							if ((0xfffe0000fffeL & l) == 0L)
								break;
							if (kind > 107)
								kind = 107;
							stateSet[stateCount++] = 161;
							break;
						case 165:
							if ((0x1fffe0001fffeL & l) == 0L)
								break;
							if (kind > 108)
								kind = 108;
							stateSet[stateCount++] = 165;
							break;
						case 169:
							if ((0x3fffe0003fffeL & l) == 0L)
								break;
							if (kind > 109)
								kind = 109;
							stateSet[stateCount++] = 169;
							break;
						case 173:
							if ((0x7fffe0007fffeL & l) == 0L)
								break;
							if (kind > 110)
								kind = 110;
							stateSet[stateCount++] = 173;
							break;
						case 177:
							if ((0xffffe000ffffeL & l) == 0L)
								break;
							if (kind > 111)
								kind = 111;
							stateSet[stateCount++] = 177;
							break;
						case 181:
							if ((0x1ffffe001ffffeL & l) == 0L)
								break;
							if (kind > 112)
								kind = 112;
							stateSet[stateCount++] = 181;
							break;
						case 185:
							if ((0x3ffffe003ffffeL & l) == 0L)
								break;
							if (kind > 113)
								kind = 113;
							stateSet[stateCount++] = 185;
							break;
						case 189:
							if ((0x7ffffe007ffffeL & l) == 0L)
								break;
							if (kind > 114)
								kind = 114;
							stateSet[stateCount++] = 189;
							break;
						case 193:
							if ((0xfffffe00fffffeL & l) == 0L)
								break;
							if (kind > 115)
								kind = 115;
							stateSet[stateCount++] = 193;
							break;
						case 197:
							if ((0x1fffffe01fffffeL & l) == 0L)
								break;
							if (kind > 116)
								kind = 116;
							stateSet[stateCount++] = 197;
							break;
						case 201:
							if ((0x3fffffe03fffffeL & l) == 0L)
								break;
							if (kind > 117)
								kind = 117;
							stateSet[stateCount++] = 201;
							break;
						case 205:
							if ((0x7fffffe07fffffeL & l) == 0L)
								break;
							if (kind > 118)
								kind = 118;
							stateSet[stateCount++] = 205;
							break;
						case 207:
							if (curChar == 'B') {
								addStateRange(33, 68);
							}
							break;
						// Example "1.5e-3": '5' is accepted by state 238 at index 2; 'e' (bit 37)
						// queues 240 and 241 here; '-' (bit 45 in state 240's mask) queues 241;
						// '3' is accepted by 241 as kind 82 at index 5, so the token is six
						// characters long.
						case 239:
							if ((0x2000000020L & l) != 0L) {
								appendStateRange(108, 109);
							}
							break;
						case 244:
							if (curChar == '_') {
								stateSet[stateCount++] = 245;
							}
							break;
						case 246:
							if (curChar == '_') {
								stateSet[stateCount++] = 247;
							}
							break;
						default:
							break;
					}
				} while (i != startsAt);
			} else {
				// No state accepts characters beyond ASCII; pending states are dropped.
				do {
					--i;
				} while (i != startsAt);
			}
			// Recording whenever some state accepts makes a later, longer match overwrite an
			// earlier one; the "kind > N" guards in the cases mean the lowest kind wins among
			// states accepting the same character.
			if (kind != Integer.MAX_VALUE) {
				matchKind = kind;
				matchPosition = position;
				kind = Integer.MAX_VALUE;
			}
			// position becomes the count of characters read, which is the value returned.
			++position;
			// Swaps the halves: the range just written becomes the read range and the write index
			// moves to the other half. If no state was queued, i equals the new startsAt and
			// scanning stops; with the initial state alone, 248 == 248 - 0 ends the call after one
			// character.
			if ((i = stateCount) == (startsAt = 248 - (stateCount = startsAt))) {
				return position;
			}
			// The next character is read only when some state can still use it, so no character
			// past a dead end is consumed.
			try {
				curChar = inputStream.readChar();
			} catch (java.io.IOException e) {
				// At end of input the characters read so far are returned; any match already
				// recorded stands.
				return position;
			}
		}
	}

	private void resetRounds() {
		// Starting just above Integer.MIN_VALUE guarantees that no stamp written as
		// Integer.MIN_VALUE ever equals a later round, so every state counts as unqueued again.
		round = -Integer.MAX_VALUE;
		int i = 248;
		while (i-- > 0)
			rounds[i] = Integer.MIN_VALUE;
	}

	/**
	 * States are queued at most once per character this way, which keeps each half of stateSet
	 * within its 248 entries.
	 */
	private void addRoundState(int state) {
		if (rounds[state] != round) {
			stateSet[stateCount++] = state;
			rounds[state] = round;
		}
	}

}
