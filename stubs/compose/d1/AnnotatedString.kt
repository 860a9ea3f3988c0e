// Stand-in for Jetpack Compose UI text's AnnotatedString (a plain renderer) under the made-up name d1.AnnotatedString:
// its text and its annotation ranges.
package d1

class AnnotatedString(@JvmField val text: String, @JvmField val annotations: List<Any?>? = null)
