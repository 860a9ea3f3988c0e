package app.compose

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.Z
import K3.E_2
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.res.StringRes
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
import helpers.ComposeHelpers
import material.IconViews
import layers.LayerViews
import listcontent.ListContentLambda
import lists.ListViews
import nodes.NodeOps
import nodeupdates.NodeUpdates
import overview.OverviewScreens
import overview.OverviewState
import app.pelralor.ProbeCookViewModel
import app.recipe.RecipeLandingViewModel
import app.recipe.recipesContent
import probescreens.ProbeCookScreens
import scaffolds.ScaffoldViews
import scopes.ScopedLambda
import androidx.compose.foundation.lazy.LazyListState
import sections.SectionState
import sections.SectionViews
import shapes.BasicShapes
import steprows.StepRowCtaData
import app.markdown.AppColors
import app.markdown.AppText
import app.markdown.AppTextStyle
import app.markdown.AppDimens
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierUtils
import ui.UiModifier
import visuals.VisualState

/**
 * Shared two-argument lambda; [kind] selects which body runs and [arg1]/[arg2] are its captured values.
 */
class ComposeLambda(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function2<Any?, Any?, Any?> {
    // Roles 3, 10-12, 19, 25-28 and the last (Compose foundation scroll, text context menu, BoxWithConstraints and lazy layout internals) are left out: the served Compose runs its own.

    /**
     * The flags argument is dropped. Only kind, arg1 and arg2 are kept, in the order the primary
     * constructor takes them.
     */
    constructor(arg1: Any?, arg2: Any?, flags: Int, kind: Int) : this(kind, arg1, arg2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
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
                    val title = (arg2 as Z<*>).value as String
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
            4 -> {
                val composer = p1 as m_2
                p2 as Int
                val flags = t_2.L(9)
                val navigation = arg2 as E_2
                recipesContent(arg1 as RecipeLandingViewModel, navigation, composer, flags)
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
                    val style = AppTextStyle.H6
                    CommonComponents.actionButton(
                        saveLabel, null, arg2 as Function0<*>, false, false, saved, selectedColor, 0L, 0L,
                        selectedColor, borderColor, false, null, style, null, 36, false, composer, 0, 199728, 86426
                    )
                } else {
                    composer.V()
                }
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
            20 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val padded = b_2.D(modifier, AppDimens.screenPadding, 0.0f, 2)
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
                        description = StringRes.get(2132018871, arrayOf<Any?>(note.createdAt, author), composer)
                    }
                    // This closes the author group for both branches above.
                    composer.p(false)
                    if (description == null) {
                        composer.b0(1949491875)
                        description = StringRes.get(2132018870, arrayOf<Any?>(note.createdAt), composer)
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
                        val padded = b_2.D(modifier, AppDimens.screenPadding, 0.0f, 2)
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
                        val listModifier = b_2.D(B0_2.c, AppDimens.screenPadding, 0.0f, 2)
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
                            listModifier, arg2 as LazyListState, null, null, null, null, false, null, listContent,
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
        }
        // Every branch returns Unit.
        return Unit
    }
}
