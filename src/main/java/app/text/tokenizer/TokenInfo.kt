/*
 * Holds one token's type with its start and end offsets and its rawIndex and normIndex values.
 */
package app.text.tokenizer

data class TokenInfo(
        val type: B7.a_2?, val tokenStart: Int, val tokenEnd: Int, val rawIndex:Int, val normIndex:Int
)
