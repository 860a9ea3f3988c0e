// Stand-in for Jetpack Compose UI's FocusRequester under the name package app.focus gives it (a plain renderer): the
// FocusRequester the files know as y0.v_2.
package app.focus

open class FocusRequester : y0.v_2()
