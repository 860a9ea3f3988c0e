package learn

import androidx.compose.runtime.Z
import app.learn.LearnViewModel
import com.google.android.gms.internal.measurement.z1_2
import navhost.NavGraphScope

/** The learn nav host's graph: the learn landing screen (z1_2.b) under "learn_landing"; a chosen item goes into [state]. */
@Suppress("UNCHECKED_CAST")
class LearnNavCallback(
    private val navController: Any?,
    private val viewModel: LearnViewModel,
    private val state: Z<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(graph: Any?) {
        (graph as NavGraphScope).composable("learn_landing") { composer, changed ->
            z1_2.b(viewModel, navController, { item: Any? -> (state as Z<Any?>).setValue(item) }, composer, 0)
        }
    }
}
