package app.home

import app.landing.LandingLambda
import app.cms.ScreenLambda
import app.pairing.HandleMode
import app.pairing.TextFieldState
import app.pairing.TextSelectionUtils
import app.input.KeyCodes
import app.input.KeyEventWrapper
import app.input.KeyUtils
import app.selection.TextFieldKeyHandler
import app.focus.NavigatorPort
import app.draggable.Anchor
import app.draggable.DraggableHost
import app.draggable.DraggableState
import app.gesture.IgnoreIntercept
import app.gesture.TouchInterceptor
import app.gesture.TouchInterceptorPassThrough
import app.touch.DispatchHost
import app.sync.SyncHolder
import app.snapshot.ContinuationWrapper
import app.snapshot.GrillIds
import app.snapshot.IdSet
import app.ui.BackPolicy
import app.work.ErrorWithCode
import app.concurrent.Cancelable
import app.json.SearchResult
import d1.ArgumentDecodingLambda
import android.content.Context
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.work.Worker
import java.io.IOException
import kotlin.math.floor
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

/**
 * Single callback type whose meaning is chosen by switchId; target and payload must hold the types
 * that branch casts to, or a ClassCastException follows.
 */
class CallbackDispatcher(
    val switchId: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any?>, Callback {

    override fun invoke(p1: Any?): Any? {
        // Ids outside 0 to 18 all fall into the else branch, so a new case must be added before
        // it.
        when (switchId) {
            0 -> {
                // p1 is an index into payload; an index out of range throws instead of returning
                // null.
                return (target as LandingLambda).invoke(
                    (payload as ArrayList<kotlin.Any>)[(p1 as Number).toInt()],
                )
            }

            1 -> {
                return (target as LandingLambda).invoke(
                    (payload as ArrayList<kotlin.Any>)[(p1 as Number).toInt()],
                )
            }

            2 -> {
                return (target as LandingLambda).invoke(
                    (payload as ArrayList<kotlin.Any>)[(p1 as Number).toInt()],
                )
            }

            3 -> {
                return (target as LandingLambda).invoke(
                    (payload as ArrayList<kotlin.Any>)[(p1 as Number).toInt()],
                )
            }

            4 -> {
                val event = (p1 as KeyEventWrapper).keyEvent
                val state = target as TextFieldState
                var handled = false
                // Back only closes the selection on key-up; key-down returns false so the up event
                // still arrives here.
                if (state.handleMode() == HandleMode.Selection) {
                    if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                        val action = KeyUtils.actionOf(event)
                        handled = true
                        if (action == KeyEvent.ACTION_UP) {
                            (payload as TextFieldKeyHandler).dismiss(null)
                        } else {
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                }

                return handled
            }

            5 -> {
                val event = (p1 as KeyEventWrapper).keyEvent
                var handled = false
                // Only physical d-pad devices, or HDMI-sourced input, are handled;
                // keyboard-sourced events always return false.
                val device = event.device
                // Event type 2 is key-down; the move ids are up 5, down 6, left 3, right 4.
                if (device != null && device.supportsSource(
                        InputDevice.SOURCE_DPAD,
                    ) &&
                    (
                        !device.isVirtual ||
                            event.source == InputDevice.SOURCE_HDMI
                        ) &&
                    KeyUtils.actionOf(event) == 2 &&
                    event.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    when {
                        TextSelectionUtils.matches(
                            KeyEvent.KEYCODE_DPAD_UP,
                            event,
                        ) -> {
                            handled = (target as NavigatorPort).move(
                                5,
                                true,
                            )
                        }

                        TextSelectionUtils.matches(
                            KeyEvent.KEYCODE_DPAD_DOWN,
                            event,
                        ) -> {
                            handled = (target as NavigatorPort).move(
                                6,
                                true,
                            )
                        }

                        TextSelectionUtils.matches(
                            KeyEvent.KEYCODE_DPAD_LEFT,
                            event,
                        ) -> {
                            handled = (target as NavigatorPort).move(
                                3,
                                true,
                            )
                        }

                        TextSelectionUtils.matches(
                            KeyEvent.KEYCODE_DPAD_RIGHT,
                            event,
                        ) -> {
                            handled = (target as NavigatorPort).move(
                                4,
                                true,
                            )
                        }

                        // Reports handled even when no cursor handle exists, so center never falls
                        // through to other handlers.
                        TextSelectionUtils.matches(
                            KeyEvent.KEYCODE_DPAD_CENTER,
                            event,
                        ) -> {
                            (payload as TextFieldState).cursorHandle?.stop()
                            handled = true
                        }
                    }
                }

                return handled
            }

            6 -> {
                return (target as ScreenLambda).invoke(
                    (payload as List<kotlin.Any>)[(p1 as Number).toInt()],
                )
            }

            7 -> {
                return (target as ScreenLambda).invoke(
                    (payload as ArrayList<kotlin.Any>)[(p1 as Number).toInt()],
                )
            }

            8 -> {
                // The controller is hidden, so any playback controls must be drawn elsewhere.
                return PlayerView(target as Context).apply {
                    player = payload as ExoPlayer
                    useController = false
                }
            }

            9 -> {
                // The value is floored to whole units and the seek reads the stored int, e.g. 12.7
                // becomes 12 and seeks to 12000 ms.
                val value = (p1 as Number).toFloat()
                Timber.g("value changed to $value")
                (payload as MutableIntState).setIntValue(
                    floor(value.toDouble()).toInt(),
                )
                (target as ExoPlayer).seekTo(
                    (payload as MutableIntState).intValue.toLong() * 1000,
                )
                return Unit
            }

            10 -> {
                // Any error from cancel is swallowed so this callback never throws.
                try {
                    (target as Call).cancel()
                } catch (ignored: Throwable) {
                }
                return Unit
            }

            11 -> {
                // The list is changed only under the holder's own lock so concurrent adds and
                // removes stay consistent.
                val lock = (target as SyncHolder).lock
                synchronized(lock) {
                    (target as SyncHolder).items.remove(
                        payload as CancellableContinuation<*>,
                    )
                }
                return Unit
            }

            12 -> {
                if (!(target as BackPolicy).isEnabled()) {
                    (payload as MutableState<Boolean>).value = false
                }

                // Always returns false; the state is only switched off, never on, here.
                return java.lang.Boolean.valueOf(false)
            }

            13 -> {
                (target as Function1<kotlin.Any?, kotlin.Unit>).invoke(payload as SearchResult)
                return Unit
            }

            14 -> {
                return (target as ArgumentDecodingLambda)
                    .invoke(
                        (payload as List<kotlin.Any>)[
                            (p1 as Number).toInt(),
                        ],
                    )
            }

            15 -> {
                val event = (p1 as KeyEventWrapper).keyEvent
                var handled = false
                // Short-circuit order matters: the owner callback runs only for an A or U
                // key-down, and the state changes only if it returns true.
                if (KeyUtils.actionOf(event) == 2 &&
                    (
                        KeyCodes.isKey(
                            KeyUtils.keyOf(event.keyCode),
                            KeyCodes.KEY_A,
                        ) ||
                            KeyCodes.isKey(
                                KeyUtils.keyOf(event.keyCode),
                                KeyCodes.KEY_U,
                            )
                        ) &&
                    (target as DraggableHost).owner.callback
                        .invoke(Anchor.Activated) as kotlin.Boolean
                ) {
                    (payload as DraggableState).controller
                        .dispatch(Anchor.Activated)
                    handled = true
                }

                return handled
            }

            16 -> {
                val event = (p1 as KeyEventWrapper).keyEvent
                var handled = false
                // S triggers the action only while the text field is empty, so typing S into
                // existing text is left alone.
                if (KeyCodes.isKey(KeyUtils.keyOf(event.keyCode), KeyCodes.KEY_S) &&
                    KeyUtils.actionOf(event) == 2 &&
                    (payload as MutableState<TextFieldValue>)
                        .value
                        .text
                        .length == 0
                ) {
                    (target as Function0<*>).invoke()
                    handled = true
                }

                return handled
            }

            17 -> {
                val ids = p1 as IdSet
                val id: Long
                // Read and increment share one lock so each wrapper gets a distinct id.
                synchronized(GrillIds.lock) {
                    id = GrillIds.next
                    GrillIds.next = id + 1
                }
                return ContinuationWrapper(
                    id,
                    ids,
                    target as Function1<Any?, Unit>,
                    payload as Function1<Any?, Unit>,
                )
            }

            18 -> {
                val ev = p1 as MotionEvent
                val iter = payload as Iterator<Any?>
                // Interceptors run in iterator order, each handed this same dispatcher to continue
                // the chain; the shared iterator makes it good for one pass only.
                if (iter.hasNext()) {
                    return (iter.next() as TouchInterceptor).intercept(
                        ev,
                        this,
                    )
                }

                // The view is reached only after every interceptor has passed the event on.
                var consumed =
                    (target as DispatchHost).view.dispatchTouchEvent(ev)
                return if (consumed) {
                    IgnoreIntercept
                } else {
                    TouchInterceptorPassThrough
                }
            }

            else -> {
                // compareAndSet records the code only while the field still holds -256, so the
                // first error code wins.
                val t = p1 as Throwable
                if (t is ErrorWithCode) {
                    (target as Worker).c
                        .compareAndSet(-256, t.code)
                }

                (payload as Cancelable).cancel(false)
                return Unit
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call does not resume the continuation; only other failures do.
        if (!call.isCanceled()) {
            (payload as CancellableContinuation<Response>)
                .resumeWith(Result.failure(e))
        }
    }

    /**
     * Every response, whatever its status, resumes as success; status checks are left to the
     * caller.
     */
    override fun onResponse(call: Call, response: Response) {
        (payload as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }
}
