package app.polling

import androidx.compose.foundation.A_2
import androidx.compose.foundation.B_2
import androidx.compose.foundation.C_2
import androidx.compose.foundation.D_2
import androidx.compose.foundation.H0_2
import androidx.compose.foundation.N_2
import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.foundation.q_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.K0_2
import androidx.compose.runtime.M0_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.z_2
import app.border.BorderBox
import app.clip.ClipLambda
import app.collections.Disposables
import app.compose.ComposableFunction
import app.content.ListIndexAccessor
import app.coroutines.IllegalPhaseException
import app.database.DatabaseHandle
import kotlinx.serialization.descriptors.SerialDescriptor
import app.draw.CacheDrawScope
import app.drawing.BorderTraversalNode
import app.drawscope.DrawContext
import app.drawscope.DrawScope
import app.drawscope.FillStyle
import app.drawscope.StrokeStyle
import app.geometry.RoundRectSpec
import app.geometry.SizeMath
import app.graphics.AndroidCanvas
import app.graphics.AndroidImage
import app.graphics.CanvasFactory
import app.graphics.ColorFilterHolder
import app.graphics.Colors
import app.graphics.CompositionKeys
import app.graphics.FillShape
import app.graphics.ImageConfig
import app.graphics.ImageShape
import app.graphics.ImageShape2
import app.graphics.ShapePath
import app.haptics.KeyDispatcher
import app.http.ReplyHolder
import app.input.EditCommand
import io.reactivex.disposables.Disposable
import app.lazy.LazyListScope
import app.libraries.Dp
import app.libraries.MultiPurposeHandler
import app.menu.MenuSession
import app.pairing.PairingLambda
import app.pointer.WifiSender
import profile.ChangePasswordModel
import profile.SettingsViewModel
import app.recipe.ui.RecipeComposables
import app.recipe.ui.ReviewList
import app.recipe.viewmodel.RecipeIngredientsViewModel
import app.saveable.SaveableRegistry
import app.screens.DigitalAssemblyGuideFragment
import app.screens.RetryFragment
import app.scroll.ScrollableContainerNode
import app.selection.CompletionHolder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.storage.Repository
import app.store.ModifierChainBuilder
import app.text.ItemAdapter
import app.text.TextFieldKeyHandler
import app.ui.actions.BackCallback
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.R
import com.landevo.app.welnevia.DigitalAssemblyActivity
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import com.landevo.app.recipe.model.RecipeReviewUiState
import com.landevo.app.recipe.model.RecipeIngredientsUiState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import timber.log.Timber

/**
 * One function object serves many callbacks: kind picks the branch and fixes what target and arg
 * must be, so a mismatched pair fails with a ClassCastException.
 */
class DispatchingLambda(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Always builds kind 1 around the given lambda.
     */
    constructor(target: DispatchingLambda, session: MenuSession?) : this(1, target)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> { (arg as (Any?) -> Any?)(target); Unit }
        1 -> {
            // Kind 1 accepts only ArticleModuleSelections, forwards its provider to the wrapped
            // lambda and returns true.
            if (arg !is ArticleModuleSelections) {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            (target as DispatchingLambda).invoke(arg.provider)
            true
        }
        2 -> PairingLambda(2, target)
        3 -> { (target as ReplyHolder).closed = true; Unit }
        // True sends 21 and false sends 22.
        4 -> { val x = arg as Boolean; (target as KeyDispatcher).perform(if (x) 21 else 22); Unit }
        5 -> { (target as BackCallback).handle(arg as EditCommand); Unit }
        6 -> {
            val enabled = arg as Boolean
            val activity = target as DigitalAssemblyActivity
            // Both screens go on the back stack, so Back returns to the previous fragment.
            if (enabled) {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, DigitalAssemblyGuideFragment()).addToBackStack(null).commit()
            } else {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, RetryFragment()).addToBackStack(null).commit()
            }
            Unit
        }
        // The index must be valid for elementNames; the result reads "name: serialName".
        7 -> { val i = arg as Int; (target as SerialDescriptor).let { "${it.getElementName(i)}: ${it.getElementDescriptor(i).serialName}" } }
        8 -> {
            val data = arg as WifiSender
            val d = data.position
            val holder = target as CompletionHolder
            val h = holder.state as TextFieldKeyHandler
            // Selection needs focus, non-empty text and a layout result; the event is consumed
            // only when selection happens.
            if (h.isFocused() && h.currentValue().annotated.text.isNotEmpty() && h.layout?.result() != null) {
                holder.select(h.currentValue(), d, false, ItemAdapter.standard)
                data.consume()
            }
            Unit
        }
        9 -> { (target as ChangePasswordModel).onToggle(arg as Boolean); Unit }
        10 -> {
            val throwable = arg as Throwable
            val viewModel = target as SettingsViewModel
            val state = viewModel.state
            val value = state.value
            val message = throwable.message
            state.value = value.copy(
                isLoggingOut = false,
                errorMessage = message ?: "Failed to logout"
            )
            Unit
        }
        11 -> Unit
        12 -> { val i = arg as Int; (target as SerialDescriptor).let { "${it.getElementName(i)}: ${it.getElementDescriptor(i).serialName}" } }
        13 -> { (target as Repository).database = arg as DatabaseHandle; Unit }
        14 -> {
            // All entries become one description, one per line.
            (arg as SemanticsPropertyReceiver).contentDescription = (target as List<*>).joinToString("\n")
            Unit
        }
        15 -> {
            val scope = arg as LazyListScope
            val state = target as RecipeReviewUiState
            val list = state.reviews
            // Item order sets screen order: reviews, an optional loading row, the footer, then
            // optional padding.
            scope.items(
                list.size,
                null,
                ListIndexAccessor(8, list),
                ComposableFunction(ReviewList(list), true, 802480018)
            )
            if (state.isLoadingMore) LazyListScope.item(scope, RecipeComposables.loadingIndicator)
            LazyListScope.item(scope, RecipeComposables.footer)
            if (state.shouldShowGrillPadding) LazyListScope.item(scope, RecipeComposables.grillPadding)
            Unit
        }
        16 -> {
            val throwable = arg as Throwable
            Timber.e(throwable, "Error loading recipe ingredients")
            val viewModel = target as RecipeIngredientsViewModel
            viewModel.stateFlow.value = (viewModel.stateFlow.value as RecipeIngredientsUiState).copy(
                isLoading = false,
                error = "Failed to load recipe ingredients"
            )
            Unit
        }
        17 -> {
            if (arg as Boolean) {
                Timber.d("Note ${(target as RecipeNote).id} deleted successfully")
            }
            Unit
        }
        18 -> {
            val scope = arg as CacheDrawScope
            val node = target as D_2
            val width = node.r
            // A negative stroke width or a zero-sized side draws only the content, with no border.
            if (scope.density * width >= 0.0f &&
                SizeMath.minDimension(scope.cacheParams.size()) > 0.0f
            ) {
                // A zero width means a one-pixel hairline; otherwise pixels are rounded up, e.g.
                // density 2.75 and width 1 give 3.
                val strokeWidthPx = if (Dp.equals(node.r, 0.0f)) 1.0f
                else ceil(scope.density * node.r)
                val minDimension = SizeMath.minDimension(scope.cacheParams.size())
                val two = 2f
                // The stroke never exceeds half the smaller side, rounded up: a 100x30 area with a
                // 20px stroke gets 15.
                val strokeWidth = min(strokeWidthPx, ceil(minDimension / two))
                val halfStroke = strokeWidth / two
                // Offsets and sizes are packed into one Long: x (or width) in the high 32 bits
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                // The inset size removes one full stroke per axis: 100x30 with a 3px stroke gives
                // 97x27.
                val insetWidth = Float.fromBits((scope.cacheParams.size() shr 32).toInt()) - strokeWidth
                val insetHeight = Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) - strokeWidth
                val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                val fullStroke = strokeWidth * two
                // When two strokes are wider than the smaller side, the border covers the whole
                // shape and is filled instead of stroked.
                val strokeCoversArea = fullStroke > SizeMath.minDimension(scope.cacheParams.size())
                val outline = node.t.createOutline(
                    scope.cacheParams.size(),
                    scope.cacheParams.layoutDirection,
                    scope
                )
                when (outline) {
                    is ImageShape -> {
                        val brushState = node.s
                        if (strokeCoversArea) {
                            scope.onDrawWithContent(BorderTraversalNode(24, outline, brushState))
                        } else {
                            val configId: Int
                            val imageHolder: ColorFilterHolder?
                            if (brushState != null) {
                                val color = Colors.copyAlpha(1.0f, brushState.color)
                                imageHolder = ColorFilterHolder(color, 5)
                                configId = 1
                            } else {
                                imageHolder = null
                                configId = 0
                            }
                            val root = outline.path.bounds()
                            if (node.q == null) {
                                node.q = A_2()
                            }
                            val cacheState = node.q!!
                            var builder = cacheState.d
                            if (builder == null) {
                                builder = CompositionKeys.newPath()
                                cacheState.d = builder
                            }
                            // The cached path is cleared so each pass starts from an empty path.
                            builder.reset()
                            ShapePath.addRect(builder, root)
                            builder.combine(builder, outline.path, 0)
                            val imageRef = Ref.ObjectRef<AndroidImage>()
                            val left = root.left
                            val top = root.top
                            val pixelWidth = ceil(root.right - left).toInt()
                            // Bounds are rounded up to whole pixels, width in the high 32 bits: a
                            // bounds width of 10.2 gives an 11px image.
                            val imageSize = (ceil(root.bottom - top).toInt().toLong() and 0xffffffffL) or
                                    (pixelWidth.toLong() shl 32)
                            val cache = node.q!!
                            val existingImage = cache.a
                            val existingCanvas = cache.b
                            val currentConfig = if (existingImage != null) ImageConfig(existingImage.config()) else null
                            // A cached image with config value 0 matches any request; otherwise
                            // its config must equal configId.
                            val isSame = if (currentConfig == null || currentConfig.value != 0) {
                                val config = if (existingImage != null) ImageConfig(existingImage.config()) else null
                                config != null && configId == config.value
                            } else {
                                true
                            }
                            val image: AndroidImage
                            val canvas: AndroidCanvas
                            // The cached image and canvas are reused only if they are at least as
                            // large as the current size on both axes and the config matches.
                            if (existingImage != null && existingCanvas != null &&
                                !(Float.fromBits((scope.cacheParams.size() shr 32).toInt()) >
                                        existingImage.bitmap.width.toFloat()) &&
                                !(Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) >
                                        existingImage.bitmap.height.toFloat()) &&
                                isSame
                            ) {
                                image = existingImage
                                canvas = existingCanvas
                            } else {
                                image = CanvasFactory.createImage(
                                    (imageSize shr 32).toInt(),
                                    (imageSize and 0xffffffffL).toInt(),
                                    configId
                                )
                                cache.a = image
                                canvas = CanvasFactory.createCanvas(image)
                                cache.b = canvas
                            }
                            var drawContext = cache.c
                            if (drawContext == null) {
                                drawContext = DrawContext()
                                cache.c = drawContext
                            }
                            val drawSize = x1_2.E(imageSize)
                            val layoutDirection = scope.cacheParams.layoutDirection
                            val params = drawContext.params
                            // The shared draw context is pointed at the offscreen canvas for this
                            // pass, and the old values are put back afterwards so the cached
                            // context stays reusable.
                            val savedDensity = params.density
                            val savedLayoutDirection = params.layoutDirection
                            val savedCanvas = params.canvas
                            val savedSize = params.size
                            params.density = scope
                            params.layoutDirection = layoutDirection
                            params.canvas = canvas
                            params.size = drawSize
                            canvas.save()
                            DrawScope.drawRect(0.0f, 58, Colors.black, drawSize, drawContext)
                            // Moving by -left and -top puts the top-left of the bounds at the
                            // image origin; the finally block undoes it.
                            val negX = -left
                            val negY = -top
                            val layout = drawContext.context
                            (layout.transform as MultiPurposeHandler).translate(negX, negY)
                            try {
                                val pathRef = outline.path
                                val fillPaint = StrokeStyle(0, 0, 30, fullStroke, 0.0f)
                                val drawScope: DrawScope = drawContext
                                DrawScope.drawPath(drawScope, pathRef, brushState, 0.0f, fillPaint, 52)
                                val one = 1f
                                // Scaling by (w + 1) / w grows the mask by one pixel across, e.g.
                                // 1.01 for a 100px width, centred on the image.
                                val scaleX = (Float.fromBits((drawScope.size() shr 32).toInt()) + one) /
                                        Float.fromBits((drawScope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + one) /
                                        Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                                val center = drawScope.center()
                                val previousSize = layout.size()
                                layout.canvas().save()
                                try {
                                    (layout.transform as MultiPurposeHandler).scale(scaleX, scaleY, center)
                                    DrawScope.drawPath(drawScope, builder, brushState, 0.0f, null, 28)
                                } finally {
                                    // The canvas and size are restored even if the path drawing
                                    // throws.
                                    layout.canvas().restore()
                                    layout.setSize(previousSize)
                                }
                            } finally {
                                (layout.transform as MultiPurposeHandler).translate(-negX, -negY)
                            }
                            canvas.restore()
                            params.density = savedDensity
                            params.layoutDirection = savedLayoutDirection
                            params.canvas = savedCanvas
                            params.size = savedSize
                            // The image is finished before it is handed to the draw callback,
                            // which draws it at the bounds' position.
                            image.bitmap.prepareToDraw()
                            imageRef.element = image
                            scope.onDrawWithContent(C_2(root, imageRef, imageSize, imageHolder, 0))
                        }
                    }
                    is ImageShape2 -> {
                        val brushState = node.s
                        // Simple round rects are stroked directly; any other round rect is built
                        // as a path.
                        val isSimple = ModifierChainBuilder.isSimple(outline.roundRect)
                        val roundRect = outline.roundRect
                        if (isSimple) {
                            val fillPaint = StrokeStyle(0, 0, 30, strokeWidth, 0.0f)
                            scope.onDrawWithContent(
                                B_2(
                                    strokeCoversArea,
                                    brushState,
                                    roundRect.topLeftRadius,
                                    halfStroke,
                                    strokeWidth,
                                    topLeft,
                                    borderSize,
                                    fillPaint
                                )
                            )
                        } else {
                            if (node.q == null) node.q = A_2()
                            val cacheState = node.q!!
                            var b = cacheState.d
                            if (b == null) {
                                b = CompositionKeys.newPath()
                                cacheState.d = b
                            }
                            b.reset()
                            ShapePath.addRoundRect(b, roundRect)
                            // If the stroke does not cover the area, an inner round rect inset by
                            // the stroke is combined with the outer one; otherwise the whole outer
                            // round rect is drawn.
                            if (!strokeCoversArea) {
                                val roundPath = CompositionKeys.newPath()
                                // A width of 100 with a 4px stroke gives an inner rect running
                                // from 4 to 96.
                                val innerRight = roundRect.width() - strokeWidth
                                val innerBottom = roundRect.height() - strokeWidth
                                val topLeftRadius = y_2.r(strokeWidth, roundRect.topLeftRadius)
                                val topRightRadius = y_2.r(strokeWidth, roundRect.topRightRadius)
                                val bottomLeftRadius = y_2.r(strokeWidth, roundRect.bottomLeftRadius)
                                val bottomRightRadius = y_2.r(strokeWidth, roundRect.bottomRightRadius)
                                ShapePath.addRoundRect(
                                    roundPath,
                                    RoundRectSpec(
                                        strokeWidth,
                                        strokeWidth,
                                        innerRight,
                                        innerBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius
                                    )
                                )
                                b.combine(b, roundPath, 0)
                            }
                            scope.onDrawWithContent(BorderTraversalNode(23, b, brushState))
                        }
                    }
                    else -> {
                        // Any outline other than these three kinds throws.
                        if (outline !is FillShape) {
                            throw IllegalPhaseException(12)
                        }
                        val brushState = node.s
                        // A covering stroke fills the full size from the origin; otherwise the
                        // stroke runs from the half-stroke offset at the inset size.
                        val offset = if (strokeCoversArea) 0L else topLeft
                        val size = if (strokeCoversArea) scope.cacheParams.size() else borderSize
                        val style = if (strokeCoversArea) FillStyle.instance
                        else StrokeStyle(0, 0, 30, strokeWidth, 0.0f)
                        scope.onDrawWithContent(BorderBox(brushState, offset, size, style))
                    }
                }
            } else {
                scope.onDrawWithContent(ClipLambda(12))
            }
        }
        19 -> {
            val ref = target as Ref.BooleanRef
            // The flag stays true once any enabled node is seen, and the result is false from that
            // node onward.
            val found = ref.element || (arg as ScrollableContainerNode).enabled
            ref.element = found
            !found
        }
        20 -> {
            val node: q_2 = target as N_2
            if (node.v) {
                node.w.invoke()
            }
            Unit
        }
        21 -> {
            val delta = arg as Float
            (target as H0_2).let { s ->
                val pending = s.g() + delta + s.f
                // With g() = 10, delta 2.4 and f 0.3, pending is 12.7; inside the range, 13 is
                // passed on and f becomes -0.3.
                val clamped = z1_2.t(pending, 0f, s.e.l())
                val atBounds = if (pending == clamped) 1 else 0
                val consumed = clamped - s.g()
                val rounded = Math.round(consumed)
                s.a.m(s.g() + rounded)
                s.f = consumed - rounded
                // The whole delta is returned when pending was within range; otherwise only the
                // part that fit.
                if (atBounds != 0) delta else consumed
            }
        }
        22 -> {
            val h = target as Disposables
            val arr = h.content
            val sz = h.size
            // Only the first size entries are disposed; slots past size are not touched.
            for (i in 0 until sz) (arr[i] as Disposable).dispose()
            Unit
        }
        23 -> PairingLambda(4, target)
        24 -> PairingLambda(6, target)
        // With no registry, every value is allowed.
        25 -> (target as SaveableRegistry?)?.canSave(arg) ?: true
        26 -> { (target as z_2).z(arg); Unit }
        27 -> {
            val p = target as Recomposer
            val cause = arg as Throwable?
            val stopCause = CancellationException("Recomposer effect job completed")
            // The incoming cause is kept as the cause of the cancellation.
            stopCause.initCause(cause)
            synchronized(p.c) {
                val runnerJob = p.d
                // With a runner job, the state only moves to ShuttingDown here; the job's
                // completion callback finishes the shutdown.
                if (runnerJob != null) {
                    p.u.value = Recomposer.State.ShuttingDown
                    runnerJob.cancel(stopCause)
                    p.r = null
                    runnerJob.invokeOnCompletion(c_2(4, p, cause))
                } else {
                    p.e = stopCause
                    p.u.value = Recomposer.State.ShutDown
                }
            }
            Unit
        }
        28 -> { (target as K0_2).l(arg as Double); Unit }
        else -> { (target as M0_2).m(arg as Float); Unit }
    }
}
