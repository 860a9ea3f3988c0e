/*
 * Handles one finished enumeration load for SearchViewModel: branch 0 receives the loaded list and
 * any other branch receives an error. An empty list counts as a failure. While retryCount is at
 * most 5, a failure raises it and calls loadEnumerations again, which puts the state back to
 * EnumerationsLoading. After that, the state becomes EnumerationsError. A non-empty list is stored
 * in the view model, and then the callback runs.
 */
package app.search2

import app.runtime.DispatchTask
import com.landevo.app.network.graphql.model.Enumeration

class SearchEnumerationCallback(
    val viewModel: SearchViewModel,
    val callback: DispatchTask,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.branch) {
            0 -> {
                val enumerations = p1 as List<Enumeration>
                if (enumerations.isNotEmpty()) {
                    this.viewModel.enumerations = enumerations
                    this.callback.invoke()
                } else {
                    // The count is checked before it is raised, so the values 0 through 5 each
                    // allow a retry.
                    if (this.viewModel.retryCount <= 5) {
                        this.viewModel.retryCount++
                        this.viewModel.loadEnumerations(
                            this.callback,
                        )
                    } else {
                        this.viewModel._enumerationsState.value = EnumerationsError
                    }
                }
            }
            else -> {
                // Error case
                if (this.viewModel.retryCount <= 5) {
                    this.viewModel.retryCount++
                    this.viewModel.loadEnumerations(
                        this.callback,
                    )
                } else {
                    this.viewModel._enumerationsState.value = EnumerationsError
                }
            }
        }
    }
}
