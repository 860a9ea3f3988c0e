// Stand-in for androidx.activity's OnBackPressedCallback under the made-up name BackCallback: a back handler that
// can be turned on and off.
package app.bridge

open class BackCallback(@JvmField var isEnabled: Boolean)
