/*
 * Fetches an author profile through AuthorProfileRepository and reports the outcome to the view.
 * Each emitted item stores its non-null author. When the stream completes, doOnComplete tells the
 * view to show the content, and it reads the data back with getAuthorProfileData. Errors are
 * logged and reported as hasError. Subscriptions collect in a CompositeDisposable that
 * commitSeppuku clears.
 */
package com.landevo.app.chef

import android.content.Context

import com.garrerix.AuthorDetailsQuery
import com.landevo.app.network.graphql.repository.AuthorProfileRepository

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class ChefProfilePresenter(
    val view: ChefProfileContract.View,
    val authorId: String,
    val context: Context,
) : ChefProfileContract.Presenter {

    /**
     * Keeps the last non-null author, so a response without one leaves the earlier value in place.
     */
    private var authorProfileData: AuthorDetailsQuery.GetRecipeAuthor? = null

    private val authorProfileRepository: AuthorProfileRepository = AuthorProfileRepository()

    private val compositeDisposable = CompositeDisposable()

    override fun getAuthorProfileData(): AuthorDetailsQuery.GetRecipeAuthor? {
        return authorProfileData
    }

    override fun makeAuthorProfileQuery() {
        val disposable = authorProfileRepository.findAuthorProfileById(authorId)
            .doOnComplete {
                // Runs after any emitted items, so the data is stored before the view reads it. A
                // stream that completes empty still shows content.
                view.showAuthorProfileContent(false)
            }
            .subscribe(
                {
                    if (it.getRecipeAuthor != null) {
                        authorProfileData = it.getRecipeAuthor
                    }
                },
                {
                    Timber.e(it)
                    view.showAuthorProfileContent(true)
                }
            )
        compositeDisposable.apply {
            disposable?.let { add(it) }
        }
    }

    override fun commitSeppuku() {
        // clear disposes of the current subscriptions but keeps the container usable, so later
        // queries can still be added.
        compositeDisposable.clear()
    }
}
