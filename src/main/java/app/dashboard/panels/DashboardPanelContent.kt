/*
 * Turns one Function2 callback into one of five composable dashboard panels, chosen by the integer
 * variant fixed at construction. The secondary constructors either set the variant themselves (1,
 * 3, 4) or take it as an argument. Each packs its typed arguments into four untyped slots plus a
 * boolean, and invoke casts them back according to the branch. Variants 0, 1, 2 and the fallback
 * pass the composer and their slots on to other composable functions. Variant 3 builds its layout
 * inline: an outer column holding a header (probe name with an optional icon, and a cook
 * subtitle), a temperature row and an optional start-cook prompt. An instance holds no mutable
 * state, so invoke depends only on the six constructor values and the composer.
 */
package app.dashboard.panels

import actions.ActionPanels
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.pairing2.ComposeCards
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import com.landevo.app.grill.control.dashboard.GrillAlerts
import com.landevo.app.grill.control.dashboard.Probe
import app.pelralor.PersistedCook
import core.BaseFunction
import core.UnitValue
import app.markdown.AppColors
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import app.store.ModifierChainBuilder
import functions.Action
import functions.Function1
import functions.Function2
import graphics.Color2
import app.control.GrillActions
import icons.AppIcons
import node.ComposeNodeSetters
import outlined.ComposeOutlines
import painting.Painter as ImagePainter
import painters.PainterResources
import app.ui.content2.GrillDashboardPanels
import devices.GrillType2
import androidx.compose.ui.Modifier as GrillTypeOptions
import resources.StringResources
import app.dispatch.HashAndStringHelper
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import com.landevo.app.model.recipe.MeasurementUnit

/**
 * Composable content lambdas for dashboard panels; [variant] selects which one is rendered.
 */
class DashboardPanelContent private constructor(
    @JvmField val variant: Int,
    @JvmField val flag: Boolean,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?
) : Function2 {

    /**
     * Builds a variant 1 instance. The signature lists fourthArg before thirdArg, but each value
     * is stored in the slot of the same name, which is what branch 1 casts: firstArg to
     * MeasurementUnit, secondArg and thirdArg to Action, and fourthArg to Function1.
     */
    constructor(
        flag: Boolean,
        firstArg: MeasurementUnit?,
        secondArg: Action?,
        fourthArg: Function1?,
        thirdArg: Action?,
        changed: Int
    ) : this(1, flag, firstArg, secondArg, thirdArg, fourthArg)

    /**
     * General constructor that takes the variant explicitly; variants 0 and 2 can only be built
     * through it. The slots are stored untyped, so a wrong type fails with ClassCastException when
     * invoke runs, not here. For variant 0, thirdArg must be both a BaseFunction and an Action,
     * and for variant 2 it must be a BaseFunction and a Function1.
     */
    constructor(
        flag: Boolean,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: BaseFunction?,
        fourthArg: Any?,
        changed: Int,
        variant: Int
    ) : this(variant, flag, firstArg, secondArg, thirdArg, fourthArg)

    /**
     * Variant 3, the inline probe panel. firstArg is the list whose emptiness decides the
     * start-cook prompt, secondArg is the cook for the subtitle, thirdArg is the fallback subtitle
     * text and fourthArg is the probe. flag chooses the set-temperature column over the prompt.
     */
    constructor(
        flag: Boolean,
        firstArg: List<*>?,
        secondArg: PersistedCook?,
        thirdArg: String?,
        fourthArg: Probe?
    ) : this(3, flag, firstArg, secondArg, thirdArg, fourthArg)

    /**
     * Variant 4. secondArg and firstArg are listed in swapped order but stored by name. invoke
     * passes them to ActionPanels.grillActionsPanel as secondArg (Action) first, then firstArg
     * (Function1).
     */
    constructor(
        flag: Boolean,
        secondArg: Action?,
        firstArg: Function1?,
        thirdArg: Action?,
        fourthArg: GrillActions?,
        changed: Int
    ) : this(4, flag, firstArg, secondArg, thirdArg, fourthArg)

    /**
     * The branch depends on variant alone, so flag and the four slots mean different things in
     * each branch. Every branch casts composerArg to m_2 and returns UnitValue.INSTANCE.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as m_2
                changedArg as Int
                // In branches 0, 1, 2 and the fallback, the changed value passed down comes from
                // t_2.L with a fixed argument for each branch. changedArg is only cast to Int,
                // which throws if the caller passed anything else.
                val changed = t_2.L(433)
                val grillType = firstArg as GrillType2?
                val onThird = thirdArg as Action?
                val options = fourthArg as GrillTypeOptions?
                x1_2.b(flag, grillType, secondArg as Action?, onThird, options, composer, changed)
                return UnitValue.INSTANCE
            }
            1 -> {
                val composer = composerArg as m_2
                changedArg as Int
                val changed = t_2.L(24961)
                // In the call below, the fourth slot comes before the third, the same order as the
                // variant 1 constructor's parameters.
                val onFourth = fourthArg as Function1?
                val onThird = thirdArg as Action?
                com.bumptech.glide.d_2.h(
                    flag, firstArg as MeasurementUnit?, secondArg as Action?, onFourth, onThird, composer, changed
                )
                return UnitValue.INSTANCE
            }
            2 -> {
                val composer = composerArg as m_2
                changedArg as Int
                val changed = t_2.L(1)
                // Branch 2 passes flag, GrillAlerts, a String and two Function1 callbacks to the
                // alerts panel in slot order.
                val onThird = thirdArg as Function1?
                val onFourth = fourthArg as Function1?
                GrillDashboardPanels.grillAlertsPanel(
                    flag, firstArg as GrillAlerts?, secondArg as String?, onThird, onFourth, composer, changed
                )
                return UnitValue.INSTANCE
            }
            3 -> {
                val composer = composerArg as m_2
                // Only branch 3 reads changedArg. For example, changed 2 gives (2 and 3) = 2, so
                // shouldCompose is false and forceBit is 0. Changed 0 gives true and 0, and
                // changed 3 gives true and 1.
                val changed = changedArg as Int
                val shouldCompose = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as r_2
                // When S returns false, the else branch calls V and nothing below is emitted.
                if (composerImpl.S(forceBit, shouldCompose)) {
                    val modifier = ModifierCompanion.instance
                    val fillMaxSize = B0_2.c
                    val columnArrangement = h_2.g
                    val start = Alignments.start
                    // The outer column uses columnArrangement with start alignment and the B0_2.c
                    // modifier. Its hash, locals and materialized modifier are read before f0.
                    val outerPolicy = u_2.a(columnArrangement, start, composerImpl, 6)
                    val outerHash = composerImpl.T.hashCode()
                    val outerLocals = composerImpl.l()
                    val outerModifier = ModifierMaterializer.materialize(composerImpl, fillMaxSize)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    // Every layout node below repeats this order: f0, then k(nodeFactory) when S
                    // is true or p0 otherwise, then the measure policy, locals, key hash,
                    // applyNode and modifier through the ComposeNodeSetters entries. Each f0 is
                    // matched by a later p(true), so adding or removing a child means keeping
                    // those pairs matched.
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    t_2.I(composerImpl, outerPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    t_2.I(composerImpl, outerLocals, setLocalMap)
                    val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    t_2.w(composerImpl, outerHash, setCompositeKeyHash)
                    val applyNode = ComposeNodeSetters.applyNode
                    t_2.E(composerImpl, applyNode)
                    val setModifier = ComposeNodeSetters.setModifier
                    t_2.I(composerImpl, outerModifier, setModifier)

                    // Header column: probe name row and cook subtitle
                    val headerModifier = B0_2.d(modifier, 1.0f)
                    val topArrangement = h_2.c
                    val headerPolicy = u_2.a(topArrangement, start, composerImpl, 0)
                    val headerHash = composerImpl.T.hashCode()
                    val headerLocals = composerImpl.l()
                    val headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, headerPolicy, setMeasurePolicy)
                    t_2.I(composerImpl, headerLocals, setLocalMap)
                    // Nested nodes pass the key hash setter and applyNode to
                    // ComposeOutlines.updateCompositeKeyHash, in place of the separate t_2.w and
                    // t_2.E calls used for the outer node.
                    ComposeOutlines.updateCompositeKeyHash(
                        headerHash, composerImpl, setCompositeKeyHash, composerImpl, applyNode
                    )
                    t_2.I(composerImpl, headerMaterialized, setModifier)

                    // The name row is a child of the header column. It is closed by the p(true)
                    // after the icon, before the subtitle is emitted.
                    val nameRowModifier = B0_2.d(modifier, 1.0f)
                    val nameRowPolicy = w0_2.a(columnArrangement, Alignments.top, composerImpl, 6)
                    val nameRowHash = composerImpl.T.hashCode()
                    val nameRowLocals = composerImpl.l()
                    val nameRowMaterialized = ModifierMaterializer.materialize(composerImpl, nameRowModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, nameRowPolicy, setMeasurePolicy)
                    t_2.I(composerImpl, nameRowLocals, setLocalMap)
                    ComposeOutlines.updateCompositeKeyHash(
                        nameRowHash, composerImpl, setCompositeKeyHash, composerImpl, applyNode
                    )
                    t_2.I(composerImpl, nameRowMaterialized, setModifier)

                    // A null probe or a null displayName shows "PROBE", and a null probe also
                    // skips the icon block.
                    val probe = fourthArg as Probe?
                    val probeName: String = probe?.displayName ?: "PROBE"
                    val headlineStyle = TypographyStyles.H5
                    val textColor = AppColors.primaryText
                    TypographyStyles.textByType(
                        probeName, null, textColor, 0, headlineStyle, 0, false, false, composerImpl, 24576, 234
                    )
                    // Only Bluetooth probes get an icon. Each b0 here is matched by a p(false),
                    // and the outer one is closed after the if/else, so the icon path and the
                    // empty path issue the same number of b0 and p calls.
                    if (probe != null && probe.isBluetooth) {
                        composerImpl.b0(-620389058)
                        // batterLevel is converted to Int and used as the painter resource id. A
                        // null value gives no painter and no image, but the empty b0/p(false)
                        // pairs still run.
                        val iconRes = probe.batterLevel
                        val painter: ImagePainter?
                        if (iconRes == null) {
                            composerImpl.b0(-2052152274)
                            composerImpl.p(false)
                            painter = null
                        } else {
                            composerImpl.b0(-2052152273)
                            painter = PainterResources.painter(iconRes.toInt(), composerImpl, 0)
                            composerImpl.p(false)
                        }
                        if (painter == null) {
                            composerImpl.b0(-2052114454)
                            composerImpl.p(false)
                        } else {
                            composerImpl.b0(-2052114453)
                            // Draws the painter with the localized icon description and the
                            // B0_2.n(modifier, 18) modifier.
                            y_2.c(
                                painter,
                                StringResources.stringResource(R.string.dashboard_panel_icon_description, composerImpl),
                                B0_2.n(modifier, 18),
                                null,
                                null,
                                0.0f,
                                null,
                                composerImpl,
                                392,
                                120
                            )
                            composerImpl.p(false)
                        }
                    } else {
                        composerImpl.b0(-2057295638)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)

                    // Subtitle: "category • detail" for a categorized cook, else its title, else the fallback text
                    val cook = secondArg as PersistedCook?
                    val category = cook?.protein
                    val detail = cook?.cut
                    val subtitle: String
                    // The combined form needs a non-null proteinKey, protein and cut, with protein
                    // not "Other". For example, protein "Beef" and cut "Brisket" give "Beef •
                    // Brisket". Protein "Other" falls through to the title.
                    if (cook?.proteinKey != null && category != "Other" && category != null && detail != null) {
                        subtitle = ComposeOutlines.concat(category, " \u2022 ", detail)
                    } else {
                        val title = cook?.cookTitle
                        subtitle = if (!title.isNullOrEmpty()) {
                            title
                        } else {
                            // This is reached when there is no cook or the cook's title is null or
                            // empty. The cast to a non-null String throws if thirdArg is null in
                            // that case.
                            thirdArg as String
                        }
                    }
                    // An empty subtitle, such as an empty fallback string, emits no text, and only
                    // the b0/p(false) pair runs.
                    if (subtitle.isNotEmpty()) {
                        composerImpl.b0(-328728179)
                        TypographyStyles.plainText(
                            subtitle,
                            b_2.F(modifier, 0.0f, ModifierChainBuilder.scaledDp(4, composerImpl), 0.0f, 0.0f, 13),
                            0L,
                            0,
                            false,
                            14,
                            null,
                            0,
                            composerImpl,
                            196608,
                            220
                        )
                    } else {
                        composerImpl.b0(-334989714)
                    }
                    composerImpl.p(false)
                    // Closes the header column, so the temperature row that follows is its sibling
                    // inside the outer column.
                    composerImpl.p(true)

                    // Temperature row: current temperature, then either the set temperature or a start prompt
                    val temperatureRowModifier = B0_2.d(modifier, 1.0f)
                    // The temperature row arranges its children with columnArrangement and
                    // vertical-center alignment.
                    val temperatureRowPolicy = w0_2.a(columnArrangement, Alignments.centerVertically, composerImpl, 54)
                    val temperatureRowHash = composerImpl.T.hashCode()
                    val temperatureRowLocals = composerImpl.l()
                    val temperatureRowMaterialized =
                        ModifierMaterializer.materialize(composerImpl, temperatureRowModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, temperatureRowPolicy, setMeasurePolicy)
                    t_2.I(composerImpl, temperatureRowLocals, setLocalMap)
                    ComposeOutlines.updateCompositeKeyHash(
                        temperatureRowHash, composerImpl, setCompositeKeyHash, composerImpl, applyNode
                    )
                    t_2.I(composerImpl, temperatureRowMaterialized, setModifier)
                    // Shows probe.getTemp as a string with a degree sign as its unit. Without a
                    // probe, the row has no current-temperature text.
                    if (probe != null) {
                        composerImpl.b0(1371672262)
                        ComposeCards.valueWithUnit(
                            probe.getTemp.toString(),
                            null,
                            "\u00b0",
                            0,
                            GrillDashboardPanels.temperatureStyle,
                            composerImpl,
                            24960,
                            10
                        )
                    } else {
                        composerImpl.b0(1364878240)
                    }
                    composerImpl.p(false)
                    // flag chooses between the set-to column here and the start-cook prompt below,
                    // so at most one of them appears.
                    val showSetTemperature = flag
                    if (showSetTemperature) {
                        composerImpl.b0(1372212406)
                        // The set-to column is end-aligned and stacks the "Set to" label above the
                        // target temperature.
                        val setToPolicy = u_2.a(topArrangement, Alignments.end, composerImpl, 48)
                        val setToHash = composerImpl.T.hashCode()
                        val setToLocals = composerImpl.l()
                        val setToMaterialized = ModifierMaterializer.materialize(composerImpl, modifier)
                        composerImpl.f0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory)
                        } else {
                            composerImpl.p0()
                        }
                        t_2.I(composerImpl, setToPolicy, setMeasurePolicy)
                        t_2.I(composerImpl, setToLocals, setLocalMap)
                        ComposeOutlines.updateCompositeKeyHash(
                            setToHash, composerImpl, setCompositeKeyHash, composerImpl, applyNode
                        )
                        t_2.I(composerImpl, setToMaterialized, setModifier)
                        TypographyStyles.plainText(
                            "Set to",
                            null,
                            Color2.withAlpha(0.7f, Color2.white),
                            0,
                            false,
                            14,
                            null,
                            1,
                            composerImpl,
                            12779910,
                            90
                        )
                        // flag true requires a probe in fourthArg, since the !! throws on null.
                        // For example, setTemp 225 is shown as "225°".
                        TypographyStyles.headlineText(
                            HashAndStringHelper.concat(probe!!.setTemp, "\u00b0"),
                            null,
                            textColor,
                            3,
                            0,
                            0,
                            composerImpl,
                            0,
                            50
                        )
                        // p(true) closes the set-to column and p(false) closes its b0 group.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        composerImpl.b0(1364878240)
                        composerImpl.p(false)
                    }
                    // Closes the temperature row. The start-cook prompt, when shown, is another
                    // child of the outer column.
                    composerImpl.p(true)
                    // The prompt appears only when flag is false and the list has items. The &&
                    // short-circuits when flag is true, so firstArg is only cast, as a non-null
                    // List, when flag is false.
                    if (!showSetTemperature && !(firstArg as List<*>).isEmpty()) {
                        composerImpl.b0(-1386355049)
                        val bottom = Alignments.bottom
                        // The prompt row uses h_2.a with bottom alignment and holds the label,
                        // then the icon.
                        val startCookPolicy = w0_2.a(h_2.a, bottom, composerImpl, 48)
                        val startCookHash = composerImpl.T.hashCode()
                        val startCookLocals = composerImpl.l()
                        val startCookMaterialized = ModifierMaterializer.materialize(composerImpl, modifier)
                        composerImpl.f0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory)
                        } else {
                            composerImpl.p0()
                        }
                        t_2.I(composerImpl, startCookPolicy, setMeasurePolicy)
                        t_2.I(composerImpl, startCookLocals, setLocalMap)
                        ComposeOutlines.updateCompositeKeyHash(
                            startCookHash, composerImpl, setCompositeKeyHash, composerImpl, applyNode
                        )
                        t_2.I(composerImpl, startCookMaterialized, setModifier)
                        val white = Color2.white
                        TypographyStyles.plainText(
                            "Start a cook",
                            null,
                            Color2.withAlpha(0.7f, white),
                            0,
                            false,
                            14,
                            null,
                            1,
                            composerImpl,
                            12779910,
                            90
                        )
                        // Draws startCookIcon with an empty description, in white, using the
                        // B0_2.k(modifier, 24) modifier.
                        b2_2.e(AppIcons.startCookIcon(), "", white, B0_2.k(modifier, 24), composerImpl, 3504)
                        composerImpl.p(true)
                    } else {
                        composerImpl.b0(-1394400572)
                    }
                    // p(false) closes the prompt's b0 group and p(true) closes the outer column
                    // opened at the start of the branch.
                    composerImpl.p(false)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Handles variant 4 from the GrillActions constructor and any variant number
                // outside 0–3.
                val composer = composerArg as m_2
                changedArg as Int
                val changed = t_2.L(1)
                val onThird = thirdArg as Action?
                val grillActions = fourthArg as GrillActions?
                ActionPanels.grillActionsPanel(
                    flag, secondArg as Action?, firstArg as Function1?, onThird, grillActions, composer, changed
                )
                return UnitValue.INSTANCE
            }
        }
    }
}
