/*
 * Bundles many small one-argument functions into one class, and the kind given at construction
 * selects which body runs. Kinds 4 to 9 turn the cursor of a TextLayoutCoordinatesHolder into a
 * DeleteSurroundingTextCommand that reaches back or forward to a boundary, paragraph edge or line
 * edge. The other kinds build scroll and view-model holders, split link styles, list
 * text-processing activities, walk contexts and navigation destinations, set a navigation option
 * or produce fades. Kinds 0 to 3, 22 and 23 return Unit, and each other kind casts the argument to
 * the type it expects, so a mismatched argument throws.
 */
package app.content

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import app.input.DeleteSurroundingTextCommand
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import app.navigation.RecipeSelectionsHolder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.compose.ViewModelStoreHolder
import app.pairing.ScrollOffsetState
import app.pairing.TextSelectionUtils
import semantics.SemanticsKeys
import semantics.SemanticsScope
import app.textfield.TextLayoutCoordinatesHolder

class SwitchFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> {
                val t = p1 as TextLayoutCoordinatesHolder
                val text = t.annotatedText.text
                val cursorInt = t.selection.toInt()
                // -1 means no deletion point was found, and a cursor at 0 leaves it in place, so
                // nothing is deleted there.
                var newCursorIndex = -1
                
                if (cursorInt > 0) {
                    val dictionary = TextSelectionUtils.boundaryFinder()
                    if (dictionary != null) {
                        // When the finder is missing or returns a negative index, the code steps
                        // back one code point instead. For example, in "ab" with cursor 2 that
                        // gives 1, so one char is deleted, while a surrogate pair before the
                        // cursor steps back two chars.
                        newCursorIndex = dictionary.findPrecedingBreak(cursorInt - 1, text)
                        if (newCursorIndex < 0) {
                            if (cursorInt > 0) {
                                newCursorIndex = Character.offsetByCodePoints(text, cursorInt, -1)
                            } else {
                                newCursorIndex = -1
                            }
                        }
                    } else {
                        if (cursorInt > 0) {
                            newCursorIndex = Character.offsetByCodePoints(text, cursorInt, -1)
                        } else {
                            newCursorIndex = -1
                        }
                    }
                }
                
                if (newCursorIndex != -1) {
                    // The new index lies before the cursor, so this count is the length to delete
                    // before it, with nothing deleted after.
                    val charsToDelete = t.selection.toInt() - newCursorIndex
                    DeleteSurroundingTextCommand(charsToDelete, 0)
                } else {
                    null
                }
            }
            5 -> {
                val t = p1 as TextLayoutCoordinatesHolder
                val text = t.annotatedText.text
                val cursorInt = t.selection.toInt()
                // A found break yields a command deleting forward from the cursor up to that
                // break, and -1 yields null.
                val newCursorIndex = TextSelectionUtils.findFollowingBreak(cursorInt, text)
                if (newCursorIndex != -1) {
                    DeleteSurroundingTextCommand(0, newCursorIndex - t.selection.toInt())
                } else {
                    null
                }
            }
            6 -> {
                val t = p1 as TextLayoutCoordinatesHolder
                val paragraphToEnd = t.paragraphStartOffset()
                if (paragraphToEnd != null) {
                    val end = paragraphToEnd.toInt()
                    // For example, cursor 10 with paragraph start 4 deletes 6 chars before the
                    // cursor; a null offset yields no command.
                    DeleteSurroundingTextCommand(t.selection.toInt() - end, 0)
                } else {
                    null
                }
            }
            7 -> {
                val t = p1 as TextLayoutCoordinatesHolder
                val endToParagraph = t.paragraphEndOffset()
                if (endToParagraph != null) {
                    val end = endToParagraph.toInt()
                    // Cursor 10 with paragraph end 15 deletes 5 chars after the cursor.
                    DeleteSurroundingTextCommand(0, end - t.selection.toInt())
                } else {
                    null
                }
            }
            8 -> {
                val t = p1 as TextLayoutCoordinatesHolder
                val lineToEnd = t.lineStartOffset()
                if (lineToEnd != null) {
                    val end = lineToEnd.toInt()
                    // Same pattern as the paragraph cases, measured to the line start here and to
                    // the line end in kind 9.
                    DeleteSurroundingTextCommand(t.selection.toInt() - end, 0)
                } else {
                    null
                }
            }
            9 -> {
                val t = p1 as TextLayoutCoordinatesHolder
                val endToLine = t.lineEndOffset()
                if (endToLine != null) {
                    val end = endToLine.toInt()
                    DeleteSurroundingTextCommand(0, end - t.selection.toInt())
                } else {
                    null
                }
            }
            10 -> {
                val pair = p1 as List<*>
                // The list must hold the initial offset as a Float first and the vertical flag as
                // a Boolean second, since each element is cast to its own type.
                val isVertical = pair[1] as Boolean
                val initialOffset = pair[0] as Float
                ScrollOffsetState(
                    if (isVertical) Orientation.Vertical else Orientation.Horizontal,
                    initialOffset
                )
            }
            11 -> {
                val e = p1 as AnnotatedString.Range<*>
                val holder = e.item as? LinkAnnotation
                val details = holder?.styles
                // Only links carrying at least one of the four styles get an extra range. It
                // copies the plain style over the same start and end, or uses an empty SpanStyle
                // when only focused, hovered or pressed styles are set, and the original range
                // stays first.
                if (details != null && (details.style != null || details.focusedStyle != null || details.hoveredStyle != null || details.pressedStyle != null)) {
                    val style = (e.item as LinkAnnotation).styles?.style ?: SpanStyle()
                    val clonedSpan = AnnotatedString.Range(style, e.start, e.end)
                    listOf(e, clonedSpan)
                } else {
                    listOf(e)
                }
            }
            12 -> {
                val scope = p1 as SemanticsScope
                scope.set(SemanticsKeys.flag, Unit)
                Unit
            }
            13 -> {
                val context = p1 as Context
                // Finds the activities that accept the PROCESS_TEXT action for plain text.
                val intent = Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                val activities = context.packageManager.queryIntentActivities(intent, 0)
                val resultList = ArrayList<Any>(activities.size)
                for (i in activities.indices) {
                    val activity = activities[i]
                    // Activities in this app's own package are always kept. Others are kept only
                    // when exported and when they need no permission or the app holds it, since
                    // checkSelfPermission returns 0 for a granted permission.
                    if (context.packageName != activity.activityInfo.packageName) {
                        val activityInfo = activity.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val requiredPermission = activityInfo.permission
                        if (requiredPermission != null && context.checkSelfPermission(requiredPermission) != 0) {
                            continue
                        }
                    }
                    resultList.add(activity)
                }
                resultList
            }
            14, 15 -> {
                val context = p1 as Context
                // Kinds 14 and 15 share this body: a ContextWrapper yields its base context, and
                // any other context yields null.
                if (context is ContextWrapper) context.baseContext else null
            }
            16 -> RecipeSelectionsHolder()
            17 -> {
                val context = p1 as Context
                val wrapper = context as? ContextWrapper
                wrapper?.baseContext
            }
            18 -> {
                val context = p1 as Context
                if (context is Activity) context else null
            }
            19 -> {
                val holder = p1 as NavDestination
                holder.parent
            }
            20 -> {
                val holder = p1 as NavDestination
                if (holder is NavGraph) {
                    val nodes = holder.nodes
                    // Looks up the graph's start destination among its child nodes, and a plain
                    // destination yields null.
                    nodes.get(holder.startDestinationId)
                } else {
                    null
                }
            }
            21 -> {
                val builder = p1 as NavOptionsBuilder
                // The navigation reuses the top entry when it already is the target rather than
                // pushing a duplicate.
                builder.launchSingleTop = true
                Unit
            }
            22 -> Unit
            23 -> Unit
            24 -> {
                val extras = p1 as CreationExtras
                // Builds the holder from a SavedStateHandle made from the creation extras; the
                // else branch does the same for any unlisted kind.
                val handle = extras.createSavedStateHandle()
                ViewModelStoreHolder(handle)
            }
            // Fades in over 700 ms, and kind 27 is the matching fade out.
            25 -> fadeIn(tween(700))
            26 -> {
                val wrapper = p1 as AnimatedContentTransitionScope<*>
                // The target entry's destination must be a ComposeNavigator.Destination or the
                // cast throws, and this kind returns null once the hierarchy has been walked.
                val destination = (wrapper.targetState as NavBackStackEntry).destination as ComposeNavigator.Destination
                val hierarchy = destination.hierarchy
                for (item in hierarchy) {
                    if (item is ComposeNavigator.Destination) {
                        continue
                    } else if (item is DialogNavigator.Destination) {
                        // no-op
                    }
                }
                null
            }
            27 -> fadeOut(tween(700))
            28 -> {
                val e = p1 as BackStackEntryHolder
                e.entryState
            }
            else -> {
                val extras = p1 as CreationExtras
                val handle = extras.createSavedStateHandle()
                ViewModelStoreHolder(handle)
            }
        }
    }
}
