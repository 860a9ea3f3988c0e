// Stand-in for Jetpack Compose UI's KeyEvent under its short name b_2 (package K0): the wrapped Android key event (a).
package K0

class b_2(@JvmField val a: android.view.KeyEvent)
