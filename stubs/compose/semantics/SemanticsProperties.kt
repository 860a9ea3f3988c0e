// Stand-in for Jetpack Compose UI semantics (a plain renderer) under the names package semantics gives them:
// SemanticsScope is the base of SemanticsPropertyReceiver and keeps the properties set on it by key;
// SemanticsProperties holds the compiled-form setters under these names (the setters of a1.y_2, text and
// progress).
package semantics

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

open class SemanticsScope {
    @JvmField val properties = LinkedHashMap<Any?, Any?>()

    /** Sets one semantics property. */
    fun set(key: Any?, value: Any?) {
        properties[key] = value
    }
}

object SemanticsProperties {
    /** heading() (a1.y_2.b) */
    @JvmStatic fun applyMarker(scope: SemanticsScope) = a1.y_2.b(scope as SemanticsPropertyReceiver)

    /** invisibleToUser() (a1.y_2.c) */
    @JvmStatic fun applySecondaryMarker(scope: SemanticsScope) = a1.y_2.c(scope as SemanticsPropertyReceiver)

    /** role = Role(value) (a1.y_2.g) */
    @JvmStatic fun setRole(scope: SemanticsScope, role: Int) = a1.y_2.g(scope as SemanticsPropertyReceiver, role)

    /** contentDescription = description (a1.y_2.e) */
    @JvmStatic fun setContentDescription(scope: SemanticsScope, description: String) =
        a1.y_2.e(scope as SemanticsPropertyReceiver, description)

    /** text = AnnotatedString(text): the text goes on the node */
    @JvmStatic fun setText(scope: SemanticsScope, text: String) {
        (scope as SemanticsPropertyReceiver).text = text
    }

    /** toggleableState = state */
    @JvmStatic fun setToggleableState(scope: SemanticsScope, state: c1.a_2) = scope.set("ToggleableState", state)

    /** onClick = action: the node's click action for accessibility */
    @JvmStatic fun setAccessibilityAction(scope: SemanticsScope, action: (Any) -> Boolean) = scope.set("OnClick", action)

    /** The property references of the delegated semantics properties; read, never used. */
    @JvmField val propertyRefs: Array<kotlin.reflect.KProperty<*>?> = arrayOfNulls(11)

    /** progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f) */
    @JvmStatic fun setProgress(scope: SemanticsScope, progress: Float) {
        (scope as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
    }
}
