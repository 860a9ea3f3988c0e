package app.ui.content

import D.A_2
import D.C_2

import Q0.z_2

import android.content.Context
import android.net.Uri

import actions.NavigateLambda

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.P0_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2

import buttons.ButtonContents
import callbacks.CapturingLambda
import catalog.CatalogScreens

import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.control.dashboard.DashboardUiState
import com.landevo.app.network.graphql.model.ZendaTraHero
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.burger.pandora.ImageSizePreset

import composables.ContentBlockLambda
import control.DashboardController

import app.compose.lambda.Q_2
import app.compose.lambda.S_2
import app.compose.lambda.T2_2
import app.compose.lambda.i3_2
import app.compose.lambda.j3_2

import dashboard.DashboardHandler
import dashboard.DashboardScreens
import dashboard.HandlerLambda
import dashboard.NavigateActionLambda
import dashboard.NavigateValueLambda
import dashboard.NavigationLambda

import design.DesignSpacing
import design.DesignText
import design.SectionStyle

import details.DetailState

import zendatra.CareLambda
import zendatra.CareScreens

import handlers.ControllerLambda

import images.RemoteImages
import images.VisibleContentLambda

import imaging.ImageUris

import listing.ListingState
import lists.ListViews

import measure.StateUpdateLambda

import media.MediaContent

import messages.MessageScreens

import models.MessageModel

import app.recipe.clickableLabel
import functions.Action
import functions.ComposableFunction3
import ui.Alignment2

import app.ui.grill.GrillSelectionPage

import recipecard.RecipeCardState

import recipes.RecipeScreens

import routing.RoutingLambda

import sections.SectionLambda
import sections.SectionScreens
import sections.SectionUiState

import u.P_2

/**
 * Composable content lambdas that share one class; [kind] selects the body run by [invoke].
 */
class SwitchableComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    // Role 10 (Material3 MaterialTheme's restart) is left out: the served Compose runs its own.

    /**
     * Keeps the slots in the same order as the primary constructor. The leading Int is never read.
     */
    constructor(unusedMarker: Int, kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) :
        this(first, second, third, fourth, kind)

    /**
     * Slot order differs from parameter order: onSecond goes to second and onThird to third, which
     * is where branch 4 reads them back.
     */
    constructor(
        state: ListingState?,
        onThird: ((Any?) -> Any?)?,
        onSecond: ((Any?) -> Any?)?,
        onFourth: ((Any?) -> Any?)?
    ) : this(state, onSecond, onThird, onFourth, 4)

    /**
     * The title is stored first and the recipe second, matching how branch 14 casts them. The
     * trailing Int is not read.
     */
    constructor(recipe: Recipe?, title: String?, onAction: ComposableFunction3?, onDismiss: (() -> Any?)?, unusedMarker: Int) :
        this(title, recipe, onAction, onDismiss, 14)

    /**
     * The third parameter is stored in slot two and the second parameter in slot three, so a
     * caller passing by position lands in the slots the chosen kind expects.
     */
    constructor(
        first: Any?,
        onThird: ((Any?) -> Any?)?,
        second: hd.e_2?,
        fourth: Any?,
        unusedMarker: Int,
        kind: Int
    ) : this(first, second, onThird, fourth, kind)

    /**
     * Stores the items, the list state, the item callback and the focus value in the slots branch
     * 12 reads them from.
     */
    constructor(
        items: List<*>?,
        listState: A_2?,
        focus: y0.n_2?,
        onItem: ((Any?) -> Any?)?,
        unusedMarker: Int
    ) : this(items, listState, onItem, focus, 12)

    /**
     * The text is stored first and the model second. The fallback branch reads them in that order.
     */
    constructor(model: MessageModel?, onClick: (() -> Any?)?, modifier: t0.o_2?, text: String?, unusedMarker: Int) :
        this(text, model, onClick, modifier, 15)

    /**
     * Every branch returns Unit. Branches that only forward their slots ignore flagsArg and pass a
     * fixed value through t_2.L. The branches that compose inline (4, 5, 9, 11 and 13) read
     * flagsArg themselves.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        // The empty-slot sentinel is compared by identity (===). It marks a slot that has never
        // been filled, so the value built beside each check is created only once or when its keys
        // change.
        val empty = androidx.compose.runtime.l.a
        when (kind) {
            0 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(27713)
                val items = second as ArrayList<*>?
                val style = fourth as SectionStyle?
                ContentSections.SectionWithState(first as String?, items, third as ((Any?) -> Any?)?, style, composer, changedFlags)
                return Unit
            }

            1 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(65)
                val items = second as ArrayList<*>?
                val onItem = third as ((Any?) -> Any?)?
                val modifier = fourth as t0.o_2?
                ContentSections.SectionWithModifier(first as String?, items, onItem, modifier, composer, changedFlags)
                return Unit
            }

            2 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(9)
                val dependency = fourth as K3.E_2?
                SectionScreens.SectionScreen(
                    first as SectionUiState?,
                    third as ((Any?) -> Any?)?,
                    second as ((Any?) -> Any?)?,
                    dependency,
                    composer,
                    changedFlags
                )
                return Unit
            }

            3 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(1)
                val onConfirm = third as Action
                val modifier = fourth as Alignment2
                clickableLabel(first as String, second as Action, onConfirm, modifier, composer, changedFlags)
                return Unit
            }

            4 -> {
                val composer = composerArg as m_2
                val flags = flagsArg as Int
                // The body runs only when composerImpl.S accepts these bits. Otherwise V() is
                // called and nothing is emitted.
                val shouldRun = (flags and 3) != 2
                val skipFlag = flags and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(skipFlag, shouldRun)) {
                    val cvar = first as ListingState
                    // The two branches open groups with different keys, so switching between
                    // content and no content replaces the subtree instead of reusing it.
                    if (cvar.content != null) {
                        composerImpl.b0(1071107543)
                        val listState = C_2.a(0, 0, composerImpl, 3)
                        val fillModifier = B0_2.c
                        // The cached list content is rebuilt when the state or any of the three
                        // callbacks changed, or when its slot is still empty. Any new captured
                        // value must be added to this chain.
                        val stateChanged = composerImpl.h(cvar)
                        val onThird = third as ((Any?) -> Any?)?
                        val thirdChanged = stateChanged or composerImpl.f(onThird)
                        val onSecond = second as ((Any?) -> Any?)?
                        val secondChanged = thirdChanged or composerImpl.f(onSecond)
                        val onFourth = fourth as ((Any?) -> Any?)?
                        val anyChanged = secondChanged or composerImpl.f(onFourth)
                        var listContent = composerImpl.P()
                        if (anyChanged || listContent === empty) {
                            listContent = CapturingLambda(cvar, onThird, onSecond, onFourth, 1)
                            composerImpl.m0(listContent)
                        }
                        ListViews.column(
                            fillModifier,
                            listState,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            listContent as ((Any?) -> Any?)?,
                            composerImpl,
                            6,
                            508
                        )
                        // Closes the group opened for the list branch.
                        composerImpl.p(false)
                    } else {
                        // The empty-content branch lays out a filled box holding one dimmed
                        // message.
                        composerImpl.b0(1073986761)
                        val fillModifier = B0_2.c
                        val measurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.e, false)
                        val hashCodeFirst = composerImpl.T.hashCode()
                        val localMap = composerImpl.l()
                        val modifierThen = t0.a_2.c(composerImpl, fillModifier)
                        val createNode = S0.g_2.b
                        composerImpl.f0()
                        // A node is created on first insertion and reused on later passes. Both
                        // paths then apply the same setters below.
                        if (composerImpl.S) {
                            composerImpl.k(createNode)
                        } else {
                            composerImpl.p0()
                        }
                        t_2.I(composerImpl, measurePolicy, S0.g_2.f)
                        t_2.I(composerImpl, localMap, S0.g_2.e)
                        t_2.w(composerImpl, hashCodeFirst, S0.g_2.g)
                        t_2.E(composerImpl, S0.g_2.h)
                        t_2.I(composerImpl, modifierThen, S0.g_2.d)
                        val textStyle = (composerImpl.j(j3_2.a) as i3_2).j
                        T2_2.b(
                            "No content available",
                            null,
                            A0.s_2.c(0.6f, (composerImpl.j(S_2.a) as Q_2).q),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            textStyle,
                            composerImpl,
                            6,
                            0,
                            131066
                        )
                        // The first p(true) closes the box node and the following p(false) closes
                        // the group opened above.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            5 -> {
                val composer = composerArg as m_2
                val flags = flagsArg as Int
                val shouldRun = (flags and 3) != 2
                val skipFlag = flags and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(skipFlag, shouldRun)) {
                    // This callback is cached only when its slot is empty, with no keys. It
                    // therefore keeps the visibility object seen at first composition, even if
                    // second changes later.
                    var onPositioned = composerImpl.P()
                    val visibility = second as Z<*>?
                    if (onPositioned === empty) {
                        onPositioned = StateUpdateLambda(visibility, 9)
                        composerImpl.m0(onPositioned)
                    }
                    val positionedModifier = z_2.n(first as t0.r_2?, onPositioned as ((Any?) -> Any?)?)
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, true)
                    val hashCodeFirst = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val modifierThen = t0.a_2.c(composerImpl, positionedModifier)
                    val createNode = S0.g_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, measurePolicy, S0.g_2.f)
                    t_2.I(composerImpl, localMap, S0.g_2.e)
                    t_2.w(composerImpl, hashCodeFirst, S0.g_2.g)
                    t_2.E(composerImpl, S0.g_2.h)
                    t_2.I(composerImpl, modifierThen, S0.g_2.d)
                    (third as n0.d_2).invoke(composerImpl, 0)
                    var onDismiss = composerImpl.P()
                    // The dismiss callback is also cached once, with no keys, and captures the
                    // same visibility object as the positioning callback.
                    if (onDismiss === empty) {
                        onDismiss = SectionLambda(visibility, 15)
                        composerImpl.m0(onDismiss)
                    }
                    (fourth as Q.d_2).b(onDismiss as (() -> Any?)?, composerImpl, 6)
                    // Closes the box node opened by f0 above.
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            6 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(9)
                val onItem = third as ((Any?) -> Any?)?
                val onBack = fourth as (() -> Any?)?
                CatalogScreens.ItemList(first as List<*>?, second as t0.o_2?, onItem, onBack, composer, changedFlags)
                return Unit
            }

            7 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(1)
                val onSecond = second as (() -> Any?)?
                val onFourth = fourth as (() -> Any?)?
                com.bumptech.glide.d_2.i(first as DetailState?, third as ((Any?) -> Any?)?, onSecond, onFourth, composer, changedFlags)
                return Unit
            }

            8 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(1)
                val onThird = third as (() -> Any?)?
                val cardState = fourth as RecipeCardState?
                RecipeScreens.RecipeCard(first as Recipe?, second as (() -> Any?)?, onThird, cardState, composer, changedFlags)
                return Unit
            }

            9 -> {
                val composer = composerArg as m_2
                val flags = flagsArg as Int
                val shouldRun = (flags and 3) != 2
                val skipFlag = flags and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(skipFlag, shouldRun)) {
                    // The application is fetched and cached once. The effect below is rebuilt only
                    // when that cached value differs.
                    var application = composerImpl.P()
                    if (application === empty) {
                        GarrerixApplication.instance
                        application = x1_2.q()
                        composerImpl.m0(application)
                    }
                    val garrerixApplication = application as GarrerixApplication?
                    val applicationChanged = composerImpl.h(garrerixApplication)
                    var effect = composerImpl.P()
                    if (applicationChanged || effect === empty) {
                        effect = P0_2(4, garrerixApplication)
                        composerImpl.m0(effect)
                    }
                    // The effect is keyed on Unit, so its key never changes between passes.
                    t_2.d(Unit, effect as ((Any?) -> Any?)?, composerImpl)
                    val navigator = com.bumptech.glide.e_2.w(composerImpl)
                    // Reads the state's current value during composition, so a change to that
                    // state triggers recomposition of this body.
                    val dashboardUiStateValue = (first as Z<*>).value as DashboardUiState?
                    val controller = second as DashboardController
                    val stateHolder = controller.stateHolder
                    val controllerChanged = composerImpl.h(controller)
                    var remembered = composerImpl.P()
                    // Each callback below is cached in its own slot and rebuilt only when the
                    // navigator, controller, handler or context it captures changes. The slots are
                    // read in this fixed order on every pass, so inserting, removing or
                    // conditionally skipping one would pair callbacks with the wrong slots.
                    if (controllerChanged || remembered === empty) {
                        remembered = ControllerLambda(controller, 3)
                        composerImpl.m0(remembered)
                    }
                    val onControllerAction = remembered as ((Any?) -> Any?)?
                    val routeKeysChanged = composerImpl.f(navigator) or composerImpl.h(controller)
                    val context = third as Context?
                    val routeChanged = routeKeysChanged or composerImpl.h(context)
                    remembered = composerImpl.P()
                    // Routing needs all three: navigator, controller and context. A change to any
                    // of them rebuilds it.
                    if (routeChanged || remembered === empty) {
                        remembered = RoutingLambda(navigator, controller, context, 22)
                        composerImpl.m0(remembered)
                    }
                    val onRoute = remembered as ((Any?) -> Any?)?
                    val openChanged = composerImpl.f(navigator) or composerImpl.h(context)
                    remembered = composerImpl.P()
                    if (openChanged || remembered === empty) {
                        remembered = NavigateLambda(navigator, context)
                        composerImpl.m0(remembered)
                    }
                    val onOpen = remembered as (() -> Any?)?
                    val controllerNavigateChanged = composerImpl.f(navigator) or composerImpl.h(controller)
                    remembered = composerImpl.P()
                    if (controllerNavigateChanged || remembered === empty) {
                        remembered = NavigationLambda(navigator, controller, 0)
                        composerImpl.m0(remembered)
                    }
                    val onControllerNavigate = remembered as ((Any?) -> Any?)?
                    val navigatorChanged = composerImpl.f(navigator)
                    val handler = fourth as DashboardHandler?
                    val handlerActionChanged = navigatorChanged or composerImpl.h(handler)
                    remembered = composerImpl.P()
                    if (handlerActionChanged || remembered === empty) {
                        // NavigateActionLambda, NavigateValueLambda, HandlerLambda and
                        // NavigationLambda are each built several times with different trailing
                        // Ints. The Int selects a distinct handler, so these callbacks are not
                        // interchangeable.
                        remembered = NavigateActionLambda(navigator, handler, 0)
                        composerImpl.m0(remembered)
                    }
                    val onHandlerAction = remembered as (() -> Any?)?
                    val handlerValueChanged = composerImpl.f(navigator) or composerImpl.h(handler)
                    remembered = composerImpl.P()
                    if (handlerValueChanged || remembered === empty) {
                        remembered = NavigateValueLambda(navigator, handler, 0)
                        composerImpl.m0(remembered)
                    }
                    val onHandlerValue = remembered as ((Any?) -> Any?)?
                    val handlerSecondValueChanged = composerImpl.f(navigator) or composerImpl.h(handler)
                    remembered = composerImpl.P()
                    if (handlerSecondValueChanged || remembered === empty) {
                        remembered = NavigateValueLambda(navigator, handler, 1)
                        composerImpl.m0(remembered)
                    }
                    val onHandlerSecondValue = remembered as ((Any?) -> Any?)?
                    val handlerEventChanged = composerImpl.h(handler)
                    remembered = composerImpl.P()
                    if (handlerEventChanged || remembered === empty) {
                        remembered = HandlerLambda(handler, 1)
                        composerImpl.m0(remembered)
                    }
                    val onHandlerEvent = remembered as (() -> Any?)?
                    val controllerSecondNavigateChanged = composerImpl.f(navigator) or composerImpl.h(controller)
                    remembered = composerImpl.P()
                    if (controllerSecondNavigateChanged || remembered === empty) {
                        remembered = NavigationLambda(navigator, controller, 1)
                        composerImpl.m0(remembered)
                    }
                    val onControllerSecondNavigate = remembered as ((Any?) -> Any?)?
                    val handlerSecondActionChanged = composerImpl.f(navigator) or composerImpl.h(handler)
                    remembered = composerImpl.P()
                    if (handlerSecondActionChanged || remembered === empty) {
                        remembered = NavigateActionLambda(navigator, handler, 1)
                        composerImpl.m0(remembered)
                    }
                    val onHandlerSecondAction = remembered as (() -> Any?)?
                    val handlerThirdActionChanged = composerImpl.f(navigator) or composerImpl.h(handler)
                    remembered = composerImpl.P()
                    if (handlerThirdActionChanged || remembered === empty) {
                        remembered = NavigateActionLambda(navigator, handler, 2)
                        composerImpl.m0(remembered)
                    }
                    val onHandlerThirdAction = remembered as (() -> Any?)?
                    val handlerSecondEventChanged = composerImpl.h(handler)
                    remembered = composerImpl.P()
                    if (handlerSecondEventChanged || remembered === empty) {
                        remembered = HandlerLambda(handler, 2)
                        composerImpl.m0(remembered)
                    }
                    val onHandlerSecondEvent = remembered as (() -> Any?)?
                    val handlerThirdEventChanged = composerImpl.h(handler)
                    remembered = composerImpl.P()
                    if (handlerThirdEventChanged || remembered === empty) {
                        remembered = HandlerLambda(handler, 3)
                        composerImpl.m0(remembered)
                    }
                    val onHandlerThirdEvent = remembered as (() -> Any?)?
                    val handlerFourthEventChanged = composerImpl.h(handler)
                    remembered = composerImpl.P()
                    if (handlerFourthEventChanged || remembered === empty) {
                        remembered = HandlerLambda(handler, 4)
                        composerImpl.m0(remembered)
                    }
                    val onHandlerFourthEvent = remembered as (() -> Any?)?
                    val combinedChanged = composerImpl.f(navigator) or composerImpl.h(handler) or
                        composerImpl.h(controller) or composerImpl.h(context)
                    remembered = composerImpl.P()
                    if (combinedChanged || remembered === empty) {
                        remembered = CapturingLambda(navigator, handler, controller, context, 11)
                        composerImpl.m0(remembered)
                    }
                    val onCombined = remembered as ((Any?) -> Any?)?
                    DashboardScreens.DashboardScreen(
                        dashboardUiStateValue,
                        stateHolder,
                        onControllerAction,
                        controller.options,
                        onRoute,
                        onOpen,
                        onControllerNavigate,
                        onHandlerAction,
                        onHandlerValue,
                        onHandlerSecondValue,
                        onHandlerEvent,
                        onControllerSecondNavigate,
                        onHandlerSecondAction,
                        onHandlerThirdAction,
                        onHandlerSecondEvent,
                        onHandlerThirdEvent,
                        onHandlerFourthEvent,
                        onCombined,
                        handler,
                        composerImpl,
                        4160,
                        0
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            11 -> {
                val composer = composerArg as m_2
                val flags = flagsArg as Int
                val shouldRun = (flags and 3) != 2
                val skipFlag = flags and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(skipFlag, shouldRun)) {
                    // The same visibility value drives both animated blocks with opposite signs.
                    // The first block shows while it is false and the second while it is true, so
                    // exactly one is visible once a transition settles.
                    val visibleState: e1_2<*> = first as Z<*>
                    val mediaContent = second as MediaContent?
                    val context = third as Context?
                    u.y_2.c(
                        !(visibleState.value as Boolean),
                        null,
                        P_2.e(null, 3),
                        P_2.f(null, 3),
                        null,
                        n0.i.c(279356526, ContentBlockLambda(9, mediaContent, context), composerImpl),
                        composerImpl,
                        200064,
                        18
                    )
                    val booleanValue = visibleState.value as Boolean
                    val enterTransition = P_2.e(null, 3)
                    val exitTransition = P_2.f(null, 3)
                    // Unlike the first block, this one adds a modifier built from a value
                    // remembered through the composer, plus the fourth slot as extra state.
                    u.y_2.c(
                        booleanValue,
                        androidx.compose.foundation.y_2.s(t0.o_2.b, androidx.compose.foundation.y_2.p(composerImpl)),
                        enterTransition,
                        exitTransition,
                        null,
                        n0.i.c(1344296293, VisibleContentLambda(mediaContent, fourth as Z<*>?, context, 2), composerImpl),
                        composerImpl,
                        200064,
                        16
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            12 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(1)
                val focus = fourth as y0.n_2?
                val onItem = third as ((Any?) -> Any?)?
                CareScreens.CareList(first as List<*>?, second as A_2?, focus, onItem, composer, changedFlags)
                return Unit
            }

            13 -> {
                val composer = composerArg as m_2
                val flags = flagsArg as Int
                val shouldRun = (flags and 3) != 2
                val skipFlag = flags and 1
                val composerImpl = composer as r_2
                if (composerImpl.S(skipFlag, shouldRun)) {
                    val hero = first as ZendaTraHero
                    val image = hero.image
                    // A missing image yields a null url, and a null url yields a null uri. The
                    // remote image is then given null instead of failing.
                    val url: String?
                    if (image != null) {
                        url = image.url
                    } else {
                        url = null
                    }
                    val imageSize = ImageSizePreset.W650H1000
                    // Every hero image is requested at the fixed W650H1000 size, whatever the
                    // screen size.
                    val uri = ImageUris.resized(if (url != null) Uri.parse(url) else null, imageSize)
                    val heroImage = hero.image
                    val accessibilityLabel = heroImage?.accessibilityLabel
                    val contentScale = Q0.h_2.a
                    val modifier = t0.o_2.b
                    val fillModifier = B0_2.c
                    var onImageState = composerImpl.P()
                    val imageLoaded = second as Z<*>
                    // The load callback is cached once, with no keys, and holds the imageLoaded
                    // state seen at first composition. The overlay below reads the same state.
                    if (onImageState === empty) {
                        onImageState = CareLambda(imageLoaded, 2)
                        composerImpl.m0(onImageState)
                    }
                    RemoteImages.RemoteImage(
                        uri,
                        accessibilityLabel,
                        fillModifier,
                        null,
                        null,
                        contentScale,
                        0,
                        false,
                        false,
                        0,
                        onImageState as (() -> Any?)?,
                        false,
                        null,
                        composerImpl,
                        196992,
                        6,
                        7128
                    )
                    // The overlay fades in only after imageLoaded becomes true. No exit transition
                    // is given.
                    u.y_2.c(
                        imageLoaded.value as Boolean,
                        null,
                        P_2.e(null, 3),
                        null,
                        null,
                        n0.i.c(-1096188375, ContentComposableLambda(14, third as A0.E_2?), composerImpl),
                        composerImpl,
                        196992,
                        26
                    )
                    val arrangement = androidx.compose.foundation.layout.h_2.d
                    val paddedModifier = androidx.compose.foundation.layout.b_2.B(B0_2.b, DesignSpacing.contentPadding)
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(arrangement, t0.c_2.m, composerImpl, 6)
                    val hashCodeFirst = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val modifierThen = t0.a_2.c(composerImpl, paddedModifier)
                    val createNode = S0.g_2.b
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.p0()
                    }
                    t_2.I(composerImpl, columnPolicy, S0.g_2.f)
                    t_2.I(composerImpl, localMap, S0.g_2.e)
                    t_2.w(composerImpl, hashCodeFirst, S0.g_2.g)
                    t_2.E(composerImpl, S0.g_2.h)
                    t_2.I(composerImpl, modifierThen, S0.g_2.d)
                    // The video button appears when the video is present and its url is not the
                    // empty string. A null url also passes this check.
                    if (hero.video != null) {
                        val video = hero.video
                        if (video?.url != "") {
                            composerImpl.b0(-1442876347)
                            val transparent = A0.s_2.g
                            // All four button colours are transparent, so only the button content
                            // is visible.
                            val buttonColors = d0.h_2(transparent, transparent, transparent, transparent)
                            val zero = 0f
                            val buttonPadding = s0_2(zero, zero, zero, zero)
                            // Clips the button to a fully rounded shape with the value 100.
                            val clippedModifier = x0.h_2.b(modifier, I.f_2.a(100))
                            val buttonContent = ButtonContents.videoButtonContent
                            d0.e_2.a(
                                fourth as (() -> Any?)?,
                                clippedModifier,
                                false,
                                null,
                                buttonColors,
                                null,
                                null,
                                buttonPadding,
                                buttonContent,
                                composerImpl,
                                817913856,
                                364
                            )
                        } else {
                            // Both no-button paths open a group with the same key, so the group
                            // structure stays the same whichever check failed. The p(false) below
                            // closes whichever group was opened.
                            composerImpl.b0(-1446724005)
                        }
                    } else {
                        composerImpl.b0(-1446724005)
                    }
                    composerImpl.p(false)
                    val subtitle = hero.subtitle
                    val textColor = A0.s_2.d
                    DesignText.SubtitleText(
                        0, 0, 432, 120, textColor, composerImpl, subtitle,
                        androidx.compose.foundation.layout.b_2.D(modifier, 0.0f, 20f, 1), false, false
                    )
                    DesignText.TitleText(
                        0, 0, 432, 120, textColor, composerImpl, hero.title,
                        androidx.compose.foundation.layout.b_2.F(modifier, 0.0f, 0.0f, 0.0f, 8f, 7), false, false
                    )
                    // The description width is limited to 250 by B0_2.n.
                    DesignText.BodyText(hero.description, B0_2.n(modifier, 250f), textColor, 0, null, 0, composerImpl, 432, 120)
                    // Closes the padded column node opened above.
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            14 -> {
                val composer = composerArg as m_2
                val changedFlags = t_2.L(1)
                val title = first as String?
                val onDismiss = fourth as Action?
                GrillSelectionPage(second as Recipe?, title, third as ComposableFunction3, onDismiss, composer, changedFlags)
                return Unit
            }

            else -> {
                // Any kind other than 0 through 14 lands here, including a kind that was never
                // assigned to a branch. It always renders a message from the slots filled by the
                // message constructor.
                val composer = composerArg as m_2
                val changedFlags = t_2.L(7)
                val model = second as MessageModel?
                val modifier = fourth as t0.o_2?
                val text = first as String?
                MessageScreens.Message(model, third as (() -> Any?)?, modifier, text, composer, changedFlags)
                return Unit
            }
        }
    }
}
