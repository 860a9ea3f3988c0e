// Stand-in for Jetpack Compose UI's ToggleableState under its made-up name a_2.
package c1

enum class a_2 { On, Off, Indeterminate }
