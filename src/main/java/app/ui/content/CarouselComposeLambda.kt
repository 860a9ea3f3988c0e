/*
 * Packs several composable bodies into one Function2 object. Each constructor writes its arguments
 * into six untyped capture slots in a fixed order and sets caseIndex. invoke casts those slots
 * back and runs the matching branch. Cases 0, 2, 3 and the else branch only forward the captures
 * to another composable, while cases 1, 4 and 5 lay out their own nodes. Inside those three,
 * values built from captures are kept across runs by comparing with what P returns and storing
 * replacements through m0, and each node opened with f0 is matched later by a p(true) or z2_2.q
 * call in nesting order.
 */
package app.ui.content

import actions.SectionActionLambda
import android.net.Uri
import android.view.View
import androidx.compose.foundation.H0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Z
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.window.DialogWindowProvider
import carddata.CardContent
import cards.CardViews
import clicks.ItemClickLambda
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.view.carousel.ContentCarouselItem
import components.Carousels
import common.DismissLambda
import common.Headers
import common.LabelLambda
import composehelpers.NodeHelpers
import app.learn.LearnLandingUiState as DetailState
import effects.LayerLambda
import gallery.GalleryRowContent
import gallery.GalleryState
import gallery.ScrollEffect
import gallery.StateAction
import lambdas.ComposableLambdaFactory
import layers.Layers
import lazylist.ListStates
import lists.LazyRows
import app.chef.model.ChefUiState
import material.Buttons
import material.IconViews
import material.MessageHost
import modes.DisplayMode
import modifiers.Alignments
import modifiers.BaseModifier
import modifiers.ModifierMaterializer
import modifiers.UiModifier
import nodes.NodeSetters
import app.compose.lambda.IconsKt
import sections.SectionLambda
import settings.OptionViews
import shapes.CornerShapes
import spacing.SpacerHelpers
import carousel.CarouselData
import app.markdown.AppColors
import app.markdown.AppDimens
import theme.TextStyles
import theme.Texts

// One class holds several composable bodies; caseIndex picks which one runs.
class CarouselComposeLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val capture5: Any?,
    @JvmField val capture6: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds case 1, the gallery row. Arguments land in capture1 to capture6 in the order given,
     * so invoke reads the GalleryState from capture1, the action from capture2, the three handlers
     * from capture3 to capture5 and the Z holder from capture6.
     */
    constructor(
        state: GalleryState?,
        action: Function0<*>?,
        firstHandler: Function1<*, *>?,
        secondHandler: Function1<*, *>?,
        thirdHandler: Function1<*, *>?,
        stateHolder: Z<*>?,
    ) : this(1, state, action, firstHandler, secondHandler, thirdHandler, stateHolder)

    /**
     * Builds case 2. secondHandler is stored before firstHandler and changed is dropped. Because
     * invoke passes capture3 ahead of capture2, x1_2.d still receives detail, firstHandler,
     * secondHandler, firstAction, secondAction and modifier in that order.
     */
    constructor(
        detail: DetailState?,
        firstHandler: Function1<*, *>?,
        secondHandler: Function1<*, *>?,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        modifier: UiModifier?,
        changed: Int,
    ) : this(2, detail, secondHandler, firstHandler, firstAction, secondAction, modifier)

    /**
     * This is the only constructor that takes caseIndex, so it is the one that can produce cases 4
     * and 5. The third and fourth arguments move to capture4 and capture5, and the fifth moves up
     * to capture3. For case 5, a call with (host, label, action, icon, title, body) stores title
     * in capture3, action in capture4 and icon in capture5, which matches how invoke reads them.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        caseIndex: Int,
    ) : this(caseIndex, first, second, fifth, third, fourth, sixth)

    /**
     * Builds case 0. onItemClick goes to capture3 ahead of image and entries, and changed is
     * dropped; invoke puts them back as title, subtitle, image, entries, onItemClick, modifier.
     * onItemClick is later cast to functions.Callback, so it must implement both that and
     * Function1, as CarouselItemLambda does.
     */
    constructor(
        title: String?,
        subtitle: String?,
        image: Uri?,
        entries: ArrayList<*>?,
        onItemClick: Function1<*, *>?,
        modifier: ui.ModifierCompanion?,
        changed: Int,
    ) : this(0, title, subtitle, onItemClick, image, entries, modifier)

    /**
     * Builds case 3. mode is stored in capture5 and modifier in capture6, the reverse of their
     * parameter order. invoke passes capture6 before capture5, so optionRow gets modifier and then
     * mode.
     */
    constructor(
        title: String?,
        action: Function0<*>?,
        firstHandler: Function1<*, *>?,
        secondHandler: Function1<*, *>?,
        modifier: BaseModifier?,
        mode: DisplayMode?,
        changed: Int,
    ) : this(3, title, action, firstHandler, secondHandler, mode, modifier)

    /**
     * Builds case index 6, which has no branch of its own and so runs the else branch. The slots
     * hold firstAction, secondAction, handler, thirdAction, content and modifier. invoke reads
     * them back as modifier, handler, the three actions and then content, the order CardViews.card
     * takes.
     */
    constructor(
        modifier: BaseModifier?,
        handler: Function1<*, *>?,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        thirdAction: Function0<*>?,
        content: CardContent?,
        changed: Int,
    ) : this(6, firstAction, secondAction, handler, thirdAction, content, modifier)

    /**
     * arg1 is always cast to the composer. arg2 is read as Int flags only by cases 1, 4 and 5.
     * Every branch returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                // The forwarding cases ignore arg2. Instead of passing the caller's flags on, they
                // compute a fixed changed value with t_2.L.
                val changed = androidx.compose.runtime.t_2.L(4097)
                // The casts must match the case 0 constructor. A null title, subtitle or image, or
                // an onItemClick that is not a functions.Callback, fails here when this runs, not
                // when the object is built.
                HeroCarouselSection(capture1 as String, capture2 as String, capture4 as Uri, capture5 as ArrayList<*>?, capture3 as functions.Callback, capture6 as ui.ModifierCompanion?, composer, changed)
                return Unit
            }
            1 -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                val flags = arg2 as Int
                // skipCheck is false only when the two low flag bits equal 2. For example, flags 2
                // gives (2 and 3) = 2, so skipCheck is false, while flags 3 gives true. S receives
                // this value together with the low bit. When S returns false, the whole body is
                // skipped and V runs instead.
                val skipCheck = (flags and 3) != 2
                val runtime = composer as androidx.compose.runtime.r_2
                if (runtime.S(flags and 1, skipCheck)) {
                    val state = capture1 as GalleryState
                    val row = state.row
                    // With no row, the branch emits only its b0 key and no list. The null and
                    // non-null outcomes each use their own b0 key.
                    if (row == null) {
                        runtime.b0(-554876826)
                    } else {
                        runtime.b0(-554876825)
                        // The same listState instance is handed both to ScrollEffect and to
                        // LazyRows.row below.
                        val listState = ListStates.remembered(0, 0, runtime, 3)
                        val scrollKey = state.scrollKey
                        // A new ScrollEffect is built only when runtime.h(state) or
                        // runtime.f(listState) is true, or when P returns the sentinel l.a.
                        // Otherwise the instance returned by P is reused. The effect is then
                        // passed to t_2.f together with scrollKey.
                        val effectChanged = runtime.h(state) or runtime.f(listState)
                        var effect = runtime.P()
                        val empty = androidx.compose.runtime.l.a
                        if (effectChanged || effect === empty) {
                            effect = ScrollEffect(state, listState, null)
                            runtime.m0(effect)
                        }
                        androidx.compose.runtime.t_2.f(runtime, scrollKey, effect as Function2<*, *, *>)
                        val fill = B0_2.c
                        val spacing = androidx.compose.foundation.layout.h_2.h(16f)
                        val action = capture2 as Function0<*>?
                        val firstHandler = capture3 as Function1<*, *>?
                        val secondHandler = capture4 as Function1<*, *>?
                        val thirdHandler = capture5 as Function1<*, *>?
                        val contentChanged = runtime.h(row) or runtime.h(state) or runtime.f(action) or
                            runtime.f(firstHandler) or runtime.f(secondHandler) or runtime.f(thirdHandler)
                        var content = runtime.P()
                        if (contentChanged || content === empty) {
                            val rowContent = GalleryRowContent(row, state, action, capture6 as Z<*>?, firstHandler, secondHandler, thirdHandler)
                            runtime.m0(rowContent)
                            content = rowContent
                        }
                        // The row uses the fill modifier, the shared listState, 16f spacing and
                        // the cached GalleryRowContent as its Function1 content.
                        LazyRows.row(fill, listState, null, spacing, null, null, false, null, content as Function1<*, *>, runtime, 24582, 492)
                    }
                    // This runs on both the null-row and non-null-row paths, after whichever b0
                    // was opened.
                    runtime.p(false)
                } else {
                    runtime.V()
                }
                return Unit
            }
            2 -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                val changed = androidx.compose.runtime.t_2.L(9)
                x1_2.d(capture1 as DetailState?, capture3 as Function1<*, *>?, capture2 as Function1<*, *>?, capture4 as Function0<*>?, capture5 as Function0<*>?, capture6 as UiModifier?, composer, changed)
                return Unit
            }
            3 -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                val changed = androidx.compose.runtime.t_2.L(1)
                OptionViews.optionRow(capture1 as String?, capture2 as Function0<*>?, capture3 as Function1<*, *>?, capture4 as Function1<*, *>?, capture6 as BaseModifier?, capture5 as DisplayMode?, composer, changed)
                return Unit
            }
            4 -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                val flags = arg2 as Int
                val skipCheck = (flags and 3) != 2
                val runtime = composer as androidx.compose.runtime.r_2
                if (runtime.S(flags and 1, skipCheck)) {
                    // capture1 must be a ChefUiState. When built through the general constructor,
                    // this is its first argument.
                    val section = capture1 as ChefUiState
                    val hero = section.chef
                    // A state without a chef emits nothing at all, not even its header.
                    if (hero != null) {
                        runtime.b0(1988187221)
                        val root = BaseModifier.instance
                        val fill = B0_2.c
                        val top = androidx.compose.foundation.layout.h_2.c
                        val start = Alignments.start
                        // Opens the outer column with the fill modifier, the top arrangement and
                        // start alignment. Every node in this file is set up in the same order:
                        // build the policy, read the key hash and locals, materialize the
                        // modifier, call f0, call k(create) or p0 depending on S, then set the
                        // measure policy, locals, key hash, attach and modifier.
                        val columnPolicy = androidx.compose.foundation.layout.u_2.a(top, start, runtime, 0)
                        val keyHash = runtime.T.hashCode()
                        val locals = runtime.l()
                        val columnModifier = ModifierMaterializer.materialize(runtime, fill)
                        val create = NodeSetters.create
                        runtime.f0()
                        if (runtime.S) {
                            runtime.k(create)
                        } else {
                            runtime.p0()
                        }
                        val setMeasurePolicy = NodeSetters.setMeasurePolicy
                        androidx.compose.runtime.t_2.I(runtime, columnPolicy, setMeasurePolicy)
                        val setLocals = NodeSetters.setLocals
                        androidx.compose.runtime.t_2.I(runtime, locals, setLocals)
                        val setKeyHash = NodeSetters.setKeyHash
                        androidx.compose.runtime.t_2.w(runtime, keyHash, setKeyHash)
                        val attach = NodeSetters.attach
                        androidx.compose.runtime.t_2.E(runtime, attach)
                        val setModifier = NodeSetters.setModifier
                        androidx.compose.runtime.t_2.I(runtime, columnModifier, setModifier)
                        val foreground = AppColors.foreground
                        // The header modifier uses 12f, AppDimens.topPadding and 18f. Its trailing
                        // content is a SectionLambda over the section and capture5, kept by
                        // ComposableLambdaFactory.remember under a fixed key. capture2 is passed
                        // as the header's Function0 argument.
                        val headerModifier = androidx.compose.foundation.layout.b_2.E(root, 12f, AppDimens.topPadding, 18f, 20)
                        val headerContent = ComposableLambdaFactory.remember(-1214033486, SectionLambda(9, section, capture5 as Function0<*>?), runtime)
                        Headers.header(headerModifier, null, foreground, null, capture2 as Function0<*>?, headerContent, runtime, 196608, 10)
                        // The inner column's modifier comes from passing the fill modifier and
                        // capture4 to y_2.s, so capture4 must be an H0_2 or null. The inner node
                        // reuses the setter objects fetched for the outer one.
                        val scrollModifier = androidx.compose.foundation.y_2.s(fill, capture4 as H0_2?)
                        val innerPolicy = androidx.compose.foundation.layout.u_2.a(top, start, runtime, 0)
                        val innerKeyHash = runtime.T.hashCode()
                        val innerLocals = runtime.l()
                        val innerModifier = ModifierMaterializer.materialize(runtime, scrollModifier)
                        runtime.f0()
                        if (runtime.S) {
                            runtime.k(create)
                        } else {
                            runtime.p0()
                        }
                        androidx.compose.runtime.t_2.I(runtime, innerPolicy, setMeasurePolicy)
                        androidx.compose.runtime.t_2.I(runtime, innerLocals, setLocals)
                        // setKeyHashAndAttach combines the key hash and attach steps that are done
                        // separately on the outer node. The runtime is passed in two positions.
                        NodeHelpers.setKeyHashAndAttach(innerKeyHash, runtime, setKeyHash, runtime, attach)
                        androidx.compose.runtime.t_2.I(runtime, innerModifier, setModifier)
                        // The non-null chef goes to z1_2.a first inside the inner column, followed
                        // by an 80f spacer.
                        z1_2.a(hero, null, runtime, 0)
                        val gap = 80f
                        androidx.compose.foundation.layout.b_2.g(runtime, B0_2.f(root, gap))
                        val subtitle = section.chefBio
                        // The bio block appears only for a non-empty chefBio. An empty string
                        // takes the alternate key and calls p(false) right away.
                        if (subtitle.length > 0) {
                            runtime.b0(-2075574015)
                            Texts.subtitle(subtitle, androidx.compose.foundation.layout.b_2.D(root, AppDimens.horizontalPadding, 0.0f, 2), foreground, 0, null, 0, runtime, 0, 120)
                            SpacerHelpers.spacerThenEnd(root, gap, runtime, false)
                        } else {
                            runtime.b0(-2081699739)
                            runtime.p(false)
                        }
                        val entries = section.content
                        // The carousel appears only when content has entries, and every entry must
                        // be a VerticalListData. Each entry becomes a ContentCarouselItem with id,
                        // title, thumbnailUrl, subtitle, null in the fifth slot and youtubeLink.
                        // Three entries therefore yield three items in the same order.
                        if (!entries.isEmpty()) {
                            runtime.b0(-2074948125)
                            val carouselItems = entries.map { entry ->
                                val data = entry as VerticalListData
                                ContentCarouselItem(data.id, data.title, data.thumbnailUrl, data.subtitle, null, data.youtubeLink)
                            }
                            val style = CarouselData.C1
                            val onItemClick = capture3 as Function1<*, *>?
                            val clickChanged = runtime.f(section) or runtime.f(onItemClick)
                            var clickHandler = runtime.P()
                            val empty = androidx.compose.runtime.l.a
                            if (clickChanged || clickHandler === empty) {
                                clickHandler = ItemClickLambda(1, section, onItemClick)
                                runtime.m0(clickHandler)
                            }
                            val onSectionAction = capture6 as Function1<*, *>?
                            val actionChanged = runtime.f(section) or runtime.f(onSectionAction)
                            var actionHandler = runtime.P()
                            if (actionChanged || actionHandler === empty) {
                                actionHandler = SectionActionLambda(24, section, onSectionAction)
                                runtime.m0(actionHandler)
                            }
                            // The carousel receives contentTitle, the mapped items, style C1 and
                            // both cached handlers, cast to Function1 and Function0.
                            Carousels.show(section.contentTitle, carouselItems, style, clickHandler as Function1<*, *>, actionHandler as Function0<*>, null, true, 0L, 0L, 0L, runtime, 1573312, 928)
                        } else {
                            // Empty content reuses the same alternate key as the empty bio. The
                            // shared p(false) below follows it.
                            runtime.b0(-2081699739)
                        }
                        runtime.p(false)
                        // After a final 40f spacer, the two p(true) calls match the two nodes
                        // opened for the inner and outer columns, innermost first.
                        androidx.compose.foundation.layout.b_2.g(runtime, B0_2.f(root, 40f))
                        runtime.p(true)
                        runtime.p(true)
                    } else {
                        // This key is used when chef is null. The shared p(false) below follows
                        // it.
                        runtime.b0(1984591500)
                    }
                    runtime.p(false)
                } else {
                    runtime.V()
                }
                return Unit
            }
            5 -> {
                val composer = arg1 as androidx.compose.runtime.m_2
                val flags = arg2 as Int
                val skipCheck = (flags and 3) != 2
                val runtime = composer as androidx.compose.runtime.r_2
                if (runtime.S(flags and 1, skipCheck)) {
                    // Reads the View from the composition local and takes its parent. The parent
                    // must be a DialogWindowProvider, or the cast fails. Setting the dim amount to
                    // zero leaves what is behind the window undarkened.
                    val parent = (runtime.j(AndroidCompositionLocals_androidKt.f) as View).parent
                    val window = (parent as DialogWindowProvider).window
                    window.setDimAmount(0.0f)
                    // FLAG_NOT_TOUCHABLE and FLAG_NOT_FOCUSABLE: the dialog neither dims nor blocks the screen below
                    window.addFlags(16)
                    window.addFlags(8)
                    val root = BaseModifier.instance
                    val fill = B0_2.c
                    val host = capture1 as MessageHost?
                    val hostChanged = runtime.f(host)
                    var dismiss = runtime.P()
                    val empty = androidx.compose.runtime.l.a
                    // The dismiss callback is rebuilt only when runtime.f(host) is true or P
                    // returns the sentinel. It wraps the MessageHost from capture1 and is passed
                    // to y_2.k on the fill modifier of the outer box.
                    if (hostChanged || dismiss === empty) {
                        dismiss = DismissLambda(host, 0)
                        runtime.m0(dismiss)
                    }
                    val clickableModifier = androidx.compose.foundation.y_2.k(fill, false, null, null, dismiss as Function0<*>, 15)
                    val topStart = Alignments.topStart
                    // The outer box is aligned top-start and set up in the same node order as case
                    // 4.
                    val outerPolicy = androidx.compose.foundation.layout.n_2.d(topStart, false)
                    val outerKeyHash = runtime.T.hashCode()
                    val outerLocals = runtime.l()
                    val outerModifier = ModifierMaterializer.materialize(runtime, clickableModifier)
                    val create = NodeSetters.create
                    runtime.f0()
                    if (runtime.S) {
                        runtime.k(create)
                    } else {
                        runtime.p0()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    androidx.compose.runtime.t_2.I(runtime, outerPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    androidx.compose.runtime.t_2.I(runtime, outerLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    androidx.compose.runtime.t_2.w(runtime, outerKeyHash, setKeyHash)
                    val attach = NodeSetters.attach
                    androidx.compose.runtime.t_2.E(runtime, attach)
                    val setModifier = NodeSetters.setModifier
                    androidx.compose.runtime.t_2.I(runtime, outerModifier, setModifier)
                    // The inner box fills the area, with 100f given as the fourth of the four
                    // padding values. It holds the card.
                    val bottomPadded = androidx.compose.foundation.layout.b_2.F(fill, 0.0f, 0.0f, 0.0f, 100f, 7)
                    val innerPolicy = androidx.compose.foundation.layout.n_2.d(topStart, false)
                    val innerKeyHash = runtime.T.hashCode()
                    val innerLocals = runtime.l()
                    val innerModifier = ModifierMaterializer.materialize(runtime, bottomPadded)
                    runtime.f0()
                    if (runtime.S) {
                        runtime.k(create)
                    } else {
                        runtime.p0()
                    }
                    androidx.compose.runtime.t_2.I(runtime, innerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(runtime, innerLocals, setLocals)
                    NodeHelpers.setKeyHashAndAttach(innerKeyHash, runtime, setKeyHash, runtime, attach)
                    androidx.compose.runtime.t_2.I(runtime, innerModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.r_2.b
                    val fullWidth = B0_2.d(root, 1.0f)
                    val padding = 16f
                    val paddedWidth = androidx.compose.foundation.layout.b_2.B(fullWidth, padding)
                    var layerBlock = runtime.P()
                    // LayerLambda(29) takes no captures, so it is stored once, when P returns the
                    // sentinel, and then reused on later runs without any change check.
                    if (layerBlock === empty) {
                        layerBlock = LayerLambda(29)
                        runtime.m0(layerBlock)
                    }
                    val layered = Layers.layer(paddedWidth, layerBlock as Function1<*, *>)
                    val cardBackground = AppColors.cardBackground
                    val corner = 20f
                    // Starting from the 16f-padded full-width layered modifier, y_2.f applies
                    // cardBackground with a 20f rounded shape, and y_2.g adds 1f with the same
                    // color and shape. A further 16f padding follows, and the result goes to
                    // boxScope.e with bottomCenter.
                    val cardModifier = boxScope.e(
                        androidx.compose.foundation.layout.b_2.B(
                            androidx.compose.foundation.y_2.g(
                                androidx.compose.foundation.y_2.f(layered, cardBackground, CornerShapes.rounded(corner)),
                                1f, cardBackground, CornerShapes.rounded(corner)
                            ),
                            padding
                        ),
                        Alignments.bottomCenter
                    )
                    val centerVertically = Alignments.centerVertically
                    // The card row centers its children vertically and uses h_2.g. Inside it, a
                    // second row built with h_2.a groups the icon and the text column.
                    val rowPolicy = w0_2.a(androidx.compose.foundation.layout.h_2.g, centerVertically, runtime, 54)
                    val rowKeyHash = runtime.T.hashCode()
                    val rowLocals = runtime.l()
                    val rowModifier = ModifierMaterializer.materialize(runtime, cardModifier)
                    runtime.f0()
                    if (runtime.S) {
                        runtime.k(create)
                    } else {
                        runtime.p0()
                    }
                    androidx.compose.runtime.t_2.I(runtime, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(runtime, rowLocals, setLocals)
                    NodeHelpers.setKeyHashAndAttach(rowKeyHash, runtime, setKeyHash, runtime, attach)
                    androidx.compose.runtime.t_2.I(runtime, rowModifier, setModifier)
                    val labelRowPolicy = w0_2.a(androidx.compose.foundation.layout.h_2.a, centerVertically, runtime, 48)
                    val labelRowKeyHash = runtime.T.hashCode()
                    val labelRowLocals = runtime.l()
                    val labelRowModifier = ModifierMaterializer.materialize(runtime, root)
                    runtime.f0()
                    if (runtime.S) {
                        runtime.k(create)
                    } else {
                        runtime.p0()
                    }
                    androidx.compose.runtime.t_2.I(runtime, labelRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(runtime, labelRowLocals, setLocals)
                    NodeHelpers.setKeyHashAndAttach(labelRowKeyHash, runtime, setKeyHash, runtime, attach)
                    androidx.compose.runtime.t_2.I(runtime, labelRowModifier, setModifier)
                    val iconState = capture5 as Z<*>
                    // The icon appears only while capture5 holds a non-null value. That value must
                    // be a Number, whose Int form goes to IconsKt.painter. Both outcomes call
                    // p(false) inside their own branch.
                    if ((iconState.value as Int?) == null) {
                        runtime.b0(1733008841)
                        runtime.p(false)
                    } else {
                        runtime.b0(1733008842)
                        val iconRes = iconState.value!!
                        IconViews.icon(IconsKt.painter((iconRes as Number).toInt(), runtime, 0), null, null, 0L, runtime, 56, 12)
                        runtime.p(false)
                    }
                    // The text column passes 8f as its first padding value. It shows the capture3
                    // title in the H5 style and then the capture6 body text, both in the
                    // foreground color.
                    val textModifier = androidx.compose.foundation.layout.b_2.F(root, 8f, 0.0f, 0.0f, 0.0f, 14)
                    val textPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.h_2.c, Alignments.start, runtime, 0)
                    val textKeyHash = runtime.T.hashCode()
                    val textLocals = runtime.l()
                    val textNodeModifier = ModifierMaterializer.materialize(runtime, textModifier)
                    runtime.f0()
                    if (runtime.S) {
                        runtime.k(create)
                    } else {
                        runtime.p0()
                    }
                    androidx.compose.runtime.t_2.I(runtime, textPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t_2.I(runtime, textLocals, setLocals)
                    NodeHelpers.setKeyHashAndAttach(textKeyHash, runtime, setKeyHash, runtime, attach)
                    androidx.compose.runtime.t_2.I(runtime, textNodeModifier, setModifier)
                    val titleState = capture3 as Z<*>
                    val title = titleState.value as String?
                    val headingStyle = TextStyles.H5
                    val foreground = AppColors.foreground
                    Texts.styled(title, null, foreground, 0, headingStyle, 0, false, false, runtime, 24960, 234)
                    Texts.body((capture6 as Z<*>).value as String?, null, foreground, 0, runtime, 384, 10)
                    // These two p(true) calls match the text column and the label row. This leaves
                    // the card row open for the action button.
                    runtime.p(true)
                    runtime.p(true)
                    val actionLabel = (capture2 as Z<*>).value as String?
                    if (actionLabel != null && actionLabel.length > 0) {
                        runtime.b0(1587884738)
                        val buttonModifier = androidx.compose.foundation.y_2.f(root, foreground, CornerShapes.rounded(80f))
                        val actionState = capture4 as Z<*>?
                        val actionChanged = runtime.f(actionState)
                        var onAction = runtime.P()
                        if (actionChanged || onAction === empty) {
                            onAction = StateAction(actionState, 12)
                            runtime.m0(onAction)
                        }
                        Buttons.textButton(
                            onAction as Function0<*>, buttonModifier, false, null, null, null, null, null,
                            ComposableLambdaFactory.remember(1336195890, LabelLambda(capture2 as Z<*>, 0), runtime), runtime, 805306368, 508
                        )
                    } else {
                        // With no button, the alternate key is used, and the shared p(false) after
                        // the branch follows it.
                        runtime.b0(1582216667)
                    }
                    runtime.p(false)
                    // Three nodes are still open here: the card row, the inner box and the outer
                    // box. z2_2.q is called with three true flags.
                    z2_2.q(runtime, true, true, true)
                } else {
                    runtime.V()
                }
                return Unit
            }
            else -> {
                // The else branch serves case 6 and any index outside 0 to 5.
                val composer = arg1 as androidx.compose.runtime.m_2
                val changed = androidx.compose.runtime.t_2.L(1)
                CardViews.card(capture6 as BaseModifier?, capture3 as Function1<*, *>?, capture1 as Function0<*>?, capture2 as Function0<*>?, capture4 as Function0<*>?, capture5 as CardContent?, composer, changed)
                return Unit
            }
        }
    }
}
