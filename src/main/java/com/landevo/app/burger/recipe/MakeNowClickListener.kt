/*
 * On a tap, checks sign-in through the user store and hands the result to MakeNowSignInConsumer;
 * the subscription joins the fragment's disposables.
 */
package com.landevo.app.burger.recipe

import android.view.View
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore

class MakeNowClickListener(
    private val fragment: RecipeDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.compositeDisposable.add((Store.getInstance(fragment.requireContext(), UserStore::class.java) as UserStore)
            .isSignedIn().subscribe(MakeNowSignInConsumer(fragment)));
    }
}
