package app.pairing2

import android.os.Trace
import androidx.work.Worker
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.network.graphql.model.recipe.IngredientSummary
import canvas.CanvasScope
import drawutil.TransformRestorer
import graphics.FillStyle
import graphics.GraphicsPath
import material.ToggleHandler
import material.ToggleHost
import node.NodeDrawScope
import semantics.ActionKeys
import semantics.LabeledAction
import semantics.SemanticsProperties as Role4
import semantics.SemanticsScope
import transform.DrawTransform
import work.WorkRunner
import work.WorkerStoppedError

/**
 * One function class dispatches on mode, and label, target and extra mean something different in
 * each mode. Modes 0 and 1 are built only through the primary constructor.
 */
public class ActionLambda(
    val label: Any?,
    val enabled: Boolean,
    val target: Any?,
    val extra: Any?,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Mode 4 puts the tag in label, the worker in target and the runner in extra. It is invoked
     * with a Throwable.
     */
    constructor(worker: Worker, enabled: Boolean, tag: String?, runner: WorkRunner) :
        this(tag, enabled, worker, runner, 4)

    /**
     * Mode 3 puts the key in label and the value in extra, and is invoked with a BrazeUser.
     */
    constructor(javascriptInterface: UserJavascriptInterfaceBase, key: String?, value: String?, enabled: Boolean) :
        this(key, enabled, javascriptInterface, value, 3)

    /**
     * Mode 2 returns a new ToggleHandler on each call instead of Unit.
     */
    constructor(enabled: Boolean, label: () -> Any?, extra: () -> Any?, content: (Any?) -> Any?) :
        this(label, enabled, content, extra, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = input as SemanticsScope
                Role4.setContentDescription(scope, label as String)
                // The description is always set. Role and click action are added only when
                // enabled.
                if (enabled) {
                    Role4.setRole(scope, 0)
                    val callback = target as (Any?) -> Any?
                    val ingredient = extra as IngredientSummary
                    val clickAction = IngredientClickAction(callback, ingredient, 1)
                    scope.set(ActionKeys.click, LabeledAction(null, clickAction))
                }
                return Unit
            }

            1 -> {
                val drawScope = input as NodeDrawScope
                // Content is drawn first so the path lands on top. The path is drawn only while
                // label() returns true.
                drawScope.drawContent()
                if ((label as () -> Any?).invoke() as Boolean) {
                    val path = target as GraphicsPath
                    val fill = extra as FillStyle
                    val canvasScope: CanvasScope = drawScope.canvasScope
                    if (enabled) {
                        // Mirror horizontally around the center before drawing.
                        val center = canvasScope.center()
                        val context = canvasScope.drawContext
                        val previousSize = context.currentSize()
                        // The save must come before the mirror scale. The finally block restores
                        // it, so a throwing drawPath cannot leave the canvas mirrored.
                        context.canvas().save()
                        try {
                            (context.transform as DrawTransform).scale(-1.0f, 1.0f, center)
                            canvasScope.drawPath(path, fill)
                        } finally {
                            TransformRestorer.restore(context, previousSize)
                        }
                    } else {
                        canvasScope.drawPath(path, fill)
                    }
                }
                return Unit
            }

            2 -> {
                val host = input as ToggleHost
                val onDismiss = extra as () -> Any?
                val content = target as (Any?) -> Any?
                val onToggle = label as () -> Any?
                return ToggleHandler(enabled, onToggle, onDismiss, host, content)
            }

            3 -> {
                val user = input as BrazeUser
                return UserJavascriptInterfaceBase.f(target as UserJavascriptInterfaceBase, label as String?,
                    extra as String?, enabled, user)
            }

            else -> {
                val error = input as Throwable
                if (error is WorkerStoppedError) {
                    val reason = error.reason
                    (target as Worker).c.compareAndSet(-256, reason)
                }
                if (enabled) {
                    val tag = label as String?
                    if (tag != null) {
                        val runner = extra as WorkRunner
                        val hashCode = runner.id.hashCode()
                        // Android pairs async trace sections by name and cookie. The cookie here
                        // is the hash of runner.id, so it must match the one used when the section
                        // began.
                        Trace.endAsyncSection(z1_2.W(tag), hashCode)
                    }
                }
                return Unit
            }
        }
    }
}
