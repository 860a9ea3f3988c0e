// Stand-in for Jetpack Compose's path-data float parser under the name the files use (F0.FloatParser).
package F0

object FloatParser {
    /**
     * Reads one number of SVG path data from [start] up to [end]: an optional sign, digits, a
     * fraction and an exponent. Returns the index after the number in the high 32 bits and the
     * float's bits in the low 32 bits; the float is NaN when no number starts there.
     */
    @JvmStatic
    fun nextFloat(start: Int, s: String, end: Int): Long {
        var i = start
        if (i < end && (s[i] == '-' || s[i] == '+')) i++
        val digitsStart = i
        var seenDot = false
        while (i < end) {
            val c = s[i]
            if (c in '0'..'9') {
                i++
            } else if (c == '.' && !seenDot) {
                seenDot = true
                i++
            } else {
                break
            }
        }
        val mantissaEnd = i
        if (mantissaEnd == digitsStart || (mantissaEnd == digitsStart + 1 && s[digitsStart] == '.')) {
            return (start.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
        }
        if (i < end && (s[i] == 'e' || s[i] == 'E')) {
            var j = i + 1
            if (j < end && (s[j] == '-' || s[j] == '+')) j++
            val expStart = j
            while (j < end && s[j] in '0'..'9') j++
            if (j > expStart) i = j
        }
        val value = s.substring(start, i).toFloat()
        return (i.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
