// Stand-in for Jetpack Compose UI's SoftwareKeyboardController under the name package platform gives it (the keyboard
// controller, T0.I0_2 under its other made-up name).
package platform

interface CursorHandle : T0.I0_2
