/*
 * Declares the contract between a presenter, which makes the author details query and exposes its
 * result, and a view told whether loading failed.
 */
package com.landevo.app.chef

import com.garrerix.AuthorDetailsQuery

interface ChefProfileContract {

    interface Presenter {
        fun getAuthorProfileData(): AuthorDetailsQuery.GetRecipeAuthor?
        fun makeAuthorProfileQuery()
        fun commitSeppuku()
    }

    interface View {
        fun setPresenter(presenter: Presenter)
        fun showAuthorProfileContent(hasError: Boolean)
        fun cancelRequest()
    }
}
