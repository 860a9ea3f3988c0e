// Stand-in for kotlinx.serialization's JSON string printing under its short name q_2 (Xd): a is printQuoted,
// which writes the value in quotes with JSON escapes.
package Xd

object q_2 {
    @JvmStatic
    fun a(sb: StringBuilder, value: String) {
        sb.append('"')
        for (c in value) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        sb.append('"')
    }
}
