// Stand-in for Jetpack Compose material3 (a plain renderer): the colour scheme's composition local (MaterialTheme's
// LocalColorScheme) under the made-up name S_2.a, and the colour scheme under the made-up name Q_2.
package app.compose.lambda

import androidx.compose.material3.LocalColorScheme

typealias Q_2 = androidx.compose.material3.ColorScheme

object S_2 {
    @JvmField val a = LocalColorScheme
}
