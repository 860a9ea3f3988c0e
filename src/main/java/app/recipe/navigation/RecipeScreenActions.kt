package app.recipe.navigation

import K3.q_2
import com.landevo.app.GarrerixApplication
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrerix.FindRecipeByIdQuery
import com.garrerix.fragment.RecipeFragment
import com.landevo.app.model.mapper.BaseMapper
import com.landevo.app.model.mapper.RecipeMapper
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.legacy.LegacyPrefs
import com.landevo.app.model.RecipeOnGrill
import com.landevo.app.model.RecipesOnDalvetro
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.store.RecipesOnDalvetroStore
import timber.log.Timber
import java.net.URLEncoder

/**
 * Actions of the recipe screens that the decompiled files built from library-named merged lambdas
 * (C4.e_2 role 18, E.f_2 role 17 and U.J_2), picked by [kind]:
 * - 13: make now; [first] is the recipe id, [second] the nav controller,
 *   called with the preheat text.
 * - 17: make now from the steps screen; [first] is the nav controller, called with the recipe id
 *   and the preheat text.
 *   Both open "make_now_grill_selection/{recipeId}/{preheatInfo}", each part URL-encoded.
 * - 18: close; [first] is the back action, called with no argument.
 * - 0: start on the grill picked on the preheat screen; [first] is the grill action (given the
 *   grill id), [second] the back action, run after it. Called with the grill id, the recipe and the
 *   preheat text. The recipe is pinned to that grill (RecipesOnDalvetroStore, one entry a grill, not
 *   started), where the grill's control screen shows it with its Begin cook.
 */
class RecipeScreenActions(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : wd.a_2, wd.c_2, wd.e_2, wd.f_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (first as () -> Any?).invoke()
        return Unit
    }

    override fun invoke(preheatInfo: Any?): Any? {
        makeNow(second as q_2, first as String, preheatInfo as String?)
        return Unit
    }

    override fun invoke(recipeId: Any?, preheatInfo: Any?): Any? {
        makeNow(first as q_2, recipeId as String, preheatInfo as String?)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(grillId: Any?, recipe: Any?, preheatInfo: Any?): Any? {
        (first as (Any?) -> Any?).invoke(grillId)
        pinOnGrill(grillId as String, (recipe as Recipe).id)
        (second as () -> Any?).invoke()
        return Unit
    }

    private fun pinOnGrill(grillId: String, recipeId: String) {
        val context = GarrerixApplication.instance
        Rx2Apollo.from(GraphQlService.client.query(FindRecipeByIdQuery(recipeId)))
            .map { BaseMapper.create(RecipeMapper::class.java).toDto(BaseMapper.unwrapFragment(it.data?.getRecipeBySlotId, RecipeFragment::class.java)) }
            .flatMapCompletable { found ->
                val pinned = RecipesOnDalvetroStore.getInstance().get(context).blockingFirst().orElse(RecipesOnDalvetro())
                val recipes = ArrayList(pinned.recipesOnDalvetro.orEmpty().filter { it.grillId != grillId })
                recipes.add(RecipeOnGrill(grillId, found, 0, 2))
                pinned.recipesOnDalvetro = recipes
                LegacyPrefs.getInstance().setLastPinnedRecipeStarted(false)
                RecipesOnDalvetroStore.getInstance().persist(context, pinned)
            }
            .subscribe({ Timber.a.a("Make now: $recipeId pinned to $grillId") }, { Timber.a.e(it) })
    }

    private fun makeNow(navController: q_2, recipeId: String, preheatInfo: String?) {
        Timber.a.a("RecipeNavigationGraph: Navigating to grill selection for $recipeId")
        val route = "make_now_grill_selection/${URLEncoder.encode(recipeId, "UTF-8")}/${URLEncoder.encode(preheatInfo.orEmpty(), "UTF-8")}"
        q_2.g(navController, route)
    }
}
