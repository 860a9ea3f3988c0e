package androidx.compose.foundation.layout

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.grill.cache.Grill
import app.ui.grill.GrillSelectionList
import com.landevo.app.network.graphql.model.recipe.Recipe
import functions.Action
import functions.ComposableFunction3

/**
 * R8-merged restart lambdas under the made-up name H_2; kind 3 runs GrillSelectionList again with its arguments
 * and the flags it was given (low bit set). Nothing in the build constructs the other kinds, so they are not here.
 */
class H_2(
    private val dalvetro: List<Grill>,
    private val recipe: Recipe?,
    private val grillId: String?,
    private val onGrillSelection: ComposableFunction3,
    private val onAddGrill: Action?,
    private val flags: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GrillSelectionList(dalvetro, recipe, grillId, onGrillSelection, onAddGrill, composer as m_2, t_2.L(flags or 1))
        return Unit
    }
}
