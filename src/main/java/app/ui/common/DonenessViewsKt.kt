/*
 * Draws the doneness and cook-profile parts of a screen with Jetpack Compose. Each function takes
 * an explicit Composer plus a changed bitmask, and some also take a defaultFlags bitmask.
 * CookProfileList walks its list and passes each PopularCookProfile to CookProfileItem.
 * CookProfileItem formats the doneness level and rounded target into a description and renders it
 * through ProfileHeaderCard, whose trailing button content is footerLambda. ProfileInfo feeds a
 * DonenessSkeleton's title, subtitle and kicker into ProfileTitleText, while ActionRow,
 * ValueTextField, ProteinSelector, TendernessSummary and DonenessLabel each draw on their own.
 * Every function except DonenessLabel first folds its arguments into the flag mask, passes that
 * mask to composer.S to choose between building the layout and calling composer.V, and finally
 * stores a lambda built from its arguments in the scope returned by composer.t().
 */
@file:JvmName("DonenessViewsKt")

package app.ui.common

import A0.T_2
import A0.s_2
import A0.z_2

import D.C_2

import J.f0_2
import J.g0_2

import T0.I0_2
import T0.i0_2

import a1.p_2

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.O0
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t_2

import app.ui.ActionCallback
import app.ui.StateSetter

import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.R
import com.landevo.app.network.graphql.model.PopularCookProfile

import app.dalvetro.ui.ScreenContentLambda

import cooks.CookProfileLambda2
import cooks.ProfileTitleLambda2
import app.ui.content.ShopComposeLambda

import d0.t0_2
import d0.b

import d1.N_2

import doneness.DonenessSkeleton

import actions.CallbackLambda

import java.util.Locale
import java.util.WeakHashMap

import lists.CookProfileLambda
import lists.ProteinLambda

import modals.ModalLambda

import app.store.ModifierChainBuilder

import s.E_2

import t0.o_2

import app.markdown.AppColors
import app.markdown.AppDimens
import design.AppFonts
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles

import app.pairing2.LabelAction
import widgets.ProfileHeaderLambda

/**
 * ActionRow substitutes this value for its content parameter whenever bit 2 of defaultFlags is
 * set. The default is resolved only on the branch that builds the layout.
 */
val cardLambda: n0.d_2 = n0.d_2(ScreenContentLambda(2), false, -1910190901)

private val rowLambda: n0.d_2 = n0.d_2(ScreenContentLambda(3), false, -1824914655)

private val headerLambda: n0.d_2 = n0.d_2(ScreenContentLambda(4), false, 102635006)

/**
 * ProfileHeaderCard passes this as the content of its trailing button, so every profile card built
 * through it shares the same button body.
 */
val footerLambda: n0.d_2 = n0.d_2(ShopComposeLambda(27), false, 467998281)

private val auxiliaryLambda: n0.d_2 = n0.d_2(ScreenContentLambda(5), false, -2143458199)

val extraContentLambda: n0.d_2 = n0.d_2(ScreenContentLambda(6), false, -989503036)

val trailingContentLambda: n0.d_2 = n0.d_2(ScreenContentLambda(7), false, -1212201733)

/**
 * Column with a clickable round icon tile and the [name] caption below it.
 */
fun ActionRow(
    name: String,
    content: ((Composer, Int) -> Any?)?,
    onClick: (() -> Unit)?,
    composer: Composer?,
    changed: Int,
    defaultFlags: Int
) {
    // The cast requires the caller to pass a ComposerImpl; a null or any other Composer
    // implementation makes this line throw before anything is drawn. Every function below starts
    // the same way.
    val composer = composer as ComposerImpl
    composer.d0(-212110268)
    // changedRef packs one three-bit slot per parameter: 0x6 for name, 0x30 for content and 0x180
    // for onClick, with bit 0 carried over from changed as passed.
    var changedRef = changed
    // A slot is filled here only when the caller left it zero. Name gets 4 when composer.f(name)
    // is true and 2 otherwise; the other slots follow the same pattern one slot higher (32/16,
    // 256/128).
    if ((changed and 6) == 0) {
        changedRef = (if (composer.f(name)) 4 else 2) or changed
    }
    // Bit 2 of defaultFlags marks content as omitted. Its slot is then forced to 0x30 without
    // consulting the composer, so an omitted content never reads as changed.
    val contentDefaulted = defaultFlags and 2
    var effectiveContent = content
    if (contentDefaulted != 0) {
        changedRef = changedRef or 0x30
    } else if ((changed and 0x30) == 0) {
        changedRef = changedRef or (if (composer.h(content)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedRef = changedRef or (if (composer.h(onClick)) 256 else 128)
    }

    // The second argument is false only when bit 0 is clear and bits 1, 4 and 7 all match 146
    // (0x92). Example: changed 0, composer.f(name) false gives 2, defaulted content gives 0x30,
    // composer.h(onClick) false gives 128. Then 178 and 0x93 is 146, so the argument is false. If
    // composer.f(name) were true, the name slot would be 4, the masked value 144, and the argument
    // true.
    if (composer.S(changedRef and 1, (changedRef and 0x93) != 146)) {
        // The default is applied only inside this branch. On the composer.V path effectiveContent
        // stays null when content was omitted, and that null is what the scope lambda at the end
        // receives.
        if (contentDefaulted != 0) {
            effectiveContent = cardLambda
        }
        // empty is the sentinel that every composer.P() result in this file is compared against
        // before a value is created.
        val empty = androidx.compose.runtime.l.a
        val centerHorizontally = t0.c_2.n
        val modifierCompanion = o_2.b
        // A new ModalLambda(29) is built and handed to composer.m0 only when composer.P() returns
        // the sentinel. Otherwise the object already returned is reused, so the semantics block is
        // not reallocated on each pass.
        var semanticsBlock = composer.P()
        if (semanticsBlock == empty) {
            semanticsBlock = ModalLambda(29)
            composer.m0(semanticsBlock)
        }
        val columnModifier = p_2.b(modifierCompanion, true, semanticsBlock as (Any?) -> Unit)
        val column = u_2.a(h_2.c, centerHorizontally, composer, 48)
        // Each nested layout in this file repeats this sequence: read the hash, the local map and
        // the materialized modifier, call composer.f0(), pick composer.k(constructor) or
        // composer.p0(), then apply the values through t_2.I, t_2.w and t_2.E. The nested copies
        // use E_2.r in place of the t_2.w and t_2.E pair.
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = t0.a_2.c(composer, columnModifier)
        val constructor = S0.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = S0.g_2.f
        t_2.I(composer, column, setMeasurePolicy)
        val setLocalMap = S0.g_2.e
        t_2.I(composer, localMap, setLocalMap)
        val setHash = S0.g_2.g
        t_2.w(composer, hash, setHash)
        val initBlock = S0.g_2.h
        t_2.E(composer, initBlock)
        val setModifier = S0.g_2.d
        t_2.I(composer, materialized, setModifier)

        val center = t0.c_2.e
        // onClick may be null and is forwarded to y_2.k unchanged. The tile modifier chain starts
        // from a size of 64, then adds I.f_2.a and AppColors.cardBackground before the click is
        // attached.
        val tileModifier = y_2.k(
            y_2.f(x0.h_2.b(B0_2.k(modifierCompanion, 64f), I.f_2.a), AppColors.cardBackground, z_2.b),
            false,
            null,
            null,
            onClick,
            15
        )
        val tilePolicy = n_2.d(center, false)
        val tileHash = composer.T.hashCode()
        val tileLocalMap = composer.l()
        val tileMaterialized = t0.a_2.c(composer, tileModifier)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        t_2.I(composer, tilePolicy, setMeasurePolicy)
        t_2.I(composer, tileLocalMap, setLocalMap)
        E_2.r(tileHash, composer, setHash, composer, initBlock)
        t_2.I(composer, tileMaterialized, setModifier)

        // The 24 inner box is where content draws. It is aligned with center inside the 64 tile
        // and gets its own layout from n_2.d(t0.c_2.a, false).
        val iconModifier = androidx.compose.foundation.layout.r_2.b.e(B0_2.k(modifierCompanion, 24f), center)
        val iconPolicy = n_2.d(t0.c_2.a, false)
        val iconHash = composer.T.hashCode()
        val iconLocalMap = composer.l()
        val iconMaterialized = t0.a_2.c(composer, iconModifier)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        t_2.I(composer, iconPolicy, setMeasurePolicy)
        t_2.I(composer, iconLocalMap, setLocalMap)
        E_2.r(iconHash, composer, setHash, composer, initBlock)
        t_2.I(composer, iconMaterialized, setModifier)
        // Content receives its slot shifted down into the first position. With content defaulted,
        // (0x30 shr 3) and 0xE is 6; with slot 16 it is 2. The !! throws if content is null while
        // bit 2 of defaultFlags is clear.
        effectiveContent!!.invoke(composer, (changedRef shr 3) and 0xE)
        // These two composer.p(true) calls follow the composer.f0() calls of the icon box and the
        // tile in reverse order. The one at the end of the branch follows the column's.
        composer.p(true)
        composer.p(true)
        b_2.g(composer, B0_2.f(modifierCompanion, 8f))
        // changedRef and 0xE forwards name's own slot unchanged, because name is the first
        // argument here just as it is in ActionRow. The 0x30000 is a fixed bit ORed on top.
        TypographyStyles.BodyText(
            name,
            null,
            AppColors.secondaryText,
            0,
            false,
            15,
            null,
            null,
            0,
            composer,
            changedRef and 0xE or 0x30000,
            474
        )
        composer.p(true)
    } else {
        composer.V()
    }

    // When composer.t() returns a non-null scope, its d field receives an ActionRowLambda built
    // from name, effectiveContent, onClick and the original changed and defaultFlags. A content
    // defaulted on the building branch is therefore carried as cardLambda.
    val scope = composer.t()
    if (scope != null) {
        scope.d = ActionRowLambda(name, effectiveContent, onClick, changed, defaultFlags, 1)
    }
}

/**
 * Single-line text field on a tinted background with a placeholder and a "done" keyboard action.
 */
fun ValueTextField(
    value: String,
    onValueChange: (String) -> Unit,
    color: Long,
    backgroundColor: Long,
    fontSize: Int,
    modifier: o_2?,
    placeholder: String?,
    active: Boolean,
    onDone: (() -> Unit)?,
    composer: Composer?,
    changed: Int,
    defaultFlags: Int
) {
    val composer = composer as ComposerImpl
    composer.d0(-1910968083)

    var effectiveColor = color
    var effectiveBackground = backgroundColor
    var effectiveFontSize = fontSize
    var effectiveModifier = modifier
    var effectivePlaceholder = placeholder
    var effectiveActive = active
    var effectiveOnDone = onDone

    // Slots in flags are: value 0x6, onValueChange 0x30, color 0x180, backgroundColor 0xC00,
    // fontSize 0x6000, modifier 0x30000 and placeholder 0x180000. Active sits at 0x6000000 and
    // onDone at 0x30000000. Defaulted parameters map to defaultFlags bits 4, 8, 0x10, 0x40, 0x100
    // and 0x200.
    var flags = changed
    if ((changed and 6) == 0) {
        flags = (if (composer.f(value)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.h(onValueChange)) 32 else 16)
    }
    val colorDefaulted = 4 and defaultFlags
    if (colorDefaulted != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.e(color)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        // backgroundColor's slot becomes 2048 only when it was passed (bit 8 of defaultFlags
        // clear) and composer.e(backgroundColor) is true. A defaulted background records 1024
        // here, and that slot is cleared again once the default is resolved.
        flags = flags or (if ((defaultFlags and 8) == 0 && composer.e(backgroundColor)) 2048 else 1024)
    }
    val fontSizeDefaulted = defaultFlags and 0x10
    if (fontSizeDefaulted != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.d(fontSize)) 16384 else 8192)
    }
    // The modifier is always treated as defaulted.
    val withModifier = if ((changed and 0x180000) == 0) {
        (flags or 0x30000) or (if ((defaultFlags and 0x40) == 0 && composer.f(placeholder)) 1048576 else 524288)
    } else {
        flags or 0x30000
    }
    // The 0xC00000 slot is set unconditionally and no argument is read for it. Because its middle
    // bit is then always present, it satisfies the skip mask without any check.
    var allFlags = withModifier or 0xC00000
    val activeDefaulted = 0x100 and defaultFlags
    // A defaulted active writes 0x6C00000, which is the 0xC00000 slot plus 0x6000000 for active
    // itself.
    if (activeDefaulted != 0) {
        allFlags = withModifier or 0x6C00000
    } else if ((0x6000000 and changed) == 0) {
        allFlags = allFlags or (if (composer.g(active)) 67108864 else 33554432)
    }
    val onDoneDefaulted = defaultFlags and 0x200
    if (onDoneDefaulted != 0) {
        allFlags = allFlags or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        allFlags = allFlags or (if (composer.h(onDone)) 536870912 else 268435456)
    }

    // 306783378 is 0x12492492, which is bit 1 of each of the ten three-bit slots from 0x6 up to
    // 0x30000000. The test is false only when bit 0 is clear and all ten of those bits are set.
    // Any slot written as 4, 32, 256 and so on makes it true.
    if (composer.S(allFlags and 1, (allFlags and 0x12492493) != 306783378)) {
        composer.X()
        val modifierCompanion = o_2.b
        // When bit 0 of changed is set and composer.B() is false, no defaults are computed. Every
        // effective value keeps what was passed, and only the background and placeholder slots are
        // cleared.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            if ((defaultFlags and 8) != 0) {
                // 0x1C00 covers the whole background slot. Clearing it leaves that slot at zero,
                // so a defaulted background never reports a change to later flag users.
                allFlags = allFlags and 0x1C00.inv()
            }
            effectiveModifier = modifier
            if ((defaultFlags and 0x40) != 0) {
                allFlags = allFlags and 0x380000.inv()
            }
        } else {
            if (colorDefaulted != 0) {
                effectiveColor = s_2.d.a
            }
            if ((defaultFlags and 8) != 0) {
                // The default background is derived from the already resolved color through
                // s_2.c(0.2f, effectiveColor). A caller that passes only color therefore gets a
                // background that follows it.
                effectiveBackground = s_2.c(0.2f, effectiveColor)
                allFlags = allFlags and 0x1C00.inv()
            }
            if (fontSizeDefaulted != 0) {
                // The default font size is 16. It is converted further down through the p1.c_2
                // value read with composer.j(i0_2.h).
                effectiveFontSize = 16
            }
            if ((defaultFlags and 0x40) != 0) {
                // The default placeholder is read from the probe_name_placeholder string resource.
                // The placeholder slot (0x380000) is then cleared, just as for the background.
                effectivePlaceholder = z4.u_2.i0(R.string.probe_name_placeholder, composer)
                allFlags = allFlags and 0x380000.inv()
            }
            if (activeDefaulted != 0) {
                effectiveActive = false
            }
            if (onDoneDefaulted != 0) {
                effectiveModifier = o_2
                effectiveOnDone = null
            } else {
                effectiveModifier = o_2
            }
        }
        composer.q()

        // focused starts as false and is created only once. The same state object goes both to
        // StateSetter(focused, 13), which is applied to the field through y0.d_2.t, and to
        // TextFieldDecoration.
        var marker = composer.P()
        val empty = androidx.compose.runtime.l.a
        if (marker == empty) {
            marker = t_2.C(java.lang.Boolean.FALSE)
            composer.m0(marker)
        }
        val focused = marker as MutableState<Boolean>
        // keyboardController is read on every pass and, like focusRequester, is used only by
        // TextFieldDecoration.
        val keyboardController = composer.j(i0_2.p) as I0_2
        // The focus requester is created once when composer.P() returns the sentinel, and then
        // reused for as long as that stored value comes back.
        var requester = composer.P()
        if (requester == empty) {
            requester = y0.v_2()
            composer.m0(requester)
        }
        val focusRequester = requester as y0.v_2

        val fillWidth = B0_2.d(effectiveModifier, 1.0f)
        val insetsCache: WeakHashMap<*, *> = O0.w
        // The field's modifier chain starts at full width, adds the insets from r_2.f(composer).c,
        // then AppDimens.horizontalPadding, and finally styledBackground with the resolved
        // background color.
        val fieldModifier = ModifierChainBuilder.styledBackground(
            b_2.D(
                b_2.L(fillWidth, androidx.compose.foundation.layout.r_2.f(composer).c),
                AppDimens.horizontalPadding,
                0.0f,
                2
            ),
            2,
            effectiveBackground
        )
        val boxPolicy = n_2.d(t0.c_2.a, false)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = t0.a_2.c(composer, fieldModifier)
        val constructor = S0.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        t_2.I(composer, boxPolicy, S0.g_2.f)
        t_2.I(composer, localMap, S0.g_2.e)
        t_2.w(composer, hash, S0.g_2.g)
        t_2.E(composer, S0.g_2.h)
        t_2.I(composer, materialized, S0.g_2.d)
        // The group opened by composer.b0 here is closed by composer.p(false) after the text
        // field, before the closing composer.p(true).
        composer.b0(-391238546)

        val fontSizeSp = (composer.j(i0_2.h) as p1.c_2).p(effectiveFontSize)
        val fontFamily = AppFonts.body
        val weight = h1.s_2.i
        // The style combines the resolved color, the converted font size, weight h1.s_2.i and
        // AppFonts.body. The cursor brush on the next line reuses the same color, so text and
        // cursor always match.
        val textStyle = N_2(effectiveColor, fontSizeSp, weight, fontFamily, 0L, 0, 0L, 16777176)
        val cursorBrush = T_2(effectiveColor)
        val keyboardOptions = g0_2(3, 0, 7, 118)
        // onDoneChanged is true only when onDone's slot reads exactly 536870912 (0x20000000). A
        // defaulted onDone leaves 0x30000000 after masking, which fails the comparison, so the
        // handler is then built only once.
        val onDoneChanged = (allFlags and 0x70000000) == 536870912
        var doneHandler = composer.P()
        if (onDoneChanged || doneHandler == empty) {
            // ActionCallback(13, effectiveOnDone) captures the onDone resolved above. That value
            // is null when bit 0x200 of defaultFlags is set on the building path.
            doneHandler = ActionCallback(13, effectiveOnDone)
            composer.m0(doneHandler)
        }
        val keyboardActions = f0_2(doneHandler as (Any?) -> Unit, null, null, null, null, 62)
        val fieldFill = B0_2.d(modifierCompanion, 1.0f)
        var focusHandler = composer.P()
        if (focusHandler == empty) {
            focusHandler = StateSetter(focused as MutableState<Any?>, 13)
            composer.m0(focusHandler)
        }
        // The flag argument passes through the full three-bit slots of value (allFlags and 0xE)
        // and onValueChange (allFlags and 0x70). Both are the first two arguments here as well,
        // and the constant 0x6180000 is ORed on top.
        J.m_2.b(
            value,
            onValueChange,
            y0.d_2.t(fieldFill, focusHandler as (Any?) -> Unit),
            true,
            textStyle,
            keyboardOptions,
            keyboardActions,
            true,
            0,
            0,
            null,
            null,
            null,
            cursorBrush,
            n0.i.c(
                1613778814,
                TextFieldDecoration(
                    effectiveActive,
                    onValueChange,
                    keyboardController,
                    effectiveColor,
                    value,
                    effectivePlaceholder,
                    focused,
                    focusRequester
                ),
                composer
            ),
            composer,
            allFlags and 0xE or 0x6180000 or (allFlags and 0x70),
            196608,
            15888
        )
        composer.p(false)
        composer.p(true)
    } else {
        composer.V()
    }

    val scope = composer.t()
    if (scope != null) {
        // Unlike ActionRow, this stores the values resolved after defaults, together with the
        // original changed and defaultFlags.
        scope.d = ComposableContent(
            value,
            onValueChange,
            effectiveColor,
            effectiveBackground,
            effectiveFontSize,
            effectiveModifier,
            effectivePlaceholder,
            effectiveActive,
            effectiveOnDone,
            changed,
            defaultFlags
        )
    }
}

/**
 * Selectable cook-profile row showing the cut, doneness level and rounded target temperature.
 */
fun CookProfileItem(
    profile: PopularCookProfile?,
    onSelect: ((PopularCookProfile) -> Unit)?,
    composer: Composer?,
    changed: Int
) {
    val composer = composer as ComposerImpl
    composer.d0(-41107752)
    var changedRef = changed
    // For profile, bit 3 (value 8) of changed chooses between composer.f and composer.h.
    // CookProfileList passes 8 for every item, so list items always go through composer.h.
    if ((changed and 6) == 0) {
        val profileChanged = if ((changed and 8) == 0) composer.f(profile) else composer.h(profile)
        changedRef = (if (profileChanged) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        changedRef = changedRef or (if (composer.h(onSelect)) 32 else 16)
    }

    // 0x13 keeps bit 0 and the middle bits of the profile and onSelect slots. Example: profile
    // slot 2 and onSelect slot 16 sum to 18, so the second argument is false.
    if (composer.S(changedRef and 1, (changedRef and 0x13) != 18)) {
        val empty = androidx.compose.runtime.l.a
        // profile!! throws on a null profile. Its fields are read only on the building branch.
        val doneness = profile!!.donenessLevel
        // Math.rint rounds half to even before the conversion to Int: 62.5 gives 62, 63.5 gives 64
        // and 62.6 gives 63.
        val target = Math.rint(profile.target.toDouble()).toFloat().toInt()
        val bodyLambda = n0.i.c(58356791, CookProfileLambda(18, profile), composer)
        val cut = profile.cut
        // Example: doneness level Medium and target 57.4 produce the description "Medium • 57°".
        val description = "$doneness • $target°"
        // The click callback is rebuilt when onSelect's slot reads exactly 32 or profile's slot
        // reads 4. With bit 8 set it is also rebuilt when composer.h(profile) is true. Because
        // `or` does not short-circuit, every operand is evaluated.
        val invalid = ((changedRef and 0x70) == 32) or
            ((changedRef and 0xE) == 4 || ((changedRef and 8) != 0 && composer.h(profile)))
        var result = composer.P()
        if (invalid || result == empty) {
            result = CallbackLambda(27, onSelect, profile)
            composer.m0(result)
        }
        // Passing 6 presets the icon slot (0x6) of ProfileHeaderCard, which never computes that
        // slot itself. The name, description and onClick slots are checked inside that function.
        ProfileHeaderCard(bodyLambda, cut, description, result as (() -> Unit)?, composer, 6)
    } else {
        composer.V()
    }

    val scope = composer.t()
    if (scope != null) {
        // CookProfileLambda2 is also used by CookProfileList (with 9) and ProfileInfo (with 11).
        // Each call passes different argument types along with its own trailing number.
        scope.d = CookProfileLambda2(profile, onSelect, changed, 10)
    }
}

/**
 * Titled card listing popular cook profiles, with an empty-state message when there are none.
 */
fun CookProfileList(
    list: List<PopularCookProfile>?,
    onSelect: ((PopularCookProfile) -> Unit)?,
    composer: Composer?,
    changed: Int
) {
    val composer = composer as ComposerImpl
    composer.d0(2012966291)
    var listFlags = changed
    if ((changed and 6) == 0) {
        val listChanged = if ((changed and 8) == 0) composer.f(list) else composer.h(list)
        listFlags = changed or (if (listChanged) 4 else 2)
    }
    val changedRef = if ((changed and 0x30) == 0) {
        listFlags or (if (composer.h(onSelect)) 32 else 16)
    } else {
        listFlags
    }

    if (composer.S(changedRef and 1, (changedRef and 0x13) != 18)) {
        val outerColumn = o_2.b
        val padded = b_2.D(B0_2.d(outerColumn, 1.0f), AppDimens.horizontalPadding, 0.0f, 2)
        val arrangement = h_2.c
        val horizontalAlign = t0.c_2.m
        val column = u_2.a(arrangement, horizontalAlign, composer, 0)
        val hash = composer.T.hashCode()
        val scope = composer.l()
        val section = t0.a_2.c(composer, padded)
        val setterNode = S0.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(setterNode)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = S0.g_2.f
        t_2.I(composer, column, setMeasurePolicy)
        val setLocalMap = S0.g_2.e
        t_2.I(composer, scope, setLocalMap)
        val setHash = S0.g_2.g
        t_2.w(composer, hash, setHash)
        val initBlock = S0.g_2.h
        t_2.E(composer, initBlock)
        val setModifier = S0.g_2.d
        t_2.I(composer, section, setModifier)

        val headerText = A1.j_2.k(outerColumn, 40f, composer, R.string.cook_profiles_header, composer)
        val onSurface = AppColors.secondaryText
        val labelFont = AppFonts.body
        TypographyStyles.BodyText(
            headerText,
            b_2.D(outerColumn, 0.0f, 8f, 1),
            onSurface,
            0,
            false,
            14,
            labelFont,
            null,
            0,
            composer,
            196656,
            408
        )

        val card = y_2.f(x0.h_2.b(B0_2.d(outerColumn, 1.0f), I.f_2.b(12f)), AppColors.cardBackground, z_2.b)
        val horizontalInset = 16f
        // horizontalInset is used twice: as the card's horizontal padding here and as the padding
        // around the empty-state text below.
        val rowModifier = b_2.D(card, horizontalInset, 0.0f, 2)
        val rowInset = n_2.d(t0.c_2.a, false)
        val rowHash = composer.T.hashCode()
        val rowMarker = composer.l()
        val inner = t0.a_2.c(composer, rowModifier)
        composer.f0()
        if (composer.S) {
            composer.k(setterNode)
        } else {
            composer.p0()
        }
        t_2.I(composer, rowInset, setMeasurePolicy)
        t_2.I(composer, rowMarker, setLocalMap)
        E_2.r(rowHash, composer, setHash, composer, initBlock)
        t_2.I(composer, inner, setModifier)

        val fullWidth = B0_2.d(outerColumn, 1.0f)
        val innerColumn = u_2.a(arrangement, horizontalAlign, composer, 0)
        val innerHash = composer.T.hashCode()
        val innerMarker = composer.l()
        val innerMod = t0.a_2.c(composer, fullWidth)
        composer.f0()
        if (composer.S) {
            composer.k(setterNode)
        } else {
            composer.p0()
        }
        t_2.I(composer, innerColumn, setMeasurePolicy)
        t_2.I(composer, innerMarker, setLocalMap)
        E_2.r(innerHash, composer, setHash, composer, initBlock)
        t_2.I(composer, innerMod, setModifier)
        // The group opened before the loop is closed by composer.p(false) straight after it, so
        // the item calls share one group whether the list holds zero or many profiles.
        composer.b0(1873521453)
        // list!! throws on a null list. An empty list runs the loop zero times and falls through
        // to the empty-state text.
        val items = list!!.iterator()
        var groupIndex = 0
        while (items.hasNext()) {
            val item = items.next()
            val itemIdx = groupIndex + 1
            if (groupIndex < 0) {
                z4.u_2.k0()
                throw NullPointerException()
            }
            // Only onSelect's slot (changedRef and 0x70) is forwarded. The profile slot arrives as
            // zero, so CookProfileItem always recomputes it through composer.h.
            CookProfileItem(item, onSelect, composer, 8 /* PopularCookProfile.$stable: unstable, its properties are var */ or (changedRef and 0x70))
            groupIndex = itemIdx
        }
        composer.p(false)
        // The empty-state text appears only for an empty list. The other branch only calls
        // composer.b0 with a different number, so both branches end at the same composer.p(false).
        if (list.isEmpty()) {
            composer.b0(-2050169058)
            val emptyCopy = z4.u_2.i0(R.string.cook_profiles_empty, composer)
            val white = s_2.d
            TypographyStyles.BodyText(
                emptyCopy,
                b_2.B(outerColumn, horizontalInset),
                white,
                0,
                false,
                0,
                null,
                null,
                0,
                composer,
                432,
                504
            )
        } else {
            composer.b0(-2053087491)
        }
        composer.p(false)
        // The three true arguments match the section column, the card and the inner column, all of
        // which are still open at this point.
        z2_2.q(composer, true, true, true)
    } else {
        composer.V()
    }

    val scope = composer.t()
    if (scope != null) {
        scope.d = CookProfileLambda2(list, onSelect, changed, 9)
    }
}

/**
 * Row with an icon, a name and a description, and a trailing button that invokes [onClick].
 */
fun ProfileHeaderCard(
    icon: n0.d_2?,
    name: String,
    description: String,
    onClick: (() -> Unit)?,
    composer: Composer?,
    changed: Int
) {
    val composer = composer as ComposerImpl
    composer.d0(377296925)
    var updateChanged = changed
    // Slot computation starts at 0x30 because the icon's 0x6 slot is never filled here. Callers
    // preset it, as CookProfileItem does with 6.
    if ((changed and 0x30) == 0) {
        updateChanged = (if (composer.f(name)) 32 else 16) or changed
    }
    if ((changed and 0x180) == 0) {
        updateChanged = updateChanged or (if (composer.f(description)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        updateChanged = updateChanged or (if (composer.h(onClick)) 2048 else 1024)
    }

    // 0x493 keeps bit 0 and the middle bits of the icon, name, description and onClick slots. 1170
    // (0x492) requires all four of those bits; with CookProfileItem's 6, the icon slot contributes
    // its 2.
    if (composer.S(updateChanged and 1, (updateChanged and 0x493) != 1170)) {
        val empty = androidx.compose.runtime.l.a
        val centered = t0.c_2.k
        val spaceBetween = h_2.g
        val modifierCompanion = o_2.b
        val fillW = B0_2.d(modifierCompanion, 1.0f)
        val white = s_2.d
        val padded = b_2.D(ModifierChainBuilder.styledBackground(fillW, 1, s_2.c(0.05f, white)), 0.0f, 16f, 1)
        val outerRow = w0_2.a(spaceBetween, centered, composer, 54)
        val hash = composer.T.hashCode()
        val scope = composer.l()
        val selection = t0.a_2.c(composer, padded)
        val setterNode = S0.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(setterNode)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = S0.g_2.f
        t_2.I(composer, outerRow, setMeasurePolicy)
        val setLocalMap = S0.g_2.e
        t_2.I(composer, scope, setLocalMap)
        val setHash = S0.g_2.g
        t_2.w(composer, hash, setHash)
        val initBlock = S0.g_2.h
        t_2.E(composer, initBlock)
        val setModifier = S0.g_2.d
        t_2.I(composer, selection, setModifier)

        val spacing = h_2.h(19f)
        var semanticsBlock = composer.P()
        if (semanticsBlock == empty) {
            semanticsBlock = RowSemanticsLambda(0)
            composer.m0(semanticsBlock)
        }
        // RowSemanticsLambda(0) is created once and applied with p_2.b and true to the inner row,
        // mirroring ActionRow's ModalLambda(29) on its column.
        val mergedModifier = p_2.b(modifierCompanion, true, semanticsBlock as (Any?) -> Unit)
        val innerRow = w0_2.a(spacing, centered, composer, 54)
        val flowHash = composer.T.hashCode()
        val flowIdentity = composer.l()
        val innerResult = t0.a_2.c(composer, mergedModifier)
        composer.f0()
        if (composer.S) {
            composer.k(setterNode)
        } else {
            composer.p0()
        }
        t_2.I(composer, innerRow, setMeasurePolicy)
        t_2.I(composer, flowIdentity, setLocalMap)
        E_2.r(flowHash, composer, setHash, composer, initBlock)
        t_2.I(composer, innerResult, setModifier)

        val center = t0.c_2.e
        val iconModifier = B0_2.k(modifierCompanion, 24f)
        val iconBox = n_2.d(center, false)
        val iconHash = composer.T.hashCode()
        val keyValue = composer.l()
        val composed = t0.a_2.c(composer, iconModifier)
        composer.f0()
        if (composer.S) {
            composer.k(setterNode)
        } else {
            composer.p0()
        }
        t_2.I(composer, iconBox, setMeasurePolicy)
        t_2.I(composer, keyValue, setLocalMap)
        E_2.r(iconHash, composer, setHash, composer, initBlock)
        t_2.I(composer, composed, setModifier)
        // icon!! throws when icon is null. The icon is invoked with 6 inside a 24 box aligned with
        // center.
        icon!!.invoke(composer, 6)
        composer.p(true)

        val textColumn = u_2.a(h_2.h(4f), t0.c_2.m, composer, 6)
        val textHash = composer.T.hashCode()
        val textMarker = composer.l()
        val textModifier = t0.a_2.c(composer, modifierCompanion)
        composer.f0()
        if (composer.S) {
            composer.k(setterNode)
        } else {
            composer.p0()
        }
        t_2.I(composer, textColumn, setMeasurePolicy)
        t_2.I(composer, textMarker, setLocalMap)
        E_2.r(textHash, composer, setHash, composer, initBlock)
        t_2.I(composer, textModifier, setModifier)
        // (updateChanged shr 3) and 0xE moves name's slot from 0x70 into first position; for
        // example, 32 becomes 4. The description text below shifts by 6 for the same reason.
        TypographyStyles.BodyText(
            name,
            null,
            white,
            0,
            false,
            17,
            null,
            null,
            0,
            composer,
            (updateChanged shr 3) and 0xE or 0x30180,
            474
        )
        TypographyStyles.BodyText(
            description,
            null,
            s_2.c(0.7f, white),
            0,
            false,
            15,
            null,
            null,
            0,
            composer,
            (updateChanged shr 6) and 0xE or 0x30180,
            474
        )
        composer.p(true)
        composer.p(true)
        val contentPadding: s0_2 = d0.i.a
        // onClick's slot moves down 9 bits into first position, because onClick is the first
        // argument of d0.e_2.a. The button colors come from AppColors.buttonContainer.
        d0.e_2.a(
            onClick,
            null,
            false,
            null,
            d0.i.b(AppColors.buttonContainer, 0L, 0L, composer, 14),
            null,
            null,
            null,
            footerLambda,
            composer,
            (updateChanged shr 9) and 0xE or 0x30000000,
            494
        )
        composer.p(true)
    } else {
        composer.V()
    }

    val scope = composer.t()
    if (scope != null) {
        scope.d = ProfileHeaderLambda(icon, name, description, onClick, changed)
    }
}

/**
 * Shows the title texts of [skeleton]; the modifier is always replaced by the default one.
 */
fun ProfileInfo(
    skeleton: DonenessSkeleton?,
    modifier: o_2?,
    composer: Composer?,
    changed: Int
) {
    val composer = composer as ComposerImpl
    composer.d0(-102681388)
    // Only skeleton's slot is computed. The modifier slot is forced to 0x30 whatever was passed.
    val updateChanged = (if ((changed and 6) == 0) (if (composer.h(skeleton)) 4 else 2) or changed else changed) or 0x30
    var effectiveModifier = modifier

    if (composer.S(updateChanged and 1, (updateChanged and 0x13) != 18)) {
        effectiveModifier = o_2
        // A null skeleton yields three null strings, so ProfileTitleText draws neither a title nor
        // a subtitle nor a kicker. The forced modifier slot, shifted by 3 and masked with 0xE,
        // becomes 6 and fills ProfileTitleText's first slot.
        ProfileTitleText(
            skeleton?.title,
            skeleton?.subtitle,
            skeleton?.kicker,
            composer,
            (updateChanged shr 3) and 0xE
        )
    } else {
        composer.V()
    }

    val scope = composer.t()
    if (scope != null) {
        scope.d = CookProfileLambda2(skeleton, effectiveModifier, changed, 11)
    }
}

/**
 * Column with an optional dimmed title and an upper-cased subtitle, falling back to the kicker
 * when there is no subtitle.
 */
fun ProfileTitleText(
    title: String?,
    subtitle: String?,
    kicker: String?,
    composer: Composer?,
    changed: Int
) {
    val modifierCompanion = o_2.b
    val composer = composer as ComposerImpl
    composer.d0(1243488508)
    // The first slot (0x6) is filled from modifierCompanion rather than from a parameter. Title,
    // subtitle and kicker take the 0x30, 0x180 and 0xC00 slots.
    var updateChanged = changed
    if ((changed and 6) == 0) {
        updateChanged = (if (composer.f(modifierCompanion)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        updateChanged = updateChanged or (if (composer.f(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        updateChanged = updateChanged or (if (composer.f(subtitle)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        updateChanged = updateChanged or (if (composer.f(kicker)) 2048 else 1024)
    }

    if (composer.S(updateChanged and 1, (updateChanged and 0x493) != 1170)) {
        val padded = b_2.D(B0_2.d(modifierCompanion, 1.0f), AppDimens.horizontalPadding, 0.0f, 2)
        val start = t0.c_2.m
        val column = u_2.a(h_2.c, start, composer, 48)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = t0.a_2.c(composer, padded)
        val constructor = S0.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        t_2.I(composer, column, S0.g_2.f)
        t_2.I(composer, localMap, S0.g_2.e)
        t_2.w(composer, hash, S0.g_2.g)
        t_2.E(composer, S0.g_2.h)
        t_2.I(composer, materialized, S0.g_2.d)
        // Title is drawn only when non-null, and an empty string still draws an empty caption.
        if (title != null) {
            composer.b0(2066628154)
            TypographyStyles.CaptionText(
                title,
                null,
                s_2.c(0.7f, s_2.d),
                0,
                false,
                18,
                null,
                0,
                composer,
                (updateChanged shr 3) and 0xE or 0x30180,
                218
            )
        } else {
            composer.b0(2065328572)
        }
        composer.p(false)
        // A non-null subtitle wins even when it is empty. The kicker appears only when subtitle is
        // null and kicker has at least one character; for example, subtitle null and kicker
        // "ribeye" draw "RIBEYE".
        if (subtitle != null) {
            composer.b0(2066875999)
            // Locale.ROOT keeps upper-casing independent of the device language. Under a Turkish
            // locale, for instance, "i" would otherwise become a dotted capital.
            val upperSubtitle = subtitle.uppercase(Locale.ROOT)
            val variant = AppTextStyle.H2
            TypographyStyles.textByType(upperSubtitle, null, s_2.d, 0, variant, 1, false, false, composer, 221568, 202)
            composer.p(false)
        } else {
            if (kicker != null && kicker.length > 0) {
                composer.b0(2067118233)
                val upperKicker = kicker.uppercase(Locale.ROOT)
                val variant = AppTextStyle.H2
                TypographyStyles.textByType(upperKicker, null, s_2.d, 0, variant, 1, false, false, composer, 221568, 202)
            } else {
                composer.b0(2065328572)
            }
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }

    val scope = composer.t()
    if (scope != null) {
        scope.d = ProfileTitleLambda2(title, changed, subtitle, kicker)
    }
}

/**
 * Horizontally scrolling protein list; a launched effect keyed on [singleSelection] drives the list state.
 */
fun ProteinSelector(
    selection: Int,
    changed: Int,
    composer: Composer?,
    proteins: List<*>?,
    onAction: (() -> Unit)?,
    onSelect: (() -> Unit)?,
    onProteinSelected: Function1<*, Unit>,
    singleSelection: Boolean
) {
    val composer = composer as ComposerImpl
    composer.d0(930144410)
    var flags = changed
    // Slots are: proteins 0x6, onProteinSelected 0x180, onAction 0xC00, onSelect 0x6000 and
    // singleSelection 0x30000. Slot 0x30 is never filled, and the mask 0x12483 below leaves it
    // out.
    if ((changed and 6) == 0) {
        val listChanged = if ((changed and 8) == 0) composer.f(proteins) else composer.h(proteins)
        flags = (if (listChanged) 4 else 2) or changed
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.h(onProteinSelected)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        flags = flags or (if (composer.h(onAction)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.h(onSelect)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        flags = flags or (if (composer.g(singleSelection)) 131072 else 65536)
    }

    if (composer.S(flags and 1, (0x12483 and flags) != 74882)) {
        val empty = androidx.compose.runtime.l.a
        // The same listState object goes both to ProteinScrollEffect and to the list call at the
        // end, so the effect and the list act on one state.
        val listState = C_2.a(0, 0, composer, 3)
        // The coroutine scope comes from t_2.o(composer) and is stored once, so the effect reuses
        // one scope for as long as composer.P() returns it.
        var scopeHolder = composer.P()
        if (scopeHolder == empty) {
            scopeHolder = t_2.o(composer)
            composer.m0(scopeHolder)
        }
        val coroutineScope = scopeHolder as kotlinx.coroutines.CoroutineScope
        val effectKey: Boolean = singleSelection
        // The effect is rebuilt when singleSelection's slot reads 131072 (0x20000), or when
        // composer.h(coroutineScope) or composer.f(listState) is true. All three operands are
        // always evaluated, because `or` does not short-circuit.
        val effectChanged = ((flags and 0x70000) == 131072) or composer.h(coroutineScope) or composer.f(listState)
        var effect = composer.P()
        if (effectChanged || effect == empty) {
            effect = ProteinScrollEffect(singleSelection, coroutineScope, listState, null)
            composer.m0(effect)
        }
        t_2.f(composer, effectKey, effect as (Any?, Any?) -> Any?)

        val modifierCompanion = o_2.b
        val fillW = B0_2.d(modifierCompanion, 1.0f)
        val spacing = 8f
        val boxModifier = b_2.D(fillW, 0.0f, spacing, 1)
        val boxPolicy = n_2.d(t0.c_2.e, false)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = t0.a_2.c(composer, boxModifier)
        val constructor = S0.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        t_2.I(composer, boxPolicy, S0.g_2.f)
        t_2.I(composer, localMap, S0.g_2.e)
        t_2.w(composer, hash, S0.g_2.g)
        t_2.E(composer, S0.g_2.h)
        t_2.I(composer, materialized, S0.g_2.d)

        // The row's semantics block captures the protein_selector_description string. It is
        // rebuilt whenever composer.f reports a different string, and otherwise reused.
        val contentDescription = z4.u_2.i0(R.string.protein_selector_description, composer)
        val rowFill = B0_2.d(modifierCompanion, 1.0f)
        val descriptionChanged = composer.f(contentDescription)
        var semanticsBlock = composer.P()
        if (descriptionChanged || semanticsBlock == empty) {
            semanticsBlock = LabelAction(contentDescription, 4)
            composer.m0(semanticsBlock)
        }
        val rowModifier = p_2.b(rowFill, false, semanticsBlock as (Any?) -> Unit)
        val arrangement = h_2.h(spacing)
        // The items block is rebuilt when proteins reads 4 (or, with bit 8 set,
        // composer.h(proteins) is true), onAction reads 2048, onProteinSelected 256 or onSelect
        // 16384. singleSelection is not checked because ProteinLambda does not receive it.
        val itemsChanged = ((flags and 0xE) == 4 || ((flags and 8) != 0 && composer.h(proteins))) or
            ((flags and 0x1C00) == 2048) or
            ((flags and 0x380) == 256) or
            ((flags and 0xE000) == 16384)
        var itemsBlock = composer.P()
        if (itemsChanged || itemsBlock == empty) {
            itemsBlock = ProteinLambda(proteins, onAction, onProteinSelected, onSelect)
            composer.m0(itemsBlock)
        }
        a.a_2.c(
            rowModifier,
            listState,
            null,
            arrangement,
            null,
            null,
            false,
            null,
            itemsBlock as (Any?) -> Unit,
            composer,
            24576,
            492
        )
        composer.p(true)
    } else {
        composer.V()
    }

    val scope = composer.t()
    if (scope != null) {
        scope.d = ProteinSelectorLambda(
            selection,
            changed,
            proteins,
            onAction,
            onSelect,
            onProteinSelected,
            singleSelection
        )
    }
}

/**
 * Row with the tenderness level on the left and the temperature range on the right; the selected
 * state switches the text color and adds a check icon.
 */
fun TendernessSummary(
    tenderLevel: String,
    temperatureRange: String,
    modifier: t0.r_2?,
    selected: Boolean,
    showIcon: Boolean,
    composer: Composer?,
    changed: Int
) {
    val composer = composer as ComposerImpl
    composer.d0(271242513)
    // Unlike the other functions, every slot here is computed on every call, whatever bits changed
    // already carries, and the results are ORed onto changed as passed.
    val updateChanged = changed or
        (if (composer.f(tenderLevel)) 4 else 2) or
        (if (composer.f(temperatureRange)) 32 else 16) or
        (if (composer.f(modifier)) 256 else 128) or
        (if (composer.g(selected)) 2048 else 1024) or
        (if (composer.g(showIcon)) 16384 else 8192)

    // 0x2493 keeps bit 0 and the middle bit of all five slots. Example: all five unchanged gives 2
    // + 16 + 128 + 1024 + 8192 = 9362 (0x2492), so the second argument is false.
    if (composer.S(updateChanged and 1, (updateChanged and 0x2493) != 9362)) {
        val checkTint = z_2.d(4293423931L)
        // selected picks the text color for both captions: s_2.d when selected, otherwise
        // AppColors.secondaryText.
        val textColor = if (selected) s_2.d else AppColors.secondaryText
        // modifier is the base of the outer box. It is filled to full width and then padded by 16
        // through b_2.B.
        val fill = B0_2.d(modifier, 1.0f)
        val padding = 16f
        val contentPadding = b_2.B(fill, padding)
        val boxPolicy = n_2.d(t0.c_2.a, false)
        val hash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = t0.a_2.c(composer, contentPadding)
        val constructor = S0.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = S0.g_2.f
        t_2.I(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = S0.g_2.e
        t_2.I(composer, localMap, setLocalMap)
        val setHash = S0.g_2.g
        t_2.w(composer, hash, setHash)
        val initBlock = S0.g_2.h
        t_2.E(composer, initBlock)
        val setModifier = S0.g_2.d
        t_2.I(composer, materialized, setModifier)

        val centerVertically = t0.c_2.k
        val modifierCompanion = o_2.b
        val rowFill = B0_2.d(modifierCompanion, 1.0f)
        val startArrangement = h_2.a
        val outerRow = w0_2.a(startArrangement, centerVertically, composer, 48)
        val outerHash = composer.T.hashCode()
        val outerMarker = composer.l()
        val outerModifier = t0.a_2.c(composer, rowFill)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        t_2.I(composer, outerRow, setMeasurePolicy)
        t_2.I(composer, outerMarker, setLocalMap)
        E_2.r(outerHash, composer, setHash, composer, initBlock)
        t_2.I(composer, outerModifier, setModifier)

        val leftRow = w0_2.a(startArrangement, centerVertically, composer, 48)
        val leftHash = composer.T.hashCode()
        val leftMarker = composer.l()
        val leftModifier = t0.a_2.c(composer, modifierCompanion)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        t_2.I(composer, leftRow, setMeasurePolicy)
        t_2.I(composer, leftMarker, setLocalMap)
        E_2.r(leftHash, composer, setHash, composer, initBlock)
        t_2.I(composer, leftModifier, setModifier)
        TypographyStyles.CaptionText(
            tenderLevel,
            null,
            textColor,
            0,
            false,
            16,
            null,
            0,
            composer,
            updateChanged and 0xE or 0x30000,
            218
        )
        b_2.g(composer, B0_2.n(modifierCompanion, padding))
        // The ic_doneness image, 40 wide, is drawn only when showIcon is true. The other branch
        // only opens a group with a different number before the shared composer.p(false).
        if (showIcon) {
            composer.b0(463002766)
            y_2.c(
                yd.a_2.J(R.drawable.ic_doneness, composer, 0),
                z4.u_2.i0(R.string.doneness_well_done, composer),
                B0_2.n(modifierCompanion, 40f),
                null,
                null,
                0.0f,
                null,
                composer,
                392,
                120
            )
        } else {
            composer.b0(460988355)
        }
        composer.p(false)
        composer.p(true)
        if (!(1.0f > 0.0)) {
            C.a_2.a("invalid weight; must be greater than zero")
        }
        // This element sits between the left and right rows and is created with 1.0f and true, so
        // the temperature range is laid out after it.
        b_2.g(composer, h0_2(1.0f, true))

        val rightRow = w0_2.a(startArrangement, centerVertically, composer, 48)
        val rightHash = composer.T.hashCode()
        val rightMarker = composer.l()
        val rightModifier = t0.a_2.c(composer, modifierCompanion)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        t_2.I(composer, rightRow, setMeasurePolicy)
        t_2.I(composer, rightMarker, setLocalMap)
        E_2.r(rightHash, composer, setHash, composer, initBlock)
        t_2.I(composer, rightModifier, setModifier)
        // (updateChanged shr 3) and 0xE moves temperatureRange's slot into first position for the
        // caption.
        TypographyStyles.CaptionText(
            temperatureRange,
            null,
            textColor,
            0,
            false,
            16,
            null,
            0,
            composer,
            (updateChanged shr 3) and 0xE or 0x30000,
            218
        )
        // The 8 gap and the 20-sized check icon tinted with checkTint appear only when selected is
        // true.
        if (selected) {
            composer.b0(1890926257)
            b_2.g(composer, B0_2.n(modifierCompanion, 8f))
            t0_2.b(
                android.support.v4.media.session.b_2.o(),
                z4.u_2.i0(R.string.doneness_rare, composer),
                B0_2.k(modifierCompanion, 20f),
                checkTint,
                composer,
                3456,
                0
            )
        } else {
            composer.b0(1888247020)
        }
        composer.p(false)
        // The three true arguments match the outer box, the outer row and the right row. The left
        // row was already closed by composer.p(true) after the icon branch.
        z2_2.q(composer, true, true, true)
    } else {
        composer.V()
    }

    val scope = composer.t()
    if (scope != null) {
        scope.d = TendernessSummaryLambda(tenderLevel, temperatureRange, modifier, selected, showIcon, changed)
    }
}

/** A doneness label in compiled form (title, value, unit, composer, changed): the title over the value and its unit. */
@Suppress("UNCHECKED_CAST")
fun DonenessLabel(title: String, value: String, unit: String, composer: Any?, changed: Int) {
    val content: @androidx.compose.runtime.Composable () -> kotlin.Unit = {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title)
            // value and unit are joined with no separator: "57" and "°C" give "57°C".
            androidx.compose.material3.Text(value + unit)
        }
    }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
