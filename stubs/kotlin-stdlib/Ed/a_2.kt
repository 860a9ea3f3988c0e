// Stand-in for Kotlin's kotlin.text.Charsets under its short name a_2 (Ed): a is UTF_8.
package Ed

object a_2 {
    @JvmField val a: java.nio.charset.Charset = Charsets.UTF_8
}
