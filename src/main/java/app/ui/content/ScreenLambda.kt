package app.ui.content

import android.net.Uri
import androidx.compose.foundation.H0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.e1_2
import app.learn.MediaItem
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppText
import app.markdown.AppTextStyle
import app.markdown.MarkdownText
import app.ui.buttons.ButtonContent
import app.ui.cards.CardItem
import app.ui.components.MessageState
import app.ui.components.PairingPager
import app.ui.components.PairingTopContent
import components.RemoteImage
import app.ui.pairing.PairingLambdas
import app.ui.screen.MediaContent
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.network.graphql.model.recipe.BeforeYouCook
import app.compose.lambda.t0_2
import d1.E_2
import d1.N_2
import app.runtime2.A_2
import J.I0_2
import J.J0_2
import J.w0_2
import T0.i0_2
import U.J_2
import U.f0_2

/**
 * Composable lambdas merged into one class; [kind] selects the body and [captured] is its captured value.
 */
class ScreenLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : wd.f_2 {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Slot reads are compared to this marker by identity to detect a slot that has never been
        // filled.
        val empty = androidx.compose.runtime.l.a
        val companion = t0.o_2.b
        return when (kind) {
            0 -> {
                val changed = arg3 as Int
                val composer = arg2 as androidx.compose.runtime.r_2
                // Bit 0 of changed is passed on; the second argument is false only when bits 0 and
                // 4 read exactly 16. For example, changed = 16 gives false and changed = 17 gives
                // true. Kinds 2, 5, 13 and the default branch use the same test.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val label = (captured as ButtonContent).label
                    val style = AppTextStyle.H5
                    val color = AppColors.buttonText
                    AppText(
                        label, androidx.compose.foundation.layout.b_2.C(companion, 40f, 10f), color, 0, style, 0,
                        false, false, composer, 24624, 232,
                    )
                } else {
                    composer.V()
                }
                A_2.a
            }
            1 -> {
                (captured as L3.u_2).invoke(arg1 as Throwable)
                A_2.a
            }
            2 -> {
                val changed = arg3 as Int
                val composer = arg2 as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val item = captured as MediaItem
                    MediaContent(item.title, Uri.parse(item.url), item.caption, composer, 0)
                } else {
                    composer.V()
                }
                A_2.a
            }
            3 -> {
                val composer = arg2 as androidx.compose.runtime.r_2
                composer.b0(1582736677)
                val density = composer.j(i0_2.h) as p1.c_2
                val fontResolver = composer.j(i0_2.k) as h1.h_2
                val layoutDirection = composer.j(i0_2.n) as p1.m_2
                val style = captured as N_2
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var resolvedSlot = composer.P()
                // The resolved style is rebuilt when the input style or the layout direction's
                // ordinal changes, and on the first pass when the slot still holds the empty
                // marker.
                if (styleChanged || resolvedSlot === empty) {
                    resolvedSlot = E_2.h(style, layoutDirection)
                    composer.m0(resolvedSlot)
                }
                val resolvedStyle = resolvedSlot as N_2
                val fontChanged = composer.f(fontResolver) or composer.f(resolvedStyle)
                var typefaceSlot = composer.P()
                if (fontChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Unset weight, style and synthesis fall back to fixed defaults, so the
                    // resolver always receives all four inputs.
                    val fontWeight = spanStyle.c ?: h1.s_2.f
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    typefaceSlot = (fontResolver as h1.j_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.m0(typefaceSlot)
                }
                val typeface = typefaceSlot as e1_2<*>
                var cacheSlot = composer.P()
                // The cache object is created only once. On later passes its fields are
                // overwritten in place below, not replaced.
                if (cacheSlot === empty) {
                    val typefaceValue = typeface.value
                    val cache = I0_2()
                    cacheSlot = cache
                    cache.a = layoutDirection
                    cache.b = density
                    cache.c = fontResolver
                    cache.d = style
                    cache.e = typefaceValue
                    cache.f = w0_2.b(style, density, fontResolver)
                    composer.m0(cacheSlot)
                }
                val sizeCache = cacheSlot as I0_2
                val typefaceValue = typeface.value
                // Recompute the minimum size whenever any of its inputs changed
                if (layoutDirection != sizeCache.a || density != sizeCache.b || fontResolver != sizeCache.c ||
                    resolvedStyle != sizeCache.d || typefaceValue != sizeCache.e
                ) {
                    sizeCache.a = layoutDirection
                    sizeCache.b = density
                    sizeCache.c = fontResolver
                    sizeCache.d = resolvedStyle
                    sizeCache.e = typefaceValue
                    sizeCache.f = w0_2.b(resolvedStyle, density, fontResolver)
                }
                val cacheChanged = composer.h(sizeCache)
                var measureSlot = composer.P()
                // The measure lambda captures sizeCache itself and not a copy, so in-place updates
                // above reach it without rebuilding.
                if (cacheChanged || measureSlot === empty) {
                    measureSlot = ScreenLambda(4, sizeCache)
                    composer.m0(measureSlot)
                }
                val modifier = Q0.z_2.l(companion, measureSlot as wd.f_2)
                composer.p(false)
                modifier
            }
            4 -> {
                val scope = arg1 as Q0.W
                val measurable = arg2 as Q0.T_2
                val constraints = arg3 as p1.a_2
                // The cached size packs two Ints into one Long, with the high half checked against
                // the width bounds and the low half against the height bounds. For example, (120L
                // shl 32) or 48 gives 120 and 48.
                val minSize = (captured as I0_2).f
                val value = constraints.a
                val minWidth = p1.a_2.j(value)
                val bounds = constraints.a
                // Measure with the cached minimum size, coerced into the incoming constraints
                val placeable = measurable.w(
                    p1.a_2.a(
                        z1_2.u((minSize shr 32).toInt(), minWidth, p1.a_2.h(bounds)), 0,
                        z1_2.u((minSize and 0xffffffffL).toInt(), p1.a_2.i(bounds), p1.a_2.g(bounds)), 0, 10, value,
                    ),
                )
                val width = placeable.a
                val height = placeable.b
                val placement = J0_2(placeable, 0)
                // The layout reports exactly the measured placeable size.
                scope.t(width, height, id.s_2.a, placement)
            }
            5 -> {
                val changed = arg3 as Int
                val composer = arg2 as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val card = captured as CardItem
                    val blank = Ed.o_2.n0(card.imageUrl)
                    val crop = Q0.h_2.a
                    // Both branches use drawable 2131231207, so a blank and a non-blank URL render
                    // with the same fallback resource.
                    if (!blank) {
                        composer.b0(10623644)
                        val uri = Uri.parse(card.imageUrl)
                        // The string resource is formatted with the card title as its only
                        // argument.
                        val description = z4.u_2.j0(2132018121, arrayOf<Any?>(card.title), composer)
                        val fill = B0_2.c
                        val shape = I.f_2.a
                        RemoteImage.show(
                            uri, description, x0.h_2.b(fill, shape), shape, null, crop, 2131231207, false, false, 0,
                            null, false, null, composer, 196608, 0, 8080,
                        )
                        composer.p(false)
                    } else {
                        // No image URL: show the placeholder drawable instead
                        composer.b0(11164966)
                        androidx.compose.foundation.y_2.c(
                            yd.a_2.J(2131231207, composer, 0), null,
                            x0.h_2.b(B0_2.c, I.f_2.a), null, crop, 0.0f, null, composer, 24632, 104,
                        )
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
                A_2.a
            }
            6 -> {
                val composer = arg2 as androidx.compose.runtime.m_2
                MarkdownText(
                    (captured as MessageState).message,
                    androidx.compose.foundation.layout.b_2.F(B0_2.d(companion, 1.0f), 0.0f, 12f, 0.0f, 20f, 5),
                    AppColors.text, 0, null, composer, 0, 24,
                )
                A_2.a
            }
            7 -> {
                val composer = arg2 as androidx.compose.runtime.r_2
                composer.b0(84283824)
                // A null captured value throws NullPointerException here.
                val focusRequester = (captured as y0.v_2?)!!
                val modifier = y0.d_2.j(companion, focusRequester)
                composer.p(false)
                modifier
            }
            8 -> {
                val composer = arg2 as androidx.compose.runtime.m_2
                t0_2.b(
                    android.support.v4.media.session.b_2.o(), z4.u_2.j0(2132017534, arrayOf<Any?>(100), composer),
                    androidx.compose.foundation.layout.b_2.B(B0_2.c, 60f), ((captured as e1_2<*>).value as A0.s_2).a,
                    composer, 384, 0,
                )
                A_2.a
            }
            9 -> {
                val modifier = arg1 as t0.r_2
                val composer = arg2 as androidx.compose.runtime.r_2
                composer.b0(-688130283)
                // A null captured size throws NullPointerException here.
                val size = (captured as Int?)!!
                val result = B0_2.f(modifier, size)
                composer.p(false)
                result
            }
            10 -> {
                (captured as Qd.h_2).e()
                A_2.a
            }
            11 -> {
                // Offsets arrive unmapped when isOriginal is false. Both are passed through
                // state.v.i before any comparison, so the bounds check below works on mapped
                // offsets.
                var start = arg1 as Int
                var end = arg2 as Int
                val isOriginal = arg3 as Boolean
                val state = captured as S.i
                if (!isOriginal) {
                    start = state.v.i(start)
                }
                if (!isOriginal) {
                    end = state.v.i(end)
                }
                var handled = true
                if (state.t) {
                    val selection = state.r.b
                    // The current selection is packed into one Long, with start in the high 32
                    // bits and end in the low 32. A request equal to it is not handled and returns
                    // false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // The offsets may come in either order, so min and max are checked. With a
                        // text length of 5, (5, 2) passes and (3, 6) is rejected.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= state.r.a.b.length) {
                            // Only a mapped, non-collapsed range calls state.w.j(true). Collapsed
                            // ranges and original offsets reset the manager the same way as the
                            // rejected case.
                            if (!isOriginal && start != end) {
                                state.w.j(true)
                            } else {
                                val manager = state.w
                                manager.v(false)
                                manager.s(J.W.None)
                            }
                            val onValueChange = state.s.v
                            val text = state.r.a
                            val range = E_2.b(start, end)
                            // The new value keeps the current text and carries only the new range.
                            onValueChange.invoke(i1.w_2(text, range, null))
                        } else {
                            // Out-of-bounds selection is rejected
                            val manager = state.w
                            manager.v(false)
                            manager.s(J.W.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                // The result is true only when state.t is set, the range differs from the current
                // selection and it lies within the text.
                handled
            }
            12 -> {
                val modifier = arg1 as t0.r_2
                val composer = arg2 as androidx.compose.runtime.r_2
                composer.b0(1980580247)
                val density = composer.j(i0_2.h) as p1.c_2
                var sizeSlot = composer.P()
                // The size holder starts from p1.l(0L) and is created only once. Both slots below
                // share it.
                if (sizeSlot === empty) {
                    sizeSlot = androidx.compose.runtime.t_2.C(p1.l(0L))
                    composer.m0(sizeSlot)
                }
                val magnifierSize = sizeSlot as Z<*>
                val manager = captured as f0_2
                val managerChanged = composer.h(manager)
                var centerSlot = composer.P()
                // The center callback is rebuilt only when the manager changes.
                if (managerChanged || centerSlot === empty) {
                    centerSlot = O5.o_2(11, manager, magnifierSize)
                    composer.m0(centerSlot)
                }
                val center = centerSlot as wd.a_2
                val densityChanged = composer.f(density)
                var sizeUpdaterSlot = composer.P()
                // The size callback is rebuilt only when density changes.
                if (densityChanged || sizeUpdaterSlot === empty) {
                    sizeUpdaterSlot = U.i0_2(density, magnifierSize, 0)
                    composer.m0(sizeUpdaterSlot)
                }
                val onSizeChanged = sizeUpdaterSlot as wd.c_2
                val result = t0.a_2.a(modifier, J_2(center, onSizeChanged))
                composer.p(false)
                result
            }
            13 -> {
                val changed = arg3 as Int
                val composer = arg2 as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = t0.o_2.b
                    val columnModifier = androidx.compose.foundation.layout.b_2.F(
                        androidx.compose.foundation.layout.b_2.D(B0_2.d(modifierCompanion, 1.0f), 25f, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 40f, 7,
                    )
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composer, 0,
                    )
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, columnModifier)
                    val constructor = S0.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, measurePolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composer, localMap, S0.g_2.e)
                    androidx.compose.runtime.t_2.w(composer, compositeKeyHash, S0.g_2.g)
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                    androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
                    val title = z4.u_2.i0(2132017360, composer)
                    val style = AppTextStyle.H4
                    val color = AppColors.text
                    AppText(
                        title, androidx.compose.foundation.layout.b_2.F(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7),
                        color, 0, style, 0, false, false, composer, 24624, 232,
                    )
                    val cook = captured as BeforeYouCook
                    // An empty summary renders only the title. Both branches call b0 with distinct
                    // keys, and the single p(false) after them follows either branch.
                    if (cook.summary.length > 0) {
                        composer.b0(-1455023995)
                        MarkdownText(cook.summary, null, color, 0, null, composer, 0, 26)
                    } else {
                        composer.b0(-1464761157)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
                A_2.a
            }
            14 -> {
                val composer = arg2 as androidx.compose.runtime.m_2
                androidx.compose.foundation.layout.n_2.a(
                    androidx.compose.foundation.y_2.e(B0_2.c, captured as A0.E_2), composer, 0,
                )
                A_2.a
            }
            15 -> {
                val modifier = arg1 as t0.r_2
                val composer = arg2 as androidx.compose.runtime.r_2
                composer.b0(1026621982)
                val result = androidx.compose.foundation.y_2.s(modifier, captured as H0_2)
                composer.p(false)
                result
            }
            16 -> {
                val scope = arg1 as androidx.compose.foundation.layout.w_2
                var changed = arg3 as Int
                // The two low flag bits are filled only when the caller left them at zero. They
                // become 2 or 4 depending on composer.f(scope), and flags the caller already set
                // are kept.
                if ((changed and 6) == 0) {
                    changed = changed or if (!(arg2 as androidx.compose.runtime.r_2).f(scope)) 2 else 4
                }
                val composer = arg2 as androidx.compose.runtime.r_2
                // This test masks with 0x13, so it also reads the scope bit. For example, changed
                // = 18 gives false and changed = 2 gives true.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val columnModifier = androidx.compose.foundation.layout.b_2.D(
                        B0_2.d(androidx.compose.foundation.layout.w_2.a(scope, companion), 1.0f),
                        AppDimens.horizontalPadding, 0.0f, 2,
                    )
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composer, 0,
                    )
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = t0.a_2.c(composer, columnModifier)
                    val constructor = S0.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    androidx.compose.runtime.t_2.I(composer, measurePolicy, S0.g_2.f)
                    androidx.compose.runtime.t_2.I(composer, localMap, S0.g_2.e)
                    androidx.compose.runtime.t_2.w(composer, compositeKeyHash, S0.g_2.g)
                    androidx.compose.runtime.t_2.E(composer, S0.g_2.h)
                    androidx.compose.runtime.t_2.I(composer, materialized, S0.g_2.d)
                    PairingTopContent(false, null, null, composer, 0, 7)
                    composer.p(true)
                    // Optional extra content below the column
                    val content = captured as wd.e_2?
                    if (content == null) {
                        composer.b0(-1198367724)
                    } else {
                        composer.b0(376984973)
                        content.invoke(composer, 0)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
                A_2.a
            }
            else -> {
                val changed = arg3 as Int
                val composer = arg2 as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = B0_2.d(companion, 1.0f)
                    val pageContent = PairingLambdas.pageContent
                    PairingPager(captured as F.c_2, 2, modifier, pageContent, composer, 3504)
                } else {
                    composer.V()
                }
                A_2.a
            }
        }
    }
}
