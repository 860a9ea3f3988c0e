// Stand-in for Jetpack Compose material3's CheckboxColors under its made-up name t_2 (package d0): every
// CheckboxColors is one.
package d0

open class t_2
