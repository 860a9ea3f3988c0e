/*
 * Sends the steps screen's recipe command to one grill and records the outcome in the steps view
 * model's UI state. invoke builds a fresh copy bound to the continuation and runs invokeSuspend on
 * it directly. That body never suspends: it only subscribes and returns at once, and the result
 * comes later through done on the main thread.
 */
package app.recipe.viewmodel

import app.runtime2.A_2
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.control.GrillManager
import com.landevo.app.recipe.model.RecipeStepsUiState
import io.reactivex.android.schedulers.AndroidSchedulers
import ld.c_2
import nd.i
import timber.log.Timber
import wd.e_2

/**
 * Sends the recipe's grill command to grill [grillId]. The grill dialog closes; when the grill
 * accepts the command its controls open (navigateToGrillControl), otherwise the error shows.
 */
class SendToGrillCoroutine(
    val grillId: String,
    val state: RecipeStepsUiState,
    val viewModel: RecipeStepsViewModel,
    continuation: c_2<Any?>?,
) : i(2, continuation), e_2 {

    override fun create(value: Any?, completion: c_2<*>): c_2<*> =
        SendToGrillCoroutine(grillId, state, viewModel, completion as c_2<Any?>)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as c_2<*>) as SendToGrillCoroutine).invokeSuspend(A_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        // A result code of 0 counts as sent; any other code is treated as a failure.
        val subscription = GrillManager.sendCommand(GarrerixApplication.instance, grillId, state.recipe.grillCommand, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ code -> done(code == 0) }, { error ->
                Timber.e(error, "sendToGrill")
                // An error from the request takes the same path as a nonzero code.
                done(false)
            })
        // Kept in the view model's disposables, so the subscription ends along with them.
        viewModel.disposables.add(subscription)
        return A_2.a
    }

    private fun done(sent: Boolean) {
        val current = viewModel._stepsUiState.value
        // copy keeps every other field as it was. Either way the dialog closes; only a sent
        // command sets navigateToGrillControl, and only a failure sets the error.
        viewModel._stepsUiState.value = current.copy(
            showGrillDialog = false,
            navigateToGrillControl = if (sent) grillId else null,
            error = if (sent) null else "Could not send the recipe to the grill",
        )
    }
}
