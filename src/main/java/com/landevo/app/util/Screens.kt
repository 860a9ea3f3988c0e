/*
 * Navigation route strings, with Landing and Resources nested under ZendaTra.
 */
package com.landevo.app.util

sealed class Screens(val route: String) {
    data object ZendaTra: Screens("grill_care") {
        data object Landing: Screens("landing")
        data object Resources: Screens("resources")
    }
}
