/*
 * One function object that dispatches on caseIndex to many small callbacks: turning a GetSelfQuery
 * response into a User, slide enter and exit transitions with tween(300, 0, null, 6), rewriting
 * regex matches as markdown links, semantics markers, role and description, carousel keys, and
 * drawing changes such as compositing mode, a gradient overlay and a shadow with a rounded shape.
 * caseIndex is fixed at construction, so each instance acts as one lambda. p1 is cast to the type
 * its case expects, and any other type throws ClassCastException.
 */
package app.cms

import androidx.compose.ui.unit.Dp
import animation.ContentTransitionScope
import app.animation.transition.AnimationSpecs
import app.graphql.GetSelfQuery
import com.landevo.app.network.graphql.model.User
import com.landevo.app.view.carousel.ContentCarouselItem
import drawing.ContentDrawingScope
import gql.ApiResponse
import gql.GraphQlErrorItem
import gradients.GradientBrushes
import graphics.Color2
import graphics.DrawScope
import com.landevo.app.model.DataItem
import semantics.SemanticsProperties
import semantics.SemanticsScope
import shapes.RoundedShapes
import timber.log.Timber

class ScreenLambda(val caseIndex: Int) : (Any?) -> Any {
    override operator fun invoke(p1: Any?): Any =
        when (caseIndex) {
            0 -> {
                val httpResponse = p1 as ApiResponse<*>
                val userFragment =
                    (httpResponse.data as GetSelfQuery.Data?)?.getSelf?.userFragment
                if (userFragment == null) {
                    Timber.a.a("User fragment is null")
                    // The text falls back to "GetSelfQuery failed" when errors is null or the
                    // first error's message is null.
                    throw Throwable(
                        (httpResponse.errors as List<GraphQlErrorItem>?)?.get(0)?.message
                            ?: "GetSelfQuery failed",
                    )
                } else {
                    // A present fragment is converted into the app's User model.
                    User.fromGqlFragment(userFragment)
                }
            }
            1 -> p1 as DataItem
            // Cases 2 and 3 are an enter and exit pair with first int 4, and cases 4 and 5 a pair
            // with 5; the ints are passed on unchanged.
            2 -> ContentTransitionScope.slideIntoContainer(p1 as ContentTransitionScope, 4, AnimationSpecs.tween(300, 0, null, 6), 4)
            3 -> ContentTransitionScope.slideOutOfContainer(p1 as ContentTransitionScope, 4, AnimationSpecs.tween(300, 0, null, 6), 4)
            4 -> ContentTransitionScope.slideIntoContainer(p1 as ContentTransitionScope, 5, AnimationSpecs.tween(300, 0, null, 6), 4)
            5 -> ContentTransitionScope.slideOutOfContainer(p1 as ContentTransitionScope, 5, AnimationSpecs.tween(300, 0, null, 6), 4)
            6 -> {
                val matchResult = p1 as MatchResult
                // groupValues[0] is the whole match, so the regex needs at least two groups.
                // Example: group 1 "page" and group 2 "Open" give "[Open](page)".
                val link = matchResult.groupValues[1]
                // Rebuilds the match as a markdown link: [group 2](group 1)
                "[${matchResult.groupValues[2]}]($link)"
            }
            // Cases 7 to 14 and case 18 all apply the same marker to the semantics scope and
            // return Unit.
            7 -> {
                SemanticsProperties.applyMarker(
                    (p1 as SemanticsScope),
                )
                Unit
            }
            8 -> {
                SemanticsProperties.applyMarker(p1 as SemanticsScope)
                Unit
            }
            9 -> {
                SemanticsProperties.applyMarker(p1 as SemanticsScope)
                Unit
            }
            10 -> {
                SemanticsProperties.applyMarker(p1 as SemanticsScope)
                Unit
            }
            11 -> {
                SemanticsProperties.applyMarker(p1 as SemanticsScope)
                Unit
            }
            12 -> {
                SemanticsProperties.applyMarker(p1 as SemanticsScope)
                Unit
            }
            13 -> {
                SemanticsProperties.applyMarker(p1 as SemanticsScope)
                Unit
            }
            14 -> {
                SemanticsProperties.applyMarker(p1 as SemanticsScope)
                Unit
            }
            // Cases 15 and 16 use different first ints: 2 for the enter slide and 3 for the exit.
            15 -> ContentTransitionScope.slideIntoContainer(p1 as ContentTransitionScope, 2, AnimationSpecs.tween(300, 0, null, 6), 4)
            16 -> ContentTransitionScope.slideOutOfContainer(p1 as ContentTransitionScope, 3, AnimationSpecs.tween(300, 0, null, 6), 4)
            17 -> {
                // Sets the role with the int 0 as given.
                SemanticsProperties.setRole(
                    (p1 as SemanticsScope),
                    0,
                )
                Unit
            }
            18 -> {
                SemanticsProperties.applyMarker(p1 as SemanticsScope)
                Unit
            }
            // Cases 19 and 20 are identical and return the item's key.
            19 -> (p1 as ContentCarouselItem).key
            20 -> (p1 as ContentCarouselItem).key
            21 -> {
                SemanticsProperties.applySecondaryMarker(p1 as SemanticsScope)
                Unit
            }
            22 -> {
                // The incoming Dp is only type-checked; the result is 500 dp whatever the input.
                p1 as Dp
                Dp(500f)
            }
            // A null p1 yields the string "null" here instead of throwing.
            23 -> p1.toString()
            24 -> {
                // Cases 24 and 25 only check the argument type and change nothing.
                p1 as SemanticsScope
                Unit
            }
            25 -> {
                p1 as SemanticsScope
                Unit
            }
            26 -> {
                val scope = p1 as DrawScope
                // Writes only when the mode differs, so bit 0x8000 of changedFields marks a real
                // change. Example: mode 0 becomes 1 and the bit is or'ed in; mode 1 is left
                // untouched.
                if (scope.compositingMode != 1) {
                    scope.changedFields = scope.changedFields or 0x8000
                    scope.compositingMode = 1
                }
                Unit
            }
            27 -> {
                val h = p1 as ContentDrawingScope
                // Content is drawn first, so the gradient fill lands on top of it.
                h.drawContent()
                // Stops are symmetric: EdgeTone at 0 and 1, CenterTone at 0.5, so only the middle
                // differs.
                val colors =
                    arrayOf(
                        0.0f to Color2(Color2.EdgeTone),
                        0.5f to Color2(Color2.CenterTone),
                        1.0f to Color2(Color2.EdgeTone),
                    )
                drawscope.DrawScope.fillWithBrush(
                    h,
                    GradientBrushes.fromStops(
                        colors,
                    ),
                    0L,
                    0L,
                    0.0f,
                    null,
                    6,
                    62,
                )
                Unit
            }
            28 -> {
                // Sets a fixed content description text for accessibility services on this node.
                SemanticsProperties.setContentDescription(
                    (p1 as SemanticsScope),
                    "A meat probe being inserted into the center of a piece of raw meat, demonstrating proper placement for accurate temperature reading.",
                )
                Unit
            }
            else -> {
                // Any caseIndex not matched above, including negatives and values above 28, ends
                // here: elevation 5 and a roundedCorners(20) shape on the draw scope.
                val scope = p1 as DrawScope
                scope.setShadowElevation(5.0f)
                scope.setShape(RoundedShapes.roundedCorners(20))
                Unit
            }
        }
}
