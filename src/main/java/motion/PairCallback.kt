package motion

import android.content.Context
import android.widget.Toast
import app.recipe.viewmodel.RecipeStepsViewModel

/** The steps screen's make-now: the preheat text shows as a toast. */
class PairCallback(private val kind: Int, private val viewModel: RecipeStepsViewModel, private val context: Context) : (Any?) -> Unit {
    override fun invoke(preheat: Any?) {
        Toast.makeText(context, preheat?.toString() ?: "", Toast.LENGTH_SHORT).show()
    }
}
