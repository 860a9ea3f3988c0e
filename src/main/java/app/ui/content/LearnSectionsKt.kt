/*
 * Builds the sections of a content browsing screen with Jetpack Compose: banners, a section
 * header, carousels, a category row, a search bar, a footer, and product and list entries. Every
 * section function starts the same way. It ORs a 4-or-2 value per argument into a flags value,
 * using what f or h on the composer returns. It then passes a masked test of those flags to S, and
 * either emits its layout or calls V. Click handlers and semantics lambdas are read back with P
 * and rebuilt only when a relevant flag is set or P returns the l.a sentinel, then stored with m0.
 * Each function ends by putting a lambda that holds its original arguments into the d field of the
 * scope returned by t, when there is one.
 */
package app.ui.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.draw.a_2
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import articles.ArticleSummary
import brushes.Gradients
import carousel.CarouselData
import categories.Category
import clipping.ClipModifiers
import collections.CollectionUtils
import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.R
import com.landevo.app.network.graphql.model.Header
import com.landevo.app.network.graphql.model.LearnContentItem
import com.landevo.app.network.graphql.model.toContentCarouselItem
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.util.Preferences
import com.landevo.app.view.vertical_list.VerticalListItem
import components.Carousels
import components.RemoteImage
import dispatch.ActionDispatcher
import errors.ErrorType
import flags.FeatureFlagClient
import functions.Action
import functions.Callback
import graphics.BitmapImage
import graphics.Color2
import graphics.ColorUtils
import helpers.HashUtils
import lambdas.ComposableFunction
import lambdas.ComposableLambdaFactory
import landing.ActionDispatcher2
import app.landing.ActionHandler2
import landing.ComposeLambda
import app.landing.ComposeScreenLambda
import app.landing.LandingLambda
import app.landing.MultiCallback
import lists.LazyRows
import material.IconViews
import material.MaterialWidgets
import material.ThemeColors
import app.compose.lambda.ThemeDefaults
import material.ThemeLocals
import nodes.ComposeNodeSetters
import painters.BitmapPainters
import app.compose.lambda.IconsKt
import restart.ModifierRestartLambda
import scaling.ContentScales
import semantics.SemanticsModifiers
import services.ServiceLocator
import shapes.ShapeFactory
import spacing.SpacerHelpers
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppText
import app.markdown.AppTextStyle
import ui.Alignments
import ui.Materializer
import ui.ModifierCompanion
import ui.UiModifier
import utils.UiUtils

import java.util.Locale

// Content of the footer button
val defaultLambda: ComposableFunction = ComposableFunction(ShopComposeLambda(0), false, 1051382015)

/**
 * Shows a 44f circular feedback button with a white icon only when the feature flag client reports
 * BetaFeedbackEnabled; otherwise its group holds nothing. The label string is used both as the
 * icon's text and as the semantics description, and a tap runs an ActionHandler2 bound to the
 * current Context.
 */
fun BetaFeedbackBanner(modifier: UiModifier?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(355105427)
    // The modifier slot holds 4 when f(modifier) is true and 2 otherwise, ORed over the caller's
    // changed bits. Example: changed 0 with f false gives flags 2.
    val flags = (if (composer_.f(modifier)) 4 else 2) or changed

    // S gets bit 0 and whether the low two bits differ from 2. With flags 2 the second argument is
    // false. With flags 4, (4 and 3) = 0, so it is true. In the other branch only V runs, and both
    // branches still reach the restart lambda at the end.
    if (composer_.S(flags and 1, (flags and 3) != 2)) {
        val featureFlags: FeatureFlagClient = ServiceLocator.featureFlags()
        ErrorType.values()
        // Each branch opens b0 with its own key, so the enabled and disabled layouts stay separate
        // groups; the shared p(false) after the if closes whichever one ran.
        if (featureFlags.isEnabled("BetaFeedbackEnabled")) {
            composer_.b0(441561435)

            // The Context comes from the composition local rather than a parameter, and it is
            // captured by the click handler built below.
            val context = composer_.j(AndroidCompositionLocals_androidKt.b) as Context
            val label = UiUtils.stringRes(R.string.beta_feedback_label, composer_)

            // Size and circle clip come before the background call, so the feedback color is
            // painted only inside the 44f circle.
            val bordered = y_2.f(
                ClipModifiers.clip(B0_2.k(modifier, 44f), ShapeFactory.circle),
                AppColors.feedbackBackground,
                ColorUtils.rectangle
            )

            // The handler is rebuilt only when h(context) is true or P returns the l.a sentinel on
            // the first pass; otherwise the stored ActionHandler2 is reused.
            val changedContext = composer_.h(context)
            var actionHandler = composer_.P()
            val empty = l.a
            if (changedContext || actionHandler === empty) {
                actionHandler = ActionHandler2(context, 1)
                composer_.m0(actionHandler)
            }
            val clicked = y_2.k(bordered, false, null, null, actionHandler as Action, 15)

            // The semantics lambda captures the label, so a label for which f reports a change
            // forces a new DescriptionSemantics variant 0.
            val changedLabel = composer_.f(label)
            var descriptionSemantics = composer_.P()
            if (changedLabel || descriptionSemantics === empty) {
                descriptionSemantics = DescriptionSemantics(label, 0)
                composer_.m0(descriptionSemantics)
            }
            val withClick = SemanticsModifiers.semantics(clicked, false, descriptionSemantics as Callback)

            // The node setup below repeats across the file. f0 opens the node, k(factory) runs
            // when the S property is true and p0 otherwise. Then the measure policy, locals, key
            // hash and modifier setters are applied in that order.
            val measure = n_2.d(Alignments.center, false)
            val hash = java.lang.Long.hashCode(composer_.T)
            val locals = composer_.l()
            val materialized = Materializer.materialize(composer_, withClick)

            val factory = ComposeNodeSetters.factory
            composer_.f0()
            if (composer_.S) composer_.k(factory) else composer_.p0()
            t_2.I(composer_, measure, ComposeNodeSetters.setMeasurePolicy)
            t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
            t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
            t_2.E(composer_, ComposeNodeSetters.checkNode)
            t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

            // The icon is 24f inside the 44f circle and reuses the label as its text.
            val icon = IconsKt.painter(R.drawable.ic_beta_feedback, composer_, 0)
            val tint = Color2.white
            IconViews.icon(icon, label, B0_2.k(ModifierCompanion.instance, 24f), tint, composer_, 3464, 0)

            // Closes the node opened by f0 in the enabled branch, before the outer p(false).
            composer_.p(true)
        } else {
            composer_.b0(440019247)
        }
        composer_.p(false)
    } else {
        composer_.V()
    }
    // The restart lambda keeps the original modifier and changed value, not the recomputed flags.
    val scope = composer_.t()
    if (scope != null) {
        scope.d = BetaFeedbackBannerLambda(modifier, changed, 0)
    }
}

/**
 * Draws a full-width image banner, sized by the ratio given to b_2.j, with a dark gradient and two
 * white headlines anchored bottom-start. Before loading, the image URI is rewritten through
 * ServiceLocator.resized with the W650H1000 preset. While the body runs it builds on
 * ModifierCompanion.instance; the caller's modifier is only carried to the restart lambda when the
 * body is not run.
 */
fun HeadlineBanner(
    headline1: String,
    headline2: String,
    backgroundImageUri: Uri,
    imageDescription: String?,
    modifier: ModifierCompanion?,
    composer: m_2,
    changed: Int,
) {
    val composer_ = composer as r_2
    composer_.d0(-1688018638)
    // There are four argument slots at bits 1-3, 4-6, 7-9 and 10-12, each holding 4 or 2 scaled by
    // 8 per slot; 0x6000 fills the modifier slot. With nothing reported changed, flags = 0x2 +
    // 0x10 + 0x80 + 0x400 + 0x6000 = 0x6492.
    val flags = changed or (if (composer_.f(headline1)) 4 else 2) or
        (if (composer_.f(headline2)) 32 else 16) or
        (if (composer_.h(backgroundImageUri)) 256 else 128) or
        (if (composer_.f(imageDescription)) 2048 else 1024) or 0x6000

    // Masking 0x6492 with 0x2493 gives 0x2492 = 9362. So the second argument to S is false only
    // when every slot holds 2, and any slot at 4 makes it true.
    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x2493) != 9362)) {
        outer = ModifierCompanion.instance
        val sized = b_2.j(B0_2.d(outer, 1.0F), 0.6923077F)

        val measure = n_2.d(Alignments.topStart, false)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, sized)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, measure, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        val boxScope = androidx.compose.foundation.layout.r_2.b
        // RemoteImage loads the resized URI, not backgroundImageUri itself. The fill modifier
        // B0_2.c is shared with the gradient box so both cover the same area.
        val imageUri = ServiceLocator.resized(backgroundImageUri, ImageSizePreset.W650H1000)
        val scale = ContentScales.background
        val fill = B0_2.c
        // flags shr 6 and 0x70 moves imageDescription's slot from bits 10-12 into
        // RemoteImage.show's second slot. Example: 2048 shr 6 = 32.
        RemoteImage.show(
            imageUri, imageDescription, fill, null, null, scale, 0, false, false, 0, null,
            false, null, composer_, flags shr 6 and 0x70 or 0x30180, 0, 8152
        )

        // The gradient runs from transparent to black at 60% alpha and is emitted after the image
        // inside the same box.
        val gradient = arrayOf(Color2(Color2.transparent), Color2(Color2.withAlpha(0.6f, Color2.black)))
        n_2.a(y_2.e(fill, Gradients.vertical(UiUtils.toList(gradient), 0.0f, 0.0f, 14)), composer_, 6)

        // The text column is placed bottom-start through the box scope, with 20f given to b_2.B
        // and 215f and 500f given to B0_2.o.
        val titled = B0_2.o(b_2.B(boxScope.e(outer, Alignments.bottomStart), 20f), 215f, 500f)
        // LandingLambda(10) captures no argument, so it is created once, when P returns l.a, and
        // reused afterwards.
        var semantics = composer_.P()
        if (semantics === l.a) {
            semantics = LandingLambda(10)
            composer_.m0(semantics)
        }
        val merged = SemanticsModifiers.semantics(titled, true, semantics as Function1<*, *>)

        val column = u_2.a(h_2.c, Alignments.start, composer_, 0)
        val hash1 = java.lang.Long.hashCode(composer_.T)
        val locals1 = composer_.l()
        val materialized1 = Materializer.materialize(composer_, merged)
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals1, ComposeNodeSetters.setLocals)
        HashUtils.setUpNode(hash1, composer_, ComposeNodeSetters.setKeyHash, composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized1, ComposeNodeSetters.setModifier)

        val textStyle = AppTextStyle.H4
        val textColor = Color2.white
        // headline1 keeps its slot with flags and 0xe. headline2 moves from bits 4-6 to the first
        // slot with shr 3, so 32 becomes 4.
        AppText.styled(headline1, null, textColor, 0, textStyle, 0, false, false, composer_, flags and 0xe or 0x6180, 234)
        AppText.styled(
            headline2, null, textColor, 0, AppTextStyle.H1, 0, false, false, composer_, flags shr 3 and 0xe or 0x6180, 234
        )

        // The two p(true) calls close the text column and then the outer box, the reverse of their
        // f0 order.
        composer_.p(true)
        composer_.p(true)
    } else {
        composer_.V()
        // When the body does not run, the caller's modifier, not ModifierCompanion.instance, goes
        // to the restart lambda.
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = ComposeScreenLambda(headline1, headline2, backgroundImageUri, imageDescription, outer, changed, 1)
    }
}

fun ActionButton(onClick: Action, modifier: ModifierCompanion?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(44455619)
    val flags = changed or 0x30
    var outer = modifier
    if (composer_.S(flags and 1, (flags and 0x13) != 18)) {
        outer = ModifierCompanion.instance
        composer_.b0(1526076287)
        composer_.p(false)
    } else {
        composer_.V()
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = ActionButtonLambda(onClick, outer, changed, 0)
    }
}

fun PairingDialog(
    visible: Boolean,
    onDismiss: Action,
    onPairingFlowClick: Action,
    composer: m_2,
    changed: Int,
) {
    val composer_ = composer as r_2
    composer_.d0(-107450620)
    var flags = changed
    if ((changed and 6) == 0) {
        flags = flags or (if (composer_.g(visible)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer_.h(onDismiss)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer_.h(onPairingFlowClick)) 256 else 128)
    }
    if (composer_.S(flags and 1, (flags and 0x93) != 146)) {
        composer_.b0(-1312363170)
        composer_.p(false)
    } else {
        composer_.V()
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = PairingDialogLambda(changed, 0, onDismiss, onPairingFlowClick, visible)
    }
}

/**
 * Lays out an H4 title over a message in the secondary color at size 14, 8f apart. They sit in a
 * full-width column given horizontalPadding and 20f through b_2.C.
 */
fun TitledMessage(title: String, message: String, modifier: ModifierCompanion?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(-1255230843)
    // With both strings reported unchanged, flags = 2 + 16 + 0x180 = 0x192. Masked with 0x93 that
    // is 0x92 = 146, the value compared in the S test.
    val flags = changed or (if (composer_.f(title)) 4 else 2) or
        (if (composer_.f(message)) 32 else 16) or 0x180

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x93) != 146)) {
        outer = ModifierCompanion.instance
        val padded = b_2.C(B0_2.d(outer, 1.0F), AppDimens.horizontalPadding, 20f)

        val column = u_2.a(h_2.c, Alignments.start, composer_, 0)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, padded)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        AppText.styled(
            title, null, 0L, 0, AppTextStyle.H4, 0, false, false, composer_, flags and 0xe or 0x6000, 238
        )
        b_2.g(composer_, B0_2.f(outer, 8f))
        // message's slot is shifted down three bits to sit first for AppText.sized: 32 shr 3 = 4.
        AppText.sized(
            message, null, AppColors.secondaryText, 0, 14, null, null, 0, null, 0, composer_,
            flags shr 3 and 0xe or 0x6180, 1002
        )

        composer_.p(true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        // ComposeLambda variant 1 gets title, message and outer; UserGreeting and
        // VerticalListEntry use variants 2 and 3 with other argument types.
        scope.d = ComposeLambda(title, message, outer, changed, 1)
    }
}

/**
 * Shows a clickable featured entry: the item's image at the ratio 1.3333334 given to b_2.j, then
 * 16f of space and the item's title. item must be non-null when the body runs, because item!!
 * guards the image URL. onClick may be null and is passed as is to y_2.k.
 */
fun FeaturedItem(item: LearnContentItem?, onClick: Action?, modifier: UiModifier?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(1766791973)
    var flags = changed
    // Each slot is computed only when the caller left it zero. For item, bit 8 of changed selects
    // h over f.
    if ((changed and 6) == 0) {
        flags = flags or (if (if ((changed and 8) == 0) composer_.f(item) else composer_.h(item)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer_.h(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer_.f(modifier)) 256 else 128)
    }

    if (composer_.S(flags and 1, (flags and 0x93) != 146)) {
        val clickable = y_2.k(B0_2.d(modifier, 1.0F), false, null, null, onClick, 15)
        // itemChanged is 1 when the item slot equals 4, or when bit 8 is set and h(item) is true.
        // Example: slot 2 with bit 8 clear gives 0, so the stored MultiCallback is kept.
        val itemChanged = if ((flags and 0xe) != 4 && ((flags and 8) == 0 || !composer_.h(item))) 0 else 1
        var semantics = composer_.P()
        if (itemChanged != 0 || semantics === l.a) {
            semantics = MultiCallback(1, item)
            composer_.m0(semantics)
        }
        // The semantics lambda captures only item, so a new onClick alone does not rebuild it.
        val withSemantics = SemanticsModifiers.semantics(clickable, true, semantics as (Any?) -> Unit)

        val column = u_2.a(h_2.c, Alignments.start, composer_, 0)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, withSemantics)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        // This inner full-width box holds only the image. The p(true) right after the image closes
        // it, so the spacer and title are emitted in the outer column.
        val companion = ModifierCompanion.instance
        val fill = B0_2.d(companion, 1.0F)
        val policy = n_2.d(Alignments.topStart, false)
        val hash1 = java.lang.Long.hashCode(composer_.T)
        val locals1 = composer_.l()
        val materialized1 = Materializer.materialize(composer_, fill)
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, policy, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals1, ComposeNodeSetters.setLocals)
        HashUtils.setUpNode(hash1, composer_, ComposeNodeSetters.setKeyHash, composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized1, ComposeNodeSetters.setModifier)

        // item!! throws NullPointerException for a null item before any image request is made.
        RemoteImage.show(
            Uri.parse(item!!.imageUrl), null,
            b_2.j(B0_2.d(companion, 1.0F), 1.3333334f),
            null, null, ContentScales.standard, 0, false, false, 0, null, true, null,
            composer_, 197040, 48, 6104
        )

        composer_.p(true)

        b_2.g(composer_, B0_2.f(companion, 16f))
        AppText.body(item.title, null, AppColors.primaryText, 0, null, 0, composer_, 0, 122)

        composer_.p(true)
    } else {
        composer_.V()
    }
    val scope = composer_.t()
    if (scope != null) {
        // ItemRestartLambda variant 0 keeps the caller's modifier, which this function uses
        // directly instead of ModifierCompanion.instance.
        scope.d = ItemRestartLambda(item, onClick, modifier, changed, 0)
    }
}

/**
 * Renders a header block on the header's own background color with 20f padding. It holds up to
 * three headlines in H5, H4 and H6, a description paragraph, and a placeholder-colored box when a
 * featured image URL exists. Each text part is left out when its string is empty. headlineOne,
 * headlineTwo, headlineThree and description must not be null, since each is read with !! outside
 * any try.
 */
fun SectionHeader(header: Header, modifier: ModifierCompanion?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(-515704481)
    // For header, bit 8 of changed chooses h over f, and 0x30 fills the modifier slot. Example:
    // changed 0 with f false gives 0x32, and 0x32 and 0x13 = 0x12 = 18.
    val flags = (if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer_.f(header) else composer_.h(header)) 4 else 2) or changed
    } else {
        changed
    }) or 0x30

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x13) != 18)) {
        outer = ModifierCompanion.instance

        // Falls back to the theme background when the header color is missing or invalid
        val background: Long = try {
            // A null backgroundColor throws at bg!!, which the catch turns into the theme
            // background. An empty string becomes null and parses the literal "#FFFFFF". An
            // unparseable string makes Color.parseColor throw IllegalArgumentException, which is
            // also caught.
            var bg: String? = header.backgroundColor
            if (bg!!.length <= 0) bg = null
            ColorUtils.fromArgb(Color.parseColor(bg ?: "#FFFFFF"))
        } catch (e: Exception) {
            (composer_.j(ThemeLocals.colors) as ThemeColors).background
        }

        val fill = B0_2.d(outer, 1.0F)
        val shape = ColorUtils.rectangle
        // The background and 20f padding apply to the outer box only; the inner column
        // materializes the bare outer modifier.
        val padded = b_2.B(y_2.f(fill, background, shape), 20f)

        val box = n_2.d(Alignments.topStart, false)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, padded)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, box, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        val column = u_2.a(h_2.c, Alignments.start, composer_, 0)
        val hash1 = java.lang.Long.hashCode(composer_.T)
        val locals1 = composer_.l()
        val materialized1 = Materializer.materialize(composer_, outer)
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals1, ComposeNodeSetters.setLocals)
        HashUtils.setUpNode(hash1, composer_, ComposeNodeSetters.setKeyHash, composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized1, ComposeNodeSetters.setModifier)

        // An empty headline is turned into null, so a single null check drops both cases. Keys
        // 1485486196 and 1485486197 keep the two branches apart.
        var headlineOne: String? = header.headlineOne
        if (headlineOne!!.length <= 0) headlineOne = null
        if (headlineOne == null) {
            composer_.b0(1485486196)
            composer_.p(false)
        } else {
            composer_.b0(1485486197)
            AppText.styled(
                headlineOne, b_2.F(outer, 0f, 0f, 0f, 8f, 7), 0L, 0,
                AppTextStyle.H5, 0, false, false, composer_, 24624, 236
            )
            composer_.p(false)
        }

        var headlineTwo: String? = header.headlineTwo
        if (headlineTwo!!.length <= 0) headlineTwo = null
        // Here the shared p(false) after the if closes whichever b0 ran, while the first headline
        // and the description close inside each branch.
        if (headlineTwo == null) {
            composer_.b0(1485786772)
        } else {
            composer_.b0(1485786773)
            AppText.styled(
                headlineTwo, b_2.F(outer, 0f, 0f, 0f, 8f, 7), 0L, 0,
                AppTextStyle.H4, 0, false, false, composer_, 24624, 236
            )
        }
        composer_.p(false)

        var headlineThree: String? = header.headlineThree
        if (headlineThree!!.length <= 0) headlineThree = null
        if (headlineThree == null) {
            composer_.b0(1486089332)
        } else {
            composer_.b0(1486089333)
            AppText.styled(
                headlineThree, b_2.F(outer, 0f, 0f, 0f, 8f, 7), 0L, 0,
                AppTextStyle.H6, 0, false, false, composer_, 24624, 236
            )
        }
        composer_.p(false)

        var description: String? = header.description
        if (description!!.length <= 0) description = null
        if (description == null) {
            composer_.b0(1486388296)
            composer_.p(false)
        } else {
            composer_.b0(1486388297)
            // The description gets 16f from b_2.F instead of the 8f used under each headline.
            AppText.paragraph(
                description, b_2.F(outer, 0f, 0f, 0f, 16f, 7), 0L, 0, false, composer_, 48, 28
            )
            composer_.p(false)
        }

        // featuredImage may be null, so ?. is used and no !! can throw here. A non-empty url
        // decides only whether the box below is emitted.
        var featuredImageUrl: String? = header.featuredImage?.url
        if (featuredImageUrl != null && featuredImageUrl.length <= 0) {
            featuredImageUrl = null
        }
        if (featuredImageUrl == null) {
            composer_.b0(1486650773)
        } else {
            composer_.b0(1486650774)
            // The box uses the theme placeholder color at the ratio 1.7777778 given to b_2.j, with
            // the same rectangle shape as the background.
            n_2.a(
                y_2.f(
                    b_2.j(B0_2.d(outer, 1.0F), 1.7777778f),
                    (composer_.j(ThemeLocals.colors) as ThemeColors).placeholder,
                    shape
                ),
                composer_, 0
            )
        }
        composer_.p(false)

        // Closes the headline column, then the background box.
        composer_.p(true)
        composer_.p(true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = SectionHeaderLambda(header, outer, changed, 0)
    }
}

/**
 * Shows a title in the given textStyle and, when the list has items, a carousel of that list. list
 * must be non-null because list!! is read for the emptiness check; an empty list leaves only the
 * title. The title is limited by the 270f given to B0_2.n and gets 20f from b_2.D.
 */
fun CarouselSection(
    title: String,
    list: ArrayList<*>?,
    onCarouselItemClick: Callback,
    textStyle: AppTextStyle?,
    composer: m_2,
    changed: Int,
) {
    val composer_ = composer as r_2
    composer_.d0(-59562906)
    // Unchanged arguments give 2 + 16 + 128 = 0x92, and 0x92 and 0x493 = 0x92, which differs from
    // 1170 (0x492). So S's second argument is true unless changed itself carries 0x400, as
    // textStyle adds no bit.
    val flags = changed or (if (composer_.f(title)) 4 else 2) or
        (if (composer_.h(list)) 32 else 16) or
        (if (composer_.h(onCarouselItemClick)) 256 else 128)

    if (composer_.S(flags and 1, (flags and 0x493) != 1170)) {
        val outer = ModifierCompanion.instance
        val column = u_2.a(h_2.c, Alignments.start, composer_, 0)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, outer)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        val padded = b_2.D(B0_2.n(outer, 270f), 20f, 0.0f, 2)
        var semantics = composer_.P()
        if (semantics === l.a) {
            // LandingLambda(11) captures nothing, so it is created once, when P returns l.a.
            semantics = LandingLambda(11)
            composer_.m0(semantics)
        }
        val withSemantics = SemanticsModifiers.semantics(padded, false, semantics as Function1<*, *>)

        AppText.styled(
            title, withSemantics, 0L, 0, textStyle, 0, false, false, composer_, flags and 0xe or 0x6000, 236
        )

        if (!list!!.isEmpty()) {
            composer_.b0(-878444187)
            // list keeps its second-slot bits with flags and 0x70. The callback slot moves up one
            // position with shl 3, so 256 becomes 2048 for Carousels.show.
            Carousels.show(
                "", list, CarouselData.C1, onCarouselItemClick, null, null, false, 0L, 0L, 0L,
                composer_, flags and 0x70 or 0x61c6 or (flags shl 3 and 0x1c00), 992
            )
        } else {
            composer_.b0(-879749690)
        }
        composer_.p(false)
        composer_.p(true)
    } else {
        composer_.V()
    }
    val scope = composer_.t()
    if (scope != null) {
        // ListSectionLambda variant 0 takes textStyle last; VerticalListSection uses variant 1
        // with a modifier in that position.
        scope.d = ListSectionLambda(changed, 0, title, list, onCarouselItemClick, textStyle)
    }
}

/**
 * Builds a hero block in one box. The box holds a 675f tall band in heroBackground, then a column
 * with a centered H2 headline and subtitle 68f from the top. Below them are a 215f tall area with
 * a translucent circle behind the image, a 16f gap and, for a non-empty list, another 32f gap and
 * a carousel. list must be non-null because list!! is read.
 */
fun HeroCarouselSection(
    headline: String,
    subtitle: String,
    imageUri: Uri,
    list: ArrayList<*>?,
    onCarouselItemClick: Callback,
    modifier: ModifierCompanion?,
    composer: m_2,
    changed: Int,
) {
    val composer_ = composer as r_2
    composer_.d0(19345068)
    // There are five argument slots plus 0x30000 for the modifier. Unchanged input gives 0x2 +
    // 0x10 + 0x80 + 0x400 + 0x2000 + 0x30000 = 0x32492, which masked with 0x12493 is 0x12492 =
    // 74898.
    val flags = changed or (if (composer_.f(headline)) 4 else 2) or
        (if (composer_.f(subtitle)) 32 else 16) or
        (if (composer_.h(imageUri)) 256 else 128) or
        (if (composer_.h(list)) 2048 else 1024) or
        (if (composer_.h(onCarouselItemClick)) 16384 else 8192) or 0x30000

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x12493) != 74898)) {
        outer = ModifierCompanion.instance
        val wrapped = B0_2.q(outer)
        val box = n_2.d(Alignments.topStart, false)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, wrapped)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, box, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        // The band is emitted before the text column inside the same box, using a rectangle shape.
        n_2.a(
            y_2.f(B0_2.f(B0_2.d(outer, 1.0F), 675f), AppColors.heroBackground, ColorUtils.rectangle),
            composer_, 0
        )

        val textBlock = b_2.F(B0_2.d(outer, 1.0F), 0.0f, 68f, 0.0f, 0.0f, 13)
        val alignment = Alignments.centerHorizontally
        val column = u_2.a(h_2.c, alignment, composer_, 48)
        val hash1 = java.lang.Long.hashCode(composer_.T)
        val locals1 = composer_.l()
        val materialized1 = Materializer.materialize(composer_, textBlock)
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals1, ComposeNodeSetters.setLocals)
        HashUtils.setUpNode(hash1, composer_, ComposeNodeSetters.setKeyHash, composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized1, ComposeNodeSetters.setModifier)

        val headlineStyle = AppTextStyle.H2
        val horizontalPadding = AppDimens.horizontalPadding
        // headline keeps its slot with flags and 0xe. The subtitle call below shifts its slot with
        // shr 3, so 32 becomes 4.
        AppText.styled(
            headline,
            b_2.F(b_2.D(outer, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 10f, 7),
            0L, 3, headlineStyle, 0, false, false, composer_, flags and 0xe or 0x6000, 228
        )
        AppText.body(
            subtitle,
            b_2.F(b_2.D(outer, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 40f, 7),
            AppColors.secondaryText, 3, null, 0, composer_, flags shr 3 and 0xe, 112
        )

        val imageBlock = B0_2.k(outer, 215f)
        val imageBox = n_2.d(Alignments.center, false)
        val hash2 = java.lang.Long.hashCode(composer_.T)
        val locals2 = composer_.l()
        val materialized2 = Materializer.materialize(composer_, imageBlock)
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, imageBox, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals2, ComposeNodeSetters.setLocals)
        HashUtils.setUpNode(hash2, composer_, ComposeNodeSetters.setKeyHash, composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized2, ComposeNodeSetters.setModifier)

        // The circle fills b_2.j(outer, 1.0F) inside the 215f area, in the theme placeholder color
        // at 30% alpha. The image after it is 0.8 of the width at ratio 1.0.
        n_2.a(
            y_2.f(
                b_2.j(outer, 1.0F),
                Color2.withAlpha(0.3f, (composer_.j(ThemeLocals.colors) as ThemeColors).placeholder),
                ShapeFactory.circle
            ),
            composer_, 0
        )

        val imageSized = b_2.j(B0_2.d(outer, 0.8f), 1.0f)
        val contentScale = ContentScales.hero
        // imageUri's slot moves from bits 7-9 to the first position with shr 6: 256 shr 6 = 4.
        RemoteImage.show(
            imageUri, null, imageSized, null, null, contentScale, 0, false, false, 0, null,
            true, null, composer_, flags shr 6 and 0xe or 0x301b0, 48, 6104
        )
        // This closes only the image area, so the 16f spacer and the carousel are emitted inside
        // the text column.
        composer_.p(true)
        b_2.g(composer_, B0_2.f(outer, 16f))
        // An empty list adds neither the 32f gap nor the carousel, only the b0 key 1127195642.
        if (!list!!.isEmpty()) {
            composer_.b0(1131052817)
            b_2.g(composer_, B0_2.f(outer, 32f))
            // The list slot moves from bits 10-12 to the second position (2048 shr 6 = 32). The
            // callback moves from bits 13-15 to the fourth (16384 shr 3 = 2048).
            Carousels.show(
                "", list, CarouselData.C1, onCarouselItemClick, null, null, true, 0L, 0L, 0L,
                composer_, flags shr 6 and 0x70 or 0x1861c6 or (flags shr 3 and 0x1c00), 928
            )
        } else {
            composer_.b0(1127195642)
        }
        composer_.p(false)
        // Closes the text column, then the outer box.
        composer_.p(true)
        composer_.p(true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = CarouselComposeLambda(headline, subtitle, imageUri, list, onCarouselItemClick, outer, changed)
    }
}

/**
 * Shows an H4 categories title over a horizontal row of labels: the search hint first, then the
 * label of each entry in Category.all, in that order. Example: with three categories the labels
 * hold four strings, and the search hint sits at index 0. The row gets a callback from
 * ActionDispatcher that ties the labels to onCategoryClick.
 */
fun CategoryList(
    onCategoryClick: Callback,
    modifier: ModifierCompanion?,
    composer: m_2,
    changed: Int,
) {
    val composer_ = composer as r_2
    composer_.d0(90911340)
    val flags = changed or (if (composer_.h(onCategoryClick)) 4 else 2) or 0x30

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x13) != 18)) {
        outer = ModifierCompanion.instance
        // Category labels are resolved with Context.getString, while the search hint uses
        // UiUtils.stringRes with the composer; both end up as plain strings in one list.
        val context = composer_.j(AndroidCompositionLocals_androidKt.b) as Context
        composer_.b0(1466457599)
        // The label list is rebuilt on every body pass inside its own b0 group and is not stored
        // through m0.
        val items = UiUtils.newList()
        items.add(UiUtils.stringRes(R.string.search_hint, composer_))
        val categories = Category.all
        // The capacity comes from CollectionUtils.sizeOrDefault with 10 as the fallback. The cast
        // to Category throws ClassCastException for any other element.
        val list = ArrayList<String>(CollectionUtils.sizeOrDefault(categories, 10))
        val iterator = categories.iterator()
        while (iterator.hasNext()) {
            val category = iterator.next() as Category
            val string = context.getString(category.labelRes)
            list.add(string)
        }
        items.addAll(list)
        val labels = UiUtils.build(items)
        composer_.p(false)

        // spacing 20f is used twice: given to b_2.D for the column and as the title's bottom value
        // in b_2.F.
        val spacing = 20f
        val paddedForTitle = b_2.D(outer, 0.0f, spacing, 1)
        val column = u_2.a(h_2.c, Alignments.start, composer_, 0)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, paddedForTitle)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        val titleStyle = AppTextStyle.H4
        val title = UiUtils.stringRes(R.string.learn_categories_title, composer_)
        val horizontalPadding = AppDimens.horizontalPadding
        AppText.styled(
            title,
            b_2.F(b_2.D(outer, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7),
            0L, 0, titleStyle, 0, false, false, composer_, 1597440, 172
        )

        val fillWidth = B0_2.d(outer, 1.0F)
        val itemSpacing = 8f
        val rowModifier = b_2.D(fillWidth, 0.0f, itemSpacing, 1)
        val contentPadding = b_2.d(horizontalPadding, 2)
        val arrangement = h_2.h(itemSpacing)
        // The callback is rebuilt when f(labels) is true or the onCategoryClick slot equals 4.
        // Example: slot 2 with f false keeps the stored ActionDispatcher.
        val changedLabels = composer_.f(labels) or ((flags and 0xe) == 4)
        var clickCallback = composer_.P()
        if (changedLabels || clickCallback === l.a) {
            clickCallback = ActionDispatcher(1, labels, onCategoryClick)
            composer_.m0(clickCallback)
        }
        // The 8f spacing is both given to b_2.D for the row and turned into the item arrangement
        // by h_2.h.
        LazyRows.row(
            rowModifier,
            null,
            contentPadding,
            arrangement,
            null, null, false, null,
            clickCallback as Callback,
            composer_, 24576, 490
        )
        composer_.p(true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        // ModifierRestartLambda is shared with InfoCard, which uses variant 1 where this uses
        // variant 2.
        scope.d = ModifierRestartLambda(onCategoryClick, outer, changed, 2)
    }
}

/**
 * Lays out an H2 headline limited by 270f, the featured item through FeaturedItem, and, for a
 * non-empty carouselItems, a 60f gap and a titled carousel. Each carousel element is converted
 * with toContentCarouselItem for display, while the click callback is built from the unconverted
 * carouselItems. Taps on the featured item and on the carousel both go to onCarouselItemClick.
 */
fun FeaturedCarouselSection(
    headline: String,
    carouselTitle: String,
    featuredItem: LearnContentItem,
    carouselItems: List<*>,
    onCarouselItemClick: Callback,
    modifier: ModifierCompanion?,
    composer: m_2,
    changed: Int,
) {
    val composer_ = composer as r_2
    composer_.d0(38763862)
    var flags = changed
    // Slots are computed only where changed left them zero. For featuredItem and carouselItems,
    // bits 0x200 and 0x1000 of changed choose h over f.
    if ((changed and 6) == 0) {
        flags = flags or (if (composer_.f(headline)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer_.f(carouselTitle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or
            (if (if ((changed and 0x200) == 0) composer_.f(featuredItem) else composer_.h(featuredItem)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or
            (if (if ((changed and 0x1000) == 0) composer_.f(carouselItems) else composer_.h(carouselItems)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer_.h(onCarouselItemClick)) 16384 else 8192)
    }
    flags = flags or 0x30000

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (0x12493 and flags) != 74898)) {
        outer = ModifierCompanion.instance
        val sized = B0_2.d(outer, 1.0f)
        val column = u_2.a(h_2.c, Alignments.start, composer_, 0)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, sized)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        val headlineStyle = AppTextStyle.H2
        val titleBlock = B0_2.n(outer, 270f)
        val horizontalPadding = AppDimens.horizontalPadding
        AppText.styled(
            headline,
            b_2.F(b_2.D(titleBlock, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 25f, 7),
            AppColors.primaryText, 0, headlineStyle, 0, false, false, composer_, flags and 0xe or 0x6000, 232
        )

        // callbackBits is the onCarouselItemClick slot; 16384 means h reported it changed above.
        val callbackBits = 0xe000 and flags
        val callbackChanged = if (callbackBits == 16384) 1 else 0
        // The featured handler is rebuilt when the featuredItem slot (flags and 0x380) is 256, or
        // bit 0x200 is set and h(featuredItem) is true, or callbackChanged is 1. It captures both
        // the callback and the item.
        val featuredChanged = (if ((flags and 0x380) != 256 &&
            ((flags and 0x200) == 0 || !composer_.h(featuredItem))) 0 else 1) or callbackChanged
        var clickHandler = composer_.P()
        val empty = l.a
        if (featuredChanged != 0 || clickHandler === empty) {
            clickHandler = ActionDispatcher2(1, onCarouselItemClick, featuredItem)
            composer_.m0(clickHandler)
        }
        // flags shr 6 and 0xe moves the featuredItem slot to FeaturedItem's first slot: 256 shr 6
        // = 4. FeaturedItem gets only the horizontal padding from b_2.D.
        FeaturedItem(
            featuredItem,
            clickHandler as Action,
            b_2.D(outer, horizontalPadding, 0.0f, 2),
            composer_,
            flags shr 6 and 0xe
        )

        if (!carouselItems.isEmpty()) {
            composer_.b0(614571311)
            b_2.g(composer_, B0_2.f(outer, 60f))

            // Every element must be a LearnContentItem or the cast throws ClassCastException. The
            // mapped list is rebuilt on each pass and not stored.
            val carouselEntries = ArrayList<Any?>(CollectionUtils.sizeOrDefault(carouselItems, 10))
            val iterator = carouselItems.iterator()
            while (iterator.hasNext()) {
                carouselEntries.add((iterator.next() as LearnContentItem).toContentCarouselItem())
            }
            val carouselStyle = CarouselData.C1

            // listChanged follows the featuredChanged rule, but for the carouselItems slot (flags
            // and 0x1c00 equal to 2048) and bit 0x1000.
            val listChanged = (if (callbackBits == 16384) 1 else 0) or
                (if ((flags and 0x1c00) != 2048 && ((flags and 0x1000) == 0 || !composer_.h(carouselItems))) 0 else 1)
            var clickCallback = composer_.P()
            if (listChanged != 0 || clickCallback === empty) {
                clickCallback = CarouselItemLambda(carouselItems, onCarouselItemClick, 0)
                composer_.m0(clickCallback)
            }
            val carouselClick = clickCallback as Callback

            val textColor = AppColors.primaryText
            // carouselTitle's slot moves to the first position with shr 3, so 32 becomes 4. The
            // primary text color is passed twice, followed by carouselAccent.
            Carousels.show(
                carouselTitle, carouselEntries, carouselStyle, carouselClick, null, outer, true, textColor, textColor,
                AppColors.carouselAccent, composer_, flags shr 3 and 0xe or 0x1b61c0, 0
            )
        } else {
            composer_.b0(612150242)
        }
        composer_.p(false)
        composer_.p(true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = FeaturedCarouselSectionLambda(
            headline, carouselTitle, featuredItem, carouselItems, onCarouselItemClick, outer, changed, 0
        )
    }
}

/**
 * Wraps PromotionalBannerContent(info, 0) in a full-width card given 20f and 16f through b_2.C, a
 * shape from ShapeFactory.rounded(0f) and an elevation built from 0f. info may be null and is
 * handed to the content lambda as is.
 */
fun InfoCard(info: PromotionalBannerData?, modifier: ModifierCompanion?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(2026719787)
    // Unchanged info gives 2 or 0x30 = 0x32, and 0x32 and 0x13 = 18, the value compared in the S
    // test.
    val flags = (if (composer_.f(info)) 4 else 2) or changed or 0x30

    var outer = modifier
    if (composer_.S(flags and 1, (flags and 0x13) != 18)) {
        outer = ModifierCompanion.instance
        val padded = b_2.C(B0_2.d(outer, 1.0F), 20f, 16f)
        val flat = 0f
        // The card content comes from ComposableLambdaFactory.remember with key 913089273 and
        // captures info.
        MaterialWidgets.card(
            padded,
            ShapeFactory.rounded(flat), null,
            MaterialWidgets.cardElevation(flat, 62),
            null,
            ComposableLambdaFactory.remember(913089273, PromotionalBannerContent(info, 0), composer_),
            composer_, 196608, 20
        )
    } else {
        composer_.V()
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = ModifierRestartLambda(info, outer, changed, 1)
    }
}

/**
 * Places the fixed "Learn" heading at the center and a search icon button at the end of a
 * full-width box. The box gets 20f from b_2.D and AppDimens.topPadding at the top. When visible is
 * true both use white; otherwise the theme content color is read. visible adds no bits of its own
 * to flags, so only the caller's changed value can reflect it.
 */
fun SearchBar(onSearchClick: Action, modifier: ModifierCompanion?, visible: Boolean, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(707583862)
    val flags = changed or (if (composer_.h(onSearchClick)) 32 else 16) or 0x180

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x493) != 1170)) {
        outer = ModifierCompanion.instance
        // Each branch opens its own b0 key and closes it with p(false) before yielding the color.
        val tint: Long = if (visible) {
            composer_.b0(1383265243)
            composer_.p(false)
            Color2.white
        } else {
            composer_.b0(1383266431)
            val contentColor = (composer_.j(ThemeLocals.colors) as ThemeColors).content
            composer_.p(false)
            contentColor
        }

        val padded = b_2.F(
            b_2.D(B0_2.d(outer, 1.0f), 20f, 0.0f, 2),
            0f, AppDimens.topPadding, 0f, 0f, 13
        )
        val measure = n_2.d(Alignments.topStart, false)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, padded)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, measure, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        val boxScope = androidx.compose.foundation.layout.r_2.b
        val headingStyle = AppTextStyle.H4

        // LandingLambda(12) and LandingLambda(13) capture nothing, so each is created only when P
        // returns the l.a sentinel.
        var titleSemantics = composer_.P()
        val empty = l.a
        if (titleSemantics === empty) {
            titleSemantics = LandingLambda(12)
            composer_.m0(titleSemantics)
        }
        AppText.styled(
            "Learn",
            boxScope.e(SemanticsModifiers.semantics(outer, false, titleSemantics as Function1<*, *>), Alignments.center),
            tint, 3, headingStyle, 0, false, false, composer_, 24582, 224
        )

        var buttonSemantics = composer_.P()
        if (buttonSemantics === empty) {
            buttonSemantics = LandingLambda(13)
            composer_.m0(buttonSemantics)
        }

        // onSearchClick's slot moves to the first position with shr 3, so 32 becomes 4. The icon
        // content captures tint, so its color follows visible.
        MaterialWidgets.iconButton(
            onSearchClick,
            boxScope.e(SemanticsModifiers.semantics(outer, false, buttonSemantics as Function1<*, *>), Alignments.centerEnd),
            false, null, null,
            ComposableLambdaFactory.remember(-78801126, SearchIconComposable(tint), composer_),
            composer_, flags shr 3 and 0xe or 0x180000, 60
        )

        composer_.p(true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = BooleanContentComposable(onSearchClick, outer, visible, changed, 0)
    }
}

/**
 * Draws the footer: the learn_footer_background painter behind a full-width box, holding a column
 * padded by horizontalPadding and 70f. The column has an H2 line, a body line and a rounded button
 * that calls onFooterClick. Both texts are literals in the code, and the button's content is the
 * top-level defaultLambda.
 */
fun FooterBanner(onFooterClick: Action, modifier: ModifierCompanion?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(1496100203)
    var flags = changed or 0x30
    // onFooterClick is checked only when changed leaves its slot zero; 0x30 always fills the
    // modifier slot.
    if ((changed and 6) == 0) {
        flags = flags or (if (composer_.h(onFooterClick)) 4 else 2)
    }

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x13) != 18)) {
        outer = ModifierCompanion.instance
        val painter = IconsKt.painter(R.drawable.learn_footer_background, composer_, 0)
        // a_2.a gets the painter and ContentScales.background on the full-width modifier, and its
        // result becomes the box's modifier.
        val background = a_2.a(B0_2.d(outer, 1.0f), painter, null, ContentScales.background, 0f, null, 54)

        val box = n_2.d(Alignments.center, false)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, background)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, box, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        val sized = B0_2.d(outer, 1.0f)
        val padded = b_2.C(sized, AppDimens.horizontalPadding, 70f)
        val alignment = Alignments.start
        val column = u_2.a(h_2.c, alignment, composer_, 0)
        val hash1 = java.lang.Long.hashCode(composer_.T)
        val locals1 = composer_.l()
        val materialized1 = Materializer.materialize(composer_, padded)
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals1, ComposeNodeSetters.setLocals)
        HashUtils.setUpNode(hash1, composer_, ComposeNodeSetters.setKeyHash, composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized1, ComposeNodeSetters.setModifier)

        val headingStyle = AppTextStyle.H2
        val textColor = AppColors.primaryText
        AppText.styled(
            "TASTE THE WOOD FIRED DIFFERENCE",
            b_2.F(B0_2.d(outer, 1.0f), 0.0f, 0.0f, 0.0f, 14f, 7),
            textColor,
            0, headingStyle, 0, false, false, composer_, 24630, 232
        )
        AppText.body(
            "Explore our wide range of pellet dalvetro.",
            b_2.F(B0_2.d(outer, 1.0f), 0.0f, 0.0f, 0.0f, 36f, 7),
            textColor, 0, null, 0, composer_, 54, 120
        )

        val contentPadding = ThemeDefaults.contentPadding
        // The button container color is the fixed ARGB long converted by ColorUtils.fromArgbLong,
        // with white content.
        val colors = ThemeDefaults.buttonColors(
            ColorUtils.fromArgbLong(4293417515L), Color2.white, 0L, composer_, 12
        )
        // onFooterClick keeps its first slot with flags and 0xe; 80f is the corner value for
        // ShapeFactory.rounded.
        MaterialWidgets.button(
            onFooterClick, null, false, ShapeFactory.rounded(80f), colors, null, null, null,
            defaultLambda, composer_, flags and 0xe or 0x30000000, 486
        )

        composer_.p(true)
        composer_.p(true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = FooterBannerLambda(onFooterClick, outer, changed, 0)
    }
}

/**
 * Builds a product card: a square image area made from the item's drawable, with the uppercase
 * title and an outlined button inside it. Then come a 10f gap, the subtitle at 0.8 width and a
 * closing 60f spacer. The whole card and the button both report item to onItemClick through
 * ItemAdapter, variant 0 for the card and 1 for the button.
 */
fun ProductItem(item: ArticleSummary, onItemClick: Callback, modifier: ModifierCompanion?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(-308839396)
    var flags = changed
    if ((changed and 6) == 0) {
        // For item, bit 8 of changed picks h over f.
        flags = changed or (if (if ((changed and 8) == 0) composer_.f(item) else composer_.h(item)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer_.h(onItemClick)) 32 else 16)
    }
    flags = flags or 0x180

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x93) != 146)) {
        outer = ModifierCompanion.instance
        val sized = B0_2.d(outer, 1.0f)
        val horizontalPadding = AppDimens.horizontalPadding
        val paddedBlock = b_2.D(sized, horizontalPadding, 0.0f, 2)

        val callbackBits = flags and 0x70
        val itemBits = flags and 0xe
        // The card handler is rebuilt when the callback slot is 32, the item slot is 4, or bit 8
        // is set and h(item) is true. Example: slots 16 and 2 with bit 8 clear keep the stored
        // handler.
        val clickChanged = (if (callbackBits == 32) 1 else 0) or
            (if (itemBits != 4 && ((flags and 8) == 0 || !composer_.h(item))) 0 else 1)
        var clickHandler = composer_.P()
        val empty = l.a
        if (clickChanged != 0 || clickHandler === empty) {
            clickHandler = ItemAdapter(onItemClick, item, 0)
            composer_.m0(clickHandler)
        }
        val clickable = y_2.k(paddedBlock, false, null, null, clickHandler as Action, 15)
        // The semantics lambda depends only on item, so a new onItemClick alone keeps it.
        val itemChanged = if (itemBits != 4 && ((flags and 8) == 0 || !composer_.h(item))) 0 else 1
        var semantics = composer_.P()
        if (itemChanged != 0 || semantics === empty) {
            semantics = MultiCallback(2, item)
            composer_.m0(semantics)
        }
        val withSemantics = SemanticsModifiers.semantics(clickable, false, semantics as (Any?) -> Unit)

        val alignment = Alignments.centerHorizontally
        val column = u_2.a(h_2.c, alignment, composer_, 48)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, withSemantics)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        // b_2.j with 1.0f keeps the image area square. The image or placeholder, the title and the
        // button are all emitted before this box is closed.
        val square = b_2.j(B0_2.d(outer, 1.0f), 1.0f)
        val center = Alignments.center
        val imageBox = n_2.d(center, false)
        val hash1 = java.lang.Long.hashCode(composer_.T)
        val locals1 = composer_.l()
        val materialized1 = Materializer.materialize(composer_, square)
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, imageBox, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals1, ComposeNodeSetters.setLocals)
        HashUtils.setUpNode(hash1, composer_, ComposeNodeSetters.setKeyHash, composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized1, ComposeNodeSetters.setModifier)

        val drawable: Drawable? = item.image
        var imageShown: Unit? = null
        if (drawable == null) {
            composer_.b0(-143461982)
            composer_.p(false)
        } else {
            composer_.b0(-143461981)
            // Rasterizes the drawable at its intrinsic size
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            val bitmap: Bitmap
            if (drawable is BitmapDrawable) {
                val bitmapDrawable = drawable as BitmapDrawable
                // A BitmapDrawable without a bitmap throws IllegalArgumentException here.
                if (bitmapDrawable.bitmap == null) throw IllegalArgumentException("bitmap is null")
                // Example: intrinsic 200 by 100 over a 400 by 200 bitmap gives a new filtered 200
                // by 100 bitmap. Equal sizes reuse the drawable's own bitmap.
                bitmap = if (intrinsicWidth == bitmapDrawable.bitmap.width && intrinsicHeight == bitmapDrawable.bitmap.height) {
                    bitmapDrawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(bitmapDrawable.bitmap, intrinsicWidth, intrinsicHeight, true)
                }
            } else {
                // Other drawables are drawn into a new ARGB_8888 bitmap. Bitmap.createBitmap
                // throws IllegalArgumentException when either intrinsic size is zero or negative,
                // which covers drawables with no intrinsic size.
                val bounds = drawable.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                // Bounds are set to the bitmap size only for the draw and then restored, so the
                // drawable keeps its previous bounds afterwards.
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                drawable.draw(Canvas(bitmap))
                drawable.setBounds(left, top, right, bottom)
            }
            val bitmapImage = BitmapImage(bitmap)
            val sizedImage = B0_2.d(outer, 1.0f)
            val contentScale = ContentScales.standard
            // The painter is rebuilt when f(bitmapImage) is true or on the first pass; bitmapImage
            // is a new object on every body pass.
            val changedImage = composer_.f(bitmapImage)
            var painter = composer_.P()
            if (changedImage || painter === empty) {
                painter = BitmapPainters.create(bitmapImage, 1)
                composer_.m0(painter)
            }
            y_2.c(painter as BitmapPainter, item.imageDescription, sizedImage, center, contentScale, 1.0f, null, composer_, 24968, 0)
            composer_.p(false)
            // imageShown records that the image branch ran, which picks between the placeholder
            // and an empty group below.
            imageShown = Unit
        }
        // Placeholder when the item has no image
        if (imageShown == null) {
            // The placeholder is a square box in the theme placeholder color, the same shape as
            // the image area.
            composer_.b0(-143112735)
            n_2.a(
                y_2.f(
                    b_2.j(B0_2.d(outer, 1.0f), 1.0f),
                    (composer_.j(ThemeLocals.colors) as ThemeColors).placeholder,
                    ColorUtils.rectangle
                ),
                composer_, 0
            )
            composer_.p(false)
        } else {
            composer_.b0(965203284)
            composer_.p(false)
        }

        val textBlock = b_2.B(B0_2.d(outer, 1.0f), horizontalPadding)
        // This column opens before the square box is closed, so the title and button are placed
        // inside the image area.
        val textColumn = u_2.a(h_2.e, alignment, composer_, 54)
        val hash2 = java.lang.Long.hashCode(composer_.T)
        val locals2 = composer_.l()
        val materialized2 = Materializer.materialize(composer_, textBlock)
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, textColumn, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals2, ComposeNodeSetters.setLocals)
        HashUtils.setUpNode(hash2, composer_, ComposeNodeSetters.setKeyHash, composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized2, ComposeNodeSetters.setModifier)

        var itemTitle = item.title
        if (itemTitle == null) {
            composer_.b0(1933744757)
        } else {
            composer_.b0(1933744758)
            // Locale.ROOT keeps the uppercase result independent of the device language. A null
            // title adds only the b0 key 1933744757.
            itemTitle = itemTitle.uppercase(Locale.ROOT)
            val headingStyle = AppTextStyle.H2
            val titleColor = AppColors.primaryText
            AppText.styled(
                itemTitle, b_2.F(outer, 0.0f, 0.0f, 0.0f, 20f, 7),
                titleColor, 3, headingStyle, 0, false, false, composer_, 24624, 224
            )
        }
        composer_.p(false)

        // This follows the same rebuild rule as the card handler, but builds ItemAdapter variant
        // 1.
        val buttonChanged = (if (callbackBits == 32) 1 else 0) or
            (if (itemBits != 4 && ((flags and 8) == 0 || !composer_.h(item))) 0 else 1)
        var buttonClick = composer_.P()
        if (buttonChanged != 0 || buttonClick === empty) {
            buttonClick = ItemAdapter(onItemClick, item, 1)
            composer_.m0(buttonClick)
        }
        val onButtonClick = buttonClick as Action
        val contentPadding = ThemeDefaults.contentPadding
        val outlineColor = AppColors.primaryText
        MaterialWidgets.outlinedButton(
            onButtonClick, null, false, null, ThemeDefaults.outlinedButtonColors(outlineColor, composer_),
            y_2.a(1f, outlineColor), null,
            ComposableLambdaFactory.remember(-1454091720, ItemRowScreenLambda(0, item), composer_),
            composer_, 805306368, 430
        )

        // Closes the text column and then the square image box, so the spacer and subtitle that
        // follow belong to the outer column.
        composer_.p(true)
        composer_.p(true)

        b_2.g(composer_, B0_2.f(outer, 10f))
        val descriptionColor = AppColors.secondaryText
        val narrow = B0_2.d(outer, 0.8f)
        val start = Alignments.start
        val labelBlock = narrow.then(P_2(start))
        // The subtitle is limited to 0.8 of the width and aligned start through P_2, in the
        // secondary color.
        AppText.body(item.subtitle, labelBlock, descriptionColor, 5, null, 0, composer_, 0, 112)

        SpacerHelpers.spacerThenEnd(outer, 60f, composer_, true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = ItemRestartLambda(item, onItemClick, outer, changed, 1)
    }
}

/**
 * Shows a 44f circular avatar with a 2f white border that runs onClick when tapped. Its
 * description is a greeting built from the stored user's first and last names. uri may be null,
 * and RemoteImage.show also gets R.drawable.avatar_placeholder.
 */
fun UserGreeting(uri: Uri?, onClick: Action, modifier: UiModifier?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(-211597383)
    val flags = changed or (if (composer_.h(uri)) 4 else 2) or
        (if (composer_.h(onClick)) 32 else 16) or 0x180

    val outer: UiModifier?
    if (composer_.S(flags and 1, (flags and 0x93) != 146)) {
        val outerModifier = ModifierCompanion.instance
        val os = arrayOfNulls<Any>(2)
        val preferences = Preferences
        os[0] = preferences.user.firstName
        os[1] = preferences.user.lastName
        // Both names are read from Preferences.user on every body pass and formatted into
        // R.string.user_greeting. The greeting serves as both the semantics text and the image
        // description.
        val greeting = UiUtils.formattedStringRes(R.string.user_greeting, os, composer_)

        val avatarSize = 44f
        val sized = B0_2.k(outerModifier, avatarSize)
        val shape = ShapeFactory.circle
        // The clip comes before the border from y_2.g and before the click, so both follow the
        // circle.
        val clicked = y_2.k(
            y_2.g(ClipModifiers.clip(sized, shape), 2f, Color2.white, shape),
            false, null, null, onClick, 15
        )
        val changedGreeting = composer_.f(greeting)
        var descriptionSemantics = composer_.P()
        // DescriptionSemantics variant 1 is rebuilt whenever f(greeting) is true, so a changed
        // name yields a new description.
        if (changedGreeting || descriptionSemantics === l.a) {
            descriptionSemantics = DescriptionSemantics(greeting, 1)
            composer_.m0(descriptionSemantics)
        }
        val withSemantics = SemanticsModifiers.semantics(clicked, false, descriptionSemantics as Callback)

        val box = n_2.d(Alignments.topStart, false)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, withSemantics)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, box, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        // The image is clipped to the same circle and 44f size as the box. uri keeps its first
        // slot with flags and 0xe.
        RemoteImage.show(
            uri, greeting,
            ClipModifiers.clip(B0_2.k(outerModifier, avatarSize), shape),
            shape, null, ContentScales.standard, R.drawable.avatar_placeholder, false, false, 0, null,
            true, null, composer_, flags and 0xe or 0x30000, 48, 6032
        )

        composer_.p(true)
        // The value handed to the restart lambda after the body is outerModifier, not the caller's
        // modifier.
        outer = outerModifier
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        scope.d = ComposeLambda(uri, onClick, outer, changed, 2)
    }
}

/**
 * Shows an H4 title, a 16f gap and a column of entries spaced 12f apart, with one
 * VerticalListEntry per list element. list must be non-null and every element a VerticalListItem,
 * or the !! or the cast throws. An empty list leaves the title and an empty column.
 */
fun VerticalListSection(
    title: String,
    list: ArrayList<*>?,
    onItemClick: Callback,
    modifier: ModifierCompanion?,
    composer: m_2,
    changed: Int,
) {
    val composer_ = composer as r_2
    composer_.d0(1439326411)
    // 0xc00 fills the modifier slot. Unchanged input gives 0x92 or 0xc00 = 0xc92, and 0xc92 and
    // 0x493 = 0x492 = 1170.
    val flags = changed or (if (composer_.f(title)) 4 else 2) or
        (if (composer_.h(list)) 32 else 16) or
        (if (composer_.h(onItemClick)) 256 else 128) or 0xc00

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x493) != 1170)) {
        outer = ModifierCompanion.instance
        val sized = B0_2.d(outer, 1.0f)
        val topArrangement = h_2.c
        val start = Alignments.start
        val column = u_2.a(topArrangement, start, composer_, 0)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, sized)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        val headingStyle = AppTextStyle.H4
        val horizontalPadding = AppDimens.horizontalPadding
        AppText.styled(
            title, b_2.D(outer, horizontalPadding, 0.0f, 2), 0L, 0, headingStyle, 0, false, false,
            composer_, flags and 0xe or 0x6000, 236
        )
        b_2.g(composer_, B0_2.f(outer, 16f))

        val itemSpacing = h_2.h(12f)
        val padded = b_2.D(outer, horizontalPadding, 0.0f, 2)
        val itemColumn = u_2.a(itemSpacing, start, composer_, 6)
        val hash1 = java.lang.Long.hashCode(composer_.T)
        val locals1 = composer_.l()
        val materialized1 = Materializer.materialize(composer_, padded)
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, itemColumn, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals1, ComposeNodeSetters.setLocals)
        HashUtils.setUpNode(hash1, composer_, ComposeNodeSetters.setKeyHash, composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized1, ComposeNodeSetters.setModifier)

        composer_.b0(-1649246517)
        val iterator = list!!.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next() as VerticalListItem
            // Each item's handler is rebuilt when the onItemClick slot is 256 or h(item) is true,
            // giving each item its own ActionDispatcher2 variant 2.
            val itemChanged = ((flags and 0x380) == 256) or composer_.h(item)
            var clickHandler = composer_.P()
            if (itemChanged || clickHandler === l.a) {
                clickHandler = ActionDispatcher2(2, onItemClick, item)
                composer_.m0(clickHandler)
            }
            // changed 8 sets bit 8 in the entry's item slot. The entry's flags and 0xe are then 12
            // or 10, never 4, so its semantics rebuild depends on h(item) alone.
            VerticalListEntry(item, clickHandler as Action, null, composer_, 8)
        }
        z2_2.q(composer_, false, true, true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        // ListSectionLambda variant 1 takes outer in the last position.
        scope.d = ListSectionLambda(changed, 1, title, list, onItemClick, outer)
    }
}

/**
 * Shows one entry as a full-width clickable column: the item's image at the ratio 1.14 given to
 * b_2.j, a 16f gap and the title. item must be non-null because item!! guards the image URL.
 * onClick may be null and goes as is to y_2.k.
 */
fun VerticalListEntry(item: VerticalListItem?, onClick: Action?, modifier: ModifierCompanion?, composer: m_2, changed: Int) {
    val composer_ = composer as r_2
    composer_.d0(-868824754)
    // Unchanged item and onClick give 2 + 16 + 0x180 = 0x192, and 0x192 and 0x93 = 146.
    val flags = changed or (if (composer_.h(item)) 4 else 2) or
        (if (composer_.h(onClick)) 32 else 16) or 0x180

    val outer: ModifierCompanion?
    if (composer_.S(flags and 1, (flags and 0x93) != 146)) {
        outer = ModifierCompanion.instance
        val clickable = y_2.k(B0_2.d(outer, 1.0f), false, null, null, onClick, 15)
        // Unlike FeaturedItem, h(item) is consulted here without first checking bit 8.
        val itemChanged = if ((flags and 0xe) != 4 && !composer_.h(item)) 0 else 1
        var semantics = composer_.P()
        if (itemChanged != 0 || semantics === l.a) {
            semantics = MultiCallback(3, item)
            composer_.m0(semantics)
        }
        val withSemantics = SemanticsModifiers.semantics(clickable, true, semantics as (Any?) -> Unit)

        val column = u_2.a(h_2.c, Alignments.start, composer_, 0)
        val hash = java.lang.Long.hashCode(composer_.T)
        val locals = composer_.l()
        val materialized = Materializer.materialize(composer_, withSemantics)
        val factory = ComposeNodeSetters.factory
        composer_.f0()
        if (composer_.S) composer_.k(factory) else composer_.p0()
        t_2.I(composer_, column, ComposeNodeSetters.setMeasurePolicy)
        t_2.I(composer_, locals, ComposeNodeSetters.setLocals)
        t_2.w(composer_, hash, ComposeNodeSetters.setKeyHash)
        t_2.E(composer_, ComposeNodeSetters.checkNode)
        t_2.I(composer_, materialized, ComposeNodeSetters.setModifier)

        val imageUri = Uri.parse(item!!.imageUrl)
        RemoteImage.show(
            imageUri, null,
            b_2.j(B0_2.d(outer, 1.0f), 1.14f),
            null, null, ContentScales.standard, 0, false, true, 0, null,
            true, null, composer_, 100860336, 48, 5848
        )

        b_2.g(composer_, B0_2.f(outer, 16f))
        AppText.body(item.title, null, 0L, 0, null, 0, composer_, 0, 126)

        composer_.p(true)
    } else {
        composer_.V()
        outer = modifier
    }
    val scope = composer_.t()
    if (scope != null) {
        // ComposeLambda variant 3 carries item, onClick and outer.
        scope.d = ComposeLambda(item, onClick, outer, changed, 3)
    }
}
