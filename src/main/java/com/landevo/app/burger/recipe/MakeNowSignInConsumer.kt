/*
 * A signed-in user starts the fragment's make-recipe procedure; otherwise a modal for unsigned
 * users is shown, built with the fragment's context.
 */
package com.landevo.app.burger.recipe

import com.landevo.app.util.Dialogs
import io.reactivex.functions.Consumer

internal class MakeNowSignInConsumer(private val fragment: RecipeDetailsFragment): Consumer<Boolean> {
    override fun accept(isSignedIn: Boolean) {
        when(isSignedIn) {
            true -> this.fragment.dispatchMakeRecipeProcedure()
            false -> Dialogs.getModalForUnsignedUser(this.fragment.requireContext()).show()
        }
    }
}
