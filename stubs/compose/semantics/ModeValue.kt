// Stand-in for Jetpack Compose UI semantics under the names package semantics gives them: ModeValue is
// LiveRegionMode (0 polite, 1 assertive), the value kept under SemanticsKeys.mode.
package semantics

data class ModeValue(val value: Int)
