// Stand-in for Sentry (crash reporting): string helpers (StringUtils) under the short name m_2:
// the UTF-8 charset and joining list members with commas.
package io.sentry.util

import java.nio.charset.Charset

object m_2 {
    @JvmField
    val a: Charset = Charsets.UTF_8

    @JvmStatic
    fun c(values: List<String>): String = values.joinToString(",")
}
