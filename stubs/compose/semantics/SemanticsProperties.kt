// Stand-in for Jetpack Compose UI semantics (a plain renderer) under the names package semantics gives them:
// SemanticsScope is the base of SemanticsPropertyReceiver and keeps the properties set on it by key;
// SemanticsProperties holds the compiled-form setters (a description goes on the node as the receiver's).
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

open class SemanticsScope {
    @JvmField val properties = LinkedHashMap<Any?, Any?>()

    /** Sets one semantics property. */
    fun set(key: Any?, value: Any?) {
        properties[key] = value
    }
}

object SemanticsProperties {
    /** heading() */
    @JvmStatic fun applyMarker(scope: SemanticsScope) = scope.set("heading", Unit)

    /** invisibleToUser() */
    @JvmStatic fun applySecondaryMarker(scope: SemanticsScope) = scope.set("invisibleToUser", Unit)

    /** role = Role(value) */
    @JvmStatic fun setRole(scope: SemanticsScope, role: Int) = scope.set("role", role)

    /** contentDescription = description */
    @JvmStatic fun setContentDescription(scope: SemanticsScope, description: String) {
        scope.set("contentDescription", description)
        (scope as? SemanticsPropertyReceiver)?.description = description
    }
}
