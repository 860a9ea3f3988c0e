/*
 * Builds the profile screen's parts against the composer passed in as m_2 and cast to r_2: a card
 * button for adding a grill, a photo options sheet, an empty state for an account with no grills,
 * a list of grill cards, a round avatar with initials or icon fallback and a loading overlay, and
 * a header that combines avatar, photo sheet, name and follower stats. Most functions follow one
 * pattern. They call d0 with a fixed number, fold per-parameter bits from changed into a dirty
 * value, and ask S whether to emit content, calling V instead when it returns false. At the end,
 * if t() returns a scope, they store in its d field a scope object built from the resolved
 * arguments. Data flows downward: UserProfileHeader feeds UserAvatar, PhotoPickerDialog and
 * UserStats; GrillList falls back to NoDalvetroContent, which ends with AddGrillButton.
 * ProfileHeader, ProfileMenu and ClickableRow take plain functions and hand them on.
 */
package app.dalvetro.ui

import android.net.Uri
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.y_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import actions.CallbackLambda
import app.ui2.GrillScreens as GrillCards
import checks.Preconditions
import com.google.android.gms.internal.measurement.G1_2
import com.landevo.app.R
import com.landevo.app.network.graphql.model.User
import composable.ComposableFunction
import composable.ComposableLambdaFactory as ComposableLambdas
import components.AddGrillButtonContent
import components.RemoteImage as RemoteImages
import app.pairing2.SwitchedContent
import components.UserStatsScope
import defaults.NoOpLambda
import app.store.ModifierChainBuilder
import clipping.ClipModifiers as Clipping
import fonts.FontWeights
import graphics.ColorValues
import graphics.SolidBrush as SolidFill
import app.ui.grill.GrillViewModel
import helpers.HashUtils as NodeUpdates
import app.compose.lambda.IconsKt as ImageContent
import app.lambda.SwitchLambda
import material.Cards
import material.IconViews
import material.ProgressIndicatorKt as ProgressIndicators
import material.Sheets
import material.Texts
import material.TypeScale
import material.TypographyLocals
import node.NodeOps
import androidx.compose.ui.res.StringRes as Strings
import scaling.ContentScales as ScaleModes
import screens.GrillListScope
import screens.NoGrillsContentScope
import shapes.ShapeFactory
import support.AddGrillButtonLambda
import path.PathBuilder as VectorPathBuilder
import app.markdown.AppColors
import theme.AppText
import app.markdown.TypographyStyles
import app.markdown.AppTextStyle as TextStyleToken
import fonts.FontWeights as LabelWeight
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import vector.VectorIconBuilder as VectorBuilder
import vector.VectorDefaults
import java.util.Locale

/**
 * Four shared content values follow, each a ComposableFunction over a lambda with false and a
 * fixed number. The first three differ only in the SwitchLambda selector (27, 28 and 29, each with
 * a zero byte); the fourth wraps ProfileSwitchLambda(0) instead.
 */
@JvmField
val DefaultContentLambda = ComposableFunction(SwitchLambda(0.toByte(), 27), false, 635786251)

@JvmField
val SecondaryContentLambda = ComposableFunction(SwitchLambda(0.toByte(), 28), false, 1386090088)

@JvmField
val TertiaryContentLambda = ComposableFunction(SwitchLambda(0.toByte(), 29), false, -1882932080)

@JvmField
val QuaternaryContentLambda = ComposableFunction(ProfileSwitchLambda(0), false, 2003953325)

/**
 * Emits a full-width, rounded, clickable card whose content also receives onClick. Its bits in
 * changed start at 0x6 for onClick and 0x30 for modifier; in changed1, bit 2 marks modifier as
 * left out by the caller.
 */
fun AddGrillButton(onClick: () -> Unit, modifier: UiModifier?, composer: m_2, changed: Int, changed1: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(-252919067)
    // If the caller left onClick's bits (mask 6) at zero, h(onClick) picks 4 or 2 and that is ORed
    // into changed; otherwise changed is used as given. Example: changed = 0 with h true gives
    // dirty = 4.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
    // A nonzero value here makes the code set 0x30 in dirty now and swap in EmptyModifier.instance
    // at 92, so a null modifier from such a caller never reaches the layout.
    val modifierDefault = changed1 and 2
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // Only consulted when modifier was passed and the caller left its 0x30 bits clear;
        // f(modifier) then picks 32 or 16.
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // S gets bit 0 of dirty and whether dirty masked with 0x13 differs from 18 (0x12). Example:
    // dirty = 0x34 (onClick 4, modifier defaulted 0x30) masks to 0x10, which is not 18, so the
    // second argument is true.
    if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
        if (modifierDefault != 0) {
            resolvedModifier = EmptyModifier.instance
        }
        // The modifier chain is B0_2.d with 1.0f, then B0_2.f with scaledDp(108), then a clip to a
        // rounded shape of scaledDp(20). The card at 106 uses the same radius, so the clip and the
        // card's outline match.
        val cardModifier = Clipping.clip(
            B0_2.f(B0_2.d(resolvedModifier, 1.0f), ModifierChainBuilder.scaledDp(108, composerImpl)),
            ShapeFactory.rounded(ModifierChainBuilder.scaledDp(20, composerImpl))
        )
        // True only when onClick's three bits equal 4, the value set at 82 when h(onClick) is true
        // or passed in that way by the caller.
        val onClickChanged = (dirty and 0xe) == 4
        // The value P() returns is reused unless onClick changed or it is the marker l.a. In
        // either of those cases a new AddGrillButtonLambda(14, onClick) is built and handed to m0,
        // so the card's handler follows the current onClick.
        var clickHandler = composerImpl.P()
        if (onClickChanged || clickHandler === l.a) {
            clickHandler = AddGrillButtonLambda(14, onClick)
            composerImpl.m0(clickHandler)
        }
        // The cached handler goes to y_2.k together with false, two nulls and 15; this is where
        // the tap reaches onClick.
        val clickableModifier = y_2.k(cardModifier, false, null, null, clickHandler as () -> Unit, 15)
        val buttonColors = Cards.colors(AppColors.buttonContainer, composerImpl, 6)
        // Card arguments: container colours from buttonContainer, elevation scaledDp(0), and a
        // y_2.a border of scaledDp(1) in buttonBorder. The content lambda AddGrillButtonContent(1,
        // onClick) receives the same callback as the card's click.
        Cards.card(
            clickableModifier,
            ShapeFactory.rounded(ModifierChainBuilder.scaledDp(20, composerImpl)),
            buttonColors,
            Cards.elevation(ModifierChainBuilder.scaledDp(0, composerImpl), 62),
            y_2.a(ModifierChainBuilder.scaledDp(1, composerImpl), AppColors.buttonBorder),
            ComposableLambdas.create(-2026712141, AddGrillButtonContent(1, onClick), composerImpl),
            composerImpl,
            196608,
            0
        )
    } else {
        composerImpl.V()
    }
    // The scope receives the resolved modifier (EmptyModifier.instance when defaulted and emitted,
    // otherwise the caller's value) but the original changed and changed1.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = AddGrillButtonScope(onClick, resolvedModifier, changed, changed1)
    }
}

/**
 * Shows a modal sheet of photo actions while visible is true. The sheet content gets the dismiss,
 * upload and delete callbacks plus enabled; modifier and tint are resolved from defaults first.
 */
fun PhotoPickerDialog(visible: Boolean, onDismissRequest: () -> Unit, onUploadPhoto: () -> Unit, onDeletePhoto: () -> Unit, enabled: Boolean, modifier: EmptyModifier?, tint: Long, composer: m_2, changed: Int, changed1: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(-1457249674)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(visible)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // onDismissRequest, onUploadPhoto and onDeletePhoto each take their own three-bit slot
        // (0x70, 0x380, 0x1c00). Each slot uses its lower bit value when h reports false and the
        // higher one when true.
        dirty = dirty or (if (composerImpl.h(onDismissRequest)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onUploadPhoto)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onDeletePhoto)) 2048 else 1024)
    }
    // enabled fills the 0x6000 slot via g. 0x30000 is then set unconditionally, so the modifier
    // slot is never computed from the composer.
    var dirty1 = (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.g(enabled)) 16384 else 8192) else dirty) or 0x30000
    if ((0x180000 and changed) == 0) {
        // Bit 0x40 of changed1 marks tint as defaulted. In that case e(tint) is not consulted and
        // 524288 is always set; otherwise e(tint) picks 1048576 or 524288.
        dirty1 = dirty1 or (if ((changed1 and 0x40) == 0 && composerImpl.e(tint)) 1048576 else 524288)
    }
    var resolvedTint = tint
    val resolvedModifier: EmptyModifier?
    if (composerImpl.S(dirty1 and 1, (0x92493 and dirty1) != 599186)) {
        composerImpl.X()
        // When changed bit 0 is set and B() is false, the caller's modifier and tint are kept as
        // passed. Only the defaulted tint bits are cleared from dirty1.
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.V()
            if ((changed1 and 0x40) != 0) {
                dirty1 = dirty1 and 0x380000.inv()
            }
            resolvedModifier = modifier
        } else {
            // Otherwise the modifier becomes EmptyModifier, and a tint flagged by changed1 bit
            // 0x40 becomes 0L.
            resolvedModifier = EmptyModifier
            if ((changed1 and 0x40) != 0) {
                dirty1 = dirty1 and 0x380000.inv()
                resolvedTint = 0L
            }
        }
        composerImpl.q()
        val containerColor = AppColors.surface
        // SwitchedContent takes the callbacks in the order dismiss, upload, enabled, delete, which
        // differs from this function's parameter order.
        val content = ComposableLambdas.create(-718693925, SwitchedContent(onDismissRequest, onUploadPhoto, enabled, onDeletePhoto), composerImpl)
        // The flags follow the arguments to their new positions. Masking dirty1 with 0x7e keeps
        // visible and onDismissRequest. Shifting by 9 moves the modifier slot 0x70000 to 0x380 and
        // the tint slot 0x380000 to 0x1c00, because modifier and tint are the sheet's third and
        // fourth arguments.
        val shifted = dirty1 shr 9
        Sheets.modalSheet(
            visible, onDismissRequest, resolvedModifier, resolvedTint, null, null, null, containerColor, 0.0f, 0.0f, content, composerImpl,
            (dirty1 and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00),
            1904
        )
    } else {
        // On the skip path the modifier and tint stay exactly as passed, with no defaults applied.
        composerImpl.V()
        resolvedModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = PhotoPickerDialogScope(visible, onDismissRequest, onUploadPhoto, onDeletePhoto, enabled, resolvedModifier, resolvedTint, changed, changed1)
    }
}

/**
 * Empty state shown when there are no grills: a centred column with a placeholder image, a bold
 * title, a secondary message and the add-grill button.
 */
fun NoDalvetroContent(onAddGrill: () -> Unit, modifier: EmptyModifier?, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(416404794)
    // Only onAddGrill's slot is computed; 0x30 is always ORed in for the modifier.
    val dirty = (if ((changed and 6) == 0) (if (composerImpl.h(onAddGrill)) 4 else 2) or changed else changed) or 0x30
    val resolvedModifier: EmptyModifier?
    if (composerImpl.S(dirty and 1, (dirty and 0x13) != 18)) {
        resolvedModifier = EmptyModifier
        // The column is B0_2.d with 1.0f followed by b_2.C with scaledDp(25) and scaledDp(16). The
        // measure policy pairs h_2.h(scaledDp(16)) with centerHorizontally.
        val columnModifier = androidx.compose.foundation.layout.b_2.C(
            B0_2.d(resolvedModifier, 1.0f),
            ModifierChainBuilder.scaledDp(25, composerImpl),
            ModifierChainBuilder.scaledDp(16, composerImpl)
        )
        val centerHorizontally = Alignments.centerHorizontally
        val topArrangement = androidx.compose.foundation.layout.h_2.a
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.h_2.h(ModifierChainBuilder.scaledDp(16, composerImpl)), centerHorizontally, composerImpl, 48)
        // The hash, locals and materialized modifier are gathered before f0. After k(nodeFactory)
        // or p0, the five t_2 calls below pass them to the NodeOps setters; the closing p(true) at
        // 218 comes after all children.
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        val nodeFactory = NodeOps.nodeFactory
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        t_2.I(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
        t_2.I(composerImpl, locals, NodeOps.setLocals)
        t_2.w(composerImpl, keyHash, NodeOps.setKeyHash)
        t_2.E(composerImpl, NodeOps.attachCallback)
        t_2.I(composerImpl, materialized, NodeOps.setModifier)
        // The image is recipe_image_placeholder at B0_2.k with scaledDp(64), with "No Dalvetro" as
        // the description text.
        y_2.c(ImageContent.painter(R.drawable.recipe_image_placeholder, composerImpl, 0), "No Dalvetro", B0_2.k(resolvedModifier, ModifierChainBuilder.scaledDp(64, composerImpl)), null, null, 0.0f, null, composerImpl, 56, 120)
        val title = Strings.get(R.string.grill_profile_no_grill_title, composerImpl)
        val typographyLocal = TypographyLocals.local
        // Both text styles come from the same TypeScale read through j(TypographyLocals.local):
        // titleStyle here and bodyStyle for the message.
        val titleStyle = (composerImpl.j(typographyLocal) as TypeScale).titleStyle
        Texts.text(title, null, AppColors.textPrimary, 0L, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 1573248, 0, 131002)
        val message = Strings.get(R.string.grill_profile_no_grill_message, composerImpl)
        val bodyStyle = (composerImpl.j(typographyLocal) as TypeScale).bodyStyle
        Texts.text(message, null, AppColors.textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 384, 0, 131066)
        // Only onAddGrill's bits (dirty and 0xe) are passed, which is also AddGrillButton's first
        // slot. changed1 = 2 marks the modifier as left out, so the button falls back to
        // EmptyModifier.instance.
        AddGrillButton(onAddGrill, null, composerImpl, dirty and 0xe, 2)
        composerImpl.p(true)
    } else {
        composerImpl.V()
        resolvedModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = NoGrillsContentScope(onAddGrill, resolvedModifier, changed, 1)
    }
}

/**
 * Lays out a column with a header and one GrillCard per view model, followed by an add button. An
 * empty list instead shows NoDalvetroContent and no header.
 */
fun GrillList(grillViewModels: List<GrillViewModel>, modifier: EmptyModifier?, onGrillClick: (GrillViewModel) -> Unit, onAddGrill: () -> Unit, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(385881308)
    // Unlike the other functions, the caller's slot bits are not checked first. h is always
    // consulted for the list (4/2), onGrillClick (256/128) and onAddGrill (2048/1024), and 0x30 is
    // forced for the modifier.
    val dirty = changed or (if (composerImpl.h(grillViewModels)) 4 else 2) or 0x30 or
        (if (composerImpl.h(onGrillClick)) 256 else 128) or (if (composerImpl.h(onAddGrill)) 2048 else 1024)
    val resolvedModifier: EmptyModifier?
    if (composerImpl.S(dirty and 1, (dirty and 0x493) != 1170)) {
        resolvedModifier = EmptyModifier
        val emptyMarker = l.a
        val columnModifier = B0_2.d(resolvedModifier, 1.0f)
        val topArrangement = androidx.compose.foundation.layout.h_2.c
        val start = Alignments.start
        val measurePolicy = u_2.a(topArrangement, start, composerImpl, 0)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        val nodeFactory = NodeOps.nodeFactory
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        t_2.I(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        t_2.I(composerImpl, locals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        t_2.w(composerImpl, keyHash, setKeyHash)
        val attachCallback = NodeOps.attachCallback
        t_2.E(composerImpl, attachCallback)
        val setModifier = NodeOps.setModifier
        t_2.I(composerImpl, materialized, setModifier)
        // Both branches call b0 with different numbers and share the p(false) at 274, so the
        // header exists only for a non-empty list.
        if (!grillViewModels.isEmpty()) {
            composerImpl.b0(-1197184682)
            val header = Strings.get(R.string.grill_profile_grills_header, composerImpl)
            val headerStyle = TextStyleToken.H4
            TypographyStyles.textByType(
                header,
                androidx.compose.foundation.layout.b_2.C(resolvedModifier, ModifierChainBuilder.scaledDp(25, composerImpl), ModifierChainBuilder.scaledDp(16, composerImpl)),
                0L, 0, headerStyle, 0, false, false, composerImpl, 24576, 236
            )
        } else {
            composerImpl.b0(-1199252816)
        }
        composerImpl.p(false)
        if (grillViewModels.isEmpty()) {
            composerImpl.b0(-1196839931)
            // Shifting dirty right by 9 moves onAddGrill's slot 0x1c00 into 0xe, where
            // NoDalvetroContent expects its first parameter. For example, 2048 becomes 4.
            NoDalvetroContent(onAddGrill, null, composerImpl, (dirty shr 9) and 0xe)
            composerImpl.p(false)
        } else {
            composerImpl.b0(-1196707189)
            // The inner column adds b_2.D with scaledDp(25), 0.0f and 2 to the full-width
            // modifier, with items spaced by h_2.h(scaledDp(8)).
            val listModifier = androidx.compose.foundation.layout.b_2.D(B0_2.d(resolvedModifier, 1.0f), ModifierChainBuilder.scaledDp(25, composerImpl), 0.0f, 2)
            val listPolicy = u_2.a(androidx.compose.foundation.layout.h_2.h(ModifierChainBuilder.scaledDp(8, composerImpl)), start, composerImpl, 0)
            val listKeyHash = composerImpl.T.hashCode()
            val listLocals = composerImpl.l()
            val listMaterialized = ModifierMaterializer.materialize(composerImpl, listModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            t_2.I(composerImpl, listPolicy, setMeasurePolicy)
            t_2.I(composerImpl, listLocals, setLocals)
            NodeUpdates.setUpNode(listKeyHash, composerImpl, setKeyHash, composerImpl, attachCallback)
            t_2.I(composerImpl, listMaterialized, setModifier)
            composerImpl.b0(1392907473)
            // For each view model, six values (ready, name, title, power, busy, description) are
            // read through t_2.m. Their values are cast to String, Boolean and List<GrillErrors>,
            // so each source must produce those types or the cast throws.
            for (viewModel in grillViewModels) {
                val nameState = t_2.m(viewModel.ready, composerImpl, 0)
                val grillName = t_2.m(viewModel.name, composerImpl, 0)
                val grillTitle = t_2.m(viewModel.title, composerImpl, 0)
                val powerState = t_2.m(viewModel.power, composerImpl, 0)
                val isFetching = t_2.m(viewModel.busy, composerImpl, 0)
                val descriptionState = t_2.m(viewModel.description, composerImpl, 0)
                val grill = viewModel.grill
                // The card id is the grill's device type value as text, not the thing's uuid,
                // which is passed separately.
                val id = grill.getDeviceTypeValue().toString()
                val name = grillName.value as String
                val description = grillName.value as String
                val title = grillTitle.value as String
                val powered = powerState.value as Boolean
                val working = isFetching.value as Boolean
                val uuid = grill.thing.uuid
                val details = descriptionState.value as List<com.landevo.app.grill.model.GrillErrors>
                val isConnected = nameState.value as Boolean
                // The handler is rebuilt when onGrillClick's slot equals 256 (h was true at 232),
                // when h(viewModel) is true, or when P() returns the marker. Because this sits
                // inside the loop, each item's P/m0 pair is visited in turn.
                val clickChanged = ((dirty and 0x380) == 256) or composerImpl.h(viewModel)
                var clickHandler = composerImpl.P()
                if (clickChanged || clickHandler === emptyMarker) {
                    clickHandler = CallbackLambda(10, onGrillClick, viewModel)
                    composerImpl.m0(clickHandler)
                }
                // Each card receives the click handler built just above, with false and null ahead
                // of it.
                GrillCards.GrillCard(
                    id, name, description, title, powered, working, uuid, details, isConnected, false,
                    null, clickHandler as () -> Unit, composerImpl, 805306368, 0, 1024
                )
            }
            composerImpl.p(false)
            // Passing changed1 = 0 means the modifier is supplied. It is b_2.F with scaledDp(8) as
            // its second value and 13 as its mask, and onAddGrill's bits again come from (dirty
            // shr 9) and 0xe.
            AddGrillButton(
                onAddGrill,
                androidx.compose.foundation.layout.b_2.F(resolvedModifier, 0.0f, ModifierChainBuilder.scaledDp(8, composerImpl), 0.0f, 0.0f, 13),
                composerImpl,
                (dirty shr 9) and 0xe,
                0
            )
            // These two closing calls, followed by the one at 336, end the inner list column and
            // the outer column in reverse order of opening.
            composerImpl.p(true)
            composerImpl.p(false)
        }
        composerImpl.p(true)
    } else {
        composerImpl.V()
        resolvedModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // GrillListScope takes changed and 6 ahead of the arguments, an order that differs from
        // this function's parameter list.
        scope.d = GrillListScope(changed, 6, grillViewModels, resolvedModifier, onGrillClick, onAddGrill)
    }
}

/**
 * Round avatar of the given size. It shows the remote image when avatarUrl has text, otherwise
 * initials or a person icon, and a dimmed overlay with a progress indicator when circular is true.
 */
fun UserAvatar(avatarUrl: String?, initialsSource: String, circular: Boolean, onClick: () -> Unit, size: Float, modifier: UiModifier?, composer: m_2, changed: Int, changed1: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(-584993076)
    // avatarUrl and initialsSource are tested with f rather than h and fill the 0xe and 0x70
    // slots.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(avatarUrl)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(initialsSource)) 32 else 16)
    }
    // changed1 bit 4 means circular was left out. Its slot is set to 0x180 now and the value
    // becomes false at 380, but only on the non-restarting path.
    val circularDefault = changed1 and 4
    if (circularDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(circular)) 256 else 128)
    }
    // changed1 bit 8 means onClick was left out. It is marked 0xc00 and replaced by a cached
    // NoOpLambda(21) at 383.
    val onClickDefault = changed1 and 8
    if (onClickDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 2048 else 1024)
    }
    // size goes into the 0x6000 slot via c(size), and the modifier slot 0x30000 is always set.
    val dirty1 = 0x30000 or (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.c(size)) 16384 else 8192) else dirty)
    var resolvedCircular = circular
    val resolvedOnClick: () -> Unit
    val resolvedModifier: UiModifier?
    if (composerImpl.S(dirty1 and 1, (0x12493 and dirty1) != 74898)) {
        composerImpl.X()
        val emptyMarker = l.a
        val baseModifier = EmptyModifier.instance
        // With changed bit 0 set and B() false, onClick and modifier are kept as passed. circular
        // also keeps its passed value even if changed1 flagged it as defaulted.
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.V()
            resolvedOnClick = onClick
            resolvedModifier = modifier
        } else {
            if (circularDefault != 0) {
                resolvedCircular = false
            }
            if (onClickDefault != 0) {
                var noOp = composerImpl.P()
                if (noOp === emptyMarker) {
                    noOp = NoOpLambda(21)
                    composerImpl.m0(noOp)
                }
                resolvedOnClick = noOp as () -> Unit
            } else {
                resolvedOnClick = onClick
            }
            // On this path the layout always starts from EmptyModifier.instance.
            resolvedModifier = baseModifier
        }
        composerImpl.q()
        val sizedModifier = B0_2.k(resolvedModifier, size)
        val circle = ShapeFactory.circle
        val clipped = Clipping.clip(sizedModifier, circle)
        // Compares the onClick slot against 2048, its value when h(onClick) was true. A defaulted
        // onClick carries 0xc00, which masks to 3072, so its no-op handler is rebuilt only when
        // P() returns the marker.
        val onClickChanged = (dirty1 and 0x1c00) == 2048
        var clickHandler = composerImpl.P()
        if (onClickChanged || clickHandler === emptyMarker) {
            clickHandler = AddGrillButtonLambda(16, resolvedOnClick)
            composerImpl.m0(clickHandler)
        }
        // The clickable, clipped, sized modifier gets y_2.g with scaledDp(2), accent at 0.3 alpha
        // and the circle shape; the image and overlay sit inside it.
        val boxModifier = y_2.g(
            y_2.k(clipped, false, null, null, clickHandler as () -> Unit, 15),
            ModifierChainBuilder.scaledDp(2, composerImpl),
            ColorValues.withAlpha(0.3f, AppColors.accent),
            circle
        )
        val center = Alignments.center
        val boxPolicy = n_2.d(center, false)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
        val nodeFactory = NodeOps.nodeFactory
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        t_2.I(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        t_2.I(composerImpl, locals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        t_2.w(composerImpl, keyHash, setKeyHash)
        val attachCallback = NodeOps.attachCallback
        t_2.E(composerImpl, attachCallback)
        val setModifier = NodeOps.setModifier
        t_2.I(composerImpl, materialized, setModifier)
        // A null, empty or whitespace-only URL goes to the placeholder branch; any other text is
        // parsed with Uri.parse and shown cropped and clipped to the circle.
        if (avatarUrl != null && !avatarUrl.isBlank()) {
            composerImpl.b0(2108559930)
            val uri = Uri.parse(avatarUrl)
            val contentScale = ScaleModes.crop
            RemoteImages.show(uri, "Profile Avatar", Clipping.clip(B0_2.c, circle), circle, null, contentScale, 0, false, true, 0, null, false, null, composerImpl, 100859952, 0, 7888)
            composerImpl.p(false)
        } else {
            composerImpl.b0(2109019753)
            // The placeholder is a nested box filling B0_2.c, painted with the surface colour in
            // the circle shape and centring its single child.
            val placeholderModifier = y_2.f(B0_2.c, AppColors.surface, circle)
            val placeholderPolicy = n_2.d(center, false)
            val placeholderKeyHash = composerImpl.T.hashCode()
            val placeholderLocals = composerImpl.l()
            val placeholderMaterialized = ModifierMaterializer.materialize(composerImpl, placeholderModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            t_2.I(composerImpl, placeholderPolicy, setMeasurePolicy)
            t_2.I(composerImpl, placeholderLocals, setLocals)
            NodeUpdates.setUpNode(placeholderKeyHash, composerImpl, setKeyHash, composerImpl, attachCallback)
            t_2.I(composerImpl, placeholderMaterialized, setModifier)
            // First letters of the words, at most two, as initials
            val words = initialsSource.split(" ")
            // Example: "grill  master pro" splits on single spaces into "grill", "", "master",
            // "pro". The empty word yields no letter, so letters is g, m, p and the initials are
            // "GM".
            val letters = ArrayList<String>()
            for (word in words) {
                val firstChar: Char? = if (word.length == 0) null else word[0]
                val letter = firstChar?.toString()
                if (letter != null) {
                    letters.add(letter)
                }
            }
            // Uppercasing with Locale.ROOT keeps the result independent of the device locale. An
            // empty or all-space initialsSource leaves this string empty and falls through to the
            // icon.
            val initials = letters.take(2).joinToString("").uppercase(Locale.ROOT)
            if (initials.length > 0) {
                composerImpl.b0(1089091473)
                val initialsStyle = TextStyleToken.H4
                TypographyStyles.textByType(initials, null, AppColors.textPrimary, 0, initialsStyle, 0, false, false, composerImpl, 24576, 234)
                composerImpl.p(false)
            } else {
                composerImpl.b0(1089311077)
                // Person icon vector, built once and cached
                var personIcon = G1_2.c
                if (personIcon == null) {
                    // The path is drawn on a 24 by 24 viewport. The first subpath is a circle of
                    // radius 4 centred at (12, 8), traced from (12, 12) through (16, 8), (12, 4)
                    // and (8, 8). The second runs from (12, 14) out to (4, 18), down to (4, 20),
                    // across to (20, 20), up to (20, 18) and back.
                    val builder = VectorBuilder("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidFill(ColorValues.black)
                    val path = VectorPathBuilder(1)
                    path.moveTo(12.0f, 12.0f)
                    path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                    path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
                    path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f)
                    path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
                    path.close()
                    path.moveTo(12.0f, 14.0f)
                    path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, fill)
                    personIcon = builder.build()
                    G1_2.c = personIcon
                }
                // The icon size is a fixed 48.0f on baseModifier, not a scaledDp value, and the
                // icon is tinted with iconTint.
                IconViews.icon(personIcon, "Default Avatar", B0_2.k(baseModifier, 48.0f), AppColors.iconTint, composerImpl, 432, 0)
                composerImpl.p(false)
            }
            composerImpl.p(true)
            composerImpl.p(false)
        }
        // The flag here is what UserProfileHeader passes as isAvatarLoading. When it is true, a
        // box filling B0_2.c at half-alpha black covers the avatar and holds an accent progress
        // indicator of scaledDp(36) with stroke scaledDp(3).
        if (resolvedCircular) {
            composerImpl.b0(2110112286)
            val overlayModifier = y_2.f(B0_2.c, ColorValues.withAlpha(0.5f, ColorValues.black), ShapeFactory.circle)
            val overlayPolicy = n_2.d(center, false)
            val overlayKeyHash = composerImpl.T.hashCode()
            val overlayLocals = composerImpl.l()
            val overlayMaterialized = ModifierMaterializer.materialize(composerImpl, overlayModifier)
            val overlayFactory = NodeOps.nodeFactory
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(overlayFactory)
            } else {
                composerImpl.p0()
            }
            t_2.I(composerImpl, overlayPolicy, NodeOps.setMeasurePolicy)
            t_2.I(composerImpl, overlayLocals, NodeOps.setLocals)
            t_2.w(composerImpl, overlayKeyHash, NodeOps.setKeyHash)
            t_2.E(composerImpl, NodeOps.attachCallback)
            t_2.I(composerImpl, overlayMaterialized, NodeOps.setModifier)
            ProgressIndicators.CircularProgressIndicator(
                B0_2.k(baseModifier, ModifierChainBuilder.scaledDp(36, composerImpl)),
                AppColors.accent,
                ModifierChainBuilder.scaledDp(3, composerImpl),
                0L, 0, 0.0f, composerImpl, 0, 56
            )
            composerImpl.p(true)
        } else {
            // The empty branch still calls b0 with its own number, so both branches end at the
            // shared p(false) on 532.
            composerImpl.b0(2104430544)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    } else {
        composerImpl.V()
        resolvedOnClick = onClick
        resolvedModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // The scope stores resolvedCircular and resolvedOnClick, so a defaulted circular or
        // onClick is stored as false or the no-op.
        scope.d = UserAvatarScope(avatarUrl, initialsSource, resolvedCircular, resolvedOnClick, size, resolvedModifier, changed, changed1)
    }
}

/**
 * Profile header column: a 120-unit avatar box with the photo sheet, then the user's name and
 * follower stats when user is not null. It takes three changed ints because it has more parameters
 * than one int's slots can hold.
 */
fun UserProfileHeader(user: User?, modifier: EmptyModifier?, followers: Int, isAvatarLoading: Boolean, onAvatarClick: () -> Unit, showPhotoDialog: Boolean, onDismissPhotoDialog: () -> Unit, onUploadPhoto: () -> Unit, onDeletePhoto: () -> Unit, photoOptionsEnabled: Boolean, onFollowersClick: () -> Unit, onFollowingClick: () -> Unit, composer: m_2, changed: Int, changed1: Int, changed2: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(-749812600)
    val userDirty = (if (composerImpl.h(user)) 4 else 2) or changed
    val withModifier = userDirty or 0x30
    // changed2 bit 4 means followers was left out. 0x1b0 combines the forced modifier bits 0x30
    // with 0x180 for followers, and the value becomes 0 at 579.
    val followersDefault = changed2 and 4
    var dirty = if (followersDefault != 0) {
        userDirty or 0x1b0
    } else {
        withModifier or (if (composerImpl.d(followers)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Only isAvatarLoading, showPhotoDialog, onUploadPhoto, onDeletePhoto and
        // photoOptionsEnabled are added here, in the slots at 0xc00, 0x30000, 0xc00000, 0x6000000
        // and 0x30000000. onAvatarClick and onDismissPhotoDialog contribute no bits.
        dirty = dirty or (if (composerImpl.g(isAvatarLoading)) 2048 else 1024)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(showPhotoDialog)) 131072 else 65536)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onUploadPhoto)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onDeletePhoto)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(photoOptionsEnabled)) 536870912 else 268435456)
    }
    // Slot numbering starts again in the second int: onFollowersClick uses 0x6 and
    // onFollowingClick uses 0x30.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.h(onFollowersClick)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(onFollowingClick)) 32 else 16)
    }
    var resolvedFollowers = followers
    val resolvedModifier: EmptyModifier?
    if (composerImpl.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        resolvedModifier = EmptyModifier
        resolvedFollowers = if (followersDefault != 0) 0 else followers
        // The outer column uses b_2.C with scaledDp(25) and scaledDp(24), and centres its children
        // with h_2.h(scaledDp(20)) spacing.
        val columnModifier = androidx.compose.foundation.layout.b_2.C(
            B0_2.d(resolvedModifier, 1.0f),
            ModifierChainBuilder.scaledDp(25, composerImpl),
            ModifierChainBuilder.scaledDp(24, composerImpl)
        )
        val centerHorizontally = Alignments.centerHorizontally
        val topArrangement = androidx.compose.foundation.layout.h_2.a
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.h_2.h(ModifierChainBuilder.scaledDp(20, composerImpl)), centerHorizontally, composerImpl, 48)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        val nodeFactory = NodeOps.nodeFactory
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        t_2.I(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        t_2.I(composerImpl, locals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        t_2.w(composerImpl, keyHash, setKeyHash)
        val attachCallback = NodeOps.attachCallback
        t_2.E(composerImpl, attachCallback)
        val setModifier = NodeOps.setModifier
        t_2.I(composerImpl, materialized, setModifier)
        val avatarBoxModifier = B0_2.k(resolvedModifier, ModifierChainBuilder.scaledDp(120, composerImpl))
        val avatarBoxPolicy = n_2.d(Alignments.topStart, false)
        val avatarKeyHash = composerImpl.T.hashCode()
        val avatarLocals = composerImpl.l()
        val avatarMaterialized = ModifierMaterializer.materialize(composerImpl, avatarBoxModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        t_2.I(composerImpl, avatarBoxPolicy, setMeasurePolicy)
        t_2.I(composerImpl, avatarLocals, setLocals)
        NodeUpdates.setUpNode(avatarKeyHash, composerImpl, setKeyHash, composerImpl, attachCallback)
        t_2.I(composerImpl, avatarMaterialized, setModifier)
        val avatarUrl = user?.avatar
        // A null user gives avatarUrl null and an empty name, so UserAvatar shows its person icon.
        val fullName = user?.getFullName(true) ?: ""
        val avatarSize = ModifierChainBuilder.scaledDp(120, composerImpl)
        // Shifting by 3 moves isAvatarLoading from 0x1c00 to 0x380 and onAvatarClick from 0xe000
        // to 0x1c00, which are UserAvatar's circular and onClick slots. 0x1f80 keeps just those
        // two. changed1 = 32 leaves bits 4 and 8 clear, so both values count as passed.
        val shifted = dirty shr 3
        UserAvatar(avatarUrl, fullName, isAvatarLoading, onAvatarClick, avatarSize, null, composerImpl, shifted and 0x1f80, 32)
        // Shifting by 15 lines up showPhotoDialog (0x70000 to 0xe) through photoOptionsEnabled
        // (0x70000000 to 0xe000) with the sheet's first five slots, and 0xfffe drops bit 0.
        // changed1 = 96 includes 0x40, so the sheet's tint defaults to 0L.
        PhotoPickerDialog(showPhotoDialog, onDismissPhotoDialog, onUploadPhoto, onDeletePhoto, photoOptionsEnabled, null, 0L, composerImpl, (dirty shr 15) and 0xfffe, 96)
        composerImpl.p(true)
        // The name and the stats each have their own null check with paired b0 numbers. A null
        // user emits neither, only the avatar box.
        if (user == null) {
            composerImpl.b0(-776700788)
            composerImpl.p(false)
        } else {
            composerImpl.b0(-776700787)
            TypographyStyles.textByType(user.getFullName(true), null, 0L, 0, TextStyleToken.H4, 0, false, false, composerImpl, 24576, 238)
            composerImpl.p(false)
        }
        if (user == null) {
            composerImpl.b0(-776505767)
            composerImpl.p(false)
        } else {
            composerImpl.b0(-776505766)
            // UserStats gets followers from dirty's 0x380 slot shifted into 0x70. Shifting left by
            // 9 moves onFollowersClick (0x6) to 0x1c00 and onFollowingClick (0x30) to 0xe000.
            // changed1 = 4 sets neither bit 8 nor bit 0x10, so both callbacks count as passed.
            val shiftedLeft = dirty1 shl 9
            UserStats(user, resolvedFollowers, null, onFollowersClick, onFollowingClick, composerImpl, (shifted and 0x70) or (shiftedLeft and 0x1c00) or (shiftedLeft and 0xe000), 4)
            composerImpl.p(false)
        }
        composerImpl.p(true)
    } else {
        composerImpl.V()
        resolvedModifier = modifier
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = UserProfileHeaderScope(
            user, resolvedModifier, resolvedFollowers, isAvatarLoading, onAvatarClick, showPhotoDialog, onDismissPhotoDialog,
            onUploadPhoto, onDeletePhoto, photoOptionsEnabled, onFollowersClick, onFollowingClick, changed, changed1, changed2
        )
    }
}

/**
 * Row of two equally weighted tappable columns: the followers count from the parameter, and the
 * following count from user.followingCount. Each column calls its callback through
 * StatClickLambda.
 */
fun UserStats(user: User, followers: Int, modifier: EmptyModifier?, onFollowersClick: () -> Unit, onFollowingClick: () -> Unit, composer: m_2, changed: Int, changed1: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(386500860)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(user)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.d(followers)) 32 else 16)
    }
    // 0x180 is always set for the modifier. The followers default at 671 adds 0xc00 to the same
    // base, giving 0xd80.
    var dirty1 = dirty or 0x180
    val followersClickDefault = changed1 and 8
    var resolvedFollowersClick = onFollowersClick
    if (followersClickDefault != 0) {
        dirty1 = dirty or 0xd80
    } else if ((changed and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(onFollowersClick)) 2048 else 1024)
    }
    val followingClickDefault = changed1 and 0x10
    var pendingFollowingClick = onFollowingClick
    if (followingClickDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(onFollowingClick)) 16384 else 8192)
    }
    val resolvedFollowingClick: () -> Unit
    val resolvedModifier: EmptyModifier?
    if (composerImpl.S(dirty1 and 1, (dirty1 and 0x2493) != 9362)) {
        resolvedModifier = EmptyModifier
        val emptyMarker = l.a
        // Each defaulted callback becomes a NoOpLambda(21) taken from P() or created and given to
        // m0 when P() returns the marker. The followers default is checked first, then the
        // following default.
        if (followersClickDefault != 0) {
            var noOp = composerImpl.P()
            if (noOp === emptyMarker) {
                noOp = NoOpLambda(21)
                composerImpl.m0(noOp)
            }
            resolvedFollowersClick = noOp as () -> Unit
        }
        if (followingClickDefault != 0) {
            var noOp = composerImpl.P()
            if (noOp === emptyMarker) {
                noOp = NoOpLambda(21)
                composerImpl.m0(noOp)
            }
            pendingFollowingClick = noOp as () -> Unit
        }
        val rowModifier = B0_2.d(resolvedModifier, 1.0f)
        // The row uses w0_2.a with h_2.f and Alignments.top, and spans B0_2.d at 1.0f.
        val rowPolicy = w0_2.a(androidx.compose.foundation.layout.h_2.f, Alignments.top, composerImpl, 6)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
        val nodeFactory = NodeOps.nodeFactory
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        t_2.I(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        t_2.I(composerImpl, locals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        t_2.w(composerImpl, keyHash, setKeyHash)
        val attachCallback = NodeOps.attachCallback
        t_2.E(composerImpl, attachCallback)
        val setModifier = NodeOps.setModifier
        t_2.I(composerImpl, materialized, setModifier)
        val centerHorizontally = Alignments.centerHorizontally
        // The followers handler is rebuilt when h(user) is true, when onFollowersClick's slot
        // equals 2048, or when P() returns the marker. The 0 passed to StatClickLambda
        // distinguishes it from the following handler's 1.
        val followersChanged = composerImpl.h(user) or ((dirty1 and 0x1c00) == 2048)
        var followersHandler = composerImpl.P()
        if (followersChanged || followersHandler === emptyMarker) {
            followersHandler = StatClickLambda(user, resolvedFollowersClick, 0)
            composerImpl.m0(followersHandler)
        }
        val followersClickable = y_2.k(resolvedModifier, false, null, null, followersHandler as () -> Unit, 15)
        val weight = 1.0f
        // The weight is the constant 1.0f, so this check and the Float.MAX_VALUE clamp at 738
        // never change it. The same steps repeat for the following column at 772.
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        val followersModifier = followersClickable.then(h0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
        val columnArrangement = androidx.compose.foundation.layout.h_2.c
        val followersPolicy = u_2.a(columnArrangement, centerHorizontally, composerImpl, 48)
        val followersKeyHash = composerImpl.T.hashCode()
        val followersLocals = composerImpl.l()
        val followersMaterialized = ModifierMaterializer.materialize(composerImpl, followersModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        t_2.I(composerImpl, followersPolicy, setMeasurePolicy)
        t_2.I(composerImpl, followersLocals, setLocals)
        NodeUpdates.setUpNode(followersKeyHash, composerImpl, setKeyHash, composerImpl, attachCallback)
        t_2.I(composerImpl, followersMaterialized, setModifier)
        // The followers figure shown is the followers argument, which the header defaults to 0,
        // not a value read from user.
        val followersText = followers.toString()
        val countStyle = TextStyleToken.H2
        val textColor = AppColors.textPrimary
        TypographyStyles.textByType(followersText, null, textColor, 0, countStyle, 0, false, true, composerImpl, 12607488, 106)
        val followersLabel = Strings.get(R.string.saved_recipes_heading, composerImpl)
        val locale = Locale.ROOT
        val followersLabelUpper = followersLabel.uppercase(locale)
        val labelWeight = LabelWeight.medium
        // Both labels are uppercased with Locale.ROOT and drawn with medium weight and 3 as the
        // fourth argument, in the same colour as the counts.
        AppText.label(followersLabelUpper, null, textColor, 3, false, 0, labelWeight, 0, composerImpl, 1572864, 178)
        composerImpl.p(true)
        val followingChanged = composerImpl.h(user) or ((dirty1 and 0xe000) == 16384)
        var followingHandler = composerImpl.P()
        // Assigned here so the val is set on the emitted path; the skip path assigns the same
        // value at 798.
        resolvedFollowingClick = pendingFollowingClick
        if (followingChanged || followingHandler === emptyMarker) {
            followingHandler = StatClickLambda(user, resolvedFollowingClick, 1)
            composerImpl.m0(followingHandler)
        }
        val followingClickable = y_2.k(resolvedModifier, false, null, null, followingHandler as () -> Unit, 15)
        if (!(1.0f > 0.0)) {
            Preconditions.fail("invalid weight; must be greater than zero")
        }
        val followingModifier = followingClickable.then(h0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
        val followingPolicy = u_2.a(columnArrangement, centerHorizontally, composerImpl, 48)
        val followingKeyHash = composerImpl.T.hashCode()
        val followingLocals = composerImpl.l()
        val followingMaterialized = ModifierMaterializer.materialize(composerImpl, followingModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.p0()
        }
        t_2.I(composerImpl, followingPolicy, setMeasurePolicy)
        t_2.I(composerImpl, followingLocals, setLocals)
        NodeUpdates.setUpNode(followingKeyHash, composerImpl, setKeyHash, composerImpl, attachCallback)
        t_2.I(composerImpl, followingMaterialized, setModifier)
        TypographyStyles.textByType(user.followingCount.toString(), null, textColor, 0, countStyle, 0, false, true, composerImpl, 12607488, 106)
        val followingLabelUpper = Strings.get(R.string.following_label, composerImpl).uppercase(locale)
        AppText.label(followingLabelUpper, null, textColor, 3, false, 0, labelWeight, 0, composerImpl, 1572864, 178)
        // The first call closes the following column and the second closes the row.
        composerImpl.p(true)
        composerImpl.p(true)
    } else {
        composerImpl.V()
        resolvedModifier = modifier
        resolvedFollowingClick = pendingFollowingClick
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = UserStatsScope(user, followers, resolvedModifier, resolvedFollowersClick, resolvedFollowingClick, changed, changed1)
    }
}

/**
 * The profile's header: [UserProfileHeader] under the name the profile screen calls it by, taking
 * its callbacks as plain functions.
 */
fun ProfileHeader(user: User?, modifier: EmptyModifier?, followers: Int, isAvatarLoading: Boolean, onAvatarClick: () -> Any?, showPhotoDialog: Boolean, onDismissPhotoDialog: () -> Any?, onUploadPhoto: () -> Any?, onDeletePhoto: () -> Any?, photoOptionsEnabled: Boolean, onFollowersClick: () -> Any?, onFollowingClick: () -> Any?, composer: m_2, changed: Int, changed1: Int, changed2: Int) {
    // Each callback is wrapped in a new lambda that calls it and drops its result. changed,
    // changed1 and changed2 pass through unchanged because the parameter order is the same.
    UserProfileHeader(user, modifier, followers, isAvatarLoading, { onAvatarClick() }, showPhotoDialog, { onDismissPhotoDialog() }, { onUploadPhoto() }, { onDeletePhoto() }, photoOptionsEnabled, { onFollowersClick() }, { onFollowingClick() }, composer, changed, changed1, changed2)
}

/**
 * The profile's menu: a row per item (tapping one gives it to [onItemClick]), then the log out row,
 * which runs [onLogOutClick].
 */
@Suppress("UNCHECKED_CAST")
fun ProfileMenu(items: List<*>, modifier: EmptyModifier?, onItemClick: (Any?) -> Any?, onLogOutClick: () -> Any?, composer: m_2, changed: Int) {
    // The content uses the public Compose APIs directly. It builds a Column with one TextButton
    // per item, labelled by item.toString(), whose click passes that item to onItemClick.
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.foundation.layout.Column {
            items.forEach { item ->
                androidx.compose.material3.TextButton(onClick = { onItemClick(item) }) { androidx.compose.material3.Text(item.toString()) }
            }
            androidx.compose.material3.TextButton(onClick = { onLogOutClick() }) {
                // The last row's text is the dialog_log_out string resource, and its click runs
                // onLogOutClick.
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.landevo.app.R.string.dialog_log_out))
            }
        }
    }
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer as androidx.compose.runtime.Composer, 0)
}

/**
 * A row that opens more (compiled form: click, modifier, then the composer and changed flags): a chevron
 * filling the row; a tap runs onClick.
 */
fun ClickableRow(onClick: functions.Action, modifier: ui.ModifierCompanion?, composer: m_2, changed: Int) {
    // Uses the given modifier when it is a Compose Modifier, otherwise the plain Modifier
    // companion. It then fills the width and runs onClick.invoke() on a tap.
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        androidx.compose.foundation.layout.Row(
            (modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier)
                .fillMaxWidth().clickable { onClick.invoke() }
        ) {
            androidx.compose.material3.Text("›")
        }
    }
    // As in ProfileMenu, the content lambda is invoked directly with the composer and 0, here
    // through an unchecked Function2 cast.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
