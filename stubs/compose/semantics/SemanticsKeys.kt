// Stand-in for Jetpack Compose UI's semantics property keys under the names package semantics gives them: each key
// is its property's name, under which SemanticsScope.set keeps the value.
package semantics

object SemanticsKeys {
    @JvmField val editableText = "EditableText"
    @JvmField val text = "Text"
    @JvmField val textSelectionRange = "TextSelectionRange"
    @JvmField val flag = "Flag"
    @JvmField val mode = "LiveRegion"
}

/** A semantics property key: its name, under which SemanticsScope.set keeps the value. */
class SemanticsKey(@JvmField val name: String) {
    override fun toString(): String = name
}

/** The autofill property keys (content data type and value). */
object SemanticsPropertyKey {
    @JvmField val autofillType = SemanticsKey("ContentDataType")
    @JvmField val autofillValue = SemanticsKey("ContentDataValue")
}
