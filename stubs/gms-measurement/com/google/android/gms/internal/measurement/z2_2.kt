// Stand-in for Google Play services helpers under the short name z2_2 (measurement package): string building.
// n and o are Firebase encoders' FieldDescriptor.Builder steps (merged here): a property map of one entry, and
// the properties fixed as an unmodifiable copy.
package com.google.android.gms.internal.measurement

object z2_2 {
    /** prefix followed by the value. */
    @JvmStatic
    fun d(value: Any?, prefix: String): String = prefix + value

    /** s1 + n1 + s2 + n2 + s3. */
    @JvmStatic
    fun e(n1: Int, s1: String, n2: Int, s2: String, s3: String): String = s1 + n1 + s2 + n2 + s3

    /** s1 + n1 + s2 + n2. */
    @JvmStatic
    fun h(s1: String, n1: Int, n2: Int, s2: String): String = s1 + n1 + s2 + n2

    /** The four parts joined. */
    @JvmStatic
    fun i(s1: String, a: Any?, s2: String, b: Any?): String = s1 + a + s2 + b

    /** Appends the number and the closing character and returns the text. */
    @JvmStatic
    fun j(sb: StringBuilder, number: Int, end: Char): String {
        sb.append(number)
        sb.append(end)
        return sb.toString()
    }

    /** Three ends in a row in compiled Compose code (each closes a group, or a node when its flag is true). */
    @JvmStatic
    fun q(composer: Any?, first: Boolean, second: Boolean, third: Boolean) {
        val c = composer as androidx.compose.runtime.r_2
        c.p(first)
        c.p(second)
        c.p(third)
    }

    @JvmStatic
    fun n(type: Class<*>, value: Any): HashMap<Any, Any> = hashMapOf(type to value)

    @JvmStatic
    fun o(properties: Map<Any, Any>): Map<Any, Any> = java.util.Collections.unmodifiableMap(HashMap(properties))
}
