/*
 * Fetches one learning item by id through LearnRepository and stores it in learnDetailsData. The
 * subscription is added to the caller's CompositeDisposable, so the caller decides when it is
 * disposed.
 */
package com.landevo.app.learn.details

import com.garrerix.LearningDetailsQuery
import com.landevo.app.network.graphql.repository.LearnRepository
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class LearnDetailsPresenter(
    private val learnId: String,
    private val showContent: (Boolean) -> Unit
) {
    var learnDetailsData: LearningDetailsQuery.GetLearningContentById? = null

    fun makeLearnDetailsQuery(disposable: CompositeDisposable) {
        disposable.add(
            LearnRepository().findLearnDetailsById(learnId).subscribe({
                learnDetailsData = it?.getLearningContentById
                // showContent gets true when the result holds no content and on any error, and
                // false only when data arrived.
                showContent(learnDetailsData == null)
            }, { error ->
                Timber.e(error)
                showContent(true)
            })
        )
    }
}
