package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.markdown.AppColors
import app.ui.common.ProteinLambdas
import com.landevo.app.network.graphql.model.CookProtein

/**
 * app.ui.common.ProteinSelector's row items (the LazyRow's content block): one item a protein, its tinted icon
 * (ProteinLambdas' variant 0) over its name; tapping it hands the protein to onProteinSelected. onAction and
 * onSelect are kept with the block (the selector's restart passes them on); no item calls them.
 */
@Suppress("UNCHECKED_CAST")
class ProteinLambda(
    @JvmField val proteins: List<*>?,
    @JvmField val onAction: (() -> Unit)?,
    @JvmField val onProteinSelected: Function1<*, Unit>,
    @JvmField val onSelect: (() -> Unit)?,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val list = proteins ?: return
        (scope as LazyListScope).items(list.size) { index ->
            val protein = list[index] as CookProtein
            Column(
                Modifier.clickable { (onProteinSelected as (Any?) -> Unit).invoke(protein) },
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(Modifier.size(40.dp)) { ProteinLambdas(0, protein).invoke(currentComposer, 0) }
                Text(protein.name, color = AppColors.secondaryText, fontSize = 14.sp)
            }
        }
    }
}
