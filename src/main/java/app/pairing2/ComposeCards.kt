/*
 * Builds Compose UI: list cards, a back-bar screen, overlays, a bottom sheet, refresh and fade
 * wrappers, settings lists, buttons and a temperature scale. Many pieces also have an overload
 * taking a composer, changed flags and a defaults mask, which maps set bits to the defaults and
 * runs the composable in a lambda invoked with that composer. VerticalListItem, ScreenWithBackBar,
 * IconWithLabel, decoratedTextField and contentSurface drive the composer directly instead: they
 * fold parameter checks into dirty masks and leave a restart object that calls them again with
 * resolved values. NumberPicker shares remembered state with updateSelectedItem, and
 * BottomSheetPanel feeds the content's reported height into its detents.
 */
package app.pairing2

import android.net.Uri
import androidx.compose.foundation.layout.FillElement
import clicks.ClickLambdas
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.burger.pandora.ImageSizePreset as ImageSize
import services.ServiceLocator as ImageUrls
import components.RemoteImage
import lambdas.CardLambdas
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppText
import java.util.Locale
import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import com.landevo.app.util.TimeUtils
import com.landevo.app.compose.modifiers.conditional as thenIf
import androidx.compose.ui.text.TextStyle.Companion.Default as DefaultTextStyle
import app.markdown.AppDimens.horizontalPadding as HorizontalPadding
import com.landevo.app.R
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import app.markdown.AppTextStyle as AppTypography
import app.markdown.TypographyStyles
import com.composables.core.ModalBottomSheet
import com.composables.core.Sheet
import com.composables.core.SheetDetent
import com.composables.core.rememberModalBottomSheetState
import com.landevo.app.grill.model.ProTip
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.w
import androidx.compose.material3.Surface
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import app.markdown.AppTextStyle as TextType
import com.landevo.app.compose.components.RowCardData
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.collectAsState
import app.markdown.AppTextStyle
import theme.BodyText
import theme.StyledText
import app.modifiers.withBorder
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import app.grill.cache.GrillCache
import app.modifiers.bottomBorder
import com.landevo.app.util.Preferences
import ui.combine
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImpl
import app.compose.lambda.CompositionLocalSet
import app.compose.lambda.ShapeHolder
import app.compose.lambda.TextColors
import app.compose.lambda.TextFieldLayout
import app.compose.lambda.ThemeDefaults
import app.store.ModifierChainBuilder
import app.ui.content.ScreenLambda
import app.ui.content.ShopComposeLambda
import functions.Action
import functions.Callback as Function1
import composable.ComposableFunction
import composable.ComposableLambdaFactory
import graphics.Color2
import shapes.DimensionFactory
import shapes.EdgeInsetsSpec
import ui.Alignment2
import ui.ModifierCompanion

object ComposeCards {
    // Card with an image, optional badge, overlay icon and action button,
    // followed by a row with the title and rating, and an optional subtitle.
    @JvmStatic fun VerticalListItem(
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
        // The mask starts from the caller's changedBits; data adds 4 when the chosen check returns
        // true and 2 when it returns false. Bit 8 of changedBits picks the check: f(data) while it
        // is clear, h(data) while it is set. Each later parameter uses its own pair of values
        // three bits higher (32/16, 256/128, 2048/1024), so every parameter keeps a separate slot
        // inside one Int.
        var dirty = changedBits or (if (if ((changedBits and 8) == 0) composerImpl.f(data) else composerImpl.h(data)) 4 else 2)
        // Bit 2 of defaultBits marks the modifier as left out: its slot is then filled with 0x30,
        // both of its bits, and inside the first branch below the modifier is replaced by
        // t0.o_2.b. The restart object later receives that b together with the unchanged
        // defaultBits, so the next full pass replaces it once more.
        val modifierDefault = defaultBits and 2
        var modifierValue = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else {
            dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
        dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
        // Bit 8 of defaultBits marks onActionClick as left out; its slot is filled with 0xc00 and
        // the value becomes null below, which also keeps the save button hidden, since that button
        // needs a non-null action.
        val actionDefault = defaultBits and 8
        var actionValue = onActionClick
        if (actionDefault != 0) {
            dirty = dirty or 0xc00
        } else {
            dirty = dirty or (if (composerImpl.h(onActionClick)) 2048 else 1024)
        }
        // Worked through: 0x493 is 1171, the bits 0, 1, 4, 7 and 10, and 1170 is the same without
        // bit 0. The second argument is false only when bit 0 is clear and every slot holds its
        // lower value: data 2, modifier 16 or 0x30, onClick 128, action 1024 or 0xc00. A single 4,
        // 32, 256 or 2048, or bit 0 from changedBits, makes it true, and then the first branch
        // runs.
        if (composerImpl.S(dirty and 1, (dirty and 0x493) != 1170)) {
            // b is the bare modifier that every child chain below starts from; only the outer
            // column is built on modifierValue, so the caller's modifier never reaches the image
            // box, the title row or the subtitle.
            val b = t0.o_2.b
            if (modifierDefault != 0) {
                modifierValue = b
            }
            if (actionDefault != 0) {
                actionValue = null
            }
            val fillWidth = androidx.compose.foundation.layout.B0_2.d(modifierValue, 1.0f)
            // The click object is rebuilt when onClick's slot holds 256, when data's slot holds 4,
            // or when bit 8 is set and h(data) returns true. Example: data added 2, bit 8 is clear
            // and onClick added 128, so invalid stays false and, unless P() returned
            // androidx.compose.runtime.l.a, the ClickLambdas stored on an earlier pass is reused
            // as the same instance.
            val invalid = ((dirty and 0x380) == 256) or
                    !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composerImpl.h(data)))
            // Whatever P() returns is cast to wd.a_2 for the clickable below, so only a
            // ClickLambdas or another wd.a_2 may ever be stored through m0 at this point.
            var clickAction: Any? = composerImpl.P()
            if (invalid || clickAction == androidx.compose.runtime.l.a) {
                clickAction = ClickLambdas(5, onClick, data)
                composerImpl.m0(clickAction)
            }
            val clickable = androidx.compose.foundation.y_2.k(fillWidth, false, null, null, clickAction as wd.a_2, 15)
            // Column node: its measure policy comes from h_2.c and t0.c_2.m, then the hash of
            // composerImpl.T, the locals and the modifier built from clickable. The same sequence
            // (f0, then k or p0 depending on S, then the setters for policy, locals, hash through
            // w and E, and modifier) is repeated for each node in this method, and the S0.g_2
            // values read here are reused by the box and rows further down.
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composerImpl, 0
            )
            // java.lang.Long.hashCode folds the 64-bit value into an Int by XOR of its high and
            // low halves; for example 0x0000000100000002 gives 3.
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

            // The badge, the video icon and the save button are each placed by passing a modifier
            // through boxScope.e together with an alignment value (topStart, t0.c_2.e, t0.c_2.i),
            // all inside this box, which starts from b and takes data.aspectRatio.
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
            // The thumbnail string is parsed with Uri.parse and handed to ImageUrls, the import
            // alias of services.ServiceLocator, with the W512H512 preset, the same preset whatever
            // size the card is drawn at.
            val uri = ImageUrls.resized(Uri.parse(data.thumbnailUrl), ImageSize.W512H512)
            val crop = Q0.h_2.a
            val imageModifier = x0.h_2.b(androidx.compose.foundation.layout.B0_2.c, I.f_2.b(0.0f))
            RemoteImage.show(
                uri, data.thumbnailDescription, imageModifier, null, null, crop, 0, false, true, 0, null, false, null,
                composerImpl, 100859904, 0, 7896
            )
            // An empty badge string draws nothing; any other text is drawn uppercased. Kotlin's
            // uppercase() uses the root locale, so "new" becomes "NEW" the same way on every
            // device, including Turkish locales, where locale-aware upper-casing would turn a
            // dotless-free "i" into a dotted capital.
            val badge = data.badge
            if (badge.length > 0) {
                // Each branch calls b0 with its own key and both are followed by the shared
                // p(false) after the if; keep any change inside a branch between its b0 and that
                // p(false), so that both paths leave the same calls behind.
                composerImpl.b0(-1851375551)
                val badgeText = badge.uppercase()
                // badgeInset (20) is passed twice to b_2.F, once for each of its first two values,
                // and badgeCorner (4) serves both as the corner size given to I.f_2.b and as the
                // second value of b_2.C, next to 8.
                val badgeInset = 20f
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
            composerImpl.p(false)
            // Video cards get the round play icon: IconWithLabel receives size 0.0f and a null
            // label but defaultBits 6, which is 2 or 4, so IconWithLabel replaces the size with 56
            // and the label with null, and its description then falls back to the
            // fork_card_description string.
            if (data.isVideo) {
                composerImpl.b0(-1850755551)
                IconWithLabel(boxScope.e(b, t0.c_2.e), 0.0f, null, composerImpl, 0, 6)
            } else {
                composerImpl.b0(-1853711463)
            }
            composerImpl.p(false)
            // The save button needs both data.showSaveButton and a non-null action, so with
            // onActionClick left out it never appears. The flags shift the action's slot down by
            // nine bits into the callee's first slot: 2048 shr 9 = 4, 1024 shr 9 = 2 and 0xc00 shr
            // 9 = 6, each masked with 0xe.
            if (data.showSaveButton && actionValue != null) {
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

            // smallSize (16) is also the size given to the rating star further down, so changing
            // it moves the title row and resizes the star together.
            val rowWidth = androidx.compose.foundation.layout.B0_2.d(b, 1.0f)
            val smallSize = 16f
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
            val weight = androidx.compose.foundation.layout.h0_2(1.0f, true)
            val textColor = AppColors.textPrimary
            AppText.title(data.title, weight, textColor, 0, 0, null, null, 0, null, 2, composerImpl, 805306368, 504)
            val rating = data.rating
            // A null, zero or negative rating hides the star and number. Otherwise the value is
            // formatted with one decimal in Locale.US, so the separator is always a dot: 4.0 gives
            // "4.0", 3.96 gives "4.0" and 4.25 gives "4.3", where a German locale would have
            // printed "4,3".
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
                    yd.a_2.J(R.drawable.ic_rating_star, composerImpl, 0), null,
                    androidx.compose.foundation.layout.B0_2.k(b, smallSize), textColor, composerImpl, 440, 0
                )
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
            // An empty subtitle adds nothing below the row; a non-empty one is uppercased with the
            // root locale, as the badge is, and drawn in AppColors.textSecondary.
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
        // Both the full branch and the V() branch reach this point. modifierValue and actionValue
        // hold the defaulted values after a full pass (b and null) and the caller's values after
        // V(), and they are stored with the original changedBits and defaultBits in the
        // VerticalListItemRestart assigned to scope.d.
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = VerticalListItemRestart(data, modifierValue, onClick, actionValue, changedBits, defaultBits)
        }
    }

    // Screen with a back bar on top and the items below it.
    @JvmStatic fun ScreenWithBackBar(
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
        // The first four parameters each get a checked slot: data 4 or 2 (bit 8 choosing f or h as
        // in VerticalListItem), title 32 or 16, onClick 256 or 128, and onBackClick 2048 or 1024.
        val paramDirty = changedBits or
                (if (if ((changedBits and 8) == 0) composerImpl.f(data) else composerImpl.h(data)) 4 else 2) or
                (if (composerImpl.f(title)) 32 else 16) or
                (if (composerImpl.h(onClick)) 256 else 128) or
                (if (composerImpl.h(onBackClick)) 2048 else 1024)
        val selectedDefault = defaultBits and 0x80
        var selectedValue = selected
        var dirty: Int
        // 0x1b6000 is 0x6000, 0x30000 and 0x180000 together: the slots of modifier, visible and
        // expanded are filled with both bits and never checked. 0xdb6000 adds 0xc00000, filling
        // selected's slot too when bit 0x80 of defaultBits marks it left out; otherwise
        // g(selected) adds 8388608 or 4194304.
        if (selectedDefault != 0) {
            dirty = paramDirty or 0xdb6000
        } else {
            dirty = (paramDirty or 0x1b6000) or (if (composerImpl.g(selected)) 8388608 else 4194304)
        }
        // Bits 0x100 and 0x200 of defaultBits mark badgeCount and trailing as left out, filling
        // the slots 0x6000000 and 0x30000000; both values then become null in the first branch.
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
        // After trailing's slot at bits 28 to 30 the Int has no room left, so enabled gets its own
        // small mask: 6 when bit 0x400 of defaultBits marks it left out, otherwise 4 or 2 from
        // g(enabled).
        val enabledDirty = if (enabledDefault != 0) 6 else if (composerImpl.g(enabled)) 4 else 2
        var visibleValue = visible
        var expandedValue = expanded
        val restartModifier: t0.r_2?
        if (composerImpl.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (enabledDirty and 3) != 2)) {
            // Left-out values resolve here: selected to false, badge and trailing to null, enabled
            // to false.
            val b = t0.o_2.b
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
            val backBarModifier = androidx.compose.foundation.layout.b_2.F(
                androidx.compose.foundation.layout.b_2.D(b, 10f, 0.0f, 2), 0.0f, AppDimens.small.value, 0.0f, 0.0f, 13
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

            // Only onBackClick is given. 47 is 32 + 8 + 4 + 2 + 1, so that overload treats
            // modifier, label, colour, icon and content as left out. (dirty shl 3) and 0xe000
            // moves onBackClick's slot from bits 10 to 12 up to bits 13 to 15, the fifth
            // parameter's slot; for example 2048 shl 3 = 16384.
            showOptionalAction(
                null, null, 0L, null, onBackClick, null, composerImpl, (dirty shl 3) and 0xe000, 47
            )
            composerImpl.p(true)
            composerImpl.p(false)
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.B0_2.c
            val spacing = androidx.compose.foundation.layout.h_2.h(40f)
            // The list lambda is rebuilt when any value it captures reports its higher slot value:
            // title 32, badge 67108864, data 4 (or bit 8 with h(data) true), onClick 256, enabled
            // 4, trailing 536870912 or selected 8388608. onBackClick is not part of the test
            // because only the back bar uses it, so a new back callback alone keeps the stored
            // ScreenListContent.
            val invalid = ((dirty and 0x70) == 32) or
                    ((0xe000000 and dirty) == 67108864) or
                    !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composerImpl.h(data))) or
                    ((dirty and 0x380) == 256) or
                    ((enabledDirty and 0xe) == 4) or
                    ((0x70000000 and dirty) == 536870912) or
                    ((dirty and 0x1c00000) == 8388608)
            // When no rebuild is needed the object from P() is used again; it is cast to wd.c_2
            // for a.a_2.b, so only a ScreenListContent or another wd.c_2 may be stored through m0
            // here.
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
            // After a full pass the restart gets b in place of the caller's modifier; on the V()
            // path below it gets the caller's modifier unchanged.
            restartModifier = b
        } else {
            composerImpl.V()
            restartModifier = modifier
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // The restart carries the resolved selected, badge, trailing and enabled values
            // together with the original changedBits and defaultBits, so left-out parameters are
            // resolved again on its next full pass.
            scope.d = ListContentLambda(
                data, title, onClick, onBackClick, restartModifier, visibleValue, expandedValue, selectedValue,
                badgeValue, trailingValue, enabledValue, changedBits, defaultBits
            )
        }
    }

    // Round translucent box with an icon; the description falls back to a string resource.
    @JvmStatic fun IconWithLabel(
        modifier: t0.r_2,
        size: Float,
        label: String?,
        composer: androidx.compose.runtime.m_2,
        changedBits: Int,
        defaultBits: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.d0(1621146473)
        // The modifier is checked with f and adds 4 or 2. A size left out (bit 2 of defaultBits)
        // fills its slot with 0x30; otherwise the size is checked only when the caller's
        // changedBits leave the 0x30 slot empty, so a slot the caller already filled is kept as it
        // is.
        var dirty = changedBits or (if (composerImpl.f(modifier)) 4 else 2)
        val sizeDefault = defaultBits and 2
        var sizeValue = size
        if (sizeDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changedBits and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.c(size)) 32 else 16)
        }
        // Bit 4 of defaultBits marks the label as left out, filling the slot with 0x180 and giving
        // null below; otherwise f(label) adds 256 or 128.
        val labelDefault = defaultBits and 4
        if (labelDefault != 0) {
            dirty = dirty or 0x180
        } else {
            dirty = dirty or (if (composerImpl.f(label)) 256 else 128)
        }
        val labelValue: String?
        if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
            if (sizeDefault != 0) {
                // A left-out size becomes 56; sizeValue is applied both to the outer translucent
                // box and to the icon drawn inside it, so both scale together.
                sizeValue = 56f
            }
            labelValue = if (labelDefault != 0) null else label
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
            val painter = yd.a_2.J(R.drawable.ic_label, composerImpl, 0)
            val description: String
            // Without a label the description comes from R.string.fork_card_description through
            // A1.j_2.f; with one, the text is used as is, between an empty b0 and p(false) so both
            // branches keep matching calls. VideoThumbnail always passes a label ("Play <title>"
            // or the play_video string), so the resource text shows only for callers such as
            // VerticalListItem that pass none.
            if (labelValue == null) {
                description = A1.j_2.f(composerImpl, -997056915, R.string.fork_card_description, composerImpl, false)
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
            // On the V() path the label is kept exactly as given, and sizeValue keeps the caller's
            // size, even 0.0f with bit 2 set, because 56 is applied only in the full branch; the
            // restart's next full pass resolves it again.
            labelValue = label
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = IconWithLabelRestart(modifier, sizeValue, labelValue, changedBits, defaultBits)
        }
    }

    /** IconWithLabel as plain composable source calls it (size 56 and no label by default). */
    @Composable
    @JvmStatic fun IconWithLabel(modifier: Modifier, size: Float = 56f, label: String? = null) =
        IconWithLabel(modifier, size, label, currentComposer as androidx.compose.runtime.m_2, 0, 0)

    /**
     * Shows the YouTube thumbnail of a video with a play overlay; a click opens the video.
     *@param videoId YouTube id of the video
     *@param modifier Modifier for the thumbnail
     *@param duration Video duration in seconds
     *@param title Title of the video, used for the content descriptions
     *@param ratio Aspect ratio of the thumbnail
     */
    @Composable
    @JvmStatic fun VideoThumbnail(
        videoId: String,
        modifier: Modifier = Modifier,
        duration: Int? = null,
        title: String? = null,
        ratio: Float = 1.5f
    ) {
        // A blank id, including one made only of spaces, returns before any composable call, so
        // this thumbnail then draws nothing and takes no space.
        if (videoId.isBlank()) return

        val context = LocalContext.current

        Box(
            modifier
                .fillMaxWidth()
                .clickable(role = Role.Button) {
                    // The raw id is placed into a watch URL and opened with ACTION_VIEW, so
                    // whichever installed app or browser resolves that URL handles it; the tap
                    // area is the whole outer box, play icon and duration badge included.
                    context.startActivity(Intent(Intent.ACTION_VIEW, "https://www.youtube.com/watch?v=$videoId".toUri()))
                }
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(Color.DarkGray)
                    .aspectRatio(ratio)
            ) {
                // The still comes from YouTube's image host at maxresdefault for the same id,
                // cropped into a box whose height is its width divided by ratio, e.g. 360 wide at
                // the default 1.5 gives 240 tall.
                ImageWithPlaceholder(
                    uri = "https://img.youtube.com/vi/$videoId/maxresdefault.jpg".toUri(),
                    contentDescription = title ?: stringResource(R.string.video_thumbnail),
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )

                // Play Icon Overlay
                IconWithLabel(
                    modifier = Modifier.align(Alignment.Center),
                    label = title?.let { "Play $it" } ?: stringResource(R.string.play_video)
                )

                // Duration Badge
                if (duration != null && duration > 0) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                            .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(4.dp))
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        // duration is in seconds and is divided by 60 with integer division before
                        // formatting, so 59 gives 0 minutes, 119 gives 1 and 125 gives 2; the
                        // badge appears only for durations above zero.
                        val durationText = TimeUtils.getLabeledTimeFromMinutes(LocalContext.current, duration / 60)
                        app.markdown.AppText(
                            text = durationText,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }

    @Composable
    @JvmStatic fun ShowBackDialog(formula: String?, back: () -> Unit) {
        // showDialog starts true and, being remembered, stays false after a dismissal for as long
        // as this call stays in the composition; a later formula does not bring the dialog back.
        val showDialog = remember { mutableStateOf(true) }
        val lastFormula = remember { mutableStateOf<String?>(null) }
        // The panel is visible exactly while formula is non-null, and back is passed positionally
        // as its second argument.
        SlidingPanel(visible = formula != null, back, title = stringResource(R.string.back_step)) {
            Column(Modifier.padding(40.dp)) {
                formula?.let {
                    OutlinedTextField(
                        it,
                        { lastFormula.value = it },
                        label = {
                            Text(
                                stringResource(R.string.last_text)
                            )
                        }
                    )
                }
            }
            // The confirm button runs back; dismissing sets showDialog to false.
            if (showDialog.value) AlertDialog({ showDialog.value = false }, { TextButton(back) {} })
        }
    }

    /** ShowBackDialog in compiled form, as decompiled callers call it. */
    @JvmStatic fun ShowBackDialog(formula: String?, back: () -> Any?, composer: androidx.compose.runtime.m_2, changed: Int) {
        // The composable is wrapped in a lambda and run with the given composer and 0 as its
        // changed value; a @Composable () -> Unit value is invoked at runtime as a function of
        // (Composer, Int), which the cast relies on. back's result is dropped, it is called only
        // for its effect, and the same wrapper shape is used by the other overloads of this kind
        // below.
        val body: @Composable () -> Unit = { ShowBackDialog(formula) { back() } }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    @JvmStatic fun OptionItem(
        selected: Boolean,
        shape: RoundedCornerShape,
        contentScale: ContentScale,
        modifier: Modifier,
        image: Int,
        showImage: Boolean,
        lightOverlay: Boolean,
        borderWidth: Int,
    ) {
        // The 60 % white or black tint is used only as the border colour and only while selected;
        // the border uses the same shape as the clip, so it follows the rounded outline.
        val overlayColor = (if (lightOverlay) Color.White else Color.Black).copy(alpha = 0.6f)
        Box(
            modifier.then(
                Modifier
                    .clip(shape)
                    .thenIf(selected) { border(borderWidth.dp, overlayColor, shape) }
            ),
            contentAlignment = Alignment.Center
        ) {
            // Without showImage the box is an empty clipped shape, still bordered when selected;
            // with it the drawable fills the whole box, scaled by contentScale.
            if (showImage)
                Image(
                    painterResource(image),
                    stringResource(R.string.option_image),
                    Modifier.fillMaxSize(),
                    contentScale = contentScale
                )
        }
    }

    /** OptionItem in compiled form (the shape as I.e_2, every shape made being a RoundedCornerShape), as decompiled callers call it. */
    @JvmStatic fun OptionItem(selected: Boolean, shape: I.e_2, contentScale: ContentScale, modifier: Modifier, image: Int, showImage: Boolean,
                              lightOverlay: Boolean, borderWidth: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { OptionItem(selected, shape as RoundedCornerShape, contentScale, modifier, image, showImage, lightOverlay, borderWidth) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A round play button [size] dp wide over an image, described by [contentDescription] (compiled form); the card around it takes the tap. */
    @JvmStatic fun PlayButton(modifier: Modifier, size: Int, contentDescription: String, composer: Composer, changed: Int, defaults: Int) {
        // Modifier order matters: the size is fixed first, clip(CircleShape) then cuts the
        // background to a circle, so the 60 % black disc and the white arrow share one round area,
        // e.g. size 48 gives a 48 dp circle.
        val body: @Composable () -> Unit = {
            Icon(
                Icons.Filled.PlayArrow, contentDescription,
                modifier.size(size.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.6f)), tint = Color.White
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Picker for one of the given values, drawn over a highlighted row that marks the selection.
     */
    @Composable
    @JvmStatic fun ValueSlider(
        index: Int,
        onValueChange: (Int) -> Unit,
        modifier: Modifier = Modifier,
        label: String?,
        values: List<CharSequence>?,
        steps: Int = 1,
        backgroundColor: Color,
        highlightColor: Color,
        textColor: Color
    ) {
        // values is the only source of entries; a null list throws IllegalArgumentException while
        // composing.
        if (values == null) throw IllegalArgumentException("Either range or values must be provided")
        // fontSize drives both the picker text and the highlight height. The highlight is fontSize
        // × 1.2 = 57.6 sp converted with the current density: 57.6 dp at font scale 1, about 74.9
        // dp at font scale 1.3, so it grows with the text.
        val fontSize = 48.sp
        Box(
            modifier
                .background(backgroundColor)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // zIndex 2 puts the picker above the highlight row at zIndex 1, even though the
            // highlight is declared after it in the Box; ScrollPicker is asked for five visible
            // items.
            ScrollPicker(
                modifier = Modifier.fillMaxWidth().zIndex(2f),
                selectedIndex = index,
                onValueChange = onValueChange,
                values = values,
                label = label,
                textStyle = DefaultTextStyle.copy(color = textColor, fontSize = fontSize),
                visibleItemsCount = 5
            )
            // Highlighted row behind the selected value, a bit taller than the text
            Box(
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { (fontSize * 1.2f).toDp() })
                    .padding(horizontal = HorizontalPadding)
                    .clip(RoundedCornerShape(12.dp))
                    .background(highlightColor)
                    .border(2.dp, textColor, RoundedCornerShape(12.dp))
                    .zIndex(1f)
            )
        }
    }

    @Composable
    @JvmStatic fun AnimatedNumber(
        number: String,
        modifier: Modifier = Modifier,
        unit: String?,
        duration: Int = 100,
        content: @Composable () -> Unit
    ) {
        // Each character of number gets its own AnimatedContent, identified by its position in the
        // loop: "99" to "100" animates the first slot from '9' to '1' and the second from '9' to
        // '0', while the third slot is new and shows '0' without a transition.
        val chars = number.toCharArray()
        // Layout direction is forced to left-to-right, so the digit order does not flip under a
        // right-to-left locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The direction follows Char comparison: a higher code slides the new glyph in from
            // below and the old one out upward, e.g. '4' to '7'; a lower one slides the other way.
            // For digits this matches numeric order, while '.' or '-' compare by character code.
            // SizeTransform(clip = false) lets moving glyphs draw outside their box.
            chars.forEach { c ->
                AnimatedContent( 
                    targetState = c,
                    transitionSpec = {
                        if (targetState > initialState) {
                            (slideInVertically { height -> height } + fadeIn())
                                .togetherWith(slideOutVertically { height -> -height } + fadeOut())
                        } else {
                            (slideInVertically { height -> -height } + fadeIn())
                                .togetherWith(slideOutVertically { height -> height } + fadeOut())
                        }.using(
                            SizeTransform(clip = false)
                        )
                    },
                    label = "number animation"
                ) { targetState ->
                    Text(targetState.toString(), modifier, fontSize = duration.sp)
                }
            }
            // duration is used as the font size in sp for both the digits and the unit, so the
            // default 100 gives 100.sp text and no timing is taken from it. Unit and content
            // follow the digits without a wrapping layout, so the caller's layout arranges every
            // piece.
            unit?.let { Text(it, modifier, fontSize = duration.sp) }
            content()
        }
    }

    /**
     * AnimatedNumber in compiled form (number, modifier, unit, duration, content, then the composer, changed flags
     * and defaults mask): the mask's bits 2 and 8 give the default modifier and duration.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun valueWithUnit(number: String, modifier: Modifier?, unit: String?, duration: Int, content: Any?, composer: Any?, changed: Int, defaults: Int) {
        // A null modifier also falls back to Modifier, and a content of any type other than a
        // composable lambda becomes an empty lambda instead of failing the cast; the changed
        // argument is not forwarded.
        val body: @Composable () -> Unit = {
            AnimatedNumber(
                number, if (defaults and 2 != 0) Modifier else modifier ?: Modifier, unit,
                if (defaults and 8 != 0) 100 else duration, content as? @Composable () -> Unit ?: {},
            )
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /**
     * BottomSheetPanel in compiled form, as decompiled callers call it: the defaults mask's bits 8 to 512 give the
     * default fullExpand, initialSnap, anchor, allowDragging, containerColor, cornerRadius and maxHeightFraction; the
     * content arrives as a composable lambda taking (height, report, composer, changed).
     */
    @JvmStatic fun BottomSheetPanel(
        visible: Boolean, onDismissRequest: () -> Any?, panelTitle: String, fullExpand: Boolean, initialSnap: Float, anchor: Alignment?,
        allowDragging: Boolean, containerColor: Long, cornerRadius: Float, maxHeightFraction: Float, content: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        // Each argument is replaced by its default only when its bit is set; anchor also falls
        // back when null, and containerColor is rebuilt from its Long with Color(Long). The
        // content lambda runs with the current composer and 0 as changed, receiving height and
        // report unchanged.
        val body: @Composable () -> Unit = {
            BottomSheetPanel(
                visible, { onDismissRequest() }, panelTitle, (defaults and 8) == 0 && fullExpand,
                if ((defaults and 16) != 0) 0.65f else initialSnap, if ((defaults and 32) != 0 || anchor == null) Alignment.BottomEnd else anchor,
                (defaults and 64) == 0 && allowDragging, if ((defaults and 128) != 0) Color.White else Color(containerColor),
                if ((defaults and 256) != 0) 32.dp else cornerRadius.dp, if ((defaults and 512) != 0) 0.95f else maxHeightFraction,
            ) { height, report ->
                @Suppress("UNCHECKED_CAST")
                (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(height, report, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Shows content in a modal sheet over a dimmed backdrop, with a title row that can switch the
     * height and a close button. visible picks the target detent. With fullExpand the content
     * reports its height through the second lambda argument and the sheet fits it; without it the
     * sheet rests at initialSnap or at 95 % of the container. The first lambda argument is the
     * sheet column's measured height in pixels.
     */
    @Composable
    @JvmStatic fun BottomSheetPanel(
        visible: Boolean,
        onDismissRequest: () -> Unit,
        panelTitle: String,
        fullExpand: Boolean = false,
        initialSnap: Float = 0.65f,
        anchor: Alignment = Alignment.BottomEnd,
        allowDragging: Boolean = false,
        containerColor: Color = Color.White,
        cornerRadius: Dp = 32.dp,
        maxHeightFraction: Float = 0.95f,
        content: @Composable (Int, (Int) -> Unit) -> Unit
    ) {
        // Inspection mode draws the content statically, without the sheet.
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(containerColor),
            ) {
                // In previews the content gets a height of 0 and a report callback that drops its
                // value, so none of the detent logic runs.
                content(0) {}
            }
            return
        }

        // peekScale receives the sheet column's measured pixel height and is handed to the
        // content; contentScale receives the value the content reports and is read as dp by the
        // content-based detent. Both start at 0.
        val peekScale = remember { mutableIntStateOf(0) }
        val contentScale = remember { mutableIntStateOf(0) }
        // At the default 0.65, an 800 dp container gives a 520 dp partial detent; the detent
        // object is recreated only when initialSnap changes.
        val partialAnchor = remember(initialSnap) {
            SheetDetent("PartialExpanded") { containerHeight, _ ->
                containerHeight * initialSnap
            }
        }
        // Fits the sheet to the reported content height, capped at a fraction of the container.
        val contentBased = remember(cornerRadius, maxHeightFraction, initialSnap) {
            SheetDetent("ContentBased") { containerHeight, _ ->
                if (contentScale.intValue == 0) {
                    containerHeight * initialSnap
                } else {
                    minOf(contentScale.intValue.dp + cornerRadius, containerHeight * maxHeightFraction)
                }
            }
        }
        // The fully expanded detent has no remember keys and is always 95 % of the container,
        // independent of maxHeightFraction.
        val fullExpanded = remember {
            SheetDetent("PartialFullyExpanded") { containerHeight, _ ->
                containerHeight * 0.95f
            }
        }
        // fullExpand offers only Hidden and the content-fitted height; otherwise the sheet can
        // rest hidden, partial or at 95 %. The list is rebuilt on each composition, while the
        // state below starts hidden in both cases.
        val anchoredSlides = if (fullExpand) {
            listOf(SheetDetent.Hidden, contentBased)
        } else {
            listOf(SheetDetent.Hidden, partialAnchor, fullExpanded)
        }

        val draggableState = rememberModalBottomSheetState(
            initialDetent = SheetDetent.Hidden,
            detents = anchoredSlides,
        )
        val scope = rememberCoroutineScope()

        // Animate to target anchor whenever `visible` changes
        LaunchedEffect(visible) {
            // Keyed on visible only, so switching fullExpand while the sheet is shown does not
            // move it until visible changes again.
            draggableState.targetDetent = when {
                !visible -> SheetDetent.Hidden
                fullExpand -> contentBased
                else -> partialAnchor
            }
        }

        // Runs when allowDragging changes: turning it on while a partial sheet is shown jumps to
        // 95 %, and turning it off leaves the sheet where it is.
        LaunchedEffect(allowDragging) {
            if (allowDragging && visible && !fullExpand) {
                draggableState.targetDetent = fullExpanded
            }
        }

        // Re-fits the content-based anchor whenever the reported content height changes
        LaunchedEffect(contentScale.intValue) {
            // A report of 0 is ignored, so content that reports before it has measured does not
            // collapse the sheet; each different positive value re-targets the fitted detent.
            if (fullExpand && visible && contentScale.intValue > 0) {
                draggableState.targetDetent = contentBased
            }
        }

        // The backdrop fades between 0.5 and 0 black alpha over 300 ms and follows visible, not
        // the sheet's position, so dragging the sheet does not change it.
        val animatedAlpha = animateFloatAsState(
            targetValue = if (visible) 0.5f else 0f,
            animationSpec = tween(300),
            label = "overlay_alpha"
        )

        val closeDescription = stringResource(R.string.btn_dismiss)
        // remember keeps one dismiss lambda per scope and onDismissRequest. The trailing Unit
        // makes its type () -> Unit instead of () -> Job, which is what onDismiss takes; launching
        // defers the callback to the coroutine scope rather than running it inside the sheet's
        // dismiss handling.
        val dismissAction = remember(scope, onDismissRequest) {
            {
                scope.launch {
                    onDismissRequest.invoke()
                }
                Unit
            }
        }

        ModalBottomSheet(
            state = draggableState,
            onDismiss = dismissAction,
        ) {
            // The backdrop box is declared before Sheet in the modal content, so the sheet draws
            // over it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = animatedAlpha.value)),
            )
            Sheet(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                backgroundColor = containerColor,
            ) {
                // onSizeChanged stores the column's pixel height each time it changes, and content
                // that reads its first argument recomposes with the new value.
                Column(modifier = Modifier.onSizeChanged { peekScale.intValue = it.height }) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TypographyStyles.headlineText(
                            panelTitle,
                            Modifier
                                .weight(1f)
                                .clickable {
                                    // Tapping the title switches between 95 % and the partial
                                    // detent only outside fullExpand mode: from partial or hidden
                                    // it goes to 95 %, from 95 % back to partial. In fullExpand
                                    // mode the tap changes nothing.
                                    if (!fullExpand) {
                                        draggableState.targetDetent =
                                            if (draggableState.currentDetent == fullExpanded) partialAnchor else fullExpanded
                                    }
                                },
                            style = AppTypography.H4,
                        )
                        IconButton(
                            onClick = {
                                scope.launch {
                                    // The close button hides the sheet itself before telling the
                                    // caller, so it slides away even before visible turns false;
                                    // once it does, the visible effect sets Hidden again, which
                                    // changes nothing further.
                                    draggableState.targetDetent = SheetDetent.Hidden
                                    onDismissRequest()
                                }
                            },
                        ) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = closeDescription)
                        }
                    }
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = anchor,
                    ) {
                        // The report callback writes contentScale, which restarts the
                        // content-height effect and makes the fitted detent compute its height
                        // anew.
                        content(peekScale.intValue) { contentScale.intValue = it }
                    }
                }
            }
        }
    }

    @Composable
    @JvmStatic fun ProTipCard(tip: ProTip, dismiss: () -> Unit) {
        // showPlansSheet is the ticked state of the checkbox drawn by contentSurface in the "see
        // all plans" row: tapping the row sets it to true, the checkbox reports either value, and
        // the call-to-action button clears it before dismiss().
        var showPlansSheet by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppColors.surfaceVariant)
                .statusBarsPadding(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TypographyStyles.headlineText(
                    stringResource(R.string.pro_tip_label),
                    Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    style = AppTypography.H4,
                )
                IconButton(onClick = { dismiss() }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }
            // ContentScale.FillWidth scales the tip image to the full width and lets its height
            // follow the image's aspect ratio.
            Image(
                painter = painterResource(tip.imageRes),
                contentDescription = stringResource(tip.titleRes),
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = AppDimens.spacing)
                    .padding(top = 24.dp),
            ) {
                TypographyStyles.smallCaptionText(stringResource(tip.titleRes), color = AppColors.titleColor)
                TypographyStyles.helperText(
                    stringResource(tip.descriptionRes),
                    modifier = Modifier.padding(top = 12.dp),
                    color = AppColors.bodyColor,
                )
            }
            // The weighted spacer takes all the height the column has left, pushing the row and
            // the button to the bottom, above the navigation bar inset.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(horizontal = AppDimens.spacing)
                    .padding(bottom = 32.dp),
            ) {
                // The row is clickable with indication = null and its own remembered interaction
                // source, so a tap sets the flag without a ripple; this click only ever sets true.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { showPlansSheet = true },
                        )
                        .padding(bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The plain contentSurface overload passes the mask 0x78, which is 8, 0x10,
                    // 0x20 and 0x40, leaving out checked, selected, contentColor and borderColor;
                    // checked therefore resolves to true, so the checkbox stays interactive, and
                    // its ticked state is showPlansSheet.
                    contentSurface(showPlansSheet, { showPlansSheet = it })
                    TypographyStyles.helperText(
                        text = stringResource(R.string.see_all_plans),
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppColors.bodyColor,
                    )
                }
                // Used as the call-to-action button: the plain decoratedTextField overload draws a
                // filled, unfocused button with the ctaTitleRes text, and titleColor travels as
                // indicatorColor into ButtonContent.
                decoratedTextField(
                    text = stringResource(tip.ctaTitleRes),
                    onClick = {
                        showPlansSheet = false
                        dismiss()
                    },
                    labelColor = AppColors.titleColor,
                )
            }
        }

    }

    /**
     * Composable that creates a fullscreen overlay
     * which informs the user about features of the app they may find interesting.
     *
     * @param proTip the element from the list of available ProTips in the app,
     * which shall be shown on the overlay.
     * @param ignoreChanges whether the overlay is shown.
     * @param onDismiss function that will be called when the user dismisses the overlay.
     */
    @Composable
    @JvmStatic fun showProTip(
        proTip: ProTip,
        ignoreChanges: Boolean,
        onDismiss: () -> Unit,
    ) {
        // The effect is skipped in previews.
        if (!LocalInspectionMode.current) {
            // Keyed on ignoreChanges: each time it turns true, and on first composition when it
            // starts true, the tip's id is marked as shown; turning false, or recomposing with the
            // same value, does nothing.
            DisposableEffect(ignoreChanges) {
                if (ignoreChanges) Preferences.markProTipShown(proTip.id)
                onDispose { }
            }
        }
        // The whole primary-coloured overlay is clickable and calls onDismiss, as FadeOverlay's
        // dismiss button does; RoundedCornerShape(7) rounds the text background by 7 percent of
        // its size.
        FadeOverlay(
            doShowOverlay = ignoreChanges,
            onDismissOverlay = onDismiss,
            dismissButtonLabel = stringResource(id = R.string.proTipButtonLabelClose),
            overlayContent = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.primary)
                        .padding(vertical = 10.dp, horizontal = 10.dp)
                        .clickable { onDismiss() },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CrossfadingText(
                        value = stringResource(proTip.descriptionRes),
                        continuousChange = false,
                        modifier = Modifier.background(
                            color = MaterialTheme.colorScheme.primaryContainer,
                            shape = RoundedCornerShape(7),
                        ).padding(horizontal = 10.dp, vertical = 5.dp),
                        textStyle = MaterialTheme.typography.bodyLarge
                            .copy(color = MaterialTheme.colorScheme.onPrimaryContainer),
                    )
                }
            },
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    @JvmStatic fun pullRefreshContainer(
        doSwipeRefresh: Boolean,
        onRefresh: () -> Unit,
        modifier: Modifier,
        refreshTriggerDistance: Dp = 0.dp,
        content: @Composable () -> Unit,
    ) {
        // The state's refreshing flag is doSwipeRefresh itself, so after onRefresh fires the
        // indicator keeps spinning until the caller changes that flag.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = doSwipeRefresh,
            onRefresh = onRefresh,
        )
        Box(modifier = modifier.pullRefresh(pullRefreshState)) {
            content()
            // The indicator is declared after content in the Box, so it draws on top;
            // refreshTriggerDistance is used only as top padding that moves it down from the top
            // centre and does not change how far a pull must go.
            PullRefreshIndicator(
                refreshing = doSwipeRefresh,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
                    .padding(top = refreshTriggerDistance),
                backgroundColor = AppColors.indicatorBackground,
                contentColor = AppColors.accent,
            )
        }
    }

    /** pullRefreshContainer in compiled form, as decompiled callers call it (bit 8 of defaults: no trigger distance). */
    @JvmStatic fun pullRefreshContainer(
        doSwipeRefresh: Boolean, onRefresh: () -> Any?, modifier: t0.r_2?, refreshTriggerDistance: Dp, content: Any?,
        composer: androidx.compose.runtime.m_2, changed: Int, defaults: Int
    ) {
        // content is cast directly, so anything other than a composable lambda fails here; a null
        // modifier becomes Modifier and onRefresh's result is dropped.
        val body: @Composable () -> Unit = {
            pullRefreshContainer(
                doSwipeRefresh, { onRefresh() }, modifier ?: Modifier,
                if ((defaults and 8) != 0) 0.dp else refreshTriggerDistance, content as @Composable () -> Unit
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A selectable container in compiled form: [content] (a composable lambda) in a rounded box, outlined in
     * the primary colour while [selected]; [color] is its background when given (0 for none).
     */
    @JvmStatic fun SelectableContainer(selected: Boolean, color: Long, content: Any?, composer: Composer, changed: Int) {
        // A color of 0L leaves the background transparent, and any other value goes through
        // A0.s_2. The order background, border, padding keeps the 16 dp padding inside the 1 dp
        // outline, which switches between primary and outline with selected.
        val body: @Composable () -> Unit = {
            val shape = RoundedCornerShape(12.dp)
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(if (color != 0L) A0.s_2(color) else Color.Transparent, shape)
                    .border(1.dp, if (selected) AppColors.primary else AppColors.outline, shape)
                    .padding(16.dp)
            ) {
                // The content runs with the current composer and 0 as its changed value.
                @Suppress("UNCHECKED_CAST")
                (content as Function2<Any?, Any?, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The pairing status row in compiled form: the status [text] and, while there is one, the settings
     * button that runs [onOpenSettings].
     */
    @JvmStatic fun StatusBar(text: String?, onOpenSettings: (() -> Any?)?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null text shows as an empty string; the weighted text takes the free width, so
                // the settings button stays at the end. The button appears only when the text is
                // non-empty and onOpenSettings is set, and the callback's result is dropped.
                Text(text ?: "", color = AppColors.textPrimary, modifier = Modifier.weight(1f))
                if (!text.isNullOrEmpty() && onOpenSettings != null) {
                    IconButton(onClick = { onOpenSettings() }) {
                        Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.grill_control_menu_item_settings), tint = AppColors.iconTint)
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * The app's full-width action button in compiled form, as the Wi-Fi password step calls it: its label,
     * modifier, action and enabled state; the loading, secondary, colour, icon, shape and style arguments
     * are the button's look (the primary [containerColor] when given).
     */
    @JvmStatic fun ActionButton(
        label: String?, modifier: Any?, onAction: (() -> Any?)?, enabled: Boolean, isLoading: Boolean, isSecondary: Boolean,
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, borderColor: Long,
        showIcon: Boolean, icon: Any?, iconTint: Any?, shape: Any?, textStyle: Any?, fillWidth: Boolean,
        composer: Any?, changed: Int, changed1: Int, defaults: Int
    ) {
        // The button is enabled only when enabled is true and isLoading is false, so enabled with
        // isLoading true renders disabled; a modifier of any other type falls back to Modifier,
        // and a null label shows as empty text.
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Button(
                onClick = { onAction?.invoke() },
                modifier = modifier as? Modifier ?: Modifier,
                enabled = enabled && !isLoading,
            ) {
                Text(label ?: "", color = AppColors.buttonLabel)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /** ActionButton under the name decompiled callers give it; a colour comes as a Color or as its Long value. */
    @JvmStatic fun actionButton(
        label: String?, modifier: Any?, onAction: (() -> Any?)?, enabled: Boolean, isLoading: Boolean, isSecondary: Boolean,
        containerColor: Any, contentColor: Any, disabledContainerColor: Any, disabledContentColor: Any, borderColor: Any,
        showIcon: Boolean, icon: Any?, iconTint: Any?, shape: Any?, textStyle: Any?, fillWidth: Boolean,
        composer: Any?, changed: Int, changed1: Int, defaults: Int
    ) = ActionButton(label, modifier, onAction, enabled, isLoading, isSecondary, colorValue(containerColor), colorValue(contentColor),
        colorValue(disabledContainerColor), colorValue(disabledContentColor), colorValue(borderColor), showIcon, icon, iconTint, shape,
        textStyle, fillWidth, composer, changed, changed1, defaults)

    /**
     * A Color is read through its a member; anything else must be a Long, otherwise the cast
     * throws ClassCastException.
     */
    private fun colorValue(color: Any): Long = if (color is Color) color.a else color as Long

    /** ProTipCard in compiled form, as decompiled callers call it. */
    @JvmStatic fun proTipCard(tip: ProTip, dismiss: () -> Unit, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = { ProTipCard(tip, dismiss) }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /** SectionList in compiled form: the settings sections under the modifier. */
    @JvmStatic fun settingsList(sections: List<Any?>, modifier: Any?, composer: Any?, changed: Int) {
        // The list cast is unchecked: an element that is not a SettingsSection fails only when
        // SectionList reads it. A modifier of another type becomes Modifier.
        val body: @Composable () -> Unit = { SectionList(sections as List<SettingsSection>, modifier as? Modifier ?: Modifier) }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /** A clickable link text in compiled form: the label in the colour, running onClick when tapped. */
    @JvmStatic fun linkText(
        modifier: Any?, label: String, color: Any?, style: Any?, onClick: () -> Unit, textAlign: Any?, composer: Any?, changed: Int, defaults: Int
    ) {
        // clickable is added after the caller's modifier, so any padding inside it is part of the
        // tap area; a color that is not a Color falls back to AppColors.accent.
        val body: @Composable () -> Unit = {
            Text(label, modifier = (modifier as? Modifier ?: Modifier).clickable(onClick = onClick), color = color as? Color ?: AppColors.accent)
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /**
     * A remote image in compiled form: the image at imageUri (Coil), described by title, in the modifier and content
     * scale; the other arguments (placeholder, crossfade, ...) are not used by the renderer.
     */
    @JvmStatic fun remoteImage(
        imageUri: Any?, title: String?, modifier: Any?, alignment: Any?, colorFilter: Any?, contentScale: Any?, placeholderRes: Int,
        circular: Boolean, crossfade: Boolean, cornerRadius: Int, onLoaded: Any?, fillWidth: Boolean, onError: Any?,
        composer: Any?, changed: Int, changed1: Int, defaults: Int
    ) {
        // Coil's AsyncImage loads imageUri with the singleton image loader for this context; a
        // contentScale that is not a ContentScale falls back to ContentScale.Fit.
        val body: @Composable () -> Unit = {
            coil3.compose.AsyncImage(
                model = imageUri,
                contentDescription = title,
                imageLoader = coil3.SingletonImageLoader.get(LocalContext.current),
                modifier = modifier as? Modifier ?: Modifier,
                contentScale = contentScale as? androidx.compose.ui.layout.ContentScale ?: androidx.compose.ui.layout.ContentScale.Fit,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /**
     * A pull-to-refresh container in compiled form, as the profile calls it: [isLoading] drives the
     * indicator, a pull calls [onRefresh], and an [error] is shown under the content.
     */
    @JvmStatic fun refreshContainer(
        isLoading: Boolean, error: String?, onRefresh: () -> Any?, modifier: t0.r_2?, flag1: Boolean, flag2: Boolean, extra: Any?,
        content: Any?, composer: androidx.compose.runtime.m_2, changed: Int, defaults: Int
    ) {
        // The content and the error text both go into pullRefreshContainer's Box, so the error is
        // stacked at its top-start corner over the content, with the indicator drawn above both;
        // onRefresh's result is dropped.
        val body: @Composable () -> Unit = {
            pullRefreshContainer(isLoading, { onRefresh() }, modifier ?: Modifier) {
                @Suppress("UNCHECKED_CAST")
                (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
                if (error != null) Text(error)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** loadingIndicator in compiled form, as decompiled callers call it with every argument given. */
    @JvmStatic fun loadingIndicator(doShowIndicator: Boolean, timeout: Long, content: Any?, composer: androidx.compose.runtime.m_2, changed: Int) {
        // Both arguments are passed on as given, so the 20 ms default of the composable overload
        // is never used from this path.
        val body: @Composable () -> Unit = {
            loadingIndicator(doShowIndicator, timeout) {
                @Suppress("UNCHECKED_CAST")
                (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    @JvmStatic fun loadingIndicator(
        doShowIndicator: Boolean, timeout: Long = 20L,
        content: @Composable () -> Unit,
    ) {
        // Starts at alpha 1, so the content is visible before any delay has passed.
        val valueToSwitchMode = remember { mutableFloatStateOf(value = 1F) }
        // Keyed on doShowIndicator: after timeout milliseconds the alpha becomes 1 when it is true
        // and 0 when it is false. Flipping the flag within the delay restarts the effect and drops
        // the pending write, so true then false within 20 ms leaves only the write of 0. At alpha
        // 0 the content still takes its space and receives taps, since Modifier.alpha only changes
        // drawing.
        LaunchedEffect(doShowIndicator) {
            delay(timeout)
            valueToSwitchMode.floatValue = if (doShowIndicator) 1F else 0F
        }
        Box(modifier = Modifier.alpha(alpha = valueToSwitchMode.floatValue)) {
            content()
        }
    }

    /**
     * Function to create a card, which can be touched and contains a title and a description.
     *
     * @param data the data the card shall display.
     * @param onClick function that will be called when the user clicks on the card.
     */
    @Composable
    @JvmStatic fun rowCard(
        data: RowCardData,
        onClick: () -> Unit,
    ) {
        // The whole Surface is the click target; title and type are both drawn in H5, spaced and
        // padded with Dimpanion sizes.
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    space = Dimpanion.getValue(size = sizeLevel_3a),
                ),
                modifier = Modifier.padding(
                    vertical = Dimpanion.getValue(size = sizeLevel_3),
                    horizontal = Dimpanion.getValue(size = sizeLevel_4),
                ),
            ) {
                TypographyStyles.textByType(
                    text = data.title,
                    textType = TextType.H5,
                )
                TypographyStyles.textByType(
                    text = data.type,
                    textType = TextType.H5,
                )
            }
        }
    }

    @Composable
    @JvmStatic fun rowCardList(
        listData: RowCardListData,
        onRowClick: (id: String) -> Unit,
        onShowAllClicked: () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // List title
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                TypographyStyles.textByType(
                    text = listData.title,
                    textType = TextType.H4,
                )
                // The show-all button appears only with four or more items; with three or fewer
                // every item is already listed below.
                if (listData.items.size > 3) {
                    ActionButton(onClick = { onShowAllClicked() }) {
                        Text(text = stringResource(id = R.string.buttonShowAll))
                    }
                }
            }

            // Cards
            Column(
                verticalArrangement = Arrangement.spacedBy(space = 10.dp),
            ) {
                // At most the first three items are shown; minOf keeps subList within bounds, so
                // an empty list yields no cards and no error. Each card passes its deeplink to
                // onRowClick.
                listData.items.subList(0, minOf(3, listData.items.size)).forEach { cardData: RowCardData ->
                    rowCard(
                        data = cardData,
                        onClick = { onRowClick(cardData.deeplink) },
                    )
                }
            }
        }
    }

    /** sectionHeader in compiled form, as decompiled callers call it (changed flags and composer first). */
    @JvmStatic fun sectionHeader(changed: Int, composer: androidx.compose.runtime.m_2, modifier: Modifier?, beginSearch: () -> Any?, useMaterial3Colors: Boolean) {
        val body: @Composable () -> Unit = { sectionHeader({ beginSearch() }, modifier ?: Modifier, useMaterial3Colors) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    @JvmStatic fun sectionHeader(
        beginSearch: () -> Unit,
        modifier: Modifier = Modifier,
        useMaterial3Colors: Boolean,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val title = stringResource(id = R.string.categoryEpisodes)
            // useMaterial3Colors swaps the colour roles: the title switches between Color.d and
            // colorScheme.w, and the search button's label and container trade accent and Color.d.
            val titleColor = if (useMaterial3Colors) {
                Color.d
            } else {
                MaterialTheme.colorScheme.w
            }
            TypographyStyles.textByType(
                text = title,
                color = titleColor,
                textAlign = TextAlign.Center,
                textType = TextType.H2,
            )
            Spacer(modifier = Modifier.height(16.dp))
            val searchLabel = stringResource(id = R.string.labelSearchFunction)
            val labelColor = if (useMaterial3Colors) AppColors.accent else Color.d
            val containerColor = if (useMaterial3Colors) Color.d else AppColors.accent
            // decoratedTextField acts as the search button here, filled and unfocused because
            // hasError is false.
            decoratedTextField(
                text = searchLabel,
                modifier = Modifier.padding(horizontal = 40.dp, vertical = 10.dp),
                onClick = beginSearch,
                containerColor = containerColor,
                labelColor = labelColor,
                hasError = false,
            )
        }
    }

    @Composable
    @JvmStatic fun ErrorContent(
        enabled: Boolean,
        message: String?,
        onRetry: () -> Unit,
        modifier: Modifier = Modifier,
        loading: Boolean = false,
        showIndicator: Boolean = false,
        icon: (@Composable () -> Unit)? = null,
        action: @Composable () -> Unit
    ) {
        // Worked cases: loading true shows action whatever else is set; enabled false with no
        // message shows action; enabled true adds LoadingIndicator with overlay = showIndicator; a
        // message shows icon, or sectionHeader with onRetry and showIndicator as its
        // useMaterial3Colors. So enabled false with a message shows only the header, and enabled
        // true with nothing else only the indicator.
        Box(modifier) {
            // The content is hidden while busy or failed, unless it is forced to stay visible
            if (loading || (!enabled && message == null)) {
                action()
            }
            if (enabled) {
                LoadingIndicator(overlay = showIndicator)
            }
            if (message != null) {
                if (icon != null) {
                    icon()
                } else sectionHeader(onRetry, Modifier, showIndicator)
            }
        }
    }

    /**
     * ErrorContent in compiled form, as decompiled callers call it: the defaults mask's bits 8, 16, 32 and 64 (or a
     * null argument) give the default modifier, loading, showIndicator and icon.
     */
    @JvmStatic fun ErrorContent(
        enabled: Boolean, message: String?, onRetry: () -> Any?, modifier: t0.r_2?, loading: Boolean, showIndicator: Boolean,
        icon: Any?, action: Any?, composer: androidx.compose.runtime.m_2, changed: Int, defaults: Int
    ) {
        // action is cast directly; an icon of another type becomes null, so the header appears in
        // its place; a null modifier becomes Modifier.
        val body: @Composable () -> Unit = {
            ErrorContent(
                enabled, message, { onRetry() }, modifier ?: Modifier, (defaults and 16) == 0 && loading,
                (defaults and 32) == 0 && showIndicator, if ((defaults and 64) != 0) null else icon as? @Composable () -> Unit,
                action as @Composable () -> Unit
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    @JvmStatic fun CategoryList(list: List<Any>, onCategoryClick: (Any) -> Unit, modifier: Modifier = Modifier) {
        // items(list) is called without keys, so entries are identified by position; each shows
        // category.toString() and hands the element itself to onCategoryClick.
        LazyRow(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppDimens.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(list) { category ->
                Text(category.toString(), Modifier.clickable { onCategoryClick(category) })
            }
        }
    }

    /** CategoryList in compiled form, as decompiled callers call it (a null modifier is the default). */
    @JvmStatic fun CategoryList(
        list: List<Any>, onCategoryClick: (Any?) -> Any?, modifier: t0.r_2?, composer: androidx.compose.runtime.m_2, changed: Int
    ) {
        // The click's result is dropped, and a null modifier becomes Modifier.
        val body: @Composable () -> Unit = { CategoryList(list, { onCategoryClick(it) }, modifier ?: Modifier) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    @JvmStatic fun SectionList(list: List<SettingsSection>, modifier: Modifier) {
        // Sections are emitted in list order, each as a Section with its title and items and
        // Section's default modifier.
        Column(modifier) {
            for (section in list) {
                Section(section.title, section.items)
            }
        }
    }

    @Composable
    @JvmStatic fun ItemRow(item: SettingsItem, modifier: Modifier = Modifier) {
        // clickable is added only when onClick is set, so rows without one have no tap target; it
        // comes before the padding, so the padded area is part of the tap target.
        val hasClick = item.onClick != null
        Row(
            modifier = modifier
                .fillMaxWidth()
                .let { if (hasClick) it.clickable { item.onClick?.invoke() } else it }
                .padding(horizontal = AppDimens.horizontalPadding, vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(text = item.title, color = AppColors.textPrimary, fontSize = 14)
            Row {
                BodyText(text = item.value, color = AppColors.textPrimary, fontSize = 14)
                // The trailing icon appears only with an iconResId, 8 dp after the value and 16 dp
                // square.
                item.iconResId?.let { icon ->
                    Box(Modifier.padding(start = 8.dp)) {
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = AppColors.textPrimary
                        )
                    }
                }
            }
        }
    }

    @Composable
    @JvmStatic fun Section(title: String, items: List<SettingsItem>, modifier: Modifier = Modifier) {
        Column(modifier) {
            // The header and each row sit in separate boxes drawn with withBorder, so every entry
            // carries its own 1 dp divider.
            Box(Modifier.withBorder(1.dp, AppColors.divider)) {
                StyledText(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = AppDimens.horizontalPadding, vertical = 20.dp)
                        .fillMaxWidth(),
                    color = AppColors.textPrimary,
                    style = AppTextStyle.H5
                )
            }
            for (item in items) {
                Box(Modifier.withBorder(1.dp, AppColors.divider)) {
                    ItemRow(item)
                }
            }
        }
    }

    @Composable
    @JvmStatic fun ViewModelScreen(viewModel: InputViewModel) {
        // Each collectAsState follows its flow while this screen is composed and recomposes it on
        // every new value.
        val name = viewModel.nameState.collectAsState()
        val email = viewModel.emailState.collectAsState()
        val selection = viewModel.selectionState.collectAsState()
        val phone = viewModel.phoneState.collectAsState()
        val result = viewModel.resultState.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Restarts whenever name or email changes; the name wins when both are set, and nothing
        // shows while both are null. showSnackbar suspends until the snackbar goes away, and a
        // restart cancels that wait.
        LaunchedEffect(name.value, email.value) {
            val message = name.value ?: email.value
            if (message != null) {
                snackbarHostState.showSnackbar(message.toString())
            }
        }
        d0.e_2.i(snackbarHostState, null) {
            Column {
                // Each state is shown with toString(), so a null value appears as the text "null".
                Text(phone.value.toString())
                Text(result.value.toString())
                Text(selection.value.toString())
                Text(name.value.toString())
                Text(email.value.toString())
            }
        }
    }

    @Composable
    @JvmStatic fun TitleBar(
        title: String,
        verticalAlignment: Alignment,
        onCloseClicked: () -> Unit
    ) {
        // Title and close icon share one Box, aligned CenterStart and CenterEnd; the clickable
        // sits on the icon only.
        Box(modifier = Modifier.bottomBorder(1.dp, AppColors.surface)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.contentPadding)
            ) {
                TypographyStyles.textByType(
                    title,
                    Modifier.align(Alignment.CenterStart),
                    Color.White,
                    style = AppTextStyle.H5
                )
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onCloseClicked() },
                    tint = Color.White
                )
            }
        }
        // The 20 dp spacer is a sibling of the bar, emitted into the caller's layout, so a column
        // caller gets the gap below the bar.
        Spacer(modifier = Modifier.height(20.dp))
    }

    @Composable
    @JvmStatic fun NumberPicker(
        value: Int = 145,
        enabled: Boolean = true,
        step: Int = 1,
        dualMode: Boolean = false,
        onValueChange: (Int) -> Unit = {}
    ) {
        // GrillCache.mainGrill is read on each composition; null means no grill, and the limits
        // then depend on enabled alone.
        val currentGrillOrNull = GrillCache.mainGrill

        // Lower end of the scale
        var minTemp = 80
        // Minimum, traced: a supported grill in dual mode gives 180 and one not in dual mode keeps
        // 80; an unsupported grill gives 165 in dual mode and 75 otherwise. Without dualMode or
        // without a grill the minimum is 25 when disabled and 80 when enabled.
        if (dualMode && currentGrillOrNull != null) {
            if (currentGrillOrNull.isSupportedModel) {
                if (currentGrillOrNull.isDualMode()) {
                    minTemp = 180
                }
            } else if (currentGrillOrNull.isDualMode()) {
                minTemp = 165
            } else {
                minTemp = 75
            }
        } else if (!enabled) {
            minTemp = 25
        }

        // Upper end of the scale
        val maxTemp: Int
        if (dualMode && currentGrillOrNull != null) {
            // deviceType.value must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException otherwise; the parsed type feeds getMaxTemp when the state has
            // no limits and when the range would be empty.
            val grillDeviceType = Integer.parseInt(currentGrillOrNull.thing.deviceType.value)
            val limits = currentGrillOrNull.state.limits
            var limit = if (limits != null) {
                limits.maxGrillTemp
            } else {
                currentGrillOrNull.getMaxTemp(grillDeviceType)
            }
            val rangeStart: Int
            var rangeEnd: Int
            // Map the limit onto the value used by the current mode
            if (currentGrillOrNull.isDualMode()) {
                // The limit is moved onto the current mode's scale: in dual mode 230 becomes 450
                // and 260 gives an end of 500, with the range starting at 165; otherwise 450
                // becomes 230 and 500 gives 260, starting at 75. Any other limit passes through,
                // e.g. 400 stays 400.
                if (limit == 230) {
                    limit = 450
                }
                rangeEnd = if (limit == 260) 500 else limit
                rangeStart = 165
            } else {
                if (limit == 450) {
                    limit = 230
                }
                rangeEnd = if (limit == 500) 260 else limit
                rangeStart = 75
            }
            // If the mapped end lies below the start, e.g. a limit of 100 against 165, the end
            // falls back to getMaxTemp for the device type, without the remapping above.
            if (rangeEnd < rangeStart) {
                rangeEnd = currentGrillOrNull.getMaxTemp(grillDeviceType)
            }
            maxTemp = rangeEnd
        } else if (enabled) {
            // Without the dual-mode path: 215 when enabled, and when disabled 100 for a supported
            // grill or 105 otherwise, including when there is no grill.
            maxTemp = 215
        } else if (currentGrillOrNull != null && currentGrillOrNull.isSupportedModel) {
            maxTemp = 100
        } else {
            maxTemp = 105
        }

        // Scale from 8 steps below minTemp to 8 steps above maxTemp
        val options = remember(step, minTemp, maxTemp) {
            (minTemp - step * 8..maxTemp + step * 8 step step).toList().toTypedArray()
        }
        // Options run from 8 steps below minTemp to 8 steps above maxTemp: 80..215 with step 1
        // gives 72..223, 152 values. The value is clamped before the lookup, so 145 finds index 73
        // and 300 finds 215 at index 143. A value off the step grid, e.g. 143 with step 5 and
        // options starting at 40, gives -1.
        val index = options.indexOf(value.coerceIn(minTemp, maxTemp))

        // selectedItem starts as value and is overwritten by the effect below whenever value
        // changes, so the caller's value wins over a local selection.
        val selectedItem = remember { mutableIntStateOf(value) }
        val isDragging = remember { mutableStateOf(false) }
        val dragOffset = remember { mutableFloatStateOf(0f) }
        val visibleItems = remember { mutableStateOf(emptyList<Int>()) }
        // centerIndex starts at 8, the middle of a 17-entry window; visibleItems stays empty until
        // the index effect fills it.
        val centerIndex = remember { mutableIntStateOf(8) }
        val scrollOffset = remember { mutableFloatStateOf(0f) }
        // itemSpacing is in pixels with no density conversion, so the ticks sit 15 px apart on
        // every screen.
        val itemSpacing = remember { mutableFloatStateOf(15f) }

        LaunchedEffect(value) {
            selectedItem.intValue = value
        }

        // Builds a window of up to 17 options around index: index 73 starts it at 65 with centre
        // 8, index 3 starts it at 0 with centre 3. An index of -1 gives start 0 and centre -1, so
        // no tick is drawn as centred.
        LaunchedEffect(index) {
            val startIndex = (index - 8).coerceIn(0, maxOf(0, options.size - 17))
            visibleItems.value = options.slice(startIndex until minOf(startIndex + 17, options.size))
            centerIndex.intValue = index - startIndex
        }

        // When a drag ends, and once on first composition, the offset snaps back to 0 and the
        // centred option is committed through updateSelectedItem if it differs from selectedItem;
        // a missing centre item ends the effect early.
        LaunchedEffect(isDragging.value) {
            if (!isDragging.value) {
                scrollOffset.floatValue = 0f
                val item = visibleItems.value.getOrNull(centerIndex.intValue) ?: return@LaunchedEffect
                if (item != selectedItem.intValue) {
                    updateSelectedItem(options, onValueChange, visibleItems, selectedItem, centerIndex, item)
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.surface)
                .border(1.dp, AppColors.surface, RoundedCornerShape(12.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The selection is shown through AnimatedNumber with a degree sign as its unit and
            // empty content.
            AnimatedNumber(selectedItem.intValue.toString(), unit = "\u00b0", content = {})
            Box(modifier = Modifier.fillMaxWidth()) {
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .align(Alignment.Center)
                        .pointerInput(Unit) {
                            // Dragging right by 40 px with 15 px spacing gives shift 2: the centre
                            // moves two entries left, to lower values, and 30 px is taken off,
                            // leaving 10; toInt truncates toward zero, so -40 px gives -2. The
                            // centre moves only when the target lies in minTemp..maxTemp, the
                            // offset is reduced either way, and the window is not recentred until
                            // the drag ends.
                            detectHorizontalDragGestures(
                                onDragStart = {
                                    isDragging.value = true
                                    dragOffset.floatValue = 0f
                                },
                                onDragEnd = { isDragging.value = false },
                                onDragCancel = { isDragging.value = false }
                            ) { change, dragAmount ->
                                change.consume()
                                dragOffset.floatValue += dragAmount
                                scrollOffset.floatValue += dragAmount
                                val shift = (scrollOffset.floatValue / itemSpacing.floatValue).toInt()
                                val items = visibleItems.value
                                if (shift != 0 && items.isNotEmpty()) {
                                    val newCenter = (centerIndex.intValue - shift).coerceIn(0, items.lastIndex)
                                    if (items[newCenter] in minTemp..maxTemp) {
                                        centerIndex.intValue = newCenter
                                    }
                                    scrollOffset.floatValue -= shift * itemSpacing.floatValue
                                }
                            }
                        }
                ) {
                    // Each tick sits at its distance from the centre index times the spacing plus
                    // the live drag offset. Every fifth step counted from the first option is a
                    // major tick (72, 77, 82 … for 72..223 step 1) spanning the full height;
                    // others cover the lower two thirds. Options outside minTemp..maxTemp are
                    // grey, and the centred tick is 3 dp wide.
                    val items = visibleItems.value
                    val centerX = size.width / 2
                    items.forEachIndexed { itemIndex, item ->
                        val x = centerX + (itemIndex - centerIndex.intValue) * itemSpacing.floatValue +
                            scrollOffset.floatValue
                        val isMajor = (item - options.first()) % (step * 5) == 0
                        drawLine(
                            color = if (item in minTemp..maxTemp) Color.White else Color.Gray,
                            start = Offset(x, if (isMajor) 0f else size.height / 3),
                            end = Offset(x, size.height),
                            strokeWidth = if (itemIndex == centerIndex.intValue) 3.dp.toPx() else 1.dp.toPx()
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The arrows move by one step and check only membership in options, so they
                    // can reach the grey values beyond minTemp..maxTemp that dragging refuses;
                    // when selectedItem is off the grid, e.g. 143 with step 5, neither neighbour
                    // exists and the arrows do nothing.
                    IconButton(onClick = {
                        val newItem = selectedItem.intValue - step
                        if (newItem in options) {
                            updateSelectedItem(options, onValueChange, visibleItems, selectedItem, centerIndex, newItem)
                        }
                    }) {
                        Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                    }
                    IconButton(onClick = {
                        val newItem = selectedItem.intValue + step
                        if (newItem in options) {
                            updateSelectedItem(options, onValueChange, visibleItems, selectedItem, centerIndex, newItem)
                        }
                    }) {
                        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                    }
                }
            }
        }
    }

    /**
     * Commits newItem: sets the selection, tells the caller, then moves the 17-entry window so the
     * item is centred as far as the bounds allow. Its callers pass only members of options, the
     * arrows after a membership check and the drag effect from the window; an absent item would
     * give index -1 and a window starting at 0.
     */
    @JvmStatic fun updateSelectedItem(
        options: Array<Int>,
        onValueChange: (Int) -> Unit,
        visibleItems: MutableState<List<Int>>,
        selectedItem: MutableIntState,
        centerIndex: MutableIntState,
        newItem: Int
    ) {
        val newIndex = options.indexOf(newItem)
        selectedItem.intValue = newItem
        onValueChange.invoke(newItem)

        // Рассчитываем новую позицию списка, чтобы выбранный элемент
        // оказался по центру, а также избегаем граничных ошибок.
        val startIndex = (newIndex - 8).coerceIn(0, maxOf(0, options.size - 17))
        // Worked with 152 options: newIndex 150 gives start min(142, 135) = 135, end 152 and
        // centre 15; newIndex 4 gives start 0 and centre 4.
        val endIndex = startIndex + 17
        val safeEndIndex = if (endIndex > options.size) options.size else endIndex
        visibleItems.value = options.slice(startIndex until safeEndIndex)
        centerIndex.intValue = newIndex - startIndex
    }

    @Composable
    @JvmStatic fun showText(
        text: String,
        modifier: Modifier = Modifier,
        durationMillis: Int = 300,
        delayMillis: Int = 0,
        label: String = "",
        content: @Composable () -> Unit
    ) {
        Box(modifier) {
            // Transition is rebuilt only when the delay changes
            val transitionSpec = remember<AnimatedContentTransitionScope<String>.() -> ContentTransform>(delayMillis) {
                { fadeIn(tween(durationMillis, delayMillis)) togetherWith fadeOut(tween(durationMillis)) }
            }
            // AnimatedContent keys on text, so a new string fades the content in over
            // durationMillis after delayMillis while the old one fades out at once; with 300 and
            // 100 the fade-in starts 100 ms after the fade-out.
            AnimatedContent(
                targetState = text,
                transitionSpec = transitionSpec,
                label = label
            ) {
                content()
            }
        }
    }

    /**
     * showText in compiled form, as the decompiled panels call it: content is AnimatedContent's content (scope, text,
     * composer, changed) and is given the text; the defaults mask's bits 1 to 4 give the default modifier, duration,
     * delay and label.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showText(
        text: String, modifier: t0.r_2?, durationMillis: Int, delayMillis: Int, label: String?, content: Any?,
        composer: Composer?, changed: Int, defaults: Int
    ) {
        // Bit 4 restores the 300 ms duration and bit 8 the zero delay; modifier and label fall
        // back only when null. content receives a null scope, the text, the current composer and
        // 0.
        val body: @Composable () -> Unit = {
            showText(text, modifier ?: Modifier, if (defaults and 4 != 0) 300 else durationMillis,
                if (defaults and 8 != 0) 0 else delayMillis, label ?: "") {
                (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(null, text, currentComposer, 0)
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /**
     * showForkCard in compiled form, as decompiled callers call it: the defaults mask's bits 1 and 4 (or a null
     * title) give the default title and color.
     */
    @JvmStatic fun showForkCard(
        title: String?, content: String, color: Long, enabled: Boolean, composer: androidx.compose.runtime.m_2, changed: Int, defaults: Int
    ) {
        // Bit 4 swaps in AppColors.accent; bit 1 or a null title calls the overload without a
        // title so its stringResource default applies; enabled is passed through in every case.
        val body: @Composable () -> Unit = {
            val cardColor = if ((defaults and 4) != 0) AppColors.accent else Color(color)
            if ((defaults and 1) != 0 || title == null) showForkCard(content = content, color = cardColor, enabled = enabled)
            else showForkCard(title, content, cardColor, enabled)
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    @JvmStatic fun showForkCard(
        title: String = stringResource(R.string.fork_card_title),
        content: String,
        color: Color = AppColors.accent,
        enabled: Boolean = false
    ) {
        // Title, text and icon are highlighted when enabled and grey or secondary when not; the
        // accent bar keeps color either way.
        val titleColor = if (enabled) AppColors.highlight else Color.Gray
        val contentColor = if (enabled) AppColors.highlight else AppColors.secondaryText
        val iconTint = if (enabled) AppColors.highlight else Color.Gray
        // IntrinsicSize.Max gives the box the height of its tallest child, which lets the accent
        // bar's fillMaxHeight match the text column instead of stretching to the available height.
        Box(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).padding(16.dp)) {
            Row {
                // Vertical accent bar on the left side of the card
                Box(Modifier.width(4.dp).fillMaxHeight().background(color, RectangleShape))
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        app.markdown.AppText(title, color = titleColor, style = TypographyStyles.H5)
                        Spacer(Modifier.width(8.dp))
                        Icon(painterResource(R.drawable.fork), "Fork", tint = iconTint)
                    }
                    Spacer(Modifier.height(8.dp))
                    BodyText(content, color = contentColor)
                }
            }
        }
    }

    @Composable
    @JvmStatic fun showOptionalAction(
        modifier: Modifier = Modifier,
        label: String = "",
        color: Color = Color.Black,
        icon: ImageVector = com.google.android.gms.internal.measurement.G1_2.p(),
        onClick: (() -> Unit)? = null,
        content: (@Composable () -> Unit)? = null
    ) {
        // Click feedback handler used to wrap the action
        val feedback = com.bumptech.glide.e_2.w()
        // The wrapper calls feedback.perform() before onClick and is remembered per feedback and
        // onClick, so a caller passing a new lambda on each recomposition gets a new wrapper each
        // time. A null onClick stays null, which showActionButton draws at half alpha.
        val wrappedClick: (() -> Unit)? = if (onClick != null) {
            remember(feedback, onClick) {
                {
                    feedback.perform()
                    onClick()
                }
            }
        } else {
            null
        }
        showActionButton(modifier, label, color, icon, wrappedClick, content)
    }

    /**
     * showOptionalAction in compiled form, as decompiled callers call it: the defaults mask's bits 1, 2, 4, 8 and 32
     * (or a null argument) give the default modifier, label, colour, icon and content.
     */
    @JvmStatic fun showOptionalAction(
        modifier: t0.r_2?, label: String?, color: Any?, icon: ImageVector?, onClick: (() -> Any?)?, content: Any?,
        composer: androidx.compose.runtime.m_2, changed: Int, defaults: Int
    ) {
        // The colour is resolved before the body: bit 4 gives black, a Color is used as is, and
        // anything else is cast to Long for A0.s_2, which throws ClassCastException for other
        // types. onClick's result is dropped and a non-composable content becomes null.
        val colorValue = if ((defaults and 4) != 0) Color.Black else color as? Color ?: A0.s_2(color as Long)
        val body: @Composable () -> Unit = {
            showOptionalAction(
                modifier ?: Modifier, label ?: "", colorValue, icon ?: com.google.android.gms.internal.measurement.G1_2.p(),
                onClick?.let { click -> { click(); Unit } }, content as? @Composable () -> Unit
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    @JvmStatic fun showActionButton(
        modifier: Modifier,
        label: String,
        color: Color,
        icon: ImageVector,
        onClick: (() -> Unit)?,
        content: (@Composable () -> Unit)?
    ) {
        // The icon button sits at the start with zIndex 10, so it draws above the centred label
        // even though the label comes later; its semantics mark it as a button without merging
        // descendants.
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
            val buttonModifier = Modifier
                .semantics(mergeDescendants = false) { role = Role.Button }
                .zIndex(10f)
                .thenIf(onClick == null) { alpha(0.5f) }
            // A null onClick is replaced with a remembered empty lambda, since IconButton requires
            // one; the button then stays visible at half alpha.
            val buttonClick = onClick ?: remember { {} }
            IconButton(onClick = buttonClick, modifier = buttonModifier) {
                Icon(icon, contentDescription = null, tint = color)
            }

            // A blank label draws nothing; otherwise it is uppercased with the root locale and
            // centred over the full width on one line without wrapping, in the icon's colour.
            if (!label.isBlank()) {
                app.markdown.AppText(
                    text = label.uppercase(),
                    modifier = Modifier.align(Alignment.Center),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = TypographyStyles.H4,
                    maxLines = 1,
                    softWrap = false
                )
            }

            // Optional content is aligned to the end of the same full-width box.
            if (content != null) {
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    content()
                }
            }
        }
    }

    /**
     * decoratedTextField as plain composable source calls it: a button with the label in labelColor on
     * containerColor; hasError draws it outlined. The other parameters take their defaults (mask 0x1fb98).
     */
    @Composable
    @JvmStatic fun decoratedTextField(
        text: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        containerColor: Color = AppColors.primary,
        labelColor: Color = Color.White,
        hasError: Boolean = false
    ) = decoratedTextField(
        text, t0.asAny(modifier), object : Action { override fun invoke(): Any? { onClick(); return Unit } },
        true, false, hasError, containerColor.value, 0L, 0L, 0L, labelColor.value, true, null, null, null, null, false,
        currentComposer, 0, 0, 0x1fb98
    )


  /** decoratedTextField as the two-action rows (ButtonRowContent) call it: a plain modifier and a plain onClick. */
  @JvmStatic
  fun decoratedTextField(
    text: String, modifier: t0.r_2, onClick: wd.a_2, enabled: Boolean, readOnly: Boolean, focused: Boolean,
    containerColor: Long, contentColor: Long, textColor: Long, borderColor: Long, indicatorColor: Long, selected: Boolean,
    shape: ShapeHolder?, animationSpec: AppTextStyle?, contentPadding: PaddingValues?, scrollDirection: Int?,
    optionsOutlined: Boolean, composer: Composer?, changed: Int, changed1: Int, defaults: Int
  ) = decoratedTextField(
    text, t0.asAny(modifier), object : Action { override fun invoke(): Any? = onClick() }, enabled, readOnly, focused,
    containerColor, contentColor, textColor, borderColor, indicatorColor, selected, shape, animationSpec, contentPadding,
    scrollDirection, optionsOutlined, composer, changed, changed1, defaults
  )

  /** decoratedTextField as the pairing panels (PanelLambda) call it: a weight or plain modifier and their own action. */
  @JvmStatic
  fun decoratedTextField(
    text: String, modifier: t0.r_2, onClick: () -> Any?, enabled: Boolean, readOnly: Boolean, focused: Boolean,
    containerColor: Long, contentColor: Long, textColor: Long, borderColor: Long, indicatorColor: Long, selected: Boolean,
    shape: ShapeHolder?, animationSpec: AppTextStyle?, contentPadding: PaddingValues?, scrollDirection: Int?,
    optionsOutlined: Boolean, composer: Composer?, changed: Int, changed1: Int, defaults: Int
  ) = decoratedTextField(
    text, t0.asAny(modifier), object : Action { override fun invoke(): Any? = onClick() }, enabled, readOnly, focused,
    containerColor, contentColor, textColor, borderColor, indicatorColor, selected, shape, animationSpec, contentPadding,
    scrollDirection, optionsOutlined, composer, changed, changed1, defaults
  )

  /**
   * The measurement-unit switch in compiled form: the units side by side, the selected one in the primary colour;
   * while enabled a tap on a unit hands it to onSelect.
   */
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun UnitToggle(
    unit: com.landevo.app.model.recipe.MeasurementUnit, onSelect: wd.Function1<Any?, Any?>, modifier: t0.r_2,
    enabled: Boolean, composer: Composer?, changed: Int
  ) {
    // One text per MeasurementUnit entry, in declaration order and 16 dp apart; the entry equal to
    // unit is in AppColors.primary, the rest in textMuted. clickable(enabled = enabled) keeps
    // entries from responding while disabled, and onSelect receives the entry itself.
    val body: @Composable () -> Unit = {
      Row(modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        for (option in com.landevo.app.model.recipe.MeasurementUnit.entries) {
          Text(option.value, Modifier.clickable(enabled = enabled) { onSelect.invoke(option) },
            color = if (option == unit) AppColors.primary else AppColors.textMuted)
        }
      }
    }
    (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
  }

  /**
   * Lays out a button through TextFieldLayout from up to 21 arguments. changed holds the slots of
   * the first ten (text to borderColor) and changed1 those from indicatorColor on; defaults has
   * one bit per argument position, so the plain overload's 0x1fb98 leaves out enabled, readOnly,
   * contentColor, textColor, borderColor, selected, shape, style, padding, scrollDirection and
   * optionsOutlined. The resolved values go into a DecoratedTextFieldRestart.
   */
  @JvmStatic
  fun decoratedTextField(
    text: String,
    alignment: Alignment2,
    params: Action,
    enabled: Boolean,
    readOnly: Boolean,
    focused: Boolean,
    containerColor: Long,
    contentColor: Long,
    textColor: Long,
    borderColor: Long,
    indicatorColor: Long,
    selected: Boolean,
    shape: ShapeHolder?,
    animationSpec: AppTextStyle?,
    contentPadding: PaddingValues?,
    scrollDirection: Int?,
    optionsOutlined: Boolean,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int
  ) {
    var enabled: Boolean = enabled
    var readOnly: Boolean = readOnly
    var focused: Boolean = focused
    var containerColor: Long = containerColor
    var contentColor: Long = contentColor
    var textColor: Long = textColor
    var borderColor: Long = borderColor
    var indicatorColor: Long = indicatorColor
    var selected: Boolean = selected
    var optionsOutlined: Boolean = optionsOutlined
    val composerImpl: ComposerImpl = composer as ComposerImpl
    // startRestartGroup here and endRestartGroup at the end bracket the whole body, the defaults
    // group included, so both must be reached on every path.
    composerImpl.startRestartGroup(543560246)
    // Record which parameters changed since the last composition
    var dirty: Int
    // A slot the caller already filled (changed and 6 non-zero) is kept; otherwise text adds 4
    // when changed(text) reports a difference and 2 when not. Every slot below follows the same
    // rule.
    if ((changed and 6) == 0) {
      dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    val defaultModifier: Int = defaults and 2
    if (defaultModifier != 0) {
      dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composerImpl.changed(alignment)) 32 else 16)
    }
    // params goes through changedInstance, which compares identity, so the new Action object each
    // plain overload builds on every call always reports a change.
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composerImpl.changedInstance(params)) 256 else 128)
    }
    val defaultEnabled: Int = defaults and 8
    if (defaultEnabled != 0) {
      dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composerImpl.changed(enabled)) 2048 else 1024)
    }
    val defaultReadOnly: Int = defaults and 0x10
    if (defaultReadOnly != 0) {
      dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composerImpl.changed(readOnly)) 16384 else 8192)
    }
    val defaultFocused: Int = defaults and 0x20
    if (defaultFocused != 0) {
      dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
      dirty = dirty or (if (composerImpl.changed(focused)) 131072 else 65536)
    }
    val defaultContainerColor: Int = defaults and 0x40
    if (defaultContainerColor != 0) {
      dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
      dirty = dirty or (if (composerImpl.changed(containerColor)) 1048576 else 524288)
    }
    // contentColor and textColor are never checked: 0xc00000 fills contentColor's slot, and
    // 0x2c00000 also puts 2 into textColor's slot when the caller left it empty, since both values
    // are set during default resolution whatever was passed.
    var dirtyAll: Int = dirty or 0xc00000
    if ((changed and 0x6000000) == 0) {
      dirtyAll = dirty or 0x2c00000
    }
    if ((changed and 0x30000000) == 0) {
      // borderColor, and indicatorColor below, are compared only when not left out; a left-out one
      // always takes the lower value.
      dirtyAll = dirtyAll or (if ((defaults and 0x200) == 0 && composerImpl.changed(borderColor)) 536870912 else 268435456)
    }
    var dirty1: Int
    if ((changed1 and 6) == 0) {
      dirty1 = changed1 or (if ((defaults and 0x400) == 0 && composerImpl.changed(indicatorColor)) 4 else 2)
    } else {
      dirty1 = changed1
    }
    val defaultSelected: Int = defaults and 0x800
    if (defaultSelected != 0) {
      dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
      dirty1 = dirty1 or (if (composerImpl.changed(selected)) 32 else 16)
    }
    val defaultShape: Int = defaults and 0x1000
    if (defaultShape != 0) {
      dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
      dirty1 = dirty1 or (if (composerImpl.changed(shape)) 256 else 128)
    }
    val defaultStyle: Int = defaults and 0x2000
    if (defaultStyle != 0) {
      dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
      // The style is compared through its enum ordinal, -1 for null; the inverted condition still
      // gives 2048 on a change and 1024 otherwise, as scrollDirection does below.
      dirty1 = dirty1 or (if (!composerImpl.changed(animationSpec?.ordinal ?: -1)) 1024 else 2048)
    }
    if ((changed1 and 0x6000) == 0) {
      dirty1 = dirty1 or (if ((defaults and 0x4000) == 0 && composerImpl.changed(contentPadding)) 16384 else 8192)
    }
    val defaultScrollDirection: Int = defaults and 0x8000
    if (defaultScrollDirection != 0) {
      dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
      dirty1 = dirty1 or (if (!composerImpl.changed(scrollDirection)) 65536 else 131072)
    }
    val defaultOutlined: Int = defaults and 0x10000
    if (defaultOutlined != 0) {
      dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
      dirty1 = dirty1 or (if (composerImpl.changed(optionsOutlined)) 1048576 else 524288)
    }
    val elevation: ShapeHolder?
    val size: Int?
    val style: AppTextStyle?
    val padding: PaddingValues?
    val modifier: Alignment2
    // The same pattern as the other methods, over two words: dirtyAll's ten slots plus bit 0, and
    // dirty1's seven slots (0x92493 against 599186); the second argument is false only when bit 0
    // is clear and all seventeen slots sit at their lower values.
    if (composerImpl.S(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186)) {
      // startDefaults and endDefaults bracket default resolution. The first branch runs when bit 0
      // of changed is set and defaultsInvalid is false; DecoratedTextFieldRestart sets that bit,
      // and the branch keeps the stored values after skipToGroupEnd.
      composerImpl.startDefaults()
      val baseModifier: ModifierCompanion = ModifierCompanion
      var dirtyDefaults: Int
      if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
        composerImpl.skipToGroupEnd()
        // textColor's slot (bits 25 to 27) is cleared from dirtyDefaults on both paths, and
        // borderColor's slot as well when it was left out, since those values now come from this
        // function rather than the caller; indicatorColor's and padding's slots in dirty1 are
        // cleared in the same case.
        dirtyDefaults = dirtyAll and 0xf1ffffff.toInt()
        if ((defaults and 0x200) != 0) {
          dirtyDefaults = dirtyAll and 0x81ffffff.toInt()
        }
        if ((defaults and 0x400) != 0) {
          dirty1 = dirty1 and 0xe.inv()
        }
        elevation = shape
        style = animationSpec
        padding = contentPadding
        dirty1 = if ((defaults and 0x4000) != 0) dirty1 and 0xe000.inv() else dirty1
        modifier = alignment
        size = scrollDirection
      } else {
        // Fill in the defaults for parameters the caller left out
        if (defaultModifier != 0) {
          modifier = ModifierCompanion
        } else {
          modifier = alignment
        }
        if (defaultEnabled != 0) {
          enabled = true
        }
        if (defaultReadOnly != 0) {
          readOnly = false
        }
        if (defaultFocused != 0) {
          focused = false
        }
        if (defaultContainerColor != 0) {
          containerColor = AppColors.primary.value
        }
        // On every fresh pass contentColor becomes transparent and textColor one of the two
        // disabled colours, whatever the caller passed; only the restart path keeps earlier
        // values.
        contentColor = Color2.transparent
        if (focused) {
          textColor = AppColors.outlinedDisabled.value
        } else {
          textColor = AppColors.filledDisabled.value
        }
        dirtyDefaults = dirtyAll and 0xf1ffffff.toInt()
        if ((defaults and 0x200) != 0) {
          // A left-out border is primary when focused and transparent otherwise; a left-out
          // indicator is outlinedContent when focused and white otherwise.
          if (focused) {
            borderColor = AppColors.primary.value
          } else {
            borderColor = contentColor
          }
          dirtyDefaults = dirtyAll and 0x81ffffff.toInt()
        }
        if ((defaults and 0x400) != 0) {
          if (focused) {
            indicatorColor = AppColors.outlinedContent.value
          } else {
            indicatorColor = Color2.white
          }
          dirty1 = dirty1 and 0xe.inv()
        }
        // The remaining defaults: selected true, no shape, style H5, ThemeDefaults.contentPadding,
        // scroll direction 56 and not outlined.
        if (defaultSelected != 0) {
          selected = true
        }
        if (defaultShape != 0) {
          elevation = null
        } else {
          elevation = shape
        }
        if (defaultStyle != 0) {
          style = AppTextStyle.H5
        } else {
          style = animationSpec
        }
        if ((defaults and 0x4000) != 0) {
          padding = ThemeDefaults.contentPadding
          dirty1 = dirty1 and 0xe000.inv()
        } else {
          padding = contentPadding
        }
        if (defaultScrollDirection != 0) {
          size = 56
        } else {
          size = scrollDirection
        }
        if (defaultOutlined != 0) {
          optionsOutlined = false
        }
      }
      composerImpl.endDefaults()
      // focused swaps the look: the fill becomes contentColor, transparent on a fresh pass, and
      // the border keeps borderColor, while unfocused buttons get containerColor and a transparent
      // border. Example: the plain overload with hasError true draws a transparent button with a
      // primary border.
      val finalContainerColor: Long = if (!focused) containerColor else contentColor
      val finalBorderColor: Long
      if (focused) {
        finalBorderColor = borderColor
      } else {
        finalBorderColor = Color2.transparent
      }
      // Taps are accepted only when enabled is true and readOnly false, which the defaults give.
      val clickable: Boolean = enabled && !readOnly
      val colors: androidx.compose.material3.ButtonColors = ThemeDefaults.colors(finalContainerColor, 0L, textColor, composerImpl, 10)
      val buttonShape: EdgeInsetsSpec = DimensionFactory.dimension(25)
      // The chain is built inside out from ModifierCompanion: the optionsOutlined step, then y_2.g
      // with 1, finalBorderColor and a dimension of 80, then a step for a non-null size, then one
      // for selected, combined onto the caller's modifier. (dirty1 shr 15) and 0x70 moves
      // optionsOutlined's slot from bits 19 to 21 to bits 4 to 6, its second-argument position:
      // 1048576 shr 15 = 32.
      val fullModifier: Alignment2 = modifier.combine(
        ModifierChainBuilder.chain(
          ModifierChainBuilder.chain(
            androidx.compose.foundation.y_2.g(
              ModifierChainBuilder.chain(baseModifier, optionsOutlined, ShopComposeLambda(23), composerImpl, ((dirty1 shr 15) and 0x70) or 6),
              1,
              finalBorderColor,
              DimensionFactory.dimension(80)
            ),
            size != null, ScreenLambda(9, size), composerImpl, 0
          ),
          selected, ShopComposeLambda(24), composerImpl, dirty1 and 0x70
        )
      )
      // The label is composed by ButtonContent with readOnly, indicatorColor, the text and the
      // resolved style, H5 when none was resolved.
      val content: ComposableFunction = ComposableLambdaFactory.composableLambda(-538382266, ButtonContent(readOnly, indicatorColor, text, style ?: AppTextStyle.H5), composerImpl)
      // The flags map slots to TextFieldLayout.layout's argument positions: dirtyDefaults shr 6
      // moves params from bits 7 to 9 into slot 1 (256 becomes 4), and dirty1 shl 9 moves shape
      // from bits 7 to 9 to bits 16 to 18, slot 6, and padding from bits 13 to 15 to bits 22 to
      // 24, slot 8, where elevation and padding sit in the call.
      val shiftedDirty: Int = dirty1 shl 9
      TextFieldLayout.layout(
        params, fullModifier, clickable, buttonShape, colors, elevation, null, padding, content, composerImpl,
        ((dirtyDefaults shr 6) and 0xe) or 0x30000000 or (shiftedDirty and 0x70000) or (shiftedDirty and 0x1c00000), 320
      )
    } else {
      // On a skipped pass the arguments are stored unchanged for the restart.
      composerImpl.skipToGroupEnd()
      modifier = alignment
      elevation = shape
      style = animationSpec
      padding = contentPadding
      size = scrollDirection
    }
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup() as RecomposeScopeImpl?
    if (scope != null) {
      scope.d = DecoratedTextFieldRestart(
        text, modifier, params, enabled, readOnly, focused, containerColor, contentColor, textColor, borderColor,
        indicatorColor, selected, elevation, style, padding, size, optionsOutlined, changed, changed1, defaults
      )
    }
  }

  /** contentSurface as plain composable source calls it: the toggle and its change handler, the rest defaulted. */
  @Composable
  @JvmStatic fun contentSurface(enabled: Boolean, onClick: ((Boolean) -> Unit)?) = contentSurface(
    enabled, onClick?.let { f -> object : Function1 { override fun invoke(p1: Any?): Any? { f(p1 as Boolean); return Unit } } },
    null, true, 0L, 0L, 0L, currentComposer, 0, 0x78
  )

  /**
   * Draws a checkbox with CompositionLocalSet.localSize provided as 0 dp. changed1 acts as the
   * defaults mask: 8 checked, 0x10 selected, 0x20 contentColor, 0x40 borderColor; the plain
   * overload passes 0x78, leaving out all four.
   */
  @JvmStatic
  fun contentSurface(
    enabled: Boolean,
    onClick: Function1?,
    modifier: ModifierCompanion?,
    checked: Boolean,
    selected: Long,
    contentColor: Long,
    borderColor: Long,
    composer: Composer?,
    changed: Int,
    changed1: Int
  ) {
    var checked: Boolean = checked
    var selected: Long = selected
    var contentColor: Long = contentColor
    var borderColor: Long = borderColor
    val composerImpl: ComposerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1744573930)
    var dirtyBase: Int
    // enabled adds 4 or 2 and onClick's identity 32 or 16; the modifier slot is filled with 0x180
    // and never checked, and a left-out checked fills 0xd80, its own 0xc00 plus the modifier's
    // 0x180.
    if ((changed and 6) == 0) {
      dirtyBase = (if (composerImpl.changed(enabled)) 4 else 2) or changed
    } else {
      dirtyBase = changed
    }
    if ((changed and 0x30) == 0) {
      dirtyBase = dirtyBase or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    var dirty: Int = dirtyBase or 0x180
    val defaultChecked: Int = changed1 and 8
    if (defaultChecked != 0) {
      dirty = dirtyBase or 0xd80
    } else if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composerImpl.changed(checked)) 2048 else 1024)
    }
    val defaultSelected: Int = changed1 and 0x10
    if (defaultSelected != 0) {
      dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composerImpl.changed(selected)) 16384 else 8192)
    }
    val defaultContentColor: Int = changed1 and 0x20
    if (defaultContentColor != 0) {
      dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
      dirty = dirty or (if (composerImpl.changed(contentColor)) 131072 else 65536)
    }
    val defaultBorderColor: Int = changed1 and 0x40
    if (defaultBorderColor != 0) {
      dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
      dirty = dirty or (if (composerImpl.changed(borderColor)) 1048576 else 524288)
    }
    val usedModifier: ModifierCompanion?
    if (composerImpl.S(dirty and 1, (0x92493 and dirty) != 599186)) {
      // After a full pass the restart receives ModifierCompanion; the modifier argument is carried
      // along only on the skipped path.
      usedModifier = ModifierCompanion
      if (defaultChecked != 0) {
        checked = true
      }
      if (defaultSelected != 0) {
        selected = AppColors.toggleColor.value
      }
      if (defaultContentColor != 0) {
        contentColor = AppColors.outlinedContent.value
      }
      if (defaultBorderColor != 0) {
        borderColor = Color2.black
      }
      // The value localSize.provides(Dp(0f)) and a composable lambda holding ContentSurfaceContent
      // with the resolved colours are handed to t_2.a.
      androidx.compose.runtime.t_2.a(
        CompositionLocalSet.localSize.provides(androidx.compose.ui.unit.Dp(0f)),
        ComposableLambdaFactory.composableLambda(117700906, ContentSurfaceContent(enabled, onClick, checked, borderColor, contentColor, selected), composerImpl),
        composerImpl,
        56
      )
    } else {
      composerImpl.skipToGroupEnd()
      usedModifier = modifier
    }
    val scope: RecomposeScopeImpl? = composerImpl.endRestartGroup() as RecomposeScopeImpl?
    if (scope != null) {
      scope.d = ContentSurfaceRestart(enabled, onClick, usedModifier, checked, selected, contentColor, borderColor, changed, changed1)
    }
  }

}

/**
 * VerticalListItem's restart: composes it again with the values it had after defaults were
 * resolved, the changed flags updated.
 */
class VerticalListItemRestart(
    private val data: VerticalListData,
    private val modifier: t0.r_2?,
    private val onClick: wd.c_2,
    private val onActionClick: wd.a_2?,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The invoke ignores its own changed argument; the stored changedBits with bit 0 set go
     * through t_2.L, and defaultBits travel unchanged, so left-out parameters are replaced again
     * on the next full pass.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeCards.VerticalListItem(
            data, modifier, onClick, onActionClick, composer as androidx.compose.runtime.m_2,
            androidx.compose.runtime.t_2.L(changedBits or 1), defaultBits
        )
        return Unit
    }
}

/** IconWithLabel's restart: composes it again with the resolved size and label. */
class IconWithLabelRestart(
    private val modifier: t0.r_2,
    private val size: Float,
    private val label: String?,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The stored size can be 0.0f when the previous pass was skipped; with bit 2 still set in
     * defaultBits the next full pass resolves it to 56 again.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeCards.IconWithLabel(
            modifier, size, label, composer as androidx.compose.runtime.m_2,
            androidx.compose.runtime.t_2.L(changedBits or 1), defaultBits
        )
        return Unit
    }
}

/** decoratedTextField's restart: composes it again with the values resolved by its defaults branch. */
class DecoratedTextFieldRestart(
    private val text: String,
    private val modifier: Alignment2,
    private val params: Action,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val focused: Boolean,
    private val containerColor: Long,
    private val contentColor: Long,
    private val textColor: Long,
    private val borderColor: Long,
    private val indicatorColor: Long,
    private val selected: Boolean,
    private val shape: ShapeHolder?,
    private val style: AppTextStyle?,
    private val contentPadding: PaddingValues?,
    private val size: Int?,
    private val optionsOutlined: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    /**
     * changed gets bit 0 before t_2.L, changed1 goes through t_2.L as is, and defaults stay
     * unchanged; the values stored are the resolved ones, which decoratedTextField keeps on its
     * bit-0 path.
     */
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        ComposeCards.decoratedTextField(
            text, modifier, params, enabled, readOnly, focused, containerColor, contentColor, textColor, borderColor,
            indicatorColor, selected, shape, style, contentPadding, size, optionsOutlined, composer as Composer,
            androidx.compose.runtime.t_2.L(changed or 1), androidx.compose.runtime.t_2.L(changed1), defaults
        )
        return Unit
    }
}

/** contentSurface's restart: composes it again with the resolved colours (changed1 is its defaults mask). */
class ContentSurfaceRestart(
    private val enabled: Boolean,
    private val onClick: Function1?,
    private val modifier: ModifierCompanion?,
    private val checked: Boolean,
    private val selected: Long,
    private val contentColor: Long,
    private val borderColor: Long,
    private val changed: Int,
    private val changed1: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Only changed passes through t_2.L with bit 0 set; changed1 is contentSurface's defaults mask
     * and goes across untouched.
     */
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        ComposeCards.contentSurface(
            enabled, onClick, modifier, checked, selected, contentColor, borderColor, composer as Composer,
            androidx.compose.runtime.t_2.L(changed or 1), changed1
        )
        return Unit
    }
}

/**
 * contentSurface's content: a checkbox ticked while enabled, tappable while checked, in the given colours
 * (selected when ticked, contentColor when not, borderColor for the tick); a tap passes the new value to onClick.
 */
class ContentSurfaceContent(
    private val enabled: Boolean,
    private val onClick: Function1?,
    private val checked: Boolean,
    private val borderColor: Long,
    private val contentColor: Long,
    private val selected: Long,
) : (Any?, Any?) -> Any? {
    /**
     * The checkbox's checked state is enabled and its enabled flag is checked, coloured selected
     * when ticked, contentColor when not and borderColor for the mark. A null onClick leaves
     * onCheckedChange null, so the material3 box cannot be toggled; otherwise a tap hands the new
     * Boolean to onClick. In ProTipCard an unticked box plus a tap gives onClick(true), which sets
     * showPlansSheet.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Checkbox(
                enabled,
                onClick?.let { click -> { value: Boolean -> click.invoke(value); Unit } },
                enabled = checked,
                colors = androidx.compose.material3.CheckboxDefaults.colors(
                    checkedColor = A0.s_2(selected), uncheckedColor = A0.s_2(contentColor), checkmarkColor = A0.s_2(borderColor)
                )
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
