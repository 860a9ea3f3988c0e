package bridge

import androidx.fragment.app.Fragment
import app.compose.ZendaTraViewModel

/**
 * The landing screen's fragment starter: hands the fragment and its tag to the view model's
 * navigationAction, read at call time; while that is null, the request is dropped.
 */
class BridgeAction(
    private val viewModel: ZendaTraViewModel,
) : (Fragment, String) -> Unit {
    override fun invoke(fragment: Fragment, tag: String) {
        viewModel.navigationAction?.invoke(fragment, tag)
    }
}
