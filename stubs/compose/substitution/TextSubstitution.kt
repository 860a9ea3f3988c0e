// Stand-in for Jetpack Compose foundation's TextAnnotatedStringNode.TextSubstitutionValue under the name package
// substitution gives it: the original text, its substitution, and which of the two is shown.
package substitution

import androidx.compose.ui.text.AnnotatedString

class TextSubstitution(
    val original: AnnotatedString,
    var substitution: AnnotatedString,
    var isShowingSubstitution: Boolean = false,
)
