package app.learn2

import Wc.c_2
import Wc.d_2
import app.chef.FunctionAdapter
import app.cms.LearningContentSearch
import app.cms.RoundedImageFetch
import app.cms.ScreenRepository
import app.lambdas.ActionDispatcher
import app.landing.DispatchingCallback
import app.landing.MultiCallback
import app.markdown.ScreenViewModel
import app.ui.content.ContentRequestHandler
import com.landevo.app.network.graphql.model.ContentIDs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class LearnDetailsViewModel : ScreenViewModel<LearnDetailsUiState>() {

    private val repository = LearningContentSearch()

    override fun createInitialState(): LearnDetailsUiState = LearnDetailsUiState()

    /** The screen's state, as the details screen collects it. */
    val learnData get() = state

    /** Loads the article id again (the screen's retry). */
    fun refresh(id: String) = findLearnDetailsById(id)

    /**
     * Calls are not deduplicated: each call starts its own request and adds its own subscription.
     */
    fun findLearnDetailsById(id: String) {
        // Clear the error state and reset fallback when showing loading
        stateFlow.value = stateFlow.value.copy(
            isLoading = true,
            error = null,
            shouldFallbackToWeb = false
        )

        Timber.a.g("findLearnDetailsById: $id")

        // Content IDs use the dedicated content query, everything else goes through the screen query
        val request = if (ContentIDs.isContentId(id)) {
            Timber.a.a("Using getLearningContentById for ContentID: $id")

            val content = io.sentry.config.a_2.D { RoundedImageFetch(id) }.d(Schedulers.io())
            d_2(c_2(content, AndroidSchedulers.mainThread(), 1), FunctionAdapter(20, ContentRequestHandler(id, 24)), 0).e()
        } else {
            Timber.a.a("Using ScreenQuery for regular content: $id")
            ScreenRepository.getScreen(id)
                .map(FunctionAdapter(21, ContentRequestHandler(id, 25)))
        }

        // The first consumer receives the result and the second the error; only the error side is
        // given the id.
        val disposable = request.subscribe(
            DispatchingCallback(23, MultiCallback(19, this)),
            DispatchingCallback(24, ContentRequestHandler(id, this))
        )
        // Kept with the view model's disposables so it is disposed together with them.
        disposables.add(disposable)
    }
}
