/*
 * Dispatches on the integer a to one of several callbacks, with b and c as captured arguments that
 * each branch casts to the type it needs. The roles cover saving a pellet flavor choice, sharing
 * or expanding short URLs, opening a link from a dialog, renaming a grill through FoundationApi,
 * handling CTA and care data, drawing, and computing a packed slider width. Role 19 builds a
 * role-20 instance around an outline it computes, so the two roles work as a chain. Any a not
 * matched falls to the else branch.
 */
package androidx.compose.foundation.lazy.layout

import T0.I0_2

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.grill.control.settings.GrillSettingsActivity
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest
import com.landevo.app.network.foundation.model.ThingUpdateRequest
import com.landevo.app.network.graphql.model.ZendaTra
import com.landevo.app.network.graphql.model.ZendaTraCta
import com.landevo.app.util.Preferences

import app.network.foundation.FoundationApi
import com.landevo.app.view.new_dialog.GarrerixDialog as AppDialogFragment
import app.zendatra.pairing.CtaViewModel
import app.settings.SettingsActions
import app.landing.UrlLauncher
import updates.ThingUpdatedLambda

import app.compose.lambda.P2

import timber.log.Timber

// Roles 0-4, 12-18, 26-28 (Compose runtime, saveable, layout, graphics-layer, back-handler, font-matching and
// edit-command internals, Material3's sheet scrim) are left out: the served Compose runs its own.
// Roles 7 (choice list items) and 25 (learn search) are left out: nothing constructs them and they need
// classes that exist nowhere (ChoiceOption, ItemContentLambda, LearnSearchState).
class c_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Any?> {

    /**
     * The casts run only when the function is invoked, so building an instance with wrongly typed
     * b or c fails later with ClassCastException. Most branches return Unit, and the else branch
     * returns a computed value.
     */
    override fun invoke(value: Any?): Any? = when (a) {
        5 -> {
            val flavor = value as String
            val z = b as androidx.compose.runtime.Z<Any?>
            // The state holder in b is updated before the choice is persisted, with c passed as
            // the first argument to updatePelletFlavorSelection.
            z.setValue(flavor)
            Preferences.updatePelletFlavorSelection(c as String, flavor)
            Unit
        }
        6 -> {
            val dArg = value as C0.d_2
            val shape = b as C0.h_2
            val r = shape.a / 2
            // The raw bits of r go into both 32-bit halves of one Long, so shape.a = 10 gives 5.0f
            // in the high half and in the low half.
            val rCv = (r.toRawBits().toLong() shl 32) or (r.toRawBits().toLong() and 0xffffffffL)
            C0.d_2.m0(dArg, c as A0.p_2, 0.0f, rCv, 0L, shape, 864)
            Unit
        }
        8 -> {
            val shortUrl = value as String?
            val fallbackIntentProducer = b as UrlLauncher
            // A null short URL means creation failed. In that case the plain intent in c is
            // launched rather than a chooser.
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
            (x1_2.q() as com.landevo.app.GarrerixApplication).mediaPlayer?.stop()
            val activity = b as androidx.appcompat.app.AppCompatActivity
            activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(c as String)).apply { flags = 268435456 })
            dialog.dismiss()
            Unit
        }
        // The b2_2.l call runs before the dialog in value is dismissed.
        11 -> { b2_2.l(b as androidx.fragment.app.FragmentManager, c as Any); (value as AppDialogFragment).dismiss(); Unit }
        19 -> {
            val drawScope = value as x0.d_2
            val size = drawScope.a.c()
            val layoutDirection = drawScope.a.layoutDirection
            val outline = (b as A0.P_2).a(size, layoutDirection, drawScope)
            // The color provider in c is read only when role 20 runs, not when the outline is
            // computed here.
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
            (b as SettingsActions).onDismiss.invoke()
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
            // The page in b may be null. It is only logged.
            val page = b as Int?
            Timber.a.g("Received grill care data for: $page")
            val vm = c as CtaViewModel
            vm.careState.value = care
            // showHero is only ever set to true here. An empty hero title leaves its current value
            // unchanged.
            if (care.hero.title.length > 0) vm.showHero.value = true
            Unit
        }
        24 -> {
            val q = b as () -> Unit
            q.invoke()
            // The keyboard controller is optional, and the callback in b runs whether or not it is
            // present.
            val keyboardController = c as I0_2?
            if (keyboardController != null) (keyboardController as T0.j0_2).a()
            Unit
        }
        else -> {
            val measure = value as p1.c_2
            val seed = b as app.draggable.AnchorState
            val sliderPos = c as androidx.compose.runtime.MutableState<*>
            // When seed.draggableState.f() is NaN, the width comes from measuring the slider state instead. The
            // high half of the packed result is always zero.
            val targetWidthPx = if (!seed.draggableState.f().isNaN()) seed.draggableState.i().toInt() else measure.l0((sliderPos.value as p1.f_2).a)
            // The width sits in the low 32 bits; for example, 300 packs to 0x12C. The mask keeps a
            // negative width's sign bits out of the high half.
            p1.j_2((0L shl 32) or (targetWidthPx.toLong() and 0xffffffffL))
        }
    }
}
