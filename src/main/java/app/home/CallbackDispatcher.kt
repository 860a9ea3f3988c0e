/*
 * Packs many small callbacks into one object: switchId picks the role, and target and payload hold
 * the captured values, whose types depend on that role. As a Function1, invoke casts them per role
 * to look up a list element by the index passed in, build a player view, seek playback, cancel an
 * HTTP call or forward a search result. As an OkHttp Callback, it resumes the coroutine
 * continuation held in payload, so a cancel sent through role 10 makes onFailure skip its resume.
 */
package app.home

import app.landing.LandingLambda
import app.cms.ScreenLambda
import com.landevo.app.content_search.model.SearchResult
import d1.ArgumentDecodingLambda
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.io.IOException
import kotlin.math.floor
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

// Roles 4, 5, 11, 12, 15, 16, 17, 18 and the catch-all (Compose text-field/focus/draggable key handlers, Compose snapshot
// ids, AndroidView touch interceptors, coroutine and WorkManager internals, a back policy) are taken out: nothing constructs
// them and their bodies are library internals the served libraries or stand-ins run themselves.
class CallbackDispatcher(
    val switchId: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any?>, Callback {

    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                // Roles 0 to 3 pass the element of payload at index p1 to target; an index outside
                // the list throws IndexOutOfBoundsException.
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

            // Role 6 accepts any List, while role 7 needs payload to be an ArrayList or the cast
            // fails.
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
                // Target must be a Context; the view plays payload's player with its controller
                // hidden.
                return PlayerView(target as Context).apply {
                    player = payload as ExoPlayer
                    useController = false
                }
            }

            9 -> {
                // p1 is taken as seconds: 12.7 floors to 12, is stored in the int state and seeks
                // to 12000 ms.
                val value = (p1 as Number).toFloat()
                Timber.g("value changed to $value")
                (payload as MutableIntState).intValue =
                    floor(value.toDouble()).toInt()
                (target as ExoPlayer).seekTo(
                    (payload as MutableIntState).intValue.toLong() * 1000,
                )
                return Unit
            }

            10 -> {
                // Errors thrown by cancel are swallowed, so this role always returns Unit.
                try {
                    (target as Call).cancel()
                } catch (ignored: Throwable) {
                }
                return Unit
            }

            // p1 is ignored here; the stored SearchResult goes to the target callback.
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

            else -> {
                // Any role without a branch fails fast here.
                throw IllegalArgumentException("role $switchId")
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call's failure is dropped, so the continuation is not resumed with that
        // error.
        if (!call.isCanceled()) {
            (payload as CancellableContinuation<Response>)
                .resumeWith(Result.failure(e))
        }
    }

    /**
     * Resumes with the response for any HTTP status, so error codes reach the coroutine as a
     * success.
     */
    override fun onResponse(call: Call, response: Response) {
        (payload as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }
}
