/*
 * Marks something that can be asked to close itself through dismiss().
 */
package com.landevo.app.burger.pandora

interface DismissableFragment {
    fun dismiss()
}
