/*
 * Holds several composable bodies in one class, and each call runs the branch chosen by kind.
 * Kinds 0, 2, 5 and 13 read arg3 as changed flags and arg2 as the composer. They draw a button
 * label, a media item, a card image and a titled summary column. Kind 6 draws a markdown message
 * with no flag check. Kinds 9 and 15 take arg1 as a modifier and return a derived modifier instead
 * of A_2.a. Each branch casts captured to the single type it expects, so a mismatched kind and
 * captured value fails with ClassCastException.
 */
package app.ui.content

import android.net.Uri
import androidx.compose.foundation.H0_2
import androidx.compose.foundation.layout.B0_2
import app.learn.MediaItem
import app.markdown.AppColors
import app.markdown.AppText
import app.markdown.AppTextStyle
import app.markdown.MarkdownText
import app.ui.buttons.ButtonContent
import app.ui.cards.CardItem
import app.ui.components.MessageState
import com.landevo.app.R
import components.RemoteImage
import app.ui.screen.MediaContent
import com.landevo.app.network.graphql.model.recipe.BeforeYouCook
import app.runtime2.A_2

/**
 * Composable lambdas merged into one class; [kind] selects the body and [captured] is its captured value.
 */
class ScreenLambda(@JvmField val kind: Int, @JvmField val captured: Any?) : wd.f_2 {
    // Roles 1, 3, 4 and 10-12 (coroutines completion handlers, Compose text field size, selection and magnifier internals) are left out: the served libraries run their own.
    // Roles 8, 16 and the pager role (17 on) are left out: nothing constructs them and they need classes that exist nowhere (t0_2, PairingTopContent, PairingPager, PairingLambdas).
    // Roles 7 (focus-requester modifier) and 14 (box filled with a brush) are left out: nothing constructs them and they need classes that exist nowhere (y0.d_2, A0.E_2).
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // The plain companion modifier is the base that kinds 0 and 6 chain padding and width
        // onto; kind 13 reads the same value again into its own local.
        val companion = t0.o_2.b
        return when (kind) {
            0 -> {
                val changed = arg3 as Int
                val composer = arg2 as androidx.compose.runtime.r_2
                // Only bit 0 and bits 0x11 of changed matter: for changed = 16, 16 and 0x11 is 16
                // so the second argument is false, while changed = 17 gives 17 and the second
                // argument true. When S returns false the branch calls V and draws nothing.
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
            2 -> {
                val changed = arg3 as Int
                val composer = arg2 as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val item = captured as MediaItem
                    // The title and caption are passed through unchanged, and only the url is
                    // turned into a Uri before MediaContent gets it.
                    MediaContent(item.title, Uri.parse(item.url), item.caption, composer, 0)
                } else {
                    composer.V()
                }
                A_2.a
            }
            5 -> {
                val changed = arg3 as Int
                val composer = arg2 as androidx.compose.runtime.r_2
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val card = captured as CardItem
                    // isBlank treats an empty or whitespace-only imageUrl as missing, so such a
                    // card takes the local placeholder branch below.
                    val blank = card.imageUrl.isBlank()
                    val crop = Q0.h_2.a
                    // Both branches use drawable R.drawable.avatar_placeholder, so a blank and a non-blank URL render
                    // with the same fallback resource.
                    if (!blank) {
                        composer.b0(10623644)
                        val uri = Uri.parse(card.imageUrl)
                        // The description is a formatted string resource with the card title as
                        // its only format argument.
                        val description = z4.u_2.j0(R.string.screen_card_description, arrayOf<Any?>(card.title), composer)
                        val fill = B0_2.c
                        val shape = I.f_2.a
                        RemoteImage.show(
                            uri, description, x0.h_2.b(fill, shape), shape, null, crop, R.drawable.avatar_placeholder, false, false, 0,
                            null, false, null, composer, 196608, 0, 8080,
                        )
                        composer.p(false)
                    } else {
                        // No image URL: show the placeholder drawable instead
                        composer.b0(11164966)
                        androidx.compose.foundation.y_2.c(
                            yd.a_2.J(R.drawable.avatar_placeholder, composer, 0), null,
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
                // Unlike the other composable kinds, this one casts arg2 to m_2 and never reads
                // arg3, so it draws the message on every call with no flag check.
                val composer = arg2 as androidx.compose.runtime.m_2
                MarkdownText(
                    (captured as MessageState).message,
                    androidx.compose.foundation.layout.b_2.F(B0_2.d(companion, 1.0f), 0.0f, 12f, 0.0f, 20f, 5),
                    AppColors.text, 0, null, composer, 0, 24,
                )
                A_2.a
            }
            9 -> {
                val modifier = arg1 as t0.r_2
                val composer = arg2 as androidx.compose.runtime.r_2
                composer.b0(-688130283)
                // A null captured value throws NullPointerException here, so kind 9 must always be
                // built with a non-null Int.
                val size = (captured as Int?)!!
                val result = B0_2.f(modifier, size)
                composer.p(false)
                // The resized modifier is the return value, so callers of kind 9 get a modifier
                // rather than A_2.a.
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
                    // The property S picks the branch: when it is true the constructor is passed
                    // to k, otherwise p0 is called, and the five t_2 calls that follow run in both
                    // cases.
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
                    val title = z4.u_2.i0(R.string.screen_section_title, composer)
                    val style = AppTextStyle.H4
                    val color = AppColors.text
                    AppText(
                        title, androidx.compose.foundation.layout.b_2.F(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7),
                        color, 0, style, 0, false, false, composer, 24624, 232,
                    )
                    val cook = captured as BeforeYouCook
                    // An empty summary skips MarkdownText, but both branches still call b0 with
                    // their own key, so the p(false) that follows has a matching b0 either way.
                    if (cook.summary.length > 0) {
                        composer.b0(-1455023995)
                        MarkdownText(cook.summary, null, color, 0, null, composer, 0, 26)
                    } else {
                        composer.b0(-1464761157)
                    }
                    composer.p(false)
                    // This p(true) comes after the inner p(false), and it is the only call with
                    // true in this branch.
                    composer.p(true)
                } else {
                    composer.V()
                }
                A_2.a
            }
            15 -> {
                val modifier = arg1 as t0.r_2
                val composer = arg2 as androidx.compose.runtime.r_2
                composer.b0(1026621982)
                // captured must be an H0_2, and the modifier y_2.s builds from it is what kind 15
                // returns.
                val result = androidx.compose.foundation.y_2.s(modifier, captured as H0_2)
                composer.p(false)
                result
            }
            else -> A_2.a
        }
    }
}
