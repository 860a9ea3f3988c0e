/*
 * Completion action that does nothing, so a finished removal produces no side effect.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Action

internal object RemoveRecipeNoOpAction : Action {
    override fun run() {

    }
}
