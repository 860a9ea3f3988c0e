/*
 * Routes one-argument calls to many receiver-specific actions, picked by the integer kind fixed at
 * construction. The receiver held by the function-reference base is cast to the type that kind
 * expects, and p1 is cast to that action's argument. Most kinds write a field, or a copied state,
 * into a view model's state holder. The sign-in and sign-up kinds validate input first and retry
 * compareAndSet until their update lands. Other kinds start an activity, hand on a failure,
 * register a listener, fan out table invalidations, apply a pull delta or report a splash error,
 * and every kind except the pull kind returns Unit.
 */
package app.compose

import android.content.Intent
import android.os.RemoteException
import android.util.Patterns
import app.auth.ForgotPasswordViewModel
import app.auth.SignInViewModel
import app.auth.SignUpViewModel
import app.auth.state.FieldState
import app.auth.state.IdleState
import app.auth.state.SignInState
import app.auth.state.SignUpState
import callbacks.CallbackRegistry
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.R
import com.landevo.app.splash.SplashScreenActivity
import com.landevo.app.compose.components.Toast
import contact.ContactFormState
import contact.ContactFormViewModel
import app.dashboard.DashboardViewModel
import dialogs.MessageDialog
import invalidation.InvalidationClient
import invalidation.InvalidationDispatcher
import invalidation.ObserverEntry
import io.sentry.android.core.J_2
import kotlin.math.abs
import kotlin.math.pow
import refresh.PullState
import app.search2.EnumerationsLoaded
import app.search2.SearchFilterCategory
import app.search2.SearchViewModel
import app.splash.PairingSession
import app.splash.SplashError
import failures.FailureHandler
import callbacks.NoOpAction
import timber.log.Timber

// Kinds 13, 14, 21 (Compose text-field key input, tap gesture and clickable press internals) are left out: the served Compose runs its own.
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), wd.c_2 {
    /**
     * The receiver must be an instance of the type its kind casts to, and p1 must fit that kind's
     * cast, or a ClassCastException is thrown. Any kind not matched below falls through to the
     * splash-error branch, including 13, 14 and 21.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as MainActivity).startActivity(p1 as Intent?)
                return Unit
            }
            // Kinds 1 and 2 behave the same; ZendaTraViewModel builds one of each for different
            // holders.
            1, 2 -> {
                (receiver as ZendaTraViewModel).webViewUrlState.value = p1 as String?
                return Unit
            }
            3 -> {
                // Copies the toast into the view model's toast state one field at a time.
                val toast = p1 as Toast
                val toastState = (receiver as ZendaTraViewModel).toastState
                toastState.title.value = toast.title
                toastState.message.value = toast.body
                // Description is cleared, so a description left by an earlier toast is not shown
                // with this one.
                toastState.description.value = null
                toastState.actionLabel.value = toast.buttonText
                toastState.onAction.value = toast.action
                return Unit
            }
            4 -> {
                (receiver as ForgotPasswordViewModel).onEmailChanged(p1 as String)
                return Unit
            }
            5 -> {
                val text = p1 as String
                val viewModel = receiver as SignInViewModel
                val isValid = Patterns.EMAIL_ADDRESS.matcher(text).matches()
                val state = viewModel.uiState
                // The email counts as valid only on a full pattern match, but the message appears
                // only while the state is already in error and the text is non-empty. With isError
                // true, "ab" gets the message and "" gets null. With isError false, no message is
                // ever set.
                val error = if ((state.value as SignInState).isError && !isValid && text.isNotEmpty()) {
                    "Please enter a valid email"
                } else {
                    null
                }
                // Retries until compareAndSet succeeds against the value just read, so a
                // concurrent update is not overwritten. Status is reset to IdleState on every
                // edit.
                while (true) {
                    val current = state.value as SignInState
                    if (state.compareAndSet(
                            current,
                            current.copy(email = FieldState(text, error, isValid), status = IdleState),
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            6 -> {
                val text = p1 as String
                val viewModel = receiver as SignInViewModel
                // Any non-empty password counts as valid here, and this kind never sets an error
                // message.
                val isValid = text.isNotEmpty()
                while (true) {
                    val state = viewModel.uiState
                    val current = state.value as SignInState
                    if (state.compareAndSet(
                            current,
                            current.copy(password = FieldState(text, null, isValid), status = IdleState),
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            7 -> {
                val newEmail = p1 as String
                val viewModel = receiver as SignUpViewModel
                val isValid = Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()
                val state = viewModel.uiState
                // Uses the same rule as the sign-in email: a message appears only when the state
                // is in error, the text is non-empty and the pattern does not match.
                val error = if ((state.value as SignUpState).isError && !isValid && newEmail.isNotEmpty()) {
                    "Please enter a valid email address."
                } else {
                    null
                }
                while (true) {
                    val current = state.value as SignUpState
                    if (state.compareAndSet(
                            current,
                            current.copy(email = FieldState(newEmail, error, isValid), status = IdleState),
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            8 -> {
                val firstName = p1 as String
                val viewModel = receiver as SignUpViewModel
                // Trimming makes whitespace-only names invalid. "  " is invalid and, being
                // non-empty, gets the message, while "" is invalid but shows no message.
                val isValid = firstName.trim().isNotEmpty()
                val error = if (firstName.isNotEmpty() && !isValid) "You must enter a first name." else null
                while (true) {
                    val state = viewModel.uiState
                    val current = state.value as SignUpState
                    // Unlike the email and password kinds, the name kinds keep the current status.
                    if (state.compareAndSet(current, current.copy(firstName = FieldState(firstName, error, isValid)))) {
                        break
                    }
                }
                return Unit
            }
            9 -> {
                val lastName = p1 as String
                val viewModel = receiver as SignUpViewModel
                // Uses the same trim rule as the first name.
                val isValid = lastName.trim().isNotEmpty()
                val error = if (lastName.isNotEmpty() && !isValid) "You must enter a last name." else null
                while (true) {
                    val state = viewModel.uiState
                    val current = state.value as SignUpState
                    if (state.compareAndSet(current, current.copy(lastName = FieldState(lastName, error, isValid)))) {
                        break
                    }
                }
                return Unit
            }
            10 -> {
                val newPassword = p1 as String
                val viewModel = receiver as SignUpViewModel
                // Collects every failed rule in the order length, uppercase, number, special
                // character. Only the first failure is shown.
                val errors = ArrayList<String>()
                if (newPassword.length < viewModel.minPasswordLength) {
                    errors.add("Must be 8 characters")
                }
                if (!viewModel.passwordUppercaseRegex.containsMatchIn(newPassword)) {
                    errors.add("Must include at least 1 uppercase letter")
                }
                if (!viewModel.passwordNumberRegex.containsMatchIn(newPassword)) {
                    errors.add("Must include at least 1 number")
                }
                if (!viewModel.passwordSpecialCharRegex.containsMatchIn(newPassword)) {
                    errors.add("Must include at least 1 special character")
                }
                val isValid = errors.isEmpty()
                while (true) {
                    val state = viewModel.uiState
                    val current = state.value as SignUpState
                    // "abc" fails all four rules, so the length message is shown. An empty
                    // password is invalid but gets no message.
                    val error = if (!isValid && newPassword.isNotEmpty()) errors.first() else null
                    if (state.compareAndSet(
                            current,
                            current.copy(
                                password = FieldState(newPassword, error, isValid),
                                status = IdleState,
                            ),
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            11 -> {
                val checked = p1 as Boolean
                val state = (receiver as SignUpViewModel).uiState
                while (true) {
                    val current = state.value as SignUpState
                    // Only termsAccepted changes, and the status is kept.
                    if (state.compareAndSet(current, current.copy(termsAccepted = checked))) {
                        break
                    }
                }
                return Unit
            }
            12 -> {
                (receiver as FailureHandler).handleFailure(p1 as Throwable?)
                return Unit
            }
            15 -> {
                (receiver as CallbackRegistry).listeners.add(p1 as ((Any?) -> Any?)?)
                return Unit
            }
            16 -> {
                val state = (receiver as ContactFormViewModel).state
                // Does a single read-copy-write with no retry loop, replacing the form state with
                // a copy that differs only in this field. Kinds 17 and 18 do the same for their
                // own fields.
                state.value = (state.value as ContactFormState).copy(babyPhoneNumber = p1 as String)
                return Unit
            }
            17 -> {
                val state = (receiver as ContactFormViewModel).state
                state.value = (state.value as ContactFormState).copy(discordUrl = p1 as String)
                return Unit
            }
            18 -> {
                val state = (receiver as ContactFormViewModel).state
                state.value = (state.value as ContactFormState).copy(facebookUrl = p1 as String)
                return Unit
            }
            19 -> {
                // p1 holds the ids of the tables that changed.
                val tables = p1 as Set<Int>
                val dispatcher = receiver as InvalidationDispatcher
                val lock = dispatcher.lock
                // Observers are copied while the lock is held, and the lock is released before any
                // remote call, so no broadcast runs under it.
                lock.lock()
                val observers: List<Any?>
                try {
                    observers = dispatcher.observers.values.toList()
                } finally {
                    lock.unlock()
                }
                for (item in observers) {
                    val observer = item as ObserverEntry
                    val tableIds = observer.tableIds
                    val length = tableIds.size
                    // Picks out the names of this observer's tables that changed. An observer with
                    // no tables gets none. A single-table observer gets its prebuilt set if that
                    // id changed. Otherwise it gets the names at the indexes whose ids are in the
                    // set: tableIds [3, 7], tableNames [a, b] and tables {7} give {b}.
                    var invalidatedTableNames: Collection<String> = emptySet()
                    if (length != 0) {
                        if (length != 1) {
                            invalidatedTableNames = buildSet {
                                tableIds.forEachIndexed { index, tableId ->
                                    if (tables.contains(tableId)) {
                                        add(observer.tableNames[index])
                                    }
                                }
                            }
                        } else if (tables.contains(tableIds[0])) {
                            invalidatedTableNames = observer.singleTableSet
                        }
                    }
                    if (invalidatedTableNames.isNotEmpty()) {
                        val client = observer.observer.client as InvalidationClient
                        // A stopped client is skipped, and the loop moves on to the next observer.
                        if (client.stopped.get()) {
                            continue
                        }
                        try {
                            // With no service the call is skipped. A RemoteException is logged,
                            // and the loop goes on to the next observer.
                            client.service?.broadcastInvalidation(client.clientId, invalidatedTableNames.toTypedArray())
                        } catch (e: RemoteException) {
                            J_2.q("ROOM", "Cannot broadcast invalidation", e)
                        }
                    }
                }
                return Unit
            }
            20 -> {
                val isLoading = p1 as Boolean
                (receiver as DashboardViewModel)._loading.value = isLoading
                return Unit
            }
            22 -> {
                // p1 is the pull delta. While the state is busy nothing is written and 0 is
                // returned.
                val delta = (p1 as Number).toFloat()
                val state = receiver as PullState
                var consumed = 0.0f
                if (!state.isBusy()) {
                    val offset = state.offsetState
                    var newOffset = offset.l() + delta
                    // newOffset is l() plus the delta, clamped at zero, and change is measured
                    // against l() before m() is called. If l() gives 10 and the delta is -25,
                    // newOffset is 0 and the returned change is -10.
                    if (newOffset < 0.0f) {
                        newOffset = 0.0f
                    }
                    val change = newOffset - offset.l()
                    offset.m(newOffset)
                    val position: Float
                    // Up to the threshold, position equals distance. Beyond it, the overshoot f =
                    // distance/threshold - 1, capped at 2, is eased as f - f²/4, and position =
                    // threshold × (1 + eased). With threshold 100, distance 200 gives f 1, eased
                    // 0.75 and position 175. Distance 400 caps f at 2, giving position 200, the
                    // highest position this formula reaches.
                    if (state.distance() <= state.threshold()) {
                        position = state.distance()
                    } else {
                        var scaleFraction = 0.0f
                        val overshoot = abs(state.distance() / state.threshold()) - 1.0f
                        if (!(overshoot < 0.0f)) {
                            scaleFraction = overshoot
                        }
                        if (scaleFraction > 2.0f) {
                            scaleFraction = 2.0f
                        }
                        val eased = scaleFraction - scaleFraction.pow(2) / 4
                        position = state.threshold() * eased + state.threshold()
                    }
                    state.positionState.m(position)
                    consumed = change
                }
                return consumed
            }
            23 -> {
                val filterTitle = p1 as String
                val state = (receiver as SearchViewModel)._enumerationsState
                // Only a loaded state is changed; any other state is left as it is.
                val current = state.value
                if (current is EnumerationsLoaded) {
                    val categories = current.categories
                    val updated = ArrayList<SearchFilterCategory>(categories.size)
                    for (filter in categories) {
                        updated.add(
                            if (filter.name == filterTitle) {
                                filter.copy(isExpanded = !filter.isExpanded)
                            } else {
                                filter
                            },
                        )
                    }
                    state.value = EnumerationsLoaded(updated)
                }
                return Unit
            }
            else -> {
                val event = p1 as SplashError
                val activity = receiver as SplashScreenActivity
                val message = event.message
                Timber.a.f(event.exception, "[SPLASH] Error during splash: ${PairingSession.AUTH} - $message")
                // The error is always logged, but the dialog is shown only when the activity is at
                // least RESUMED. Below that, the event is only logged.
                if ((activity.lifecycle as androidx.lifecycle.LifecycleRegistry).currentState >= androidx.lifecycle.Lifecycle.State.RESUMED) {
                    val title = activity.getString(R.string.splash_error_dialog_title)
                    val body = activity.getString(R.string.splash_error_dialog_message, message)
                    val buttonText = activity.getString(R.string.button_label_ok)
                    // The dialog's dismiss action does nothing, and the dialog is shown with a
                    // null tag.
                    MessageDialog(
                        title = title,
                        message = body,
                        buttonText = buttonText,
                        onDismiss = NoOpAction(26),
                        isCloseIconNeeded = true,
                    ).show(activity.supportFragmentManager, null)
                }
                return Unit
            }
        }
    }
}
