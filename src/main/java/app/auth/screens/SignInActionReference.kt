package app.auth.screens

import android.os.Build
import android.os.RemoteException
import android.view.View

import androidx.compose.foundation.X
import androidx.lifecycle.T_2

import profile.ChangePasswordAction
import profile.ChangePasswordModel
import profile.ChangePasswordUiState
import app.auth.state.EmailFormState
import app.auth.state.LoadingStatus
import app.auth.state.FieldState
import app.auth.state.SignUpState
import app.auth.state.SignInState
import app.auth.ForgotPasswordViewModel
import app.auth.ResetLinkCoroutine
import app.auth.SignInViewModel
import app.auth.SignUpViewModel
import app.zendatra.pairing.CtaViewModel

import blocking.BlockingRunner

import capture.ContentCaptureSessionWrapper

import checks.Checks

import com.landevo.app.network.graphql.model.ZendaTra
import com.landevo.app.splash.SplashScreenActivity

import config.ConfigResolver

import coroutines.CoroutineLauncher

import focus.FocusEventListener
import focus.FocusInvalidationQueue
import focus.FocusStatus
import focus.FocusTarget

import functions.Action

import io.sentry.android.core.J_2

import java.util.Locale
import java.util.regex.Pattern

import kotlin.jvm.internal.j_2

import layout.ChainTail
import layout.NodeLookup

import navigation.Navigator

import roomdb.ObserverWrapper
import roomdb.RoomDatabaseHolder
import roomdb.SyncTriggersTask

import uinode.ChainNode

import viewcompat.ContentCaptureCompat

class SignInActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : j_2(arity, flags, owner, receiver, name, signature), Action {
    /**
     * One reference type serves several bound callables. kind picks the branch, and receiver must
     * have the type that branch casts to, or the cast throws.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val forgotPasswordViewModel = receiver as ForgotPasswordViewModel
                val emailState = forgotPasswordViewModel.uiState
                // The validity check and the email sent both come from this snapshot, taken before
                // the status update. An invalid email does nothing and shows no error.
                val uiState = emailState.value as EmailFormState
                if (uiState.email.isValid) {
                    // Retries until Submitting is written with compareAndSet against the value
                    // just read, so a concurrent update is not overwritten.
                    while (true) {
                        val oldState = emailState.value
                        val newState = (oldState as EmailFormState).copy(status = LoadingStatus)
                        if (emailState.compareAndSet(oldState, newState)) break
                    }
                    val email = uiState.email
                    val lowerCased = email.value.lowercase(Locale.ROOT)
                    val whitespace = Pattern.compile("\\s")
                    val normalizedEmail = whitespace.matcher(lowerCased).replaceAll("")
                    CoroutineLauncher.launch(T_2.g(forgotPasswordViewModel), null, null, ResetLinkCoroutine(forgotPasswordViewModel, normalizedEmail, null), 3)
                }
                Unit
            }
            1 -> {
                val emailState = (receiver as SignInViewModel).uiState
                val email = (emailState.value as SignInState).email
                // An empty field never shows an error. Only non-empty, invalid text does, and any
                // form-level errorMessage is cleared either way.
                val showError = !email.isValid && email.value.length > 0
                while (true) {
                    val oldState = emailState.value
                    val state = oldState as SignInState
                    val newState = state.copy(
                        email = FieldState.withError(state.email, if (showError) "Please enter a valid email" else null),
                        errorMessage = null
                    )
                    if (emailState.compareAndSet(oldState, newState)) break
                }
                Unit
            }
            2 -> {
                val emailState = (receiver as SignUpViewModel).uiState
                val email = (emailState.value as SignUpState).email
                // Same rule as the sign-in email field: no error while the field is empty, and
                // errorMessage is always cleared.
                val showError = !email.isValid && email.value.length > 0
                while (true) {
                    val oldState = emailState.value
                    val state = oldState as SignUpState
                    val newState = state.copy(
                        email = FieldState.withError(state.email, if (showError) "Please enter a valid email address." else null),
                        errorMessage = null
                    )
                    if (emailState.compareAndSet(oldState, newState)) break
                }
                Unit
            }
            3 -> (receiver as ConfigResolver).resolve()
            4 -> {
                val rememberedView = receiver as View
                // The view is marked important only on API level 30 and above. The branch returns
                // null when the view has no content capture session.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureCompat.markImportant(rememberedView)
                }
                val contentCaptureSession = rememberedView.contentCaptureSession
                if (contentCaptureSession != null) ContentCaptureSessionWrapper(contentCaptureSession, rememberedView) else null
            }
            5 -> {
                var isValid = false
                val changePasswordModel = receiver as ChangePasswordModel
                val uiState = changePasswordModel.uiState
                val currentState = uiState.value as ChangePasswordUiState
                val newPassword = currentState.newPassword
                val latestState = uiState.value as ChangePasswordUiState
                val currentPassword = currentState.currentPassword
                // Only the first failing rule is reported, in this order: current password empty,
                // new empty, confirm empty, new differs from confirm, new equals current.
                val validatedState = if (currentPassword.length == 0) {
                    latestState.copy(currentPasswordError = "Current password cannot be empty")
                } else if (newPassword.length == 0) {
                    latestState.copy(newPasswordError = "New password cannot be empty")
                } else {
                    val confirmPassword = currentState.confirmPassword
                    if (confirmPassword.length == 0) {
                        latestState.copy(confirmPasswordError = "Please confirm your new password")
                    } else if (newPassword != confirmPassword) {
                        latestState.copy(
                            newPasswordError = "Passwords do not match",
                            confirmPasswordError = "Passwords do not match"
                        )
                    } else if (currentPassword == newPassword) {
                        latestState.copy(newPasswordError = "New password must be different from current password")
                    } else {
                        isValid = true
                        latestState.copy(
                            currentPasswordError = null,
                            newPasswordError = null,
                            confirmPasswordError = null,
                            errorMessage = null
                        )
                    }
                }
                // The validation result is always written. When valid, it is then replaced by a
                // loading state built from the pre-validation snapshot, and that same snapshot
                // goes to ChangePasswordAction.
                uiState.value = validatedState
                if (isValid) {
                    uiState.value = currentState.copy(isLoading = true)
                    CoroutineLauncher.launch(T_2.g(changePasswordModel), null, null, ChangePasswordAction(currentState, changePasswordModel, null), 3)
                }
                Unit
            }
            6 -> {
                val roomDatabaseHolder = receiver as RoomDatabaseHolder
                // The scope is cancelled first. The pool is closed last and always, even when
                // there is no multi-instance client.
                CoroutineLauncher.cancel(roomDatabaseHolder.coroutineScope, null)
                val client = roomDatabaseHolder.tracker.multiInstanceClient
                // compareAndSet on stopped lets only the first caller tear the client down, so
                // unregistering and unbinding happen at most once.
                if (client != null && client.stopped.compareAndSet(false, true)) {
                    val registry = client.registry
                    val observer = client.observer
                    val observerLock = registry.observerLock
                    observerLock.lock()
                    // The lock covers only the map removal. The trigger sync below runs after
                    // unlock and blocks the calling thread.
                    val removed = try {
                        registry.observers.remove(observer) as ObserverWrapper?
                    } finally {
                        observerLock.unlock()
                    }
                    if (removed != null) {
                        val triggers = registry.triggers
                        // Re-sync the table triggers when no observer is left on these tables
                        if (triggers.observedTables.onRemoved(removed.tableIds)) {
                            BlockingRunner.runBlocking(SyncTriggersTask(registry, null))
                        }
                    }
                    // A RemoteException is logged, not rethrown, so unbindService and the pool
                    // close still run.
                    try {
                        val service = client.service
                        if (service != null) {
                            service.unregisterCallback(client.callback, client.clientId)
                        }
                    } catch (e: RemoteException) {
                        J_2.q("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    val serviceConnection = client.serviceConnection
                    client.context.unbindService(serviceConnection)
                }
                roomDatabaseHolder.connectionManager.pool.close()
                Unit
            }
            7 -> FocusTarget.lookup((receiver as X).v)
            8 -> {
                val ctaViewModel = receiver as CtaViewModel
                // While playing, this asks to play null. Otherwise playback starts only if the
                // hero video exists with a non-empty url, and only then is isVideoPlaying set.
                if (ctaViewModel.isVideoPlaying) {
                    ctaViewModel.playVideo(null)
                } else {
                    val video = (ctaViewModel.content.value as ZendaTra).hero.video
                    if (video != null && video.url.length > 0) {
                        ctaViewModel.playVideo(video.uri)
                        ctaViewModel.isVideoPlaying = true
                    }
                }
                Unit
            }
            9 -> {
                val navController = (receiver as CtaViewModel).navController
                // Without a navController, the tap does nothing.
                if (navController != null) {
                    Navigator.navigate(navController, "grill_care/resources")
                }
                Unit
            }
            10 -> {
                (receiver as SplashScreenActivity).proceed()
                Unit
            }
            else -> {
                // Flushes pending focus invalidations. The notified listeners depend on whether an
                // active target exists and is attached. If it exists but is not attached, nobody
                // is notified, yet both queues are still cleared.
                val invalidationQueue = receiver as FocusInvalidationQueue
                val focusRoot = invalidationQueue.owner
                val activeTarget = focusRoot.activeTarget()
                val targets = invalidationQueue.targets
                val eventNodes = invalidationQueue.eventNodes
                if (activeTarget == null) {
                    // Every pending event node becomes inactive
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    // Each metadata long covers 8 slots, one byte per slot. A byte below 128 marks
                    // an occupied slot, whose element sits at group * 8 + slot. Groups that fail
                    // the mask test are skipped whole.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // With lastGroup 2, groups 0 and 1 scan 8 slots and group 2 scans
                                // 7. A count other than 8 marks the last group, so the loop ends
                                // after it.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventListener).onFocusStateChanged(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // A target that was itself queued is invalidated before its state is read, so
                    // ancestors get the fresh state.
                    if (targets.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    val focusState = activeTarget.focusState()
                    if (!activeTarget.node.attached) {
                        Checks.illegalState("visitAncestors called on an unattached node")
                    }
                    var node: ChainNode? = activeTarget.node
                    var layoutNode = NodeLookup.layoutNodeOf(activeTarget)
                    var depth = 0
                    // Walk up the ancestors and notify the pending event nodes on the way
                    while (layoutNode != null) {
                        // Layout nodes whose aggregate kind set lacks the 0x1400 bits are skipped
                        // without walking their node chain.
                        if (((layoutNode.chain.head as ChainNode).aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    // depth counts nodes carrying 0x400 on the way up. Listeners
                                    // seen before the second such node get the target's own state,
                                    // and later ones get ActiveParent.
                                    if ((kindSet and 0x400) != 0) {
                                        depth++
                                    }
                                    if (node is FocusEventListener && eventNodes.contains(node)) {
                                        if (depth <= 1) {
                                            node.onFocusStateChanged(focusState)
                                        } else {
                                            node.onFocusStateChanged(FocusStatus.ActiveParent)
                                        }
                                        // Notified nodes leave the queue, so the sweep below marks
                                        // only the remaining listeners Inactive.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parentNode()
                        val chain = layoutNode?.chain
                        node = if (chain != null) chain.tail as ChainTail else null
                    }
                    // The remaining event nodes become inactive
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventListener).onFocusStateChanged(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                // Focus is reset when no target is active or the root target ended up Inactive.
                if (focusRoot.activeTarget() == null || focusRoot.rootTarget.focusState() == FocusStatus.Inactive) {
                    focusRoot.resetFocus()
                }
                targets.clear()
                eventNodes.clear()
                // Cleared last, so an invalidation arriving during the notifications above is
                // dropped with the queues and the next one schedules a fresh flush.
                invalidationQueue.scheduled = false
                Unit
            }
        }
    }
}
