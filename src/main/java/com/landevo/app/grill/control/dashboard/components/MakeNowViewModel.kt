/*
 * Keeps the Make Now recipe state for one grill screen and exposes it as read-only StateFlows. A
 * recipe comes from persisted preferences through initialize, from the recipe repository through
 * loadMakeNow, or directly through setMakeNow. Each of these publishes the recipe, marks it
 * running and persists it through prepareRecipeAndPersist. start and remove send two grill
 * commands through FoundationApi, and the second is sent only if the first succeeds. update copies
 * live grill readings into private flows, and the computed properties below combine them into the
 * running flag, the title and the "N OF M" step text.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.lifecycle.ViewModel
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.GrillCommands
import com.landevo.app.make_now.model.CookCycle
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.network.graphql.model.recipe.MakeNowRecipe
import com.landevo.app.network.graphql.repository.RecipeRepository
import com.landevo.app.util.Preferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class MakeNowViewModel(
    private val reloadGrill: (Boolean) -> Unit
): ViewModel(){

    /**
     * Holds the repository subscriptions created by loadMakeNow.
     */
    val disposable = CompositeDisposable()

    private val _recipe = MutableStateFlow<MakeNowRecipe?>(null)
    val recipe: StateFlow<MakeNowRecipe?> = _recipe.asStateFlow()

    private val _recipeTitle = MutableStateFlow("")
    val recipeTitle: StateFlow<String> = _recipeTitle.asStateFlow()


    private val _isStartCommandSent = MutableStateFlow(false)
    val isStartCommandSent: StateFlow<Boolean> = _isStartCommandSent.asStateFlow()

    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()


    /**
     * These private flows are refreshed from the grill in update and read by the computed
     * properties showMakeNowSteps and showOnSelectedRecipe.
     */
    private val beginCookClicked = MutableStateFlow(false)
    private val isCustomCook = MutableStateFlow(false)
    private val currentCycle = MutableStateFlow<Int?>(null)
    private val totalSteps = MutableStateFlow<Int?>(null)
    private val currentStep = MutableStateFlow<Int?>(null)
    private val isLastCookCyclePopulated = MutableStateFlow(false)

    private val _displayStep = MutableStateFlow("")
    val displayStep: StateFlow<String> = _displayStep.asStateFlow()

    /**
     * Epoch seconds of the last start call. The initial 0 makes isIgnoreTimeEnded true until start
     * runs.
     */
    private val lastActionTime = MutableStateFlow(0L)

    private var recipeDetailsRepo = RecipeRepository()

    /**
     * Restores the persisted Make Now recipe for the given grill, if any.
     */
    fun initialize(grillUuid: String) {
        // Persisted entries are keyed by grill id, so at most one recipe is restored for the given
        // grill.
        val makeNowRecipes = Preferences.getMakeNowRecipes()

        if (makeNowRecipes.makeNowRecipes.isEmpty()) {
            return
        }

        // single throws NoSuchElementException when no entry matches, and that case is logged and
        // becomes null. If two entries match, it throws IllegalArgumentException, which is not
        // caught here.
        val grillRecipe = try {
            makeNowRecipes.makeNowRecipes.single { it.grillId == grillUuid }
        } catch (e: NoSuchElementException) {
            Timber.e(e)
            null
        }

        Timber.w("grillId %s", grillRecipe?.grillId)
        grillRecipe ?: return

        // The stored entry keeps the recipe; its id, title and grill command make the Make Now recipe.
        val recipeData = MakeNowRecipe(
            recipeId = grillRecipe.recipe.id,
            recipeTitle = grillRecipe.recipe.metaSection.title,
            grillCommand = grillRecipe.recipe.grillCommand,
            isStarted = grillRecipe.isStarted
        )
        // Only an entry with a non-empty title is restored. An entry with an empty title is
        // deleted from preferences instead.
        if (recipeData.recipeTitle.length > 0) {
            _recipeTitle.value = recipeData.recipeTitle
            _recipe.value = recipeData
            _isRunning.value = true
            // Derives cycle, step and title state from the cached grill straight away, so the
            // restored recipe shows its current progress.
            GrillCache.illestGrill?.let(::update)
        } else {
            Preferences.removeMakeNowRecipe(grillUuid)
        }
    }


    fun loadMakeNow(
        grillUuid: String,
        recipeId: String,
        preheatInfo: String,
    ) {
        // The fetch runs on the io scheduler and the result is delivered on the main thread,
        // because it writes UI state flows. Errors are only logged.
        recipeDetailsRepo.getMakeNowRecipeDetails(recipeId)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                val recipeDetails = it?.recipe
                val recipeId = recipeDetails?.id
                Timber.d("recipeID: %s", recipeId)
                // A missing grill command becomes an empty string, and a missing id becomes "".
                val grillCommand = recipeDetails?.grillCommand ?: ""
                // Without a title the callback returns early. In that case nothing is published or
                // persisted, and reloadGrill is not called.
                val title = recipeDetails?.recipeMetaSection?.title ?: return@subscribe
                val makeNowRecipe = MakeNowRecipe(
                    recipeId = recipeId ?: "",
                    recipeTitle = title,
                    grillCommand = grillCommand,
                    preheatInfo = preheatInfo,
                    isStarted = false,
                )

                _recipe.value = makeNowRecipe

                _recipe.value?.let { value ->
                    _isRunning.value = true

                    prepareRecipeAndPersist(grillUuid, value)
                }

                // The grill is reloaded only after the recipe has been persisted.
                reloadGrill(true)
            }, { Timber.e(it) })
            ?.let(disposable::add)
    }

    fun setMakeNow(
        grillUuid: String,
        recipe: MakeNowRecipe?,
    ) {
        // A null recipe, or one whose title is null, leaves all state and preferences unchanged.
        if (recipe?.recipeTitle != null) {
             _recipe.value = recipe
             _recipeTitle.value = recipe.recipeTitle
            // didSet holds the recipe that was just assigned. If _recipe reads back null, the
            // grill's persisted entry is removed.
            val didSet = _recipe.value?.let { value ->
                _isRunning.value = true

                prepareRecipeAndPersist(grillUuid, value)

                GrillCache.illestGrill?.also { grill ->
                    update(grill)
                }
                value
            }
            if (didSet == null) Preferences.removeMakeNowRecipe(grillUuid)
        }
    }

    /**
     * Removes the persisted entry by the cached grill's thingName and clears customCook on its
     * message. recipeTitle and displayStep are not reset here.
     */
    fun clear() {
        GrillCache.illestGrill?.also {
            Preferences.removeMakeNowRecipe(it.thingName)
            val message = it.message
            message.customCook = null
        }
        _isStartCommandSent.value = false
        beginCookClicked.value = false
        _recipe.value = null
        _isRunning.value = false
    }

    fun start() {
          // beginCookClicked keeps isRunning true in update until the grill itself reports a
          // custom cook.
          beginCookClicked.value = true
          // Starts the window that isIgnoreTimeEnded measures. Until more than 3 seconds have
          // passed, update does not write step text.
          lastActionTime.value = System.currentTimeMillis() / 1000
          // send grill command

        GrillCache.illestGrill?.also { grill ->
              _recipe.value?.also { recipe ->
                  FoundationApi.sendCommand(grill.thingName, SendCommandRequest(recipe.grillCommand), {
                      // This command is sent only after the recipe's own grill command succeeded.
                      // _isStartCommandSent turns true only when both commands succeed.
                      val startCookCycleCommand = GrillCommands.cookCycleCommand(4)
                      FoundationApi.sendCommand(grill.thingName, SendCommandRequest(startCookCycleCommand), {
                          Timber.d("Make Now cook command send to grill was sent")
                          _isStartCommandSent.value = true
                      }, {
                          Timber.e(it)
                      })
                  }, {
                      Timber.e(it)
                  })
              }
        }
    }

    fun remove() {
        // Local state is cleared before any command is sent, so the UI resets even if the commands
        // fail. Those failures are only logged.
        clear()

        Timber.i("Remove Make Now")
        GrillCache.illestGrill?.also { grill ->
            FoundationApi.sendCommand(grill.thingName, SendCommandRequest(GrillCommands.CommandCode.CANCEL_COOK_CYCLE.value), {
                // The delete command follows only a successful cancel. clear runs again once both
                // commands have succeeded.
                val deleteCookCommand = GrillCommands.deleteCookCycleCommand(3)
                FoundationApi.sendCommand(grill.thingName, SendCommandRequest(deleteCookCommand), {
                    Timber.i("Make Now Removed")
                    clear()
                }, {
                    Timber.e(it)
                })
            }, {
                Timber.e(it)
            })
        }
    }

    fun update(grill: Grill) {
            currentCycle.value = grill.currentCycle
            currentStep.value = grill.currentStep
            // If there is no recipe cook cycle, the populated flag becomes false and totalSteps
            // keeps its previous value.
            grill.customCook?.getRecipeCookCycle()?.also { cookCycle: CookCycle ->
              totalSteps.value = cookCycle.totalSteps
              isLastCookCyclePopulated.value = cookCycle.isPopulated
          } ?: run {isLastCookCyclePopulated.value = false}


            isCustomCook.value = grill.isInCustomCook

            // Once the grill reports a custom cook, its state drives isRunning and the local click
            // flag is no longer needed.
            if (isCustomCook.value) beginCookClicked.value = false
            // A populated last cycle during a custom cook shows the start command has taken
            // effect, even without a start call in this instance.
            if (isLastCookCyclePopulated.value && isCustomCook.value) {
                _isStartCommandSent.value = true
            }

            // The title is chosen in this order: the recipe's title, then the grill's cook cycle
            // name, then the custom_make_now string.
            val title = _recipe.value?.recipeTitle
                ?: grill.customCook?.getRecipeCookCycle()?.cycleName
                ?: GarrerixApplication.instance.getString(R.string.custom_make_now)

            _recipeTitle.value = title
            _isRunning.value = showMakeNowSteps || showOnSelectedRecipe || isCustomCook.value || beginCookClicked.value

            // For example, currentStep 2 with totalSteps 5 shows "3 OF 5". currentStep 5 gives
            // step 6, which is clamped to 5, so the text is "5 OF 5".
            if (showMakeNowSteps && isIgnoreTimeEnded) {
                val total = totalSteps.value ?: 0
                var step = (currentStep.value ?: 0) + 1

                if (step > total) {
                    step = total
                }
                _displayStep.value = step.toString() + " OF " + totalSteps.value.toString()
                _isStartCommandSent.value = true
            }
    }


    private fun prepareRecipeAndPersist(
        grillUuid: String,
        makeNowRecipe: MakeNowRecipe,
    ) {
        // Entries with an empty title are never stored, matching the check in initialize.
        if (makeNowRecipe.recipeTitle.length > 0) {
            Preferences.addMakeNowRecipe(
                com.landevo.app.recipe.model.MakeNowRecipe(
                    recipe = com.landevo.app.network.graphql.model.recipe.Recipe(
                        id = makeNowRecipe.recipeId,
                        grillCommand = makeNowRecipe.grillCommand,
                        metaSection = com.landevo.app.network.graphql.model.recipe.RecipeMetaSection(title = makeNowRecipe.recipeTitle)
                    ),
                    grillId = grillUuid,
                    isStarted = makeNowRecipe.isStarted
                )
            )
        }
    }

    /**
     * True while the start command is not yet confirmed and the recipe has a non-empty id.
     */
    private val showOnSelectedRecipe: Boolean
        get() {
            return if (isStartCommandSent.value) {
                false
            } else {
                _recipe.value?.recipeId?.let { it.length > 0 } ?: false
            }
        }

    /**
     * Requires a custom cook with a reported step, plus either cycle 4 with its last cycle
     * populated or a cycle from 0 to 3. A null step or cycle becomes -1, which fails both
     * branches.
     */
    private val showMakeNowSteps: Boolean
        get() {
            val currentStep = currentStep.value ?: -1
            val currentCycle = currentCycle.value ?: -1

            return (isCustomCook.value && currentCycle == 4 && isLastCookCyclePopulated.value && currentStep > -1) ||
                    (isCustomCook.value && currentCycle >= 0 && currentCycle <= 3 && currentStep > -1)
        }

    private val isIgnoreTimeEnded: Boolean
        get() {
            val currentTime = System.currentTimeMillis() / 1000
            val totalTimeInSec = (currentTime - lastActionTime.value)
            // Strictly more than 3 seconds: after a start at t=100 this is false through t=103 and
            // true from t=104.
            return totalTimeInSec > 3
        }


}
