package app.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.lazy.layout.L_2
import androidx.compose.foundation.lazy.layout.M_2
import androidx.compose.foundation.lazy.layout.N_2
import androidx.compose.foundation.lazy.layout.S_2
import androidx.compose.foundation.lazy.layout.T_2
import androidx.compose.foundation.lazy.layout.o0_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SnapshotStateList
import androidx.compose.runtime.T0_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.l
import androidx.compose.runtime.t_2
import async.AsyncScope
import cards.CardsState
import cards.SaveCardState
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.compose.components.RowCardData
import com.landevo.app.network.graphql.model.LinkGroup
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import com.landevo.app.recipe.model.RecipeIngredientsUiState
import com.landevo.app.recipe.model.RecipeReviewUiState
import components.CommonComponents
import components.ItemRowData
import components.SectionComponents
import components.SectionRowData
import composable.ComposableBlock
import containers.ContainerViews
import guide.GuideScreens
import guide.GuideState
import helpers.ComposeHelpers
import icons.IconViews
import kotlin.jvm.internal.Ref
import layers.LayerViews
import listcontent.ListContentLambda
import lists.ListViews
import measure.LayoutMeasurePolicy
import measure.SubcomposeScope
import menubuilder.MenuBuilder
import menudata.ClassificationEntry
import menudata.MenuData
import menudata.MenuSession
import menus.MenuLambda
import menusource.MenuSource
import menuui.MenuIcon
import menuui.MenuPopup
import navigation.NavigationController
import nodes.NodeOps
import nodeupdates.NodeUpdates
import overview.OverviewScreens
import overview.OverviewState
import app.pelralor.ProbeCookViewModel
import probescreens.ProbeCookScreens
import scaffolds.ScaffoldViews
import scopes.ScopedLambda
import scrolling.ListScrollState
import scrolling.ScrollDeltaHolder
import sections.SectionState
import sections.SectionViews
import sections.StateReference
import selection.ClassificationResult
import selection.SelectionController
import selection.SelectionLocals
import shapes.BasicShapes
import steprows.StepRowCtaData
import strings.StringResources
import textmenu.TextMenuItems
import textrange.PackedRange
import textrange.Ranges
import app.markdown.AppColors
import theme.AppText
import theme.Dimens
import theme.TypographyStyle
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierUtils
import ui.UiModifier
import units.ConstraintsBox
import visuals.VisualState

/**
 * Shared two-argument lambda; [kind] selects which body runs and [arg1]/[arg2] are its captured values.
 */
class ComposeLambda(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is dropped. Only kind, arg1 and arg2 are kept, in the order the primary
     * constructor takes them.
     */
    constructor(arg1: Any?, arg2: Any?, flags: Int, kind: Int) : this(kind, arg1, arg2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the text-menu branch (kind 19) assigns this. Every other branch leaves it null.
        var classification: TextClassification? = null
        val modifier = EmptyModifier.instance
        // A cached-slot read equal to emptyValue forces the cached value to be rebuilt, the same
        // as when an input has changed.
        val emptyValue = l.a
        when (kind) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The body runs only when composer.S accepts these flags. As an example, changed =
                // 2 makes the second argument false, while 0 or 3 make it true. In the else branch
                // V() is called instead.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val backgroundModifier = y_2.f(modifier, AppColors.background, BasicShapes.defaultShape)
                    val alignment = Alignments.defaultAlignment
                    val rootPolicy = n_2.d(alignment, false)
                    val rootHash = composer.T.hashCode()
                    val rootLocals = composer.l()
                    val rootModifier = ModifierUtils.materialize(composer, backgroundModifier)
                    val factory = NodeOps.nodeFactory
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    t_2.I(composer, rootPolicy, setMeasurePolicy)
                    val setCompositionLocals = NodeOps.setCompositionLocals
                    t_2.I(composer, rootLocals, setCompositionLocals)
                    val setCompositeKeyHash = NodeOps.setCompositeKeyHash
                    t_2.w(composer, rootHash, setCompositeKeyHash)
                    val nodeCallback = NodeOps.nodeCallback
                    t_2.E(composer, nodeCallback)
                    val setModifier = NodeOps.setModifier
                    t_2.I(composer, rootModifier, setModifier)

                    // Title layer
                    val titleLayer = ModifierUtils.zIndex(modifier, 2.0f)
                    val titlePolicy = n_2.d(alignment, false)
                    val titleHash = composer.T.hashCode()
                    val titleLocals = composer.l()
                    val titleModifier = ModifierUtils.materialize(composer, titleLayer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    t_2.I(composer, titlePolicy, setMeasurePolicy)
                    t_2.I(composer, titleLocals, setCompositionLocals)
                    NodeUpdates.setKeyHash(titleHash, composer, setCompositeKeyHash, composer, nodeCallback)
                    t_2.I(composer, titleModifier, setModifier)
                    val title = (arg2 as Z).value as String
                    val state = arg1 as LayeredScreenState
                    val stateChanged = composer.h(state)
                    var backAction = composer.P()
                    // The back action is rebuilt only when state changes or nothing is cached yet.
                    // Kind 0 of LayeredScreenAction is the back action and kind 1 is the dismiss
                    // action.
                    if (stateChanged || backAction === emptyValue) {
                        backAction = LayeredScreenAction(state, 0)
                        composer.m0(backAction)
                    }
                    CommonComponents.titleBar(title, backAction as Function0<*>, composer, 0)
                    composer.p(true)

                    // Middle layer
                    val middleLayer = ModifierUtils.zIndex(modifier, 1.0f)
                    val middlePolicy = n_2.d(alignment, false)
                    val middleHash = composer.T.hashCode()
                    val middleLocals = composer.l()
                    val middleModifier = ModifierUtils.materialize(composer, middleLayer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    t_2.I(composer, middlePolicy, setMeasurePolicy)
                    t_2.I(composer, middleLocals, setCompositionLocals)
                    NodeUpdates.setKeyHash(middleHash, composer, setCompositeKeyHash, composer, nodeCallback)
                    t_2.I(composer, middleModifier, setModifier)
                    LayerViews.middleLayer(state, composer, 0)
                    composer.p(true)

                    // Top layer
                    val topLayer = ModifierUtils.zIndex(modifier, 3.0f)
                    val topPolicy = n_2.d(alignment, false)
                    val topHash = composer.T.hashCode()
                    val topLocals = composer.l()
                    val topModifier = ModifierUtils.materialize(composer, topLayer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    t_2.I(composer, topPolicy, setMeasurePolicy)
                    t_2.I(composer, topLocals, setCompositionLocals)
                    NodeUpdates.setKeyHash(topHash, composer, setCompositeKeyHash, composer, nodeCallback)
                    t_2.I(composer, topModifier, setModifier)
                    CommonComponents.contentList(state.content, composer, 8)
                    composer.p(true)

                    // The dialog visibility is read from state.dialogVisible. Each outcome opens a
                    // group under its own constant, and both are closed by the p(false) below.
                    if (t_2.m(state.dialogVisible, composer, 0).value as Boolean) {
                        composer.b0(727154704)
                        val dialogStateChanged = composer.h(state)
                        var dismissAction = composer.P()
                        if (dialogStateChanged || dismissAction === emptyValue) {
                            dismissAction = LayeredScreenAction(state, 1)
                            composer.m0(dismissAction)
                        }
                        SectionComponents.dialog(dismissAction as Function0<*>, composer, 0)
                    } else {
                        composer.b0(725671199)
                    }
                    // p(false) closes the dialog group. The p(true) after it closes the root node
                    // opened at the start of this branch.
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                // p2 is only cast here. The flags passed on come from t_2.L rather than from the
                // incoming value.
                val flags = t_2.L(1)
                OverviewScreens.content(arg1 as OverviewState, arg2 as EmptyModifier, composer, flags)
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                OverviewScreens.header(arg1 as Function1<*, *>, arg2 as EmptyModifier, composer, flags)
            }
            3 -> {
                val value = p1 as Float
                p2 as Float
                val consumed = arg1 as Ref.FloatRef
                // This branch tracks the total so far and dispatches only the difference. For
                // example, value 10 with consumed 4 dispatches 6. If 5 is applied, consumed
                // becomes 9, and the next value of 12 dispatches 3, which includes the 1 that was
                // not applied.
                val delta = value - consumed.element
                val applied = (arg2 as ScrollDeltaHolder).target.dispatch(delta)
                // Only the applied amount is added, so whatever was not consumed is carried into
                // the next delta.
                consumed.element += applied
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(9)
                val navigation = arg2 as NavigationController
                GuideScreens.screen(arg1 as GuideState, navigation, composer, flags)
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                SectionViews.section(arg1 as SectionState, arg2 as UiModifier, composer, flags)
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                z1_2.a(arg1 as CardsState, arg2 as EmptyModifier, composer, flags)
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                b2_2.f(arg1 as SnapshotStateList<*>, arg2 as List<*>, composer, flags)
            }
            8 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                val content = arg2 as ComposableBlock
                ScaffoldViews.scaffold(arg1 as VisualState, content, composer, flags)
            }
            9 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val data = arg1 as SaveCardState
                    val groupKey: Int
                    val labelRes: Int
                    // isSaved selects the group key and the label resource together. Whenever they
                    // are used, the two must change as a pair.
                    if (data.isSaved) {
                        groupKey = 648145943
                        labelRes = 2132019293
                    } else {
                        groupKey = 648271865
                        labelRes = 2132017872
                    }
                    val saveLabel = ComposeHelpers.groupString(composer, groupKey, labelRes, composer, false)
                    val selectedColor = AppColors.primary
                    val saved = data.isSaved
                    // A saved card uses the primary colour for its border. An unsaved card blends
                    // its border into the background.
                    val borderColor = if (saved) selectedColor else AppColors.background
                    val style = TypographyStyle.H6
                    CommonComponents.actionButton(
                        saveLabel, null, arg2 as Function0<*>, false, false, saved, selectedColor, 0L, 0L,
                        selectedColor, borderColor, false, null, style, null, 36, false, composer, 0, 199728, 86426
                    )
                } else {
                    composer.V()
                }
            }
            10 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val source = arg1 as MenuSource
                    val sourceChanged = composer.f(source)
                    var derived = composer.P()
                    // The derived state reads the source's data accessor. It is rebuilt whenever
                    // the check on source reports a change.
                    if (sourceChanged || derived === emptyValue) {
                        derived = t_2.r(
                            StateReference(
                                0, source, MenuSource::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 3
                            )
                        )
                        composer.m0(derived)
                    }
                    val menuData = (derived as e1_2).value as MenuData
                    MenuPopup.show(arg2 as MenuSession, menuData, composer, 0)
                } else {
                    composer.V()
                }
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                MenuPopup.show(arg1 as MenuSession, arg2 as MenuData, composer, flags)
            }
            12 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(49)
                val drawable = arg2 as Drawable
                (arg1 as MenuIcon).draw(drawable, composer, flags)
            }
            13 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                SectionComponents.sectionRow(arg1 as SectionRowData, arg2 as Function1<*, *>, composer, flags)
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                SectionComponents.linkGroup(arg1 as LinkGroup, arg2 as Function1<*, *>, composer, flags)
            }
            15 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                CommonComponents.rowCard(arg1 as RowCardData, arg2 as Function0<*>, composer, flags)
            }
            16 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(49)
                CommonComponents.cardList(arg1 as List<*>, arg2 as UiModifier, composer, flags)
            }
            17 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(1)
                CommonComponents.itemRow(arg1 as ItemRowData, arg2 as EmptyModifier, composer, flags)
            }
            18 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(49)
                val content = arg2 as ComposableBlock
                ContainerViews.container(arg1 as UiModifier, content, composer, flags)
            }
            19 -> {
                val builder = p1 as MenuBuilder
                val context = p2 as Context
                val controller = arg1 as SelectionController
                val editable = controller.isEditable()
                val annotated = controller.currentText()
                val text: String? = if (annotated != null) {
                    annotated.text
                } else {
                    null
                }
                val selection = controller.selection
                val range: PackedRange?
                if (selection != null) {
                    val mapping = controller.offsetMapping
                    // The packed selection holds the start in the high 32 bits and the end in the
                    // low 32 bits. Both are mapped through offsetMapping and packed again. For
                    // example, (3 shl 32) or 7 gives start 3 and end 7 before mapping.
                    val packed = selection.packed
                    val mapped = Ranges.pack(
                        mapping.map((packed shr 32).toInt()),
                        mapping.map((packed and 0xffffffffL).toInt())
                    )
                    range = PackedRange(mapped)
                } else {
                    range = null
                }
                val classifier = controller.classifier
                val defaultItems = MenuLambda(controller, arg2 as AsyncScope, context, 14)
                val classifierLocal = SelectionLocals.localClassifier
                if (text != null && range != null && classifier != null) {
                    // Reuse the cached classification only when it matches the current text and range.
                    val lock = classifier.lock
                    // tryLock does not wait. If another thread holds the lock, classification
                    // stays null and the menu falls back to the default items.
                    if (lock.tryLock()) {
                        val result = (classifier.result as T0_2).value as ClassificationResult?
                        classification = if (result != null) {
                            val resultRange = result.range
                            // A cached result is reused only when both the packed range and the
                            // text equal the current ones. A match on just one of them discards
                            // it.
                            if (PackedRange.equal(range.packed, resultRange) && text == result.text) {
                                result.classification
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // The lock is released on every path that acquired it, whether or not the
                        // cached result matched.
                        lock.unlock(null)
                    }
                    if (classification == null) {
                        defaultItems.invoke(builder)
                    } else {
                        val noActions = classification.actions.isEmpty()
                        val owner = classifier.owner
                        // When actions exist, position 0 becomes the lead entry and is placed
                        // before the default items. When there are no actions, an entry with
                        // position -1 is added only if the classification has something to show
                        // (an icon or label) and something to run (an intent or click listener).
                        if (!noActions) {
                            val entry = ClassificationEntry(owner, classification, 0)
                            builder.entries.add(entry)
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            val entry = ClassificationEntry(owner, classification, -1)
                            builder.entries.add(entry)
                        }
                        defaultItems.invoke(builder)
                        val actions = classification.actions
                        val size = actions.size
                        for (position in 0 until size) {
                            val action = actions[position]
                            // Position 0 was already added ahead of the default items, so the loop
                            // adds only positions 1 and up, after them. With an empty actions list
                            // the loop never runs.
                            if (position > 0) {
                                val entry = ClassificationEntry(owner, classification, position)
                                builder.entries.add(entry)
                            }
                        }
                    }
                    // Text actions always come after the classification entries and the default
                    // items.
                    TextMenuItems.addTextActions(builder, context, editable, text, range.packed)
                } else {
                    defaultItems.invoke(builder)
                    // Without a classifier, text actions are still added as long as both the text
                    // and the range exist.
                    if (text != null && range != null) {
                        TextMenuItems.addTextActions(builder, context, editable, text, range.packed)
                    }
                }
            }
            20 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val padded = b_2.D(modifier, Dimens.screenPadding, 0.0f, 2)
                    val policy = n_2.d(Alignments.defaultAlignment, false)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ModifierUtils.materialize(composer, padded)
                    val factory = NodeOps.nodeFactory
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    t_2.I(composer, policy, NodeOps.setMeasurePolicy)
                    t_2.I(composer, locals, NodeOps.setCompositionLocals)
                    t_2.w(composer, hash, NodeOps.setCompositeKeyHash)
                    t_2.E(composer, NodeOps.nodeCallback)
                    t_2.I(composer, materialized, NodeOps.setModifier)
                    val state = arg1 as RecipeIngredientsUiState
                    // With no ingredients, the padded box node is still emitted, but it holds an
                    // empty group.
                    if (!state.ingredients.isEmpty()) {
                        composer.b0(1336584635)
                        val fill = B0_2.c
                        val spacing = h_2.h(8)
                        val stateChanged = composer.h(state)
                        val onIngredientClick = arg2 as Function1<*, *>
                        // The column content is rebuilt when either the state or the click
                        // callback changes. Otherwise a stale callback would be kept.
                        val inputsChanged = stateChanged or composer.f(onIngredientClick)
                        var content = composer.P()
                        if (inputsChanged || content === emptyValue) {
                            content = ListContentLambda(15, state, onIngredientClick)
                            composer.m0(content)
                        }
                        ListViews.column(
                            fill, null, null, spacing, null, null, false, null, content as Function1<*, *>,
                            composer, 24582, 494
                        )
                    } else {
                        composer.b0(1324819825)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            21 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val icon = z1_2.F()
                    val author = arg1 as String?
                    val note = arg2 as RecipeNote
                    var description: String? = null
                    // A note with an author is described with both the creation time and the
                    // author. The second check falls back to the date-only string when no
                    // description was built.
                    if (author == null) {
                        composer.b0(304561708)
                    } else {
                        composer.b0(304561709)
                        description = StringResources.format(2132018871, arrayOf<Any?>(note.createdAt, author), composer)
                    }
                    // This closes the author group for both branches above.
                    composer.p(false)
                    if (description == null) {
                        composer.b0(1949491875)
                        description = StringResources.format(2132018870, arrayOf<Any?>(note.createdAt), composer)
                        composer.p(false)
                    } else {
                        composer.b0(1949486481)
                        composer.p(false)
                    }
                    IconViews.icon(icon, description, null, AppColors.primary, composer, 0, 4)
                } else {
                    composer.V()
                }
            }
            22 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val state = arg1 as RecipeReviewUiState
                    // An empty review list shows a padded text block. A non-empty list uses the
                    // column that arg2's scroll state drives.
                    if (state.reviews.isEmpty()) {
                        composer.b0(206595626)
                        val padded = b_2.D(modifier, Dimens.screenPadding, 0.0f, 2)
                        val policy = n_2.d(Alignments.defaultAlignment, false)
                        val hash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = ModifierUtils.materialize(composer, padded)
                        val factory = NodeOps.nodeFactory
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        t_2.I(composer, policy, NodeOps.setMeasurePolicy)
                        t_2.I(composer, locals, NodeOps.setCompositionLocals)
                        t_2.w(composer, hash, NodeOps.setCompositeKeyHash)
                        t_2.E(composer, NodeOps.nodeCallback)
                        t_2.I(composer, materialized, NodeOps.setModifier)
                        AppText.text(
                            ComposeHelpers.spacedString(modifier, 40, composer, 2132018583, composer), null,
                            AppColors.primary, 0, false, 16, null, null, 0, composer, 196608, 474
                        )
                        // p(true) closes the box node and p(false) closes the empty-reviews group,
                        // in that order.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.b0(207128578)
                        val listModifier = b_2.D(B0_2.c, Dimens.screenPadding, 0.0f, 2)
                        val stateChanged = composer.h(state)
                        var content = composer.P()
                        // The list content is cached per state, so a new ScopedLambda is created
                        // only when the state changes.
                        if (stateChanged || content === emptyValue) {
                            content = ScopedLambda(15, state)
                            composer.m0(content)
                        }
                        val listContent = content as Function1<*, *>
                        ListViews.column(
                            listModifier, arg2 as ListScrollState, null, null, null, null, false, null, listContent,
                            composer, 0, 508
                        )
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            23 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = t_2.L(9)
                ProbeCookScreens.steps(arg1 as ProbeCookViewModel, arg2 as Function0<*>, composer, flags)
            }
            24 -> {
                val stepOrder = p1 as Int
                val expanded = p2 as Boolean
                (arg1 as StepRowCtaData).onClick.invoke()
                (arg2 as ProbeCookViewModel).recordStepCardExpansion(stepOrder, expanded)
            }
            25 -> {
                val scope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsBox
                // The scope passed to the content is built from the same packed constraints that
                // the policy measures with.
                val boxScope = androidx.compose.foundation.layout.t_2(scope, constraints.packed)
                val content = ComposeLambda(26, arg2 as ComposableBlock, boxScope)
                // The content is subcomposed under the Unit slot. Measuring a second time in the
                // same pass reuses that slot.
                val measurables = scope.subcompose(Unit, ComposableBlock(content, true, -431986394))
                // This branch returns the policy's measure result instead of Unit.
                return (arg1 as LayoutMeasurePolicy).measure(scope, measurables, constraints.packed)
            }
            26 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    (arg1 as ComposableBlock).invoke(arg2 as androidx.compose.foundation.layout.t_2, composer, 0)
                } else {
                    composer.V()
                }
            }
            27 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val itemContent = arg1 as M_2
                    val provider = itemContent.b.invoke() as N_2
                    val holder = arg2 as L_2
                    var index = holder.c
                    val itemCount = provider.a()
                    val key = holder.a
                    // The cached index is stale when the item moved; look it up by key again.
                    if (index >= itemCount || !provider.b(index).equals(key)) {
                        index = provider.d(key)
                        // A -1 result is not stored, so the holder keeps its last valid index.
                        if (index != -1) {
                            holder.c = index
                        }
                    }
                    // Each branch opens a group under its own constant and p(false) follows both.
                    // This keeps the group structure balanced whether or not the item was found.
                    if (index != -1) {
                        composer.b0(-1664741271)
                        androidx.compose.foundation.lazy.layout.n_2.d(provider, itemContent.a, index, holder.a, composer, 0)
                    } else {
                        composer.b0(-1668376610)
                    }
                    composer.p(false)
                    val holderChanged = composer.h(holder)
                    // The effect is cached per holder and passed to t_2.d together with the item
                    // key.
                    var effect = composer.P()
                    if (holderChanged || effect === emptyValue) {
                        effect = ScopedLambda(23, holder)
                        composer.m0(effect)
                    }
                    t_2.d(key, effect as Function1<*, *>, composer)
                } else {
                    composer.V()
                }
            }
            28 -> {
                val scope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsBox
                val measureScope = T_2(arg1 as M_2, scope)
                val packed = constraints.packed
                // This branch returns the measurement from arg2 built with the same packed
                // constraints.
                return (arg2 as S_2).a(measureScope, packed)
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    (arg1 as ComposableBlock).invoke(arg2 as o0_2, composer, 0)
                } else {
                    composer.V()
                }
            }
        }
        // All branches except 25 and 28 return Unit.
        return Unit
    }
}
