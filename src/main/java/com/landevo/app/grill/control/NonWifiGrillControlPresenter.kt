/*
 * Presents the control screen for one non-Wi-Fi grill. present() finds the selected grill in the
 * grill cache, hands it to the view, then starts watching the saved recipe and the local timer.
 * Recipe edits read the stored recipes list, change a copy keyed by grill id and persist it again.
 * Grill removal deletes through GraphQL, refreshing the token once on an auth-style error, then
 * updates the cache and the user store. Every subscription goes into one CompositeDisposable that
 * finish() clears, and a separate stopwatch times each session for analytics.
 */
package com.landevo.app.grill.control

import app.grill.actions.GrillActionRunner
import android.content.Intent
import android.text.TextUtils

import com.apollographql.apollo.exception.ApolloHttpException
import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.GrillRepository
import com.landevo.app.api.graphql.supplier.GrillDataSupplier
import com.landevo.app.burger.analytics.GrillControlAnalytics
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.mqtt.LocalTimer
import com.landevo.app.grill.mqtt.message.LocalTimerMessage
import com.landevo.app.model.RecipeOnGrill
import com.landevo.app.model.RecipesOnDalvetro
import com.landevo.app.model.device.Grill
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.store.RecipesOnDalvetroStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore

import io.reactivex.disposables.CompositeDisposable

import java.util.Optional

import org.apache.commons.lang3.time.StopWatch
import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class NonWifiGrillControlPresenter(private val mView: NonWifireGrillControlContract.View) : NonWifireGrillControlContract.Presenter {
    /**
     * Measures one screen session between startSession() and stopSession(); it holds no state
     * between sessions because stopSession() resets it.
     */
    private val sessionStopWatch = StopWatch()
    /**
     * Set only by loadGrill(); every public action checks it, so before a match is found, or after
     * a failed lookup, they all do nothing.
     */
    private var grill: Grill? = null
    /**
     * Holds every Rx subscription made here, including nested ones added from inside callbacks, so
     * finish() can cancel them together.
     */
    private var compositeDisposable= CompositeDisposable()
    /**
     * Set only when loadSavedRecipe() finds a stored entry for this grill; until then
     * updateSavedRecipes() does nothing.
     */
    private  var savedRecipe: RecipeDTO? = null

    /**
     * Read-only access to the view given to the constructor.
     */
    val view: NonWifireGrillControlContract.View
        get() = mView

    /**
     * Clear active disposables
     *
     */
    override fun finish() {
        // clear() rather than dispose(), so the container stays usable and later subscriptions
        // added to it still run.
        compositeDisposable.clear()
    }

    /**
     * Load grill and setup UI
     *
     */
    override fun present() {
        Timber.d("present()")

        loadGrill()
    }

    /**
     * Start the session stopwatch
     *
     */
    override fun startSession() {
        Timber.d("startSession()")

        // StopWatch.start() throws if the watch is already running, so a second startSession()
        // without a stop first resets and then restarts from zero.
        if (sessionStopWatch.isStarted) {
            sessionStopWatch.reset()
        }

        sessionStopWatch.start()
    }

    /**
     * Stop the session stopwatch
     *
     */
    override fun stopSession() {
        Timber.d("stopSession()")

        // Without a running watch, for example stop before start or a second stop, no analytics
        // event is sent.
        if (sessionStopWatch.isStarted) {
            sessionStopWatch.stop()

            // Integer division truncates: 90,500 ms gives 90 seconds.
            val seconds = sessionStopWatch.time / 1000

            Timber.d("Duration was $seconds seconds")

            GrillControlAnalytics.sendGrillControlDurationEvent(seconds)

            // Reset returns the watch to its unstarted state so the next startSession() can start
            // it again.
            sessionStopWatch.reset()
        }
    }

    /**
     * Get the selected grill and call onLoad on the UI
     *
     */
    private fun loadGrill() {
        Timber.d("loadGrill()")

        val grillCache = GrillCache.getInstance()

        // An empty cache, a missing sticky event or an empty id all end here without any call to
        // the view.
        if (grillCache.isNotEmpty()) {
            // A sticky event is the last one posted of that type, so this reads the current
            // selection even though it was posted before this screen existed.
            val grillSelectedEvent = EventBus.getDefault().getStickyEvent(GrillSelectedEvent::class.java)

            if (grillSelectedEvent != null) {
                if (!TextUtils.isEmpty(grillSelectedEvent.get())) {
                    val grillId = grillSelectedEvent.get()
                    // Only non-Wi-Fi dalvetro are looked up here. If none matches, grill stays null
                    // and every action below that checks grill does nothing.
                    grill = GrillCache.getInstance().getNonWifireGrill(grillId)

                    if (grill != null) {
                        mView.onLoad(grill!!)

                        // Both are started only after onLoad, so recipe and timer updates reach a
                        // view that already shows this grill.
                        loadSavedRecipe()
                        startTimerObserver()
                    } else {
                        mView.hideSavedRecipeContainer()
                    }
                }
            }
        }
    }

    /**
     * Start timer observer and apply to UI
     *
     */
    private fun startTimerObserver() {
        // Each timer message goes straight to the view; errors are only logged, and the stream
        // ends there.
        compositeDisposable.add(LocalTimer.getInstance().timerObservable
                .subscribe({ localTimerMessage: LocalTimerMessage -> mView.updateTimer(localTimerMessage) }, { throwable: Throwable? -> Timber.e(throwable) }))
    }

    /**
     * Get saved recipe and apply to UI
     *
     */
    private fun loadSavedRecipe() {
        Timber.d("loadSavedRecipe()")

        val grill = this.grill

        if (grill != null) {
            // The store read is asynchronous; any path that finds no matching entry hides the
            // saved-recipe container, and so does an error.
            compositeDisposable.add(RecipesOnDalvetroStore.getInstance()[mView.provideContext()]
                    .subscribe({ optional: Optional<RecipesOnDalvetro?> ->
                        if (optional.isPresent) {
                            val recipesOnDalvetro = optional.get()

                            if (recipesOnDalvetro != null &&
                                    recipesOnDalvetro!!.recipesOnDalvetro != null &&
                                    recipesOnDalvetro!!.recipesOnDalvetro!!.isNotEmpty()) {
                                // Filters a copy by this grill's grillDTO id; if several entries
                                // match, findAny may return any one of them.
                                val savedRecipeOnGrill = ArrayList(recipesOnDalvetro.recipesOnDalvetro)
                                        ?.stream()
                                        ?.filter { recipeOnGrill: RecipeOnGrill -> recipeOnGrill?.grillId == grill!!.grillDTO.id }
                                        ?.findAny()
                                        ?.orElse(null)

                                if (savedRecipeOnGrill != null) {
                                    // Kept so that updateSavedRecipes() can store the same recipe
                                    // again with a new position.
                                    savedRecipe = savedRecipeOnGrill.recipe

                                    mView.onLoadSavedRecipe(savedRecipeOnGrill)
                                } else {
                                    mView.hideSavedRecipeContainer()
                                }
                            } else {
                                mView.hideSavedRecipeContainer()
                            }
                        } else {
                            mView.hideSavedRecipeContainer()
                        }
                    }, { throwable: Throwable? ->
                        Timber.e(throwable)

                        mView.hideSavedRecipeContainer()
                    }))
        }
    }

    /**
     * Remove saved recipe from a grill and apply to UI
     *
     */
    override fun removeRecipe() {
        Timber.d("removeRecipe()")

        val grill = this.grill

        if (grill != null) {
            // Reads the stored list, drops this grill's entries and persists the result, but the
            // view is updated before the persist finishes.
            compositeDisposable.add(RecipesOnDalvetroStore.getInstance()[mView.provideContext()]
                    .subscribe({ optional: Optional<RecipesOnDalvetro?> ->
                        if (optional.isPresent) {
                            val recipesOnDalvetro = optional.get()

                            if (recipesOnDalvetro != null &&
                                    recipesOnDalvetro.recipesOnDalvetro != null &&
                                    recipesOnDalvetro.recipesOnDalvetro!!.isNotEmpty()) {
                                // The key depends on isWifire: thing name for Wi-Fi dalvetro,
                                // grillDTO id otherwise.
                                val grillId = if (grill!!.isWifire) grill!!.thing.thingName else grill!!.grillDTO.id

                                // Every entry with a matching id is removed, not just the first;
                                // with no match, the unchanged list is persisted again.
                                val recipesOnDalvetroCopy = ArrayList(recipesOnDalvetro.recipesOnDalvetro!!)

                                val iterator: MutableIterator<RecipeOnGrill> = recipesOnDalvetroCopy.iterator()

                                while (iterator.hasNext()) {
                                    val recipeOnGrill = iterator.next()

                                    if (recipeOnGrill.grillId == grillId) {
                                        iterator.remove()
                                    }
                                }

                                // The store object is given the filtered copy, and that same
                                // object is what gets persisted.
                                recipesOnDalvetro.recipesOnDalvetro = recipesOnDalvetroCopy

                                compositeDisposable.add(RecipesOnDalvetroStore.getInstance().persist(
                                        mView.provideContext(),
                                        recipesOnDalvetro
                                ).subscribe({ Timber.d("Saved recipe") }, { throwable: Throwable? -> Timber.e(throwable) }))
                            }
                        }

                        //will remove whether or not a recipe was found
                        mView.hideSavedRecipeContainer()
                    }, { throwable: Throwable? ->
                        Timber.e(throwable)

                        mView.hideSavedRecipeContainer()
                    }))
        }
    }

    /**
     * Attempt to remove a grill and present corresponding UI updates
     *
     */
    override fun removeGrill() = removeGrill(false)

    private fun removeGrill(isRetry: Boolean) {
        Timber.d("removeGrill()")

        if (grill != null) {
            mView.showRemovalDialog()

            // The delete input is built from grillDTO.id, the same key used for the cache and the
            // timer after a successful deletion.
            val deleteGrillInput = GrillDataSupplier.createDeleteGrillInput(grill!!.grillDTO.id)

            // An authenticated repository is created per attempt, so a retry after
            // refreshTokenAndRetry() uses the refreshed token.
            compositeDisposable.add(GraphQlRepository.createAuthenticated(mView.provideContext(), GrillRepository::class.java)
                    .deleteGrill(deleteGrillInput)
                    .subscribe({
                        successfulGrillDeletion()
                    }, { throwable: Throwable? ->
                        if (throwable is ApolloHttpException) {
                            // 400, 401 and 403 are all treated as an expired session. The token is
                            // refreshed and the whole deletion is retried once.
                            when (throwable.code()) {
                                // Trace: a first 401 calls refreshTokenAndRetry(); if the refresh
                                // succeeds, removeGrill(true) sends a second delete, and a second
                                // 401 then goes straight to the failure branch, so there are at
                                // most two requests.
                                401,
                                403,
                                400 -> if (!isRetry) {
                                    refreshTokenAndRetry()
                                } else {
                                    mView.closeRemovalDialog()

                                    mView.onFailedGrillDeletion(throwable)
                                }
                                else -> {
                                    mView.closeRemovalDialog()

                                    mView.onFailedGrillDeletion(throwable)
                                }
                            }
                        } else {
                            mView.closeRemovalDialog()

                            // Any error that is not an HTTP error from Apollo goes straight to the
                            // view with no retry.
                            mView.onFailedGrillDeletion(throwable!!)
                        }
                    }))
        }
    }

    /**
     * Remove grill from local cache, synchronize user store, and apply outcome to the UI
     *
     */
    private fun successfulGrillDeletion() {
        Timber.d("successfulGrillDeletion()")

        if (grill != null) {
            val grillId = grill!!.grillDTO.id

            // The cache entry is removed before the user store syncs, so it stays removed even
            // when synchronize reports false or fails.
            GrillCache.getInstance().removeGrill(grillId)
            // The Grill tab lists app.grill.cache.GrillCache's grills: the removed one leaves it (and the stored user's devices).
            GrillActionRunner(null, grillId, {}, 8).invoke()

            // The removal dialog stays open until this synchronize finishes, whatever its result.
            compositeDisposable.add(Store.getInstance(mView.provideContext(), UserStore::class.java).synchronize(mView.provideContext())
                    .subscribe({ synchronized: Boolean ->
                        mView.closeRemovalDialog()

                        if (synchronized) {
                            // The timer cancel and the clearing of the selection run only after a
                            // successful sync.
                            LocalTimer.getInstance().cancelAndRemoveTimer(grillId)

                            //clear grill selected event
                            EventBus.getDefault().postSticky(GrillSelectedEvent(null, false, false))

                            mView.onSuccessfulGrillDeletion()
                        } else {
                            mView.onFailedGrillDeletion(Throwable("User update failed"))
                        }
                    }, { throwable: Throwable ->
                        mView.closeRemovalDialog()

                        mView.onFailedGrillDeletion(throwable)
                    }))
        }
    }

    /**
     * Go to set timer for grill activity
     *
     */
    override fun setTimer() {
        Timber.d("setTimer()")

        if (grill != null) {
            // The timer screen is found by the grill's grillDTO id, the same id used to cancel its
            // timer after deletion.
            val intent = Intent(mView.provideContext(), GrillSetTimerActivity::class.java)
            intent.putExtra("EXTRA_GRILL_UUID", grill!!.grillDTO.id)
            intent.putExtra("EXTRA_TIMER_START", 0L)
            intent.putExtra("EXTRA_TIMER_END", 0L)
            // This screen only handles non-Wi-Fi dalvetro, so the timer screen always gets false
            // here, with start and end at zero.
            intent.putExtra("EXTRA_IS_WIFIRE", false)

            mView.provideContext().startActivity(intent)
        }
    }

    /**
     * Save a recipe to a grill
     *
     */
    override fun updateSavedRecipes(position: Int) {
        Timber.d("updateSavedRecipes(position: $position)")

        val grill = this.grill
        val savedRecipe = this.savedRecipe

        // Needs both a loaded grill and a recipe already found by loadSavedRecipe().
        if (grill != null && savedRecipe != null) {
            compositeDisposable.add(RecipesOnDalvetroStore.getInstance()[mView.provideContext()]
                    .subscribe({ optional: Optional<RecipesOnDalvetro?> ->
                        if (optional.isPresent) {
                            val recipesOnDalvetro = optional.get()

                            // An empty or missing stored list leaves storage as it is, so this
                            // only changes entries that already exist.
                            if (recipesOnDalvetro != null && recipesOnDalvetro.recipesOnDalvetro != null && recipesOnDalvetro.recipesOnDalvetro!!.isNotEmpty()) {
                                val grillId: String? = grill!!.grillDTO.id

                                val recipesOnDalvetroCopy = ArrayList(recipesOnDalvetro.recipesOnDalvetro!!)

                                // Default serving size when this grill has no stored entry yet.
                                var servingSize = 2

                                val iterator: MutableIterator<RecipeOnGrill> = recipesOnDalvetroCopy.iterator()

                                while (iterator.hasNext()) {
                                    val recipeOnGrill = iterator.next()

                                    // Example: [A(grill g, serving 4), B(grill h)] with grill g
                                    // becomes [B, new(g, savedRecipe, position, 4)]; with no
                                    // match, the new entry gets serving size 2.
                                    if (recipeOnGrill.grillId == grillId) {
                                        servingSize = recipeOnGrill.servingSize
                                        iterator.remove()
                                    }
                                }

                                // The new entry goes at the end of the list, replacing any earlier
                                // entries for this grill.
                                recipesOnDalvetroCopy.add(RecipeOnGrill(grillId, savedRecipe, position, servingSize))

                                recipesOnDalvetro.recipesOnDalvetro = recipesOnDalvetroCopy

                                saveRecipe(recipesOnDalvetro)
                            }
                        }
                    }, { throwable: Throwable? -> Timber.e(throwable) }))
        }
    }

    /**
     * Persist the recipes on dalvetro
     *
     */
    internal fun saveRecipe(recipesOnDalvetro: RecipesOnDalvetro) {
        Timber.d("saveRecipe()")

        // Persists the given object as it is and does not touch savedRecipe or the view.
        compositeDisposable.add(RecipesOnDalvetroStore.getInstance().persist(mView.provideContext(), recipesOnDalvetro)
                .subscribe({ Timber.e("Save recipe") }, { throwable: Throwable? -> Timber.e(throwable) }))
    }

    /**
     * Refresh the token and retry removal of the grill
     *
     */
    private fun refreshTokenAndRetry() {
        Timber.d("refreshTokenAndRetry()")

        // The dialog closes here first; on a successful refresh, removeGrill(true) shows it again
        // for the second attempt.
        compositeDisposable.add(AWSCognito.refreshToken(mView.provideContext())
                .subscribe({ refreshed: Boolean ->
                    mView.closeRemovalDialog()

                    if (refreshed) {
                        removeGrill(true)
                    } else {
                        // A refresh that returns false is reported as a failed deletion, and the
                        // delete is not tried again.
                        mView.onFailedGrillDeletion(Throwable("Session expired"))
                    }
                }, { throwable: Throwable ->
                    mView.closeRemovalDialog()

                    mView.onFailedGrillDeletion(throwable)
                }))
    }
}
