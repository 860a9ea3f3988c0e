// Stand-in for Jetpack Compose UI semantics (a plain renderer) under the names package semantics gives them:
// SemanticsSetters holds further compiled-form setters; setValueText is stateDescription = text.
package semantics

object SemanticsSetters {
    /** stateDescription = text, kept under its property's name */
    @JvmStatic fun setValueText(scope: SemanticsScope, text: String) {
        scope.set("StateDescription", text)
    }
}
