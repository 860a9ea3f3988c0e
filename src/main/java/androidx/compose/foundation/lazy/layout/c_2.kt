package androidx.compose.foundation.lazy.layout

import T0.I0_2

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri

import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.grill.control.settings.GrillSettingsActivity
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest
import com.landevo.app.network.foundation.model.ThingUpdateRequest
import com.landevo.app.network.graphql.model.ZendaTra
import com.landevo.app.network.graphql.model.ZendaTraCta
import com.landevo.app.util.Preferences

import app.network.foundation.FoundationApi
import choices.ChoiceOption
import clicks.ClickLambda
import com.landevo.app.view.new_dialog.GarrerixDialog as AppDialogFragment
import app.zendatra.pairing.CtaViewModel
import learn.LearnSearchState
import lists.ItemContentLambda
import listitems.ItemTypeLambda
import rename.RenameDialogState
import repository.LearnRepository
import app.landing.UrlLauncher
import updates.ThingUpdatedLambda

import app.compose.lambda.P2

import timber.log.Timber

// Roles 0-4, 12, 14-18 (Compose runtime, saveable, layout, graphics-layer and back-handler internals) are left out:
// the served Compose runs its own.
/**
 * Each instance runs the single branch selected by a. The constructor arguments b and c carry that
 * branch's captured values and are cast on every call, so an a paired with values of the wrong
 * types fails with ClassCastException at invoke time, not at construction.
 */
class c_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (a) {
        5 -> {
            val flavor = value as String
            val z = b as androidx.compose.runtime.Z<Any?>
            // The in-memory state is updated before the preference is persisted under the key held
            // in c.
            z.setValue(flavor)
            Preferences.updatePelletFlavorSelection(c as String, flavor)
            Unit
        }
        6 -> {
            val dArg = value as C0.d_2
            val shape = b as C0.h_2
            val r = shape.a / 2
            // The same half-width goes into both packed halves, so both radii are equal. For
            // example, a width of 40 gives 20 and 20.
            val rCv = (r.toRawBits().toLong() shl 32) or (r.toRawBits().toLong() and 0xffffffffL)
            C0.d_2.m0(dArg, c as A0.p_2, 0.0f, rCv, 0L, shape, 864)
            Unit
        }
        7 -> {
            val scope = value as D.i
            val options = id.l.w0(ChoiceOption.values())
            val size = options.size
            val contentType = ItemTypeLambda(12, options)
            val source = b as ChoiceOption
            val handler = c as (ChoiceOption) -> Unit
            val itemContent = ItemContentLambda(options, source, handler, 3)
            scope.q(size, null, contentType, n0.d_2(itemContent, true, 802480018))
            Unit
        }
        8 -> {
            val shortUrl = value as String?
            val fallbackIntentProducer = b as UrlLauncher
            // A null short URL is not an error for the caller. The original intent is launched
            // unchanged instead of a share chooser.
            if (shortUrl != null) {
                Timber.a.a("\u2705 Successfully created Bitly short URL: $shortUrl")
                val sendIntent = Intent().apply {
                    action = "android.intent.action.SEND"
                    putExtra("android.intent.extra.TEXT", shortUrl)
                    type = "text/plain"
                }
                fallbackIntentProducer.invoke(Intent.createChooser(sendIntent, "Share Emberline Recipe"))
            } else {
                Timber.a.j("\u274c Failed to create Bitly short URL, using fallback intent")
                val originalIntent = c as Intent
                fallbackIntentProducer.invoke(originalIntent)
            }
            Unit
        }
        9 -> {
            val expandedUrl = value as String?
            if (expandedUrl != null) {
                Timber.a.g("\u2705 Successfully expanded Bitly URL to: $expandedUrl")
                val onSuccess = b as (Uri) -> Any?
                onSuccess.invoke(Uri.parse(expandedUrl))
            } else {
                Timber.a.j("\u274c Failed to expand Bitly URL")
                val onFailure = c as () -> Any?
                onFailure.invoke()
            }
            Unit
        }
        10 -> {
            val dialog = value as AppDialogFragment
            // Playback is stopped before leaving the app. Then the dialog is dismissed.
            (x1_2.q() as com.landevo.app.GarrerixApplication).mediaPlayer?.stop()
            val activity = b as androidx.appcompat.app.i
            // FLAG_ACTIVITY_NEW_TASK is set on the view intent.
            activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(c as String)).apply { flags = 268435456 })
            dialog.dismiss()
            Unit
        }
        11 -> { b2_2.l(b as androidx.fragment.app.d0_2, c as Any); (value as AppDialogFragment).dismiss(); Unit }
        13 -> {
            val receiver = value as a1.A_2
            val ownerId = b as String
            a1.y_2.m(receiver, 1.0f)
            a1.y_2.e(receiver, ownerId)
            val removeClick = c as () -> Unit
            receiver.b(a1.n_2.b, a1.a_2(null, ClickLambda(15, removeClick)))
            Unit
        }
        19 -> {
            val drawScope = value as x0.d_2
            val size = drawScope.a.c()
            val layoutDirection = drawScope.a.layoutDirection
            // The outline is rebuilt on every draw from the current size and layout direction, so
            // resizing or an RTL switch needs no extra invalidation.
            val outline = (b as A0.P_2).a(size, layoutDirection, drawScope)
            drawScope.a(s.P_2(13, c_2(20, outline, c as P2)))
        }
        20 -> {
            val drawScope = value as C0.d_2
            val color = (c as P2).a()
            A0.z_2.l(drawScope, b as A0.z_2, color)
            Unit
        }
        21 -> {
            val name = value as String
            (b as RenameDialogState).onDismiss.invoke()
            val viewModel = (c as GrillSettingsActivity).viewModel
            if (viewModel != null) {
                val grill = viewModel.grill
                if (grill != null) {
                    val uuid = grill.thing.uuid
                    if (uuid != null) {
                        val request = ThingDetailsUpdateRequest(name)
                        FoundationApi.updateThing(
                            ThingUpdateRequest(request), uuid, ThingUpdatedLambda(uuid, name, viewModel, 3),
                            d1.ArgumentDecodingLambda(13) as (Throwable?) -> Unit
                        )
                    }
                }
            }
            Unit
        }
        22 -> { (b as CtaViewModel).handleCta(value as ZendaTraCta, c as Context); Unit }
        23 -> {
            val care = value as ZendaTra
            val page = b as Int?
            Timber.a.g("Received grill care data for: $page")
            val vm = c as CtaViewModel
            vm.careState.value = care
            // This only ever turns the hero on. An empty title leaves showHero as it was.
            if (care.hero.title.length > 0) vm.showHero.value = true
            Unit
        }
        24 -> {
            val q = b as () -> Unit
            // This action runs before the keyboard is hidden. A null keyboard controller just
            // skips hiding.
            q.invoke()
            val keyboardController = c as I0_2?
            if (keyboardController != null) (keyboardController as T0.j0_2).a()
            Unit
        }
        25 -> {
            val content = (c as LearnSearchState).page
            val query = b as String
            Timber.a.g("searchLearningContent: $query")
            // An empty query returns null without reaching the repository.
            if (query.length == 0) null else LearnRepository.search(query, null, content)
        }
        26 -> {
            val resolver = b as h1.j_2
            val request = c as h1.A_2
            val onAsyncCompletion = value as (Any?) -> Unit
            val adapter = resolver.d
            val platformLoader = resolver.a
            val createDefault = resolver.f
            val family = request.a
            var result: Any?
            if (family !is h1.l) {
                result = null
            } else {
                var fonts: List<*> = family.f
                val weight = request.b
                val style = request.c
                // Fonts with exactly the requested weight and style
                var matched = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i]
                    if ((font as h1.x_2).b == weight && style == 0) matched.add(font)
                }
                if (matched.isEmpty()) {
                    val sameStyle = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if (style == 0) sameStyle.add(font)
                    }
                    if (!sameStyle.isEmpty()) fonts = sameStyle
                    // The requested weight is compared with two fixed weights, h1.s_2.b and
                    // h1.s_2.c, and the comparison picks one of three search rules. An exact
                    // weight match ends the scan early in every rule.
                    val belowNormal = weight.a(h1.s_2.b)
                    val target = weight.a
                    // Otherwise pick the closest weight, preferring lighter or heavier ones depending on the request
                    if (belowNormal < 0) {
                        var below: h1.s_2? = null
                        var above: h1.s_2? = null
                        for (i in 0 until fonts.size) {
                            val candidate = (fonts[i] as h1.x_2).b
                            val candidateWeight = candidate.a
                            if (candidate.a < target) {
                                if (below == null || candidateWeight > below.a) below = candidate
                            } else {
                                if (candidateWeight <= target) {
                                    below = candidate
                                    above = below
                                    break
                                }
                                if (above == null || candidateWeight < above.a) above = candidate
                            }
                        }
                        if (below == null) below = above
                        matched = ArrayList(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as h1.x_2).b == below) matched.add(font)
                        }
                    } else {
                        val boundary = h1.s_2.c
                        if (weight.a(boundary) > 0) {
                            var below: h1.s_2? = null
                            var above: h1.s_2? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as h1.x_2).b
                                val candidateWeight = candidate.a
                                if (candidate.a < target) {
                                    if (below == null || candidateWeight > below.a) below = candidate
                                } else {
                                    if (candidateWeight <= target) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || candidateWeight < above.a) above = candidate
                                }
                            }
                            // Above h1.s_2.c the nearest heavier weight wins over a lighter one.
                            // The same 300, 500, 700 set with a target of 400 gives 500 here.
                            if (above != null) below = above
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as h1.x_2).b == below) matched.add(font)
                            }
                        } else {
                            var below: h1.s_2? = null
                            var above: h1.s_2? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as h1.x_2).b
                                // In the middle range only weights up to h1.s_2.c are considered,
                                // heavier ones preferred. If none of those match, the search below
                                // repeats over weights at or above h1.s_2.c.
                                if (candidate.a <= boundary.a) {
                                    val candidateWeight = candidate.a
                                    if (candidate.a < target) {
                                        if (below == null || candidateWeight > below.a) below = candidate
                                    } else {
                                        if (candidateWeight <= target) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidateWeight < above.a) above = candidate
                                    }
                                }
                            }
                            if (above != null) below = above
                            matched = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as h1.x_2).b == below) matched.add(font)
                            }
                            if (matched.isEmpty()) {
                                val lowerBound = h1.s_2.c
                                var belowFallback: h1.s_2? = null
                                var aboveFallback: h1.s_2? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as h1.x_2).b
                                    if (lowerBound == null || candidate.a >= lowerBound.a) {
                                        val candidateWeight = candidate.a
                                        if (candidate.a < target) {
                                            if (belowFallback == null || candidateWeight > belowFallback.a) belowFallback = candidate
                                        } else {
                                            if (candidateWeight <= target) {
                                                belowFallback = candidate
                                                aboveFallback = belowFallback
                                                break
                                            }
                                            if (aboveFallback == null || candidateWeight < aboveFallback.a) aboveFallback = candidate
                                        }
                                    }
                                }
                                if (aboveFallback != null) belowFallback = aboveFallback
                                matched = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as h1.x_2).b == belowFallback) matched.add(font)
                                }
                            }
                        }
                    }
                }
                val cache = adapter.a
                val loadResult: hd.k
                if (matched.size > 0) {
                    val font = matched[0] as h1.x_2
                    var loaded: Any? = null
                    var cacheHit = false
                    // Look the font up in the cache before loading it
                    synchronized(cache.c as io.sentry.util.runtime.c_2) {
                        val key = h1.e_2(font)
                        var entry = (cache.d as androidx.recyclerview.widget.D0_2).g(key) as h1.d_2?
                        if (entry == null) {
                            entry = (cache.b as s.J_2).g(key) as h1.d_2?
                        }
                        if (entry != null) {
                            loaded = entry.a
                            cacheHit = true
                        }
                    }
                    if (!cacheHit) {
                        loaded = try {
                            platformLoader.g(font)
                        } catch (e1: Exception) {
                            createDefault.invoke(request)
                        }
                        val key = h1.e_2(font)
                        synchronized(cache.c as io.sentry.util.runtime.c_2) {
                            // A null load is recorded in cache.b so later calls hit the cache and
                            // skip reloading. They still fall through to createDefault below.
                            if (loaded == null) {
                                (cache.b as s.J_2).m(key, h1.d_2(null))
                            } else {
                                (cache.d as androidx.recyclerview.widget.D0_2).k(key, h1.d_2(loaded))
                            }
                        }
                    }
                    val loadedValue = if (loaded == null) createDefault.invoke(request) else loaded
                    val resolved = x1_2.C(request.d, loadedValue, font, request.b, request.c)
                    loadResult = hd.k(null, resolved)
                } else {
                    val resolved = createDefault.invoke(request)
                    loadResult = hd.k(null, resolved)
                }
                val pending = loadResult.a as List<*>?
                val resolvedValue = loadResult.b
                if (pending == null) {
                    result = h1.C_2(resolvedValue, true)
                } else {
                    val asyncLoader = h1.c_2(pending, resolvedValue, request, adapter.a, onAsyncCompletion, platformLoader)
                    Hd.y_2.x(adapter.b, null, Hd.w_2.UNDISPATCHED, h1.m_2(asyncLoader, null), 1)
                    result = h1.B_2(asyncLoader)
                }
            }
            if (result == null) {
                val fallbackFamily = request.a
                val fallbackStyle = request.c
                val fallbackWeight = request.b
                val platformResult: h1.C_2?
                if (fallbackFamily != null && fallbackFamily !is h1.f_2) {
                    if (fallbackFamily !is h1.u_2) {
                        platformResult = null
                    } else {
                        val typeface: Typeface = G4.f_2.n(fallbackFamily.f, fallbackWeight, fallbackStyle)
                        platformResult = h1.C_2(typeface, true)
                    }
                } else {
                    val typeface: Typeface = G4.f_2.n(null, fallbackWeight, fallbackStyle)
                    platformResult = h1.C_2(typeface, true)
                }
                if (platformResult == null) {
                    throw IllegalStateException("Could not load font")
                }
                result = platformResult
            }
            result
        }
        27 -> {
            val cache = b as T1.a_2
            val request = c as h1.A_2
            val loadResult = value as h1.D_2
            synchronized(cache.b as io.sentry.util.runtime.c_2) {
                // Only results passing c() stay cached. Anything else is removed, so it is
                // requested again next time.
                if (loadResult.c()) {
                    (cache.c as androidx.recyclerview.widget.D0_2).k(request, loadResult)
                } else {
                    (cache.c as androidx.recyclerview.widget.D0_2).l(request)
                }
            }
            Unit
        }
        28 -> {
            val command = value as i1.g_2
            // Both markers are three characters wide, so lines stay aligned and only the command
            // identical to b is flagged.
            val builder = s.E_2.m(if (b === command) " > " else "   ")
            val text: String
            if (command is i1.a_2) {
                val details = StringBuilder("CommitTextCommand(text.length=")
                details.append(command.a.b.length)
                details.append(", newCursorPosition=")
                text = z2_2.j(details, command.b, ')')
            } else if (command !is i1.u_2) {
                text = when (command) {
                    is i1.t_2 -> command.toString()
                    is i1.e_2 -> command.toString()
                    is i1.f_2 -> command.toString()
                    is i1.v_2 -> command.toString()
                    is i1.h_2 -> "FinishComposingTextCommand()"
                    is i1.d_2 -> "DeleteAllCommand()"
                    else -> {
                        val simpleName = kotlin.jvm.internal.y_2.a(command.javaClass).c()
                        "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                    }
                }
            } else {
                val details = StringBuilder("SetComposingTextCommand(text.length=")
                details.append(command.a.b.length)
                details.append(", newCursorPosition=")
                text = z2_2.j(details, command.b, ')')
            }
            builder.append(text).toString()
        }
        else -> {
            val measure = value as p1.c_2
            val seed = b as i7.k
            val sliderPos = c as androidx.compose.runtime.Z<Any?>
            // When seed.f.f() is NaN, the width comes from measuring the slider state instead. The
            // high half of the packed result is always zero.
            val targetWidthPx = if (!seed.f.f().isNaN()) seed.f.i().toInt() else measure.l0((sliderPos.value as p1.f_2).a)
            p1.j_2((0L shl 32) or (targetWidthPx.toLong() and 0xffffffffL))
        }
    }
}
