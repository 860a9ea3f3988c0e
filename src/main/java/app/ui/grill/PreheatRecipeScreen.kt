package app.ui.grill

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.grill.cache.GrillCache
import com.landevo.app.network.graphql.model.recipe.Recipe

/** The grill selection screens of the recipe flow, in compiled form (arguments, then the composer and changed flags). */
object GrillSelection {

    /**
     * "Make now": the recipe, its preheat text and the user's grills; tapping a grill calls
     * onStart(grill id, recipe, preheat text), "Cancel" calls onBack().
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PreheatRecipeScreen(recipe: Recipe?, preheatInfo: String, onStart: Any?, onBack: Any?, composer: Any?, changed: Int) {
        val start = onStart as wd.f_2
        val back = onBack as () -> Any?
        val block: @Composable () -> Unit = {
            Column {
                Text("Cancel", Modifier.clickable { back() })
                recipe?.let { Text(it.title) }
                Text(preheatInfo)
                Text("Choose a grill")
                val grills = GrillCache.getDalvetro()
                if (grills.isEmpty()) Text("No grills")
                for (grill in grills) {
                    Text(grill.name, Modifier.clickable { start(grill.thing.uuid, recipe, preheatInfo) })
                }
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
