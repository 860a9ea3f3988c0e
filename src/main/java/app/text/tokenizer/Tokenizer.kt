/*
 * Splits text held by a TokenizerInput into token types with a table-driven state machine.
 * nextToken reads code points from the input position, follows the transition tables while
 * remembering the longest accepting prefix, rewinds to it and maps the accepted state's token
 * number to a result. Some numbers change the lexer mode, trim the match or make it scan again
 * instead of returning. advance drives nextToken, records tokenEnd before each call and keeps
 * calling while the result repeats previousToken and that token is in STOP_STATES.
 */
package app.text.tokenizer

import io.sentry.hints.j_2

/**
 * Runs the table-driven lexer and merges consecutive tokens of the same
 * mergeable type into one.
 */
internal class Tokenizer(
    private val input:TokenizerInput
) {
    /**
     * Set from input before each nextToken call, so it reflects the lexeme scanned by the previous
     * call, not the token just returned.
     */
    var tokenEnd: Int = 0
    var matchStart: Int = 0
    var matchEnd: Int = 0
    var limit: Int = 0
    var text: String = ""

    /**
     * Only read here, by advance; this class never assigns it.
     */
    var previousToken: B7.a_2? = null
    private var _currentToken: B7.a_2? = null
    val currentToken: B7.a_2? get() = _currentToken

    companion object {
        /**
         * Token types that advance will not return twice in a row; a repeat of one of these is
         * skipped.
         */
        internal val STOP_STATES = setOf(
            re.a_2.E,
            re.a_2.q0,
            re.a_2.F,
            re.a_2.U,
            re.a_2.l0,
            re.a_2.e0,
            re.a_2.m0,
            re.a_2.n0,
            re.a_2.p0
        )
    }

    /**
     * Returns null only when input is exhausted and nothing was matched. Token numbers 1 and
     * 18..34 return nothing and restart scanning at the rewound position.
     */
    internal fun nextToken(): B7.a_2? {
        var localLimit = input.limit
        var localText = input.text.toString()
        while (true) {

            val startPos = input.position
            input.matchStart = startPos
            input.matchEnd = startPos
            var matchState = TokenizerInput.startStates[input.mode]
            input.state = matchState
            // The start state only counts as a match if it is accepting
            if ((TokenizerInput.stateFlags[matchState] and 1) != 1) {
                matchState = -1
            }
            // End offset of the longest accepting prefix so far; it starts at startPos, so a
            // failed scan rewinds to where it began.
            var match = startPos
            var nextPos = startPos
            var codePoint = -1

            while (true) {
                // Handle end of input
                if (nextPos >= localLimit) {
                    // Once hitEnd is set, matchEnd stays at startPos, so the null check below
                    // fires on every later call.
                    if (!input.hitEnd) {
                        input.matchEnd = nextPos
                        input.position = match
                        localText = input.text.toString()
                        localLimit = input.limit
                    }
                    codePoint = -1
                    break
                }

                codePoint = localText[nextPos].code
                // Handle surrogate pairs for supplementary characters (U+10000 and above)
                if (Character.isHighSurrogate(codePoint.toChar()) && nextPos + 1 < localText.length) {
                    val low = localText[nextPos + 1]
                    if (Character.isLowSurrogate(low)) {
                        // Combine surrogate pair into supplementary code point
                        codePoint = Character.toCodePoint(codePoint.toChar(), low)
                    }
                }

                // Move to next position, accounting for supplementary characters
                nextPos += if (codePoint >= 0x10000) 2 else 1

                // Calculate next state using the lexer tables
                val block = (TokenizerInput.charRow[codePoint shr 10] shl 6) or ((codePoint shr 4) and 63)
                // For code point 0x41 (65): 65 shr 10 = 0, (65 shr 4) and 63 = 4 and 65 and 15 =
                // 1. So block is charRow[0] shl 6 or 4, and column is charBlock[block] shl 4 or 1.
                val column = (TokenizerInput.charBlock[block] shl 4) or (codePoint and 15)
                // The next state is read at the current state's base offset plus the character's
                // class; -1 means no transition, and the scan stops with the last accepted end.
                val nextState = TokenizerInput.nextStates[
                    TokenizerInput.baseStates[input.state] + TokenizerInput.charCol[column]
                ]
                if (nextState == -1)
                    break
                input.state = nextState

                // Remember the last accepting state and stop early on final states
                val flags = TokenizerInput.stateFlags[nextState]
                if ((flags and 1) != 1)
                    continue
                matchState = nextState
                match = nextPos
                if ((flags and 8) == 8)
                    break
            }

            // Characters read past the last accepting state are scanned again on the next pass.
            input.position = match

            // Check for end of input without match
            if (codePoint == -1 && input.matchStart == input.matchEnd) {
                input.hitEnd = true
                return null
            }

            // -1 means no accepting state was seen and falls to the else branch below, which
            // throws.
            val tok = if (matchState >= 0) TokenizerInput.tokenTypes[matchState] else -1

            val pending = input.pending
            val position = input.position
            val context = input.context

            when (tok) {
                // Returns no token: it calls truncate with the full match length, pops the
                // previous mode, or falls back to mode 4 when pending is empty, then loops.
                1 -> {
                    input.truncate(input.matchLength())
                    if (pending.isEmpty()) {
                        input.mode = 4
                    } else
                        input.mode = pending.removeLast()
                }
                2 -> return re.a_2.G
                3 -> return re.a_2.E
                4 -> return re.a_2.q0
                // The branch depends on where the first newline sits in the matched text. Example:
                // "ab\ncd" gives len 2, so truncate gets 3 and S is returned; "a\nb" gives len 1
                // and returns q0. When the newline is first or absent, the else branch returns T.
                5 -> {
                    var len = input.text
                        .subSequence(input.matchStart, position).toString().indexOf("\n")
                    when {
                        len > 1 -> {
                            input.truncate(input.matchLength() - len)
                            return re.a_2.S
                        }
                        len > 0 -> {
                            input.truncate(input.matchLength() - len)
                            return re.a_2.q0
                        }
                        else -> {
                            len = 1
                            // The scan stops at the first peek(len) that is a newline or at the
                            // match length; a full scan switches to mode 0 and truncate gets
                            // matchLength - 1.
                            while (len < input.matchLength() && input.peek(len) != '\n') len++
                            if (len != input.matchLength())
                                input.truncate(input.matchLength()-len)
                            else {
                                input.mode = 0 
                                input.truncate(input.matchLength() - 1)
                            }
                            return re.a_2.T
                        }
                    }
                }
                6 -> return j_2.f(input.peek(0))
                7 -> return re.a_2.R
                8 -> return re.a_2.Q
                // Here, as in numbers 10, 13 and 14, modes 4 and 6 yield a fixed type and every
                // other mode yields context.defaultType.
                9 -> return when(input.mode){
                    4 -> re.a_2.a0
                    6 -> re.a_2.a0
                    else -> context.defaultType
                }
                10 -> return when(input.mode) {
                    4, 6 -> re.a_2.b0
                    else -> context.defaultType
                }
                // pending must be non-empty when the delimiter matches, since removeLast throws on
                // an empty list.
                11 -> return if (input.peek(0).code == context.delimiter) {
                    input.mode = pending.removeLast()
                    j_2.f(input.peek(0))
                } else
                    context.defaultType
                // Moves position one code point past matchStart, a valid surrogate pair counting
                // as one, e.g. "😀x" leaves position at matchStart + 2. It throws when matchStart
                // is negative or not before the text's end.
                12 -> {
                    var i = 0
                    // Keep only the first code point of the match
                    var currentPos = input.matchStart
                    val textLen = localText.length
                    
                    // Check bounds before accessing
                    if (currentPos < 0 || currentPos > textLen) {
                        throw IndexOutOfBoundsException()
                    }
                    
                    while (currentPos < textLen && i < 1) {
                        val ch = localText[currentPos]
                        if (!Character.isHighSurrogate(ch) || 
                            currentPos + 1 >= textLen || 
                            !Character.isLowSurrogate(localText[currentPos + 1])) {
                            currentPos++
                        } else {
                            // Skip both parts of the surrogate pair
                            currentPos += 2
                        }
                        i++
                    }
                    if (i < 1) throw IndexOutOfBoundsException()
                    input.position = currentPos
                    return re.a_2.S
                }
                13 -> return when(input.mode){
                    4 -> re.a_2.E
                    6 -> re.a_2.E
                    else -> context.defaultType
                }
                14 -> return when (input.mode) {
                    4 -> re.a_2.c0
                    6 -> re.a_2.c0
                    else -> context.defaultType
                }
                15 -> return re.a_2.o0
                16 -> return input.token(re.a_2.n0)
                17 -> return input.token(re.a_2.m0)
                in 18..34 -> continue
                else -> {
                    // Any other number, including -1 from a failed match, throws an Error with the
                    // text at errorMessages index 1, or index 0 if reading index 1 throws.
                    throw java.lang.Error(
                        try {
                            TokenizerInput.errorMessages[1]
                        } catch (e: Exception) {
                            TokenizerInput.errorMessages[0]
                        }
                    )
                }
            }
        }
    }

    /**
     * Example: with previousToken E, results E, E, G skip both E tokens and leave G as
     * currentToken. A null previousToken is not in STOP_STATES, so a null result always ends the
     * loop.
     */
    fun advance() {
        do {
            tokenEnd = input.matchStart + input.matchLength()
            _currentToken = nextToken()
        } while (currentToken == previousToken && previousToken in STOP_STATES)
    }
}
