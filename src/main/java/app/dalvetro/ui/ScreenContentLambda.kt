/*
 * Implements many small lambdas in one Function2 class, where the index given to the constructor
 * picks which branch of invoke runs and each branch reads its two arguments in its own way. Most
 * branches cast p1 to r_2 and p2 to Int flags, pass a check on those flags, and then draw one
 * icon, one text, a gradient, or a column holding a heading and a bordered round box. Branches 20
 * to 23 instead return a computed value from their arguments, branch 24 sets a flag on a
 * FocusRequester, and branch 18 only casts. The instance keeps no state beyond index, but the
 * delete and star icons are stored in static fields once built and are shared by every instance.
 */
package app.dalvetro.ui

import androidx.compose.foundation.H0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.layout.o0_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.recipe.navigation.SearchNavigationCallbacks
import app.store.ModifierChainBuilder
import brush.GradientBrushes
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.b2_2
import com.landevo.app.R
import composeutil.HashUtils
import clipping.ClipModifiers
import graphics.Color2
import graphics.SolidBrush
import graphics.TintColorFilter
import icons.SettingsIcon
import material.AppColorScheme
import material.IconComposables
import app.compose.lambda.T2_2
import material.ThemeLocals
import modifiers.ClickableModifiers
import node.ComposeDefaults
import node.ComposeNodeSetters
import node.FocusRequester
import path.PathBuilder
import plus.AddIcon
import resources.MathUtils
import shape.ShapeDefaults
import app.markdown.AppColors
import app.markdown.AppTextStyle as TextStyleType
import app.markdown.TypographyStyles
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import androidx.compose.ui.unit.LayoutDirection
import resources.AdapterUtils
import vector.VectorIconBuilder as IconBuilder
import vector.VectorDefaults
import vector.VerticalTo

// Composable content lambdas and small value lambdas, selected by index.
class ScreenContentLambda(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every drawing branch returns Unit, and only cases 20 to 23 return a computed value. Any
     * index outside 0 to 28, including a negative one, falls into the else branch and draws the
     * timer layout rather than failing. Arguments are cast without checks, so an argument of the
     * wrong type throws ClassCastException at its cast.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
    // Read once per call. Cases 6 and 7 compare the result of composer2.P() against this object by
    // identity (===), not by equality.
    val composer = androidx.compose.runtime.l.a
    // Base modifier that cases 6 and 7 wrap with ClickableModifiers.clickable.
    val modifier = ModifierCompanion.empty
    when (index) {
                0 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    // Gate shared by every drawing branch. With flags = 2, flags and 1 is 0 and
                    // (flags and 3) != 2 is false. With flags = 3 they are 1 and true. When
                    // composer2.S(...) returns false, only composer2.V() runs and nothing in the
                    // else part is drawn.
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // The built icon is cached in a static field and reused.
                        var deleteIcon = d_2.a
                        // The icon is built only while d_2.a is null. The 24 by 24 size and
                        // viewport below cover the path, whose points all lie between x 5 and 19
                        // and between y 3 and 21.
                        if (deleteIcon == null) {
                            val builder = IconBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.defaultFillType
                            val fill = SolidBrush(Color2.black)
                            val path = PathBuilder(1)
                            // First closed subpath. It starts at (6, 19), curves to (8, 21), runs
                            // along to (16, 21), curves to (18, 19), goes up to (18, 7), across to
                            // (6, 7) and back down to (6, 19). This gives a shape 12 wide spanning
                            // y 7 to 21, with its two bottom corners rounded over 2 units.
                            path.moveTo(6.0f, 19.0f)
                            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.horizontalLineToRelative(8.0f)
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            val nodes = path.nodes
                            // Added straight to nodes instead of through a builder call. This is
                            // an absolute vertical line, so x stays at 18 while y moves from 19 to
                            // 7.
                            nodes.add(VerticalTo(7.0f))
                            path.horizontalLineTo(6.0f)
                            path.verticalLineToRelative(12.0f)
                            path.close()
                            // Second closed subpath. It runs from (19, 4) to (15.5, 4), steps up
                            // to (14.5, 3), across to (9.5, 3), down to (8.5, 4), out to (5, 4),
                            // then down to (5, 6), across to (19, 6) and back up to (19, 4). The
                            // result is a bar 2 high with a raised tab between x 8.5 and 15.5.
                            path.moveTo(19.0f, 4.0f)
                            path.horizontalLineToRelative(-3.5f)
                            path.lineToRelative(-1.0f, -1.0f)
                            path.horizontalLineToRelative(-5.0f)
                            path.lineToRelative(-1.0f, 1.0f)
                            path.horizontalLineTo(5.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(14.0f)
                            nodes.add(VerticalTo(4.0f))
                            path.close()
                            // Both subpaths go in as one path that shares a single black
                            // SolidBrush fill.
                            IconBuilder.addPath(builder, nodes, fill)
                            deleteIcon = builder.build()
                            // Stored so that later calls, from this instance or any other, skip
                            // the build above.
                            d_2.a = deleteIcon
                        }
                        IconComposables.vectorIcon(deleteIcon, "Delete Photo", null, AppColors.deleteTint, composer2, 48, 4)
                    }
                    return Unit
                }
                1 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Same SettingsIcon as case 3, but drawn with AppColors.iconTint and the
                        // label "Settings".
                        IconComposables.vectorIcon(SettingsIcon.get(), "Settings", null, AppColors.iconTint, composer2, 48, 4)
                    }
                    return Unit
                }
                2 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    // Draws nothing on either outcome: after the gate, the only possible call is
                    // composer2.V().
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    }
                    return Unit
                }
                3 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Reuses SettingsIcon with a white tint, the label "Beef", and different
                        // trailing numbers than case 1.
                        IconComposables.vectorIcon(SettingsIcon.get(), "Beef", null, Color2.white, composer2, 3120, 4)
                    }
                    return Unit
                }
                4 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // The drawable is loaded through MathUtils.painterResource and drawn by
                        // y_2.c with a white TintColorFilter built with 5. No modifier is passed
                        // here, unlike case 6, which draws the same drawable and label.
                        val icon = MathUtils.painterResource(R.drawable.ic_manual_mode, composer2, 0)
                        val tint = Color2.white
                        y_2.c(icon, "Manual mode", null, null, null, 0.0f, TintColorFilter(tint, 5), composer2, 1572920, 60)
                    }
                    return Unit
                }
                5 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // The built icon is cached in a static field and reused.
                        var starIcon = io.sentry.config.a_2.b
                        // The icon is built only while io.sentry.config.a_2.b is null, after which
                        // that stored icon is reused.
                        if (starIcon == null) {
                            val builder = IconBuilder("Filled.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.defaultFillType
                            val fill = SolidBrush(Color2.black)
                            val path = PathBuilder(1)
                            // Ten points joined by straight lines form a five-pointed star. The
                            // top tip is at (12, 2), and the two lower tips are at (5.82, 21) and
                            // (18.18, 21). For example, lineToRelative(-1.64, -7.03) from (18.18,
                            // 21) lands on (16.54, 13.97), and lineToRelative(5.46, 4.73) from (2,
                            // 9.24) lands on (7.46, 13.97).
                            path.moveTo(12.0f, 17.27f)
                            path.lineTo(18.18f, 21.0f)
                            path.lineToRelative(-1.64f, -7.03f)
                            path.lineTo(22.0f, 9.24f)
                            path.lineToRelative(-7.19f, -0.61f)
                            path.lineTo(12.0f, 2.0f)
                            path.lineTo(9.19f, 8.63f)
                            path.lineTo(2.0f, 9.24f)
                            path.lineToRelative(5.46f, 4.73f)
                            path.lineTo(5.82f, 21.0f)
                            path.close()
                            IconBuilder.addPath(builder, path.nodes, fill)
                            starIcon = builder.build()
                            io.sentry.config.a_2.b = starIcon
                        }
                        // The cached star is drawn in white with the label "Ribeye Steak".
                        IconComposables.vectorIcon(starIcon, "Ribeye Steak", null, Color2.white, composer2, 3120, 4)
                    }
                    return Unit
                }
                6 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        val icon = MathUtils.painterResource(R.drawable.ic_manual_mode, composer2, 0)
                        val label = "Manual mode"
                        val tint = TintColorFilter(Color2.white, 5)
                        // When composer2.P() returns the very object held in composer, a new
                        // SearchNavigationCallbacks(28) is created and passed to composer2.m0.
                        // Otherwise, whatever P() returned is used as the click callback.
                        var navigationCallback = composer2.P()
                        if (navigationCallback === composer) {
                            navigationCallback = SearchNavigationCallbacks(28)
                            composer2.m0(navigationCallback)
                        }
                        // The callback is cast to Function1 for clickable. If P() returns an
                        // object that is not a Function1, this cast throws.
                        y_2.c(
                            icon, label,
                            ClickableModifiers.clickable(modifier, false, navigationCallback as Function1<Any?, Any?>),
                            null, null, 0.0f, tint, composer2, 1572920, 56,
                        )
                    }
                    return Unit
                }
                7 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Follows the same pattern as case 6, with a different drawable, a label
                        // taken from a string resource, SearchNavigationCallbacks(27), and 1572872
                        // instead of 1572920.
                        val icon = MathUtils.painterResource(R.drawable.ic_dalvetro_total, composer2, 0)
                        val label = AdapterUtils.stringResource(R.string.dalvetro_stat_label, composer2)
                        val tint = TintColorFilter(Color2.white, 5)
                        var navigationCallback = composer2.P()
                        if (navigationCallback === composer) {
                            navigationCallback = SearchNavigationCallbacks(27)
                            composer2.m0(navigationCallback)
                        }
                        y_2.c(
                            icon, label,
                            ClickableModifiers.clickable(modifier, false, navigationCallback as Function1<Any?, Any?>),
                            null, null, 0.0f, tint, composer2, 1572872, 56,
                        )
                    }
                    return Unit
                }
                8 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Draws a painter icon in white at size 20, with both the drawable and the
                        // description taken from resources.
                        IconComposables.painterIcon(
                            MathUtils.painterResource(R.drawable.ic_dalvetro_pellets, composer2, 0),
                            AdapterUtils.stringResource(R.string.dalvetro_stat_pellets, composer2),
                            B0_2.k(ModifierCompanion.empty, 20f),
                            Color2.white,
                            composer2,
                            3464,
                            0,
                        )
                    }
                    return Unit
                }
                9 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // The tint is contentColor from composer2.j(ThemeLocals.colorScheme). The
                        // cast to AppColorScheme throws if that value has another type.
                        IconComposables.vectorIcon(
                            AddIcon.get(),
                            AdapterUtils.stringResource(R.string.dalvetro_stat_cooks, composer2),
                            null,
                            (composer2.j(ThemeLocals.colorScheme) as AppColorScheme).contentColor,
                            composer2,
                            0,
                            4,
                        )
                    }
                    return Unit
                }
                10 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Draws the stats title through TypographyStyles.simpleText, passing the
                        // defaults 0L, 0 and null for everything but the text.
                        TypographyStyles.simpleText(AdapterUtils.stringResource(R.string.dalvetro_stats_title, composer2), null, 0L, 0, null, 0, composer2, 0, 126)
                    }
                    return Unit
                }
                11 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Draws a 16-size painter icon with a null description, tinted with
                        // AppColors.iconTint.
                        IconComposables.painterIcon(
                            MathUtils.painterResource(R.drawable.ic_dalvetro_cooks, composer2, 0), null,
                            B0_2.k(ModifierCompanion.empty, 16f), AppColors.iconTint, composer2, 440, 0,
                        )
                    }
                    return Unit
                }
                12 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Shows the temperature label through T2_2.b. Every argument except the
                        // text and composer2 is a zero, false or null value.
                        T2_2.b(
                            AdapterUtils.stringResource(R.string.dalvetro_stat_temperature, composer2),
                            null, 0L, 0L, null, null,
                            0L, null, null, 0L,
                            0, false, 0, 0,
                            null, null, composer2,
                            0, 0, 262142,
                        )
                    }
                    return Unit
                }
                13 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Same call shape as case 10, showing the distance label instead.
                        TypographyStyles.simpleText(AdapterUtils.stringResource(R.string.dalvetro_stat_distance, composer2), null, 0L, 0, null, 0, composer2, 0, 126)
                    }
                    return Unit
                }
                14 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Same call shape as case 10, showing the hours label instead.
                        TypographyStyles.simpleText(AdapterUtils.stringResource(R.string.dalvetro_stat_hours, composer2), null, 0L, 0, null, 0, composer2, 0, 126)
                    }
                    return Unit
                }
                15 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Similar to case 11, but the tint is 0L and the last argument is 8 rather
                        // than 0.
                        IconComposables.painterIcon(
                            MathUtils.painterResource(R.drawable.ic_dalvetro_hours, composer2, 0), null,
                            B0_2.k(ModifierCompanion.empty, 16f), 0L, composer2,
                            440, 8,
                        )
                    }
                    return Unit
                }
                16 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Cases 16, 26 and 27 draw the same c_2.s() icon with the confirm label.
                        // They differ only in size (24, 30, 26), in tint (iconTint, white,
                        // textPrimary), and in the trailing number (384, 3456, 384).
                        IconComposables.vectorIcon(
                            c_2.s(), AdapterUtils.stringResource(R.string.confirm_label, composer2),
                            B0_2.k(ModifierCompanion.empty, 24f), AppColors.iconTint, composer2, 384, 0,
                        )
                    }
                    return Unit
                }
                17 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // The gradient has three stops in order: black at alpha 0.7, black at
                        // alpha 0.4, then transparent. They are spread from y 0 to y 400, and the
                        // result is passed to y_2.e together with the modifier built from B0_2.c
                        // and Alignments.overlay.
                        n_2.a(
                            y_2.e(
                                androidx.compose.foundation.layout.r_2.b.e(B0_2.c, Alignments.overlay),
                                GradientBrushes.verticalGradient(
                                    AdapterUtils.toList(
                                        arrayOf(
                                            Color2(Color2.withAlpha(0.7f, Color2.black)),
                                            Color2(Color2.withAlpha(0.4f, Color2.black)),
                                            Color2(Color2.transparent),
                                        ),
                                    ),
                                    0.0f, 400.0f, 8,
                                ),
                            ),
                            composer2, 0,
                        )
                    }
                    return Unit
                }
                18 -> {
                    // Both casts run and Unit is returned. A caller passing other types gets a
                    // ClassCastException here.
                    val index = p1 as Int
                    val status = p2 as String
                    return Unit
                }
                19 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        IconComposables.painterIcon(
                            MathUtils.painterResource(R.drawable.ic_share, composer2, 0),
                            AdapterUtils.stringResource(R.string.dalvetro_share_description, composer2),
                            B0_2.k(ModifierCompanion.empty, 24f),
                            Color2.white, composer2, 3464, 0,
                        )
                    }
                    return Unit
                }
                20 -> {
                    // Only p2 is read. The value of its g() becomes the lambda's result, and p1
                    // may be anything.
                    val layoutResult = p2 as H0_2
                    return layoutResult.g()
                }
                21 -> {
                    val sizeValue = p1 as Int
                    val layoutDirection = p2 as LayoutDirection
                    // Adding 0 changes nothing, so this case returns the same result as case 22.
                    val remaining = (sizeValue + 0).toFloat()
                    // For Ltr, direction is -1, so (1 + -1) is 0 and the result is always 0. For
                    // any other direction it is 2 times half the size, which is the size itself.
                    // For example, 101 gives round(2 * 50.5) = 101.
                    val direction = if (layoutDirection == LayoutDirection.Ltr) -1f else 1f
                    return Math.round((1f + direction) * (remaining / 2f))
                }
                22 -> {
                    val sizeValue = p1 as Int
                    val layoutDirection = p2 as LayoutDirection
                    // Same computation as case 21. For sizeValue 7 it returns 0 under Ltr and 7
                    // otherwise.
                    val remaining = sizeValue.toFloat()
                    val direction = if (layoutDirection == LayoutDirection.Ltr) -1f else 1f
                    return Math.round((1f + direction) * (remaining / 2f))
                }
                23 -> {
                    val lazyList = p2 as o0_2
                    // An empty result is turned into null, so callers only ever see a non-empty
                    // value or null. The name index is kept as it stands, even though the value
                    // has isEmpty().
                    val index = lazyList.c()
                    return if (index.isEmpty()) null else index
                }
                24 -> {
                    val focusRequester = p1 as FocusRequester
                    // Sets the flag and returns Unit. p2 is never read.
                    focusRequester.requested = true
                    return Unit
                }
                25 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Calls n_2.a with a modifier built by B0_2.f from the empty modifier and
                        // 32, passing 6 as the last argument.
                        n_2.a(B0_2.f(ModifierCompanion.empty, 32f), composer2, 6)
                    }
                    return Unit
                }
                26 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        IconComposables.vectorIcon(
                            c_2.s(), AdapterUtils.stringResource(R.string.confirm_label, composer2),
                            B0_2.k(ModifierCompanion.empty, 30f), Color2.white, composer2, 3456, 0,
                        )
                    }
                    return Unit
                }
                27 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        IconComposables.vectorIcon(
                            c_2.s(), AdapterUtils.stringResource(R.string.confirm_label, composer2),
                            B0_2.k(ModifierCompanion.empty, 26f), AppColors.textPrimary, composer2, 384, 0,
                        )
                    }
                    return Unit
                }
                28 -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    if (!composer2.S(flags and 1, (flags and 3) != 2)) {
                        composer2.V()
                    } else {
                        // Builds a centred column holding a heading and a round box that contains
                        // an add icon. The else branch builds the same structure for timers.
                        val modifier2 = ModifierCompanion.empty
                        val fillElement = B0_2.c
                        // The column policy combines h_2.g with Alignments.centerHorizontally. It
                        // is computed before the node setters below use it.
                        val columnMeasurePolicy = u_2.a(h_2.g, Alignments.centerHorizontally, composer2, 54)
                        // The hash of composer2.T is read before the column's node calls and is
                        // passed to setKeyHash.
                        val compositionId = java.lang.Long.hashCode(composer2.T)
                        val compositionLocalMap = composer2.l()
                        val materializedModifier = ModifierMaterializer.materialize(composer2, fillElement)
                        ComposeDefaults.instance.javaClass
                        val nodeFactory = ComposeNodeSetters.nodeFactory
                        // For each of the two layouts, composer2.f0() is followed by a branch on
                        // composer2.S that calls either k(nodeFactory) or p0(). After that come
                        // the setter calls for the measure policy, local map, key hash and
                        // modifier.
                        composer2.f0()
                        if (composer2.S) composer2.k(nodeFactory) else composer2.p0()
                        t_2.I(composer2, columnMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        t_2.I(composer2, compositionLocalMap, ComposeNodeSetters.setLocalMap)
                        t_2.w(composer2, compositionId, ComposeNodeSetters.setKeyHash)
                        t_2.E(composer2, ComposeNodeSetters.nodeCheck)
                        t_2.I(composer2, materializedModifier, ComposeNodeSetters.setModifier)
                        // The heading here is the literal "PROBE"; the else branch reads a string
                        // resource instead. The first trailing number also differs: 24966 here and
                        // 24576 there.
                        TypographyStyles.textByType("PROBE", null, AppColors.textPrimary, 0, TextStyleType.H5, 0, false, false, composer2, 24966, 234)
                        // The offset value comes from ModifierChainBuilder.scaledDp(24,
                        // composer2), while the else branch passes a fixed 24f.
                        val probeItem = b_2.F(modifier2, 0.0f, ModifierChainBuilder.scaledDp(24, composer2), 0.0f, 0.0f, 13)
                        val size = B0_2.k(probeItem, 40f)
                        // The probe box border is white at alpha 0.6, against 0.15 for the timer
                        // box.
                        val borderColor = Color2.withAlpha(0.6f, Color2.white)
                        val itemShape = ShapeDefaults.round
                        // The 1-wide border and the clip share ShapeDefaults.round, so the border
                        // outline and the clipped area have the same shape.
                        val alignedModifier = ClipModifiers.clip(y_2.g(size, 1f, borderColor, itemShape), itemShape)
                        val boxMeasurePolicy = n_2.d(Alignments.center, false)
                        val compositionId2 = java.lang.Long.hashCode(composer2.T)
                        val compositionLocalMap2 = composer2.l()
                        val materializedModifier2 = ModifierMaterializer.materialize(composer2, alignedModifier)
                        // The inner box goes through the same node sequence as the column, except
                        // that HashUtils.applyKeyHash stands in for the separate t_2.w and t_2.E
                        // calls.
                        composer2.f0()
                        if (composer2.S) composer2.k(nodeFactory) else composer2.p0()
                        t_2.I(composer2, boxMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        t_2.I(composer2, compositionLocalMap2, ComposeNodeSetters.setLocalMap)
                        HashUtils.applyKeyHash(compositionId2, composer2, ComposeNodeSetters.setKeyHash, composer2, ComposeNodeSetters.nodeCheck)
                        t_2.I(composer2, materializedModifier2, ComposeNodeSetters.setModifier)
                        // The add icon at size 24 sits inside the 40-size box, with the label "Add
                        // probe".
                        b2_2.e(
                            AddIcon.get(), "Add probe", Color2.white,
                            B0_2.k(modifier2, 24f), composer2, 3504,
                        )
                        // The two composer2.p(true) calls correspond to the two composer2.f0()
                        // calls above. Both run only at the end, after the icon has been placed
                        // inside the box.
                        composer2.p(true)
                        composer2.p(true)
                    }
                    return Unit
                }
                else -> {
                    val composer2 = p1 as r_2
                    val flags = p2 as Int
                    // The condition is the reverse of the other branches: drawing happens in the
                    // if part, and composer2.V() is called in the else part.
                    if (composer2.S(flags and 1, (flags and 3) != 2)) {
                        val modifier2 = ModifierCompanion.empty
                        val fillElement = B0_2.c
                        val columnMeasurePolicy = u_2.a(h_2.g, Alignments.centerHorizontally, composer2, 54)
                        val compositionId = java.lang.Long.hashCode(composer2.T)
                        val compositionLocalMap = composer2.l()
                        val materializedModifier = ModifierMaterializer.materialize(composer2, fillElement)
                        ComposeDefaults.instance.javaClass
                        val nodeFactory = ComposeNodeSetters.nodeFactory
                        composer2.f0()
                        if (composer2.S) composer2.k(nodeFactory) else composer2.p0()
                        t_2.I(composer2, columnMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        t_2.I(composer2, compositionLocalMap, ComposeNodeSetters.setLocalMap)
                        t_2.w(composer2, compositionId, ComposeNodeSetters.setKeyHash)
                        t_2.E(composer2, ComposeNodeSetters.nodeCheck)
                        t_2.I(composer2, materializedModifier, ComposeNodeSetters.setModifier)
                        // The heading text comes from R.string.dalvetro_heading, and the call uses
                        // 24576 where case 28 uses 24966.
                        TypographyStyles.textByType(AdapterUtils.stringResource(R.string.dalvetro_heading, composer2), null, AppColors.textPrimary, 0, TextStyleType.H5, 0, false, false, composer2, 24576, 234)
                        // The offset is a fixed 24f here, where case 28 scales 24 through
                        // ModifierChainBuilder.scaledDp.
                        val timerItem = b_2.F(modifier2, 0.0f, 24f, 0.0f, 0.0f, 13)
                        val size = B0_2.k(timerItem, 40f)
                        // The border is fainter than in the probe layout: white at alpha 0.15
                        // instead of 0.6.
                        val borderColor = Color2.withAlpha(0.15f, Color2.white)
                        val itemShape = ShapeDefaults.round
                        val alignedModifier = ClipModifiers.clip(y_2.g(size, 1f, borderColor, itemShape), itemShape)
                        val boxMeasurePolicy = n_2.d(Alignments.center, false)
                        val compositionId2 = java.lang.Long.hashCode(composer2.T)
                        val compositionLocalMap2 = composer2.l()
                        val materializedModifier2 = ModifierMaterializer.materialize(composer2, alignedModifier)
                        composer2.f0()
                        if (composer2.S) composer2.k(nodeFactory) else composer2.p0()
                        t_2.I(composer2, boxMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        t_2.I(composer2, compositionLocalMap2, ComposeNodeSetters.setLocalMap)
                        HashUtils.applyKeyHash(compositionId2, composer2, ComposeNodeSetters.setKeyHash, composer2, ComposeNodeSetters.nodeCheck)
                        t_2.I(composer2, materializedModifier2, ComposeNodeSetters.setModifier)
                        // Same icon, tint and size as case 28, with the label "Add timer".
                        b2_2.e(
                            AddIcon.get(), "Add timer", Color2.white,
                            B0_2.k(modifier2, 24f), composer2, 3504,
                        )
                        // The two composer2.p(true) calls come after the icon and correspond to
                        // the two composer2.f0() calls, as in case 28.
                        composer2.p(true)
                        composer2.p(true)
                    } else {
                        composer2.V()
                    }
                    return Unit
                }
            }
        }
}
