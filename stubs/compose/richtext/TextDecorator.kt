// Stand-in for Jetpack Compose foundation (a plain renderer): TextLinkScope and TextAnnotatorScope under made-up
// names: a text with the pending transforms its links put on it, and the scope those transforms restyle the text in.
package richtext

import androidx.compose.ui.text.AnnotatedString

class TextDecorator(@JvmField var text: AnnotatedString?) {
    @JvmField val transforms: MutableList<Any?> = ArrayList()
}

class TextTransformScope(@JvmField var text: AnnotatedString?)
