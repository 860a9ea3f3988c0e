// Stand-in for Jetpack Compose material3: ButtonColors under its made-up name h_2 (package d0), as the type the
// compiled button calls name; the stand-in ButtonColors is one.
package d0

interface h_2
