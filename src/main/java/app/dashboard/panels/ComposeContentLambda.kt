/*
 * A three-argument function object whose kind, fixed by the public constructor used, picks one of
 * three Compose bodies in invoke. Each body casts its arguments to a scope or callback, a composer
 * and an int mask, then either builds UI or skips to V. The four untyped capture slots change
 * meaning with kind, so each branch casts them back to the types its own constructor stored.
 * Inside each body, the action objects come from P and are rebuilt and handed to m0 only when a
 * checked input changed or P returned the empty marker.
 */
package app.dashboard.panels

import A0.s_2
import A0.z_2

import app.learn.UiLambda

import M0.L_2

import app.markdown.AppColors

import S0.g_2

import T0.i0_2

import app.recipe.ui.ReviewDialogAction
import app.recipe.ui.StatesAction

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.n_2
import app.compose.layout.BoxConstraintsScope as t_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.M0_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.MutableState
import com.landevo.app.R
import functions.Action
import Y8.BorderModifiers
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import app.ui.content2.DragGestureHandler

import app.common.actions.IndexedAction
import app.lambda.DispatchTask
import app.actions.ActionHolder as DragTarget
import app.dashboard.links.TextAction
import app.dashboard.menu.MenuContent
import notifications.PermissionState as PanelState
import notifications.NotificationPermissionManager as PanelViewModel

import com.google.android.gms.internal.measurement.x1_2

import d0.t0_2

import androidx.activity.compose.ManagedActivityResultLauncher

import s.E_2

import t0.o_2

import z4.u_2

/**
 * Only the three public constructors below pair a kind with slot contents; invoke casts the slots
 * without checks, so a kind paired with the wrong slot types would fail at the first cast.
 */
class ComposeContentLambda private constructor(
    val kind: Int,
    val onClick: () -> Unit,
    val state: Z<Any?>,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0: the slots hold view model, context, launcher and activity, in the order the kind 0
     * branch casts them back.
     */
    constructor(
        viewModel: PanelViewModel,
        context: Context,
        launcher: ManagedActivityResultLauncher<Any?, Any?>,
        onClick: () -> Unit,
        activity: Activity,
        state: Z<Any?>,
    ) : this(
        kind = 0,
        onClick = onClick,
        state = state,
        firstCapture = viewModel,
        secondCapture = context,
        thirdCapture = launcher,
        fourthCapture = activity,
    )

    /**
     * Kind 1: the slots hold layout state, drag target, offset and secondState; secondState
     * reaches only DragGestureHandler, while state goes to both UiLambda and the handler.
     */
    constructor(
        layoutState: e1_2<Float>,
        onClick: () -> Unit,
        dragTarget: DragTarget,
        state: Z<Any?>,
        offset: M0_2,
        secondState: Z<Any?>,
    ) : this(
        kind = 1,
        onClick = onClick,
        state = state,
        firstCapture = layoutState,
        secondCapture = dragTarget,
        thirdCapture = offset,
        fourthCapture = secondState,
    )

    /**
     * Kind 2: onSecondClick goes into the first slot ahead of context and text, so slot order
     * differs from parameter order; secondState is used only by the last menu item.
     */
    constructor(
        onClick: () -> Unit,
        onSecondClick: () -> Unit,
        text: String,
        context: Context,
        state: Z<Any?>,
        secondState: Z<Any?>,
    ) : this(
        kind = 2,
        onClick = onClick,
        state = state,
        firstCapture = onSecondClick,
        secondCapture = context,
        thirdCapture = text,
        fourthCapture = secondState,
    )

    // Each constructor selects one of three composable bodies.
    override fun invoke(
        o1: Any?,
        o2: Any?,
        o3: Any?,
    ): Any? = when (kind) {
        // Builds four actions around the hide callback received as o1 and hands them, with the
        // current state, to x1_2.a.
        0 -> {
            val hide = o1 as () -> Unit
            val composer = o2 as m_2

            var changed = o3 as Int

            // Example: with changed = 0 and h(hide) true, changed becomes 4; if h returns false it
            // becomes 2. Caller bits already set under mask 6 are kept as they are.
            if ((changed and 6) == 0) {
                changed = changed or if ((composer as r_2).h(hide)) 4 else 2
            }
            val composerImpl = composer as r_2
            // With changed = 4, (4 and 19) is 0, not 18, so the second argument is true; only a
            // mask whose bits under 19 equal exactly 18 passes false.
            if (composerImpl.S(
                    changed and 1,
                    (changed and 19) != 18,
                )
            ) {
                val panelState = state.value as PanelState
                // True only when the bits under mask 14 are exactly 4, as in the example above
                // where h(hide) added 4; each of the four actions below folds this flag into its
                // rebuild test.
                val hideChanged = (changed and 14) == 4
                var hideAction = composerImpl.P()
                val empty = androidx.compose.runtime.l.a
                if (hideChanged || hideAction === empty) {
                    hideAction = IndexedAction(13, hide)
                    composerImpl.m0(hideAction)
                }
                val viewModel = firstCapture as PanelViewModel
                val context = secondCapture as Context
                val launcher = thirdCapture as ManagedActivityResultLauncher<Any?, Any?>
                // Kotlin's Boolean or does not short-circuit, so every h and f check here runs on
                // each pass whatever the earlier ones returned.
                val launchChanged = composerImpl.h(viewModel) or composerImpl.h(context) or
                    composerImpl.h(launcher) or composerImpl.f(onClick) or hideChanged
                var launchAction = composerImpl.P()
                if (launchChanged || launchAction === empty) {
                    // onClick and hide are wrapped in new Action lambdas at each rebuild, so
                    // DispatchTask receives these wrappers rather than the original function
                    // values.
                    launchAction = DispatchTask(viewModel, context, launcher, Action { onClick() }, Action { hide() })
                    composerImpl.m0(launchAction)
                }
                val activity = fourthCapture as Activity
                // Unlike the launch action, this one does not capture onClick, so onClick is not
                // part of its rebuild test.
                val activityChanged = composerImpl.h(viewModel) or composerImpl.h(activity) or
                    composerImpl.h(launcher) or hideChanged
                var activityAction = composerImpl.P()
                if (activityChanged || activityAction === empty) {
                    activityAction = DispatchTask(viewModel, activity, launcher, Action { hide() })
                    composerImpl.m0(activityAction)
                }
                val onClickChanged = composerImpl.h(viewModel) or composerImpl.f(onClick) or hideChanged
                var onClickAction = composerImpl.P()
                if (onClickChanged || onClickAction === empty) {
                    // The trailing 18 is passed to DispatchTask unchanged.
                    onClickAction = DispatchTask(viewModel, onClick, hide, 18)
                    composerImpl.m0(onClickAction)
                }
                // The first argument comes from this object's state, while the details come from
                // viewModel.state; the two are read from separate state holders.
                x1_2.a(
                    panelState,
                    hideAction as () -> Unit,
                    launchAction as () -> Unit,
                    activityAction as () -> Unit,
                    onClickAction as () -> Unit,
                    (viewModel.state.value as PanelState).details,
                    composerImpl,
                    0,
                )
            } else {
                // Reached when S returns false; no action is rebuilt and x1_2.a is not called on
                // this pass.
                composerImpl.V()
            }

            Unit
        }

        // Lays out a box sized from the scope's minimum height, carrying a size callback and a
        // drag handler, with an icon inside.
        1 -> {
            val scope = o1 as t_2
            val composer = o2 as m_2

            var changed = o3 as Int

            // Same mask step as kind 0, but f checks the scope passed as o1.
            if ((changed and 6) == 0) {
                changed = changed or if ((composer as r_2).f(scope)) 4 else 2
            }
            val composerImpl = composer as r_2
            if (composerImpl.S(
                    changed and 1,
                    (changed and 19) != 18,
                )
            ) {
                val density = composerImpl.j(i0_2.h) as p1.c_2
                val constraints = scope.b
                // When p1.a_2.c rejects the constraints, maxHeight is infinite, and the range
                // computed below uses that infinite value.
                val maxHeight: Float = if (p1.a_2.c(constraints)) {
                    val maxHeightPx = p1.a_2.g(constraints)
                    scope.a.R(maxHeightPx)
                } else {
                    Float.POSITIVE_INFINITY
                }
                val maxPx = density.f0(maxHeight)
                // Example: if maxHeight converts to 900 and minHeight to 300, range is 600. The
                // handler below is rebuilt whenever c(range) reports a change.
                val minHeight = scope.a()
                // Pixel range between the maximum and the minimum height of the box.
                val range = maxPx - density.f0(minHeight)
                val modifierCompanion = o_2.b
                val sized = B0_2.k(modifierCompanion, minHeight)
                val layoutState = firstCapture as e1_2<Float>
                val layoutChanged = composerImpl.f(layoutState)
                var sizeCallback = composerImpl.P()
                val empty = androidx.compose.runtime.l.a
                val offsetState = state
                val offset = thirdCapture as M0_2
                // UiLambda is rebuilt only when layoutState changes; new offset or state objects
                // alone keep the instance built earlier.
                if (layoutChanged || sizeCallback === empty) {
                    sizeCallback = UiLambda(offsetState as MutableState<Boolean>, offset, layoutState)
                    composerImpl.m0(sizeCallback)
                }
                val background = y_2.f(
                    androidx.compose.foundation.layout.b_2.x(sized, sizeCallback as (Any?) -> Unit),
                    s_2.d,
                    I.f_2.a,
                )
                val pointerKey: Boolean = true
                // pointerKey is always true, so g(true) adds a constant check; the f checks below
                // use the same non-short-circuit or.
                var handlerChanged = composerImpl.g(true) or composerImpl.c(range)
                handlerChanged = handlerChanged or composerImpl.f(onClick)
                val dragTarget = secondCapture as DragTarget
                handlerChanged = handlerChanged or composerImpl.f(dragTarget)
                var handler = composerImpl.P()
                // offset, state and fourthCapture are not in this rebuild test, so the handler
                // keeps the instances it was first built with until range, onClick or dragTarget
                // changes.
                if (handlerChanged || handler === empty) {
                    handler = DragGestureHandler(range, dragTarget, offsetState, fourthCapture as Z<Any?>, offset, Action { onClick() })
                    composerImpl.m0(handler)
                }
                // The handler is attached to the background modifier under the constant
                // pointerKey.
                val withPointer = L_2.a(background, pointerKey, handler as PointerInputEventHandler)
                val measurePolicy = n_2.d(t0.c_2.e, false)
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = t0.a_2.c(composerImpl, withPointer)
                val factory = g_2.b
                // Opens a node that the p(true) at the end of this branch closes. S is read here
                // as a property, separate from the S(...) call above, and selects k(factory) over
                // p0.
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                // The five setters run in the fixed order f, e, g, h, d of g_2; the other two node
                // blocks in this file follow the same order.
                androidx.compose.runtime.t_2.I(composerImpl, measurePolicy, g_2.f)
                androidx.compose.runtime.t_2.I(composerImpl, locals, g_2.e)
                androidx.compose.runtime.t_2.w(composerImpl, keyHash, g_2.g)
                androidx.compose.runtime.t_2.E(composerImpl, g_2.h)
                androidx.compose.runtime.t_2.I(composerImpl, materialized, g_2.d)

                // Icon from the drawable and string resources, sized by B0_2.k with 32f; 392 and 8
                // are passed through unchanged.
                t0_2.a(
                    yd.a_2.J(
                        R.drawable.ic_no_grills,
                        composerImpl,
                        0,
                    ),
                    u_2.i0(
                        R.string.shutdown_button,
                        composerImpl,
                    ),
                    B0_2.k(modifierCompanion, 32f),
                    0L,
                    composerImpl,
                    392,
                    8,
                )
                composerImpl.p(true)
            } else {
                composerImpl.V()
            }
            Unit
        }

        else -> {
            // Builds a 270f menu of four items and two divider rows. o1 is cast but not used, and
            // changed is not extended by a scope check, so the skip test uses masks 17 and 16.
            val scope = o1 as w_2
            val composer = o2 as m_2
            val changed = o3 as Int

            val composerImpl = composer as r_2
            // Example: changed = 16 gives (16 and 17) == 16, so the second argument is false;
            // changed = 0 gives true.
            if (composerImpl.S(
                    changed and 1,
                    (changed and 17) != 16,
                )
            ) {
                val modifierCompanion = o_2.b
                val menuModifier = androidx.compose.foundation.layout.b_2.B(
                    B0_2.n(
                        modifierCompanion,
                        270f,
                    ),
                    10f,
                )
                val topStart = t0.c_2.a
                val boxPolicy = n_2.d(topStart, false)
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = t0.a_2.c(composerImpl, menuModifier)
                val factory = g_2.b
                // Outer box node; the column at 338 and the divider box at 400 nest inside it, and
                // the closes at 422, 449 and 450 unwind them in reverse order.
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = g_2.f
                androidx.compose.runtime.t_2.I(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = g_2.e
                androidx.compose.runtime.t_2.I(composerImpl, locals, setLocals)
                val setKeyHash = g_2.g
                androidx.compose.runtime.t_2.w(composerImpl, keyHash, setKeyHash)
                val applyKeyHash = g_2.h
                androidx.compose.runtime.t_2.E(composerImpl, applyKeyHash)
                val setModifier = g_2.d
                androidx.compose.runtime.t_2.I(composerImpl, materialized, setModifier)
                // The same 16f corner feeds the shadow shape, the first item's shape and the last
                // item's shape.
                val corner = 16f
                val shadowed = x0.h_2.h(modifierCompanion, 5f, I.f_2.b(corner), 28)
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.h_2.c,
                    t0.c_2.m,
                    composerImpl,
                    0,
                )
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.l()
                val columnModifier = t0.a_2.c(composerImpl, shadowed)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.t_2.I(composerImpl, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.t_2.I(composerImpl, columnLocals, setLocals)
                // E_2.r takes the place of the separate w and E calls used for the outer box, with
                // the same key hash and setters.
                E_2.r(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                androidx.compose.runtime.t_2.I(composerImpl, columnModifier, setModifier)
                val white = s_2.d
                // The first item passes corner in the first two positions of I.f_2.c and zero in
                // the last two; the last item reverses this, and the middle items use the z_2.b
                // shape.
                val topRounded = y_2.f(modifierCompanion, white, I.f_2.c(corner, corner, 0.0f, 0.0f, 12))
                val borderWidth = 1f
                val outline = AppColors.outline
                val firstModifier = B0_2.d(
                    x0.h_2.b(
                        BorderModifiers.i(topRounded, borderWidth, s_2.c(0.2f, outline)),
                        I.f_2.c(corner, corner, 0.0f, 0.0f, 12),
                    ),
                    1.0f,
                )
                val firstItem = MenuContent.firstItem
                val onFirst = onClick
                val firstChanged = composerImpl.f(onFirst)
                var firstAction = composerImpl.P()
                val empty = androidx.compose.runtime.l.a
                // Every menu action is built around this same state object, so all four items act
                // on one shared value.
                val expanded = state as MutableState<Any?>
                if (firstChanged || firstAction === empty) {
                    // The trailing 2 here and 3 for the second item are passed unchanged to
                    // ReviewDialogAction; both items share expanded but have separate callbacks.
                    firstAction = ReviewDialogAction(onFirst, expanded, 2)
                    composerImpl.m0(firstAction)
                }
                d0.c_2.b(firstItem, firstAction as () -> Unit, firstModifier, null, null, false, null, null, composerImpl, 6, 504)
                val rectangle = z_2.b
                val secondModifier = B0_2.d(
                    BorderModifiers.i(y_2.f(modifierCompanion, white, rectangle), borderWidth, s_2.c(0.2f, outline)),
                    1.0f,
                )
                val secondItem = MenuContent.secondItem
                val onSecond = firstCapture as () -> Unit
                val secondChanged = composerImpl.f(onSecond)
                var secondAction = composerImpl.P()
                if (secondChanged || secondAction === empty) {
                    secondAction = ReviewDialogAction(onSecond, expanded, 3)
                    composerImpl.m0(secondAction)
                }
                d0.c_2.b(secondItem, secondAction as () -> Unit, secondModifier, null, null, false, null, null, composerImpl, 6, 504)
                val thirdModifier = B0_2.d(y_2.f(modifierCompanion, white, rectangle), 1.0f)
                val thirdItem = MenuContent.thirdItem
                val text = thirdCapture as String
                val textChanged = composerImpl.f(text)
                val context = secondCapture as Context
                // Rebuilt when text or context changes; expanded is not checked.
                val thirdChanged = textChanged or composerImpl.h(context)
                var thirdAction = composerImpl.P()
                if (thirdChanged || thirdAction === empty) {
                    thirdAction = TextAction(text, context, expanded)
                    composerImpl.m0(thirdAction)
                }
                d0.c_2.b(thirdItem, thirdAction as () -> Unit, thirdModifier, null, null, false, null, null, composerImpl, 390, 504)
                val dividerPolicy = n_2.d(topStart, false)
                val dividerKeyHash = composerImpl.T.hashCode()
                val dividerLocals = composerImpl.l()
                val dividerModifier = t0.a_2.c(composerImpl, modifierCompanion)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.p0()
                }
                androidx.compose.runtime.t_2.I(composerImpl, dividerPolicy, setMeasurePolicy)
                androidx.compose.runtime.t_2.I(composerImpl, dividerLocals, setLocals)
                E_2.r(dividerKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                androidx.compose.runtime.t_2.I(composerImpl, dividerModifier, setModifier)
                // The divider box stacks two rows of height 8f in the divider colour; the second
                // also has a white background beneath that colour.
                val dividerHeight = 8f
                val dividerBase = B0_2.f(modifierCompanion, dividerHeight)
                val dividerColor = AppColors.divider
                n_2.a(B0_2.d(y_2.f(dividerBase, dividerColor, rectangle), 1.0f), composerImpl, 0)
                n_2.a(
                    B0_2.d(
                        y_2.f(y_2.f(B0_2.f(modifierCompanion, dividerHeight), white, rectangle), dividerColor, rectangle),
                        1.0f,
                    ),
                    composerImpl,
                    0,
                )
                // Closes the divider box opened at 400 before the last item is added to the
                // column.
                composerImpl.p(true)
                val lastModifier = B0_2.d(
                    x0.h_2.b(
                        y_2.f(modifierCompanion, white, I.f_2.c(0.0f, 0.0f, corner, corner, 3)),
                        I.f_2.c(0.0f, 0.0f, corner, corner, 3),
                    ),
                    1.0f,
                )
                val lastItem = MenuContent.lastItem
                var lastAction = composerImpl.P()
                // Built only when P returns the empty marker; with no change check, later
                // fourthCapture or state objects do not replace the first StatesAction.
                if (lastAction === empty) {
                    lastAction = StatesAction(fourthCapture as Z<Any?>, expanded, 2)
                    composerImpl.m0(lastAction)
                }
                d0.c_2.b(
                    lastItem,
                    lastAction as () -> Unit,
                    lastModifier,
                    null,
                    MenuContent.lastItemIcon,
                    false,
                    null,
                    null,
                    composerImpl,
                    24630,
                    488,
                )
                // Closes the column opened at 338, then the outer box opened at 311.
                composerImpl.p(true)
                composerImpl.p(true)
            } else {
                composerImpl.V()
            }

            Unit
        }
    }
}
