/*
 * Runs one of two click actions over a context, an id and a state holder, and the constructor
 * overload used decides which. The share path reads the recipe from the state at invoke time and
 * builds a plain-text send chooser. If GlobalFlags.bitlyInitialized is not set, it launches the
 * chooser directly through UrlLauncher. If it is set, it passes a BitlyShortenContinuation to
 * y_2.x with a Dispatchers.IO scope, along with a callback that wraps the launcher and chooser.
 * The other path selects the grill by id, starts grill settings and writes false to the state.
 */
package app.recipe.navigation

import Hd.y_2
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Z
import app.grill.cache.GrillCache
import app.landing.UrlLauncher
import com.landevo.app.grill.control.settings.GrillSettingsActivity
import com.landevo.app.recipe.model.RecipeDetailsUiState
import com.landevo.app.util.BitlyShortenContinuation
import com.landevo.app.util.GlobalFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Shares the current recipe (kind 0) or opens the grill settings (otherwise).
 */
class ShareRecipeAction : Function0<Unit> {

    private val kind: Int
    private val id: String
    private val context: Context
    private val state: Z<Any?>

    /**
     * The overloads differ only in the order of context and state; (id, context, state) gives kind
     * 1, the settings path.
     */
    constructor(id: String, context: Context, state: Z<Any?>) {
        this.kind = 1
        this.id = id
        this.context = context
        this.state = state
    }

    constructor(id: String, state: Z<Any?>, context: Context) {
        this.kind = 0
        this.id = id
        this.state = state
        this.context = context
    }

    override fun invoke() {
        val state = this.state
        val context = this.context
        val id = this.id
        when (this.kind) {
            0 -> {
                val forest = Timber.a
                forest.a("RecipeNavigationGraph: Sharing recipe $id")
                val recipeData = (state.value as RecipeDetailsUiState).recipe
                // With no recipe loaded, nothing is launched and the branch only logs.
                if (recipeData != null) {
                    val recipeUrl = recipeData.url
                    val recipeTitle = recipeData.metaSection.title
                    val recipeImgUri = recipeData.imageUri
                    val urlLauncher = UrlLauncher(context, 6)
                    val sendIntent = Intent().apply {
                        setAction("android.intent.action.SEND")
                        // The shared text is the recipe URL alone, and the title goes only to the
                        // BitlyShortenContinuation.
                        putExtra("android.intent.extra.TEXT", recipeUrl)
                        setType("text/plain")
                    }
                    val chooser = Intent.createChooser(sendIntent, "Share Emberline Recipe")
                    if (!GlobalFlags.bitlyInitialized) {
                        forest.j("Bitly service not initialized, using fallback intent")
                        urlLauncher.invoke(chooser)
                    } else {
                        forest.a("Creating Bitly short URL for recipe: $recipeUrl")
                        val shareTags = arrayOf("recipe_share")
                        // The callback built from urlLauncher and chooser receives null when the
                        // flag reads false at this point.
                        val bitlyCallback = androidx.compose.foundation.lazy.layout.c_2(8, urlLauncher, chooser)
                        if (!GlobalFlags.bitlyInitialized) {
                            forest.j("Bitly service not initialized")
                            bitlyCallback.invoke(null)
                        } else {
                            y_2.x(
                                CoroutineScope(Dispatchers.IO),
                                null,
                                null,
                                BitlyShortenContinuation(recipeUrl, recipeTitle, shareTags, bitlyCallback, null),
                                3
                            )
                        }
                    }
                } else {
                    forest.j("RecipeNavigationGraph: Cannot share recipe - recipe data not available")
                }
            }

            else -> {
                GrillCache.selectGrill(id)
                context.startActivity(
                    Intent(context, GrillSettingsActivity::class.java)
                )
                // false is written only after startActivity returns, so an exception there leaves
                // the state unchanged.
                state.setValue(false)
            }
        }
    }
}
