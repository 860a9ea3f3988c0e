// Stand-in for AndroidX Navigation's Navigator under its made-up name S_2.
package K3

import androidx.navigation.NavDestination
import androidx.navigation.Navigator

abstract class S_2<D : NavDestination> : Navigator<D>()
