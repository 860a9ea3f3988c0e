// Stand-in for Jetpack Compose material3 (a plain renderer): the colour scheme's composition local (MaterialTheme's
// LocalColorScheme) under the made-up name S_2.a.
package app.compose.lambda

import androidx.compose.material3.LocalColorScheme

object S_2 {
    @JvmField val a = LocalColorScheme
}
