package app.pairing2

import android.net.Uri
import androidx.compose.foundation.layout.FillElement
import cards.VerticalListItemRestart
import clicks.ClickLambdas
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.util.ImageSize
import images.ImageUrls
import lambdas.CardLambdas
import app.markdown.AppColors
import app.markdown.AppDimens
import theme.AppText
import java.util.Locale

object ComposeCards {

    // Card with an image, optional badge, overlay icon and action button,
    // followed by a row with the title and rating, and an optional subtitle.
    fun VerticalListItem(
        data: VerticalListData,
        modifier: t0.r_2?,
        onClick: wd.c_2,
        onActionClick: wd.a_2?,
        composer: androidx.compose.runtime.m_2,
        changedBits: Int,
        defaultBits: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.d0(1545743501)
        // Each parameter owns a 3-bit slot in dirty: data uses 2/4, modifier 16/32, onClick
        // 128/256 and onActionClick 1024/2048. The higher value is set when the check on that
        // argument returns true. Bit 8 of changedBits picks whether data goes through f or h.
        var dirty = changedBits or (if (if ((changedBits and 8) == 0) composerImpl.f(data) else composerImpl.h(data)) 4 else 2)
        val modifierDefault = defaultBits and 2
        var modifierValue = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else {
            dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
        dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
        val actionDefault = defaultBits and 8
        var actionValue = onActionClick
        if (actionDefault != 0) {
            // A defaulted action sets both bits (0xc00 = 1024|2048), for the same reason as the
            // modifier above.
            dirty = dirty or 0xc00
        } else {
            dirty = dirty or (if (composerImpl.h(onActionClick)) 2048 else 1024)
        }
        if (composerImpl.S(dirty and 1, (dirty and 0x493) != 1170)) {
            val b = t0.o_2.b
            if (modifierDefault != 0) {
                modifierValue = b
            }
            if (actionDefault != 0) {
                actionValue = null
            }
            val fillWidth = androidx.compose.foundation.layout.B0_2.d(modifierValue, 1.0f)
            // The click lambda is rebuilt when the onClick slot equals 256, or the data slot
            // equals 4. It is also rebuilt when bit 8 is set and h(data) returns true. Otherwise
            // the stored instance is reused.
            val invalid = ((dirty and 0x380) == 256) or
                    !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composerImpl.h(data)))
            var clickAction: Any? = composerImpl.P()
            if (invalid || clickAction == androidx.compose.runtime.l.a) {
                clickAction = ClickLambdas(5, onClick, data)
                composerImpl.m0(clickAction)
            }
            // The click handler goes on the full-width column, so the whole card, not just the
            // image, responds to taps.
            val clickable = androidx.compose.foundation.y_2.k(fillWidth, false, null, null, clickAction as wd.a_2, 15)
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composerImpl, 0
            )
            val columnHash = java.lang.Long.hashCode(composerImpl.T)
            val columnLocals = composerImpl.l()
            val columnModifier = t0.a_2.c(composerImpl, clickable)
            val constructor = S0.g_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = S0.g_2.f
            androidx.compose.runtime.t_2.I(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = S0.g_2.e
            androidx.compose.runtime.t_2.I(composerImpl, columnLocals, setLocals)
            val setHash = S0.g_2.g
            androidx.compose.runtime.t_2.w(composerImpl, columnHash, setHash)
            val applyHash = S0.g_2.h
            androidx.compose.runtime.t_2.E(composerImpl, applyHash)
            val setModifier = S0.g_2.d
            androidx.compose.runtime.t_2.I(composerImpl, columnModifier, setModifier)

            // Image height follows data.aspectRatio at full width. For example, a ratio of 1.5 on
            // a 300-wide card gives a height of 200.
            val imageBox = androidx.compose.foundation.layout.b_2.j(
                androidx.compose.foundation.layout.B0_2.d(b, 1.0f), data.aspectRatio
            )
            val topStart = t0.c_2.a
            val boxPolicy = androidx.compose.foundation.layout.n_2.d(topStart, false)
            val boxHash = java.lang.Long.hashCode(composerImpl.T)
            val boxLocals = composerImpl.l()
            val boxModifier = t0.a_2.c(composerImpl, imageBox)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            androidx.compose.runtime.t_2.I(composerImpl, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.t_2.I(composerImpl, boxLocals, setLocals)
            s.E_2.r(boxHash, composerImpl, setHash, composerImpl, applyHash)
            androidx.compose.runtime.t_2.I(composerImpl, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.r_2.b
            // The image URL is always requested at the W512H512 size, whatever size the card is
            // drawn at.
            val uri = ImageUrls.resized(Uri.parse(data.imageUrl), ImageSize.W512H512)
            val crop = Q0.h_2.a
            val imageModifier = x0.h_2.b(androidx.compose.foundation.layout.B0_2.c, I.f_2.b(0))
            ImageWithPlaceholder(
                uri, data.imageDescription, imageModifier, null, null, crop, 0, false, true, 0, null, false, null,
                composerImpl, 100859904, 0, 7896
            )
            val badge = data.badge
            // The badge is drawn only for a non-empty string. Kotlin's uppercase() uses the root
            // locale, so the result does not depend on the device language.
            if (badge.length > 0) {
                composerImpl.b0(-1851375551)
                val badgeText = badge.uppercase()
                val badgeInset = 20f
                // The badge is inset 20 from the start and top of the image box.
                val badgePadding = androidx.compose.foundation.layout.b_2.F(b, badgeInset, badgeInset, 0.0f, 0.0f, 12)
                val badgeColor = AppColors.badgeBackground
                val badgeCorner = 4f
                AppText.label(
                    badgeText,
                    boxScope.e(
                        androidx.compose.foundation.layout.b_2.C(
                            androidx.compose.foundation.y_2.f(badgePadding, badgeColor, I.f_2.b(badgeCorner)),
                            8f, badgeCorner
                        ), topStart
                    ),
                    AppColors.textPrimary, 0, false, 0, null, 0, composerImpl, 0, 248
                )
            } else {
                composerImpl.b0(-1853711463)
            }
            // This single p(false) follows both branches, so each branch must call b0 exactly once
            // to keep the calls paired.
            composerImpl.p(false)
            if (data.showOverlayIcon) {
                composerImpl.b0(-1850755551)
                IconWithLabel(boxScope.e(b, t0.c_2.e), 0.0f, null, composerImpl, 0, 6)
            } else {
                composerImpl.b0(-1853711463)
            }
            composerImpl.p(false)
            // The action button needs both data.showAction and a non-null action. A defaulted
            // action is null, so the button is never shown in that case.
            if (data.showAction && actionValue != null) {
                composerImpl.b0(-1850510899)
                val actionInset = 22f
                d0.e_2.e(
                    actionValue,
                    androidx.compose.foundation.y_2.f(
                        androidx.compose.foundation.layout.B0_2.k(
                            androidx.compose.foundation.layout.b_2.F(
                                boxScope.e(b, t0.c_2.i), 0.0f, 0.0f, actionInset, actionInset, 3
                            ), 32f
                        ), AppColors.actionBackground, I.f_2.a
                    ),
                    false, null, null,
                    n0.i.c(1028170746, CardLambdas(15, data), composerImpl),
                    composerImpl, ((dirty shr 9) and 0xe) or 0x180000, 60
                )
            } else {
                composerImpl.b0(-1853711463)
            }
            composerImpl.p(false)
            composerImpl.p(true)

            val rowWidth = androidx.compose.foundation.layout.B0_2.d(b, 1.0f)
            val smallSize = 16f
            // 16 top padding separates the title row from the image box.
            val rowModifier = androidx.compose.foundation.layout.b_2.F(rowWidth, 0.0f, smallSize, 0.0f, 0.0f, 13)
            val rowPolicy = androidx.compose.foundation.layout.w0_2.a(
                androidx.compose.foundation.layout.h_2.g, t0.c_2.j, composerImpl, 54
            )
            val rowHash = java.lang.Long.hashCode(composerImpl.T)
            val rowLocals = composerImpl.l()
            val rowMaterialized = t0.a_2.c(composerImpl, rowModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            androidx.compose.runtime.t_2.I(composerImpl, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.t_2.I(composerImpl, rowLocals, setLocals)
            s.E_2.r(rowHash, composerImpl, setHash, composerImpl, applyHash)
            androidx.compose.runtime.t_2.I(composerImpl, rowMaterialized, setModifier)
            if (1.0f <= 0.0f) {
                C.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true lets the title take all width left after the rating, pushing
            // the rating to the end.
            val weight = androidx.compose.foundation.layout.h0_2(1.0f, true)
            val textColor = AppColors.textPrimary
            // The title is capped at 2 lines.
            AppText.title(data.title, weight, textColor, 0, 0, null, null, 0, null, 2, composerImpl, 805306368, 504)
            val rating = data.rating
            // A null, zero or negative rating hides the whole rating block.
            if (rating != null && rating > 0.0f) {
                composerImpl.b0(-1808975087)
                val centerVertically = t0.c_2.k
                val ratingPolicy = androidx.compose.foundation.layout.w0_2.a(
                    androidx.compose.foundation.layout.h_2.a, centerVertically, composerImpl, 48
                )
                val ratingHash = java.lang.Long.hashCode(composerImpl.T)
                val ratingLocals = composerImpl.l()
                val ratingModifier = t0.a_2.c(composerImpl, b)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.t_2.I(composerImpl, ratingPolicy, setMeasurePolicy)
                androidx.compose.runtime.t_2.I(composerImpl, ratingLocals, setLocals)
                s.E_2.r(ratingHash, composerImpl, setHash, composerImpl, applyHash)
                androidx.compose.runtime.t_2.I(composerImpl, ratingModifier, setModifier)
                d0.t0_2.a(
                    yd.a_2.J(2131231231, composerImpl, 0), null,
                    androidx.compose.foundation.layout.B0_2.k(b, smallSize), textColor, composerImpl, 440, 0
                )
                // A 2-wide spacer separates the rating icon from its number.
                androidx.compose.foundation.layout.b_2.g(composerImpl, androidx.compose.foundation.layout.B0_2.n(b, 2f))
                AppText.label(
                    String.format(Locale.US, "%.1f", rating), null, textColor, 0, false, 12,
                    null, 0, composerImpl, 196608, 218
                )
                composerImpl.p(true)
            } else {
                composerImpl.b0(-1813744933)
            }
            composerImpl.p(false)
            composerImpl.p(true)
            val subtitle = data.subtitle
            // The subtitle is shown only when non-empty. It is upper-cased the same way as the
            // badge.
            if (subtitle.length > 0) {
                composerImpl.b0(15773888)
                val subtitleText = subtitle.uppercase()
                AppText.label(
                    subtitleText,
                    androidx.compose.foundation.layout.b_2.F(
                        androidx.compose.foundation.layout.B0_2.d(b, 1.0f), 0.0f, 5f, 0.0f, 0.0f, 13
                    ),
                    AppColors.textSecondary, 0, false, 12, null, 1, composerImpl, 12779568, 88
                )
            } else {
                composerImpl.b0(10236575)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        } else {
            composerImpl.V()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // The restart lambda captures the values after defaults were resolved.
            scope.d = VerticalListItemRestart(data, modifierValue, onClick, actionValue, changedBits, defaultBits)
        }
    }

    // Screen with a back bar on top and the items below it.
    fun ScreenWithBackBar(
        data: List<Any?>,
        title: String,
        onClick: wd.c_2,
        onBackClick: wd.a_2,
        modifier: t0.r_2?,
        visible: Boolean,
        expanded: Boolean,
        selected: Boolean,
        badgeCount: Int?,
        trailing: wd.a_2?,
        enabled: Boolean,
        composer: androidx.compose.runtime.m_2,
        changedBits: Int,
        defaultBits: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.d0(-1884093765)
        // Slots here are data 2/4, title 16/32, onClick 128/256 and onBackClick 1024/2048.
        val paramDirty = changedBits or
                (if (if ((changedBits and 8) == 0) composerImpl.f(data) else composerImpl.h(data)) 4 else 2) or
                (if (composerImpl.f(title)) 32 else 16) or
                (if (composerImpl.h(onClick)) 256 else 128) or
                (if (composerImpl.h(onBackClick)) 2048 else 1024)
        val selectedDefault = defaultBits and 0x80
        var selectedValue = selected
        var dirty: Int
        if (selectedDefault != 0) {
            // 0x1b6000 fills both bits of the three slots above onBackClick (0x6000, 0x30000,
            // 0x180000). 0xdb6000 also fills selected's slot (0xc00000) when it is defaulted.
            dirty = paramDirty or 0xdb6000
        } else {
            dirty = (paramDirty or 0x1b6000) or (if (composerImpl.g(selected)) 8388608 else 4194304)
        }
        val badgeDefault = defaultBits and 0x100
        var badgeValue = badgeCount
        if (badgeDefault != 0) {
            dirty = dirty or 0x6000000
        } else {
            dirty = dirty or (if (composerImpl.f(badgeCount)) 67108864 else 33554432)
        }
        val trailingDefault = defaultBits and 0x200
        var trailingValue = trailing
        if (trailingDefault != 0) {
            dirty = dirty or 0x30000000
        } else {
            dirty = dirty or (if (composerImpl.h(trailing)) 536870912 else 268435456)
        }
        val enabledDefault = defaultBits and 0x400
        var enabledValue = enabled
        // enabled does not fit in dirty, so it gets its own value. It is 6 when defaulted,
        // otherwise 4 or 2.
        val enabledDirty = if (enabledDefault != 0) 6 else if (composerImpl.g(enabled)) 4 else 2
        var visibleValue = visible
        var expandedValue = expanded
        val restartModifier: t0.r_2?
        if (composerImpl.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (enabledDirty and 3) != 2)) {
            val b = t0.o_2.b
            // Defaults are selected false, badge null, trailing null and enabled false.
            if (selectedDefault != 0) {
                selectedValue = false
            }
            if (badgeDefault != 0) {
                badgeValue = null
            }
            if (trailingDefault != 0) {
                trailingValue = null
            }
            if (enabledDefault != 0) {
                enabledValue = false
            }
            val background = androidx.compose.foundation.y_2.f(b, AppColors.background, A0.z_2.b)
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composerImpl, 0
            )
            val columnHash = java.lang.Long.hashCode(composerImpl.T)
            val columnLocals = composerImpl.l()
            val columnModifier = t0.a_2.c(composerImpl, background)
            val constructor = S0.g_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = S0.g_2.f
            androidx.compose.runtime.t_2.I(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = S0.g_2.e
            androidx.compose.runtime.t_2.I(composerImpl, columnLocals, setLocals)
            val setHash = S0.g_2.g
            androidx.compose.runtime.t_2.w(composerImpl, columnHash, setHash)
            val applyHash = S0.g_2.h
            androidx.compose.runtime.t_2.E(composerImpl, applyHash)
            val setModifier = S0.g_2.d
            androidx.compose.runtime.t_2.I(composerImpl, columnModifier, setModifier)

            composerImpl.b0(-1279977741)
            // The back bar gets 10 of horizontal padding and AppDimens.small of top padding.
            val backBarModifier = androidx.compose.foundation.layout.b_2.F(
                androidx.compose.foundation.layout.b_2.D(b, 10f, 0.0f, 2), 0.0f, AppDimens.small, 0.0f, 0.0f, 13
            )
            val boxPolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
            val boxHash = java.lang.Long.hashCode(composerImpl.T)
            val boxLocals = composerImpl.l()
            val boxModifier = t0.a_2.c(composerImpl, backBarModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            androidx.compose.runtime.t_2.I(composerImpl, boxPolicy, setMeasurePolicy)
            androidx.compose.runtime.t_2.I(composerImpl, boxLocals, setLocals)
            s.E_2.r(boxHash, composerImpl, setHash, composerImpl, applyHash)
            androidx.compose.runtime.t_2.I(composerImpl, boxModifier, setModifier)

            // Shifting left by 3 moves onBackClick's slot (bits 10–12) to bits 13–15, so 2048
            // becomes 16384. It is kept by the 0xe000 mask.
            showOptionalAction(
                null, null, 0L, null, onBackClick, null, composerImpl, (dirty shl 3) and 0xe000, 47
            )
            composerImpl.p(true)
            composerImpl.p(false)
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.B0_2.c
            // Consecutive list items are spaced 40 apart.
            val spacing = androidx.compose.foundation.layout.h_2.h(40f)
            // The list content is rebuilt when any of title, badgeCount, data, onClick, enabled,
            // trailing or selected reports its higher value.
            val invalid = ((dirty and 0x70) == 32) or
                    ((0xe000000 and dirty) == 67108864) or
                    !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composerImpl.h(data))) or
                    ((dirty and 0x380) == 256) or
                    ((enabledDirty and 0xe) == 4) or
                    ((0x70000000 and dirty) == 536870912) or
                    ((dirty and 0x1c00000) == 8388608)
            var listContent: Any? = composerImpl.P()
            if (invalid || listContent == androidx.compose.runtime.l.a) {
                listContent = ScreenListContent(
                    data, enabledValue, trailingValue, selectedValue, title, badgeValue, onClick
                )
                composerImpl.m0(listContent)
            }
            a.a_2.b(
                fillMaxSize, null, null, spacing, null, null, false, null, listContent as wd.c_2,
                composerImpl, 24576, 494
            )
            composerImpl.p(true)
            visibleValue = true
            expandedValue = true
            restartModifier = b
        } else {
            composerImpl.V()
            restartModifier = modifier
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = ListContentLambda(
                data, title, onClick, onBackClick, restartModifier, visibleValue, expandedValue, selectedValue,
                badgeValue, trailingValue, enabledValue, changedBits, defaultBits
            )
        }
    }

    // Round translucent box with an icon; the description falls back to a string resource.
    fun IconWithLabel(
        modifier: t0.r_2,
        size: Float,
        label: String?,
        composer: androidx.compose.runtime.m_2,
        changedBits: Int,
        defaultBits: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.d0(1621146473)
        // Slots here are modifier 2/4, size 16/32 and label 128/256.
        var dirty = changedBits or (if (composerImpl.f(modifier)) 4 else 2)
        val sizeDefault = defaultBits and 2
        var sizeValue = size
        if (sizeDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changedBits and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.c(size)) 32 else 16)
        }
        val labelDefault = defaultBits and 4
        if (labelDefault != 0) {
            dirty = dirty or 0x180
        } else {
            dirty = dirty or (if (composerImpl.f(label)) 256 else 128)
        }
        val labelValue: String?
        if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
            if (sizeDefault != 0) {
                // The default box size is 56.
                sizeValue = 56f
            }
            labelValue = if (labelDefault != 0) null else label
            // The same sizeValue sets both the box and the icon inside it, with 10 of padding in
            // the box.
            val sized = androidx.compose.foundation.layout.B0_2.k(modifier, sizeValue)
            val scrim = A0.s_2.c(0.7f, A0.s_2.b)
            val circle = I.f_2.a
            val boxModifier = x0.h_2.b(
                androidx.compose.foundation.layout.b_2.B(androidx.compose.foundation.y_2.f(sized, scrim, circle), 10f),
                circle
            )
            val boxPolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.e, false)
            val boxHash = java.lang.Long.hashCode(composerImpl.T)
            val boxLocals = composerImpl.l()
            val boxMaterialized = t0.a_2.c(composerImpl, boxModifier)
            val constructor = S0.g_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            androidx.compose.runtime.t_2.I(composerImpl, boxPolicy, S0.g_2.f)
            androidx.compose.runtime.t_2.I(composerImpl, boxLocals, S0.g_2.e)
            androidx.compose.runtime.t_2.w(composerImpl, boxHash, S0.g_2.g)
            androidx.compose.runtime.t_2.E(composerImpl, S0.g_2.h)
            androidx.compose.runtime.t_2.I(composerImpl, boxMaterialized, S0.g_2.d)
            val painter = yd.a_2.J(2131231204, composerImpl, 0)
            val description: String
            if (labelValue == null) {
                description = A1.j_2.f(composerImpl, -997056915, 2132019342, composerImpl, false)
            } else {
                composerImpl.b0(-997057597)
                composerImpl.p(false)
                description = labelValue
            }
            d0.t0_2.a(
                painter, description, androidx.compose.foundation.layout.B0_2.k(t0.o_2.b, sizeValue),
                A0.s_2.d, composerImpl, 3080, 0
            )
            composerImpl.p(true)
        } else {
            composerImpl.V()
            labelValue = label
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = IconWithLabelRestart(modifier, sizeValue, labelValue, changedBits, defaultBits)
        }
    }
}
