/*
 * Bundles five three-argument composable bodies, chosen by kind, over five untyped fields whose
 * meaning changes per kind. Kind 0 lays out the landing header and message list in a padded box
 * and stores the bottom padding plus 12 in a state; kind 1 emits one navigation bar item per
 * NavigationItem; kind 2 hands SheetContentLambda to com.bumptech.glide.d_2.d; kind 3 renders
 * RecipeHeader; other kinds build a tag sheet with a title row, close button and one row per tag.
 * Fields are cast only when read, so the constructor used must store the types its kind expects.
 */
package app.landing

import android.content.Context
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.runtime.Z
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import app.actions.ActionLambda
import app.common.CommonAction as CommonLambda
import app.header.LandingHeader
import app.host.MainHost
import app.messages.MessageList
import app.navbar.NavigationBarItems
import app.navigation.NavigationHandler
import app.recipe.details.RecipeHeader
import app.recipe.ui.RecipeDispatchAction as RecipeHeaderLambda
import app.sheet.SheetContentLambda
import app.tags.TagClickLambda
import app.tags.TagLabelLambda
import app.tags.TagSheetSingletons
import app.markdown.TypographyStyles as AppText
import app.markdown.AppDimens as Dimens
import app.markdown.AppTextStyle as TextStyleToken
import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.network.graphql.model.recipe.RatingSummary
import com.landevo.app.recipe.model.RecipeDetailsUiState
import app.compose.lambda.C2_2
import app.compose.lambda.L2_2

class RecipeDetailsLambda : wd.f_2 {
	val kind: Int
	/**
	 * A state in kinds 0 to 2, RecipeDetailsUiState in kind 3 and the title String in the tag
	 * sheet branch.
	 */
	val state: Any?
	val viewModel: Any?
	val onEvent: Any?
	val callbacks: Any?
	val items: Any?

	constructor(state: Z<Any?>, viewModel: LandingState, onEvent: MainHost, callbacks: Context, items: Z<Any?>) {
		// Kind 0: items is the state read as a Number for the message list offset, and state
		// receives the bottom padding.
		kind = 0
		this.state = state
		this.viewModel = viewModel
		this.onEvent = onEvent
		this.callbacks = callbacks
		this.items = items
	}

	/**
	 * Positional order is state, items, viewModel, onEvent, callbacks, unlike the field
	 * declaration order; this is the only constructor that can produce kinds other than 0 and 1.
	 */
	constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, kind: Int) {
		this.kind = kind
		this.state = arg0
		this.items = arg1
		this.viewModel = arg2
		this.onEvent = arg3
		this.callbacks = arg4
	}

	constructor(items: List<NavigationItem>, selectedRowId: Z<Any?>, onEvent: kotlinx.coroutines.CoroutineScope, navigationHandler: NavigationHandler, viewModel: LandingState) {
		// Kind 1: state holds the selected route, while the scope, handler and LandingState go
		// into each NavigationItemClick.
		kind = 1
		this.items = items
		this.state = selectedRowId
		this.onEvent = onEvent
		this.callbacks = navigationHandler
		this.viewModel = viewModel
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
		when (kind) {
			0 -> {
				val innerPadding = p1 as PaddingValues
				val composer = p2 as r_2
				var changed = p3 as Int
				// With the low two bits of changed clear, the result of composer.f(innerPadding)
				// is folded in as 4 or 2 before the skip test.
				if (changed and 0x6 == 0) {
					changed = changed or (
						if (composer.f(innerPadding)) 0x4 else 0x2
						)
				}
				// composer.S receives bit 0 and whether changed masked by 0x13 differs from 0x12,
				// e.g. false for 0x12 and true for 0x14; a false result from S sends control to
				// composer.V.
				if (composer.S(changed and 1, changed and 0x13 != 0x12)) {
					// An a() of 56 stores 68.0f in state on every pass that runs the body.
					val bottom = innerPadding.a() + 12.0f
					(state as Z<Any?>).setValue(bottom)
					val modifier = t0.o_2.b
					val paddedModifier = androidx.compose.foundation.layout.b_2.A(
						modifier,
						androidx.compose.foundation.layout.b_2.f(innerPadding.a())
					)
					// Box that holds the header and the message list
					val boxMeasurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
					// The box node follows a fixed order: key hash and local map are read before
					// f0, composer.S picks k(updateRef) or p0, the t_2 calls pass policy, locals,
					// hash and modifier with their S0.g_2 setters, and composer.p(true) after
					// MessageList closes it.
					val compositeKeyHash = composer.T.hashCode()
					val localMap = composer.l()
					val modifierMaterialized = t0.a_2.c(composer, paddedModifier)
					val updateRef = S0.g_2.b
					composer.f0()
					if (composer.S) {
						composer.k(updateRef)
					} else {
						composer.p0()
					}
					t_2.I(composer, boxMeasurePolicy, S0.g_2.f)
					t_2.I(composer, localMap, S0.g_2.e)
					t_2.w(composer, compositeKeyHash, S0.g_2.g)
					t_2.E(composer, S0.g_2.h)
					t_2.I(composer, modifierMaterialized, S0.g_2.d)
					val boxScope = androidx.compose.foundation.layout.r_2.b
					val host = onEvent as MainHost
					val hostChanged = composer.h(host)
					// The value from composer.P is kept unless composer.h(host) reports a change
					// or P returned the l.a sentinel; only then is a new HostAction(host, 0) built
					// and passed to m0.
					var firstAction = composer.P()
					val empty = androidx.compose.runtime.l.a
					if (hostChanged || firstAction === empty) {
						firstAction = HostAction(host, 0)
						composer.m0(firstAction)
					}
					val onFirst = firstAction as wd.c_2
					val context = callbacks as Context
					// Uses or rather than ||, so composer.h runs for both host and context on
					// every pass, even when host alone already changed.
					val contextChanged = composer.h(host) or composer.h(context)
					var contextAction = composer.P()
					if (contextChanged || contextAction === empty) {
						contextAction = HostContextAction(host, context, 0)
						composer.m0(contextAction)
					}
					val onContext = contextAction as wd.c_2
					val landingState = viewModel as LandingState
					LandingHeader.Content(landingState, onFirst, onContext, composer, 0)
					val messages = landingState.messages
					val messageState = host.messageState
					// toInt truncates, so a stored 12.7 gives an offset of 12.
					val offset = ((items as Z<Any?>).value as Number).toInt()
					val alignedModifier = androidx.compose.foundation.layout.b_2.F(
						boxScope.e(modifier, t0.c_2.h), 0.0f, 0.0f, 0.0f, 4f, 7
					)
					// Same host check as the header action, but this one builds HostAction kind 1
					// for the message list.
					val messageChanged = composer.h(host)
					var messageAction = composer.P()
					if (messageChanged || messageAction === empty) {
						messageAction = HostAction(host, 1)
						composer.m0(messageAction)
					}
					MessageList.Content(messages, messageState, offset, alignedModifier, messageAction as wd.c_2, composer, 0)
					composer.p(true)
				} else {
					composer.V()
				}
				return app.runtime2.A_2.a
			}
			1 -> {
				val navigationBarScope = p1 as y0_2
				val composer = p2 as r_2
				val flags = p3 as Int
				// Same flag folding as kind 0, applied to navigationBarScope; only changed and 0xE
				// is forwarded to each Item.
				val changed = if (flags and 0x6 == 0) flags or (if (composer.f(navigationBarScope)) 0x4 else 0x2) else flags
				if (composer.S(changed and 1, changed and 0x13 != 0x12)) {
					for (category in items as List<NavigationItem>) {
						// === compares references, so a route equal in value but held in another
						// object does not mark the item as selected.
						val selected = (state as Z<Any?>).value === category.route
						val scope = onEvent as kotlinx.coroutines.CoroutineScope
						val scopeChanged = composer.h(scope)
						val handler = callbacks as NavigationHandler
						val handlerChanged = scopeChanged or composer.f(handler)
						val landingState = viewModel as LandingState
						// Each step uses or, so the scope, handler, landingState and category are
						// all checked every time; a change in any of them rebuilds the click.
						val anyChanged = handlerChanged or composer.h(landingState) or composer.h(category)
						var onClick = composer.P()
						if (anyChanged || onClick === androidx.compose.runtime.l.a) {
							val click = NavigationItemClick(scope, handler, landingState, category, 0)
							composer.m0(click)
							onClick = click
						}
						NavigationBarItems.Item(navigationBarScope, category, selected, onClick as wd.a_2, composer, changed and 0xE)
					}
				} else {
					composer.V()
				}
				return app.runtime2.A_2.a
			}
			2 -> {
				val sheetScope = p1 as C2_2
				val composer = p2 as r_2
				var changed = p3 as Int
				if (changed and 0x6 == 0) {
					changed = changed or (
						if (composer.f(sheetScope)) 0x4 else 0x2
						)
				}
				if (composer.S(changed and 1, changed and 0x13 != 0x12)) {
					var dismissAction = composer.P()
					// No inputs are checked, so CommonLambda(21) is built only when P returns the
					// sentinel.
					if (dismissAction === androidx.compose.runtime.l.a) {
						dismissAction = CommonLambda(21)
						composer.m0(dismissAction)
					}
					val onDismiss = dismissAction as () -> Unit
					val properties = t1.u_2(false, false, false)
					// All five fields are states in this kind; SheetContentLambda receives them
					// after sheetScope as state, items, viewModel, onEvent, callbacks, with kind
					// 5.
					val eventState = onEvent as Z<Any?>
					val callbackState = callbacks as Z<Any?>
					val mainState = state as Z<Any?>
					val itemsState = items as Z<Any?>
					val viewModelState = viewModel as Z<Any?>
					com.bumptech.glide.d_2.d(
						onDismiss,
						properties,
						n0.i.c(1379972983, SheetContentLambda(sheetScope, mainState, itemsState, viewModelState, eventState, callbackState, 5), composer),
						composer,
						438
					)
				} else {
					composer.V()
				}
				return app.runtime2.A_2.a
			}
			3 -> {
				val itemScope = p1 as D.c_2
				val composer = p2 as r_2
				val flags = p3 as Int
				// Unlike kinds 0 to 2, p1 is not folded into the flags; only bit 0 and whether
				// flags masked by 0x11 differ from 0x10 reach composer.S.
				if (composer.S(flags and 1, flags and 0x11 != 0x10)) {
					val recipeDetailsUiState = state as RecipeDetailsUiState
					// A null recipe or null title falls back to an empty title.
					val title = recipeDetailsUiState.recipe?.title ?: ""
					val stateChanged = composer.h(recipeDetailsUiState)
					val onRecipeEvent = viewModel as wd.h_2
					// The header action is rebuilt when the UI state or onRecipeEvent reports a
					// change.
					val anyChanged = stateChanged or composer.f(onRecipeEvent)
					var headerAction = composer.P()
					if (anyChanged || headerAction === androidx.compose.runtime.l.a) {
						headerAction = RecipeHeaderLambda(0, recipeDetailsUiState, onRecipeEvent)
						composer.m0(headerAction)
					}
					val onHeaderAction = headerAction as wd.a_2
					// Null when recipe or ratingsAndReviews is null; passed to RecipeHeader as is.
					val ratingSummary = recipeDetailsUiState.recipe?.ratingsAndReviews?.ratingSummary
					// The stability value of RatingSummary (0, as the Compose compiler gives it; Kotlin
					// source cannot read its $stable field) is shifted 15 bits left into the flags.
					val changedFlags = 0 shl 15
					val onEventAction = onEvent as wd.a_2
					val onCallback = callbacks as wd.c_2
					RecipeHeader.Content(title, items as wd.a_2, onHeaderAction, onEventAction, onCallback, ratingSummary, composer, changedFlags)
				} else {
					composer.V()
				}
				return app.runtime2.A_2.a
			}
			else -> {
				// In this branch state is the title String, items the close callback, viewModel
				// the List<String> of tags, onEvent the tag-selected callback and callbacks the
				// selected tag String.
				val bottomSheetScope = p1 as androidx.compose.foundation.layout.w_2
				val composer = p2 as r_2
				val flags = p3 as Int
				if (composer.S(flags and 1, flags and 0x11 != 0x10)) {
					val modifier = t0.o_2.b
					val scrollModifier = androidx.compose.foundation.y_2.s(
						modifier,
						androidx.compose.foundation.y_2.p(composer)
					)
					// Outer scrolling column of the sheet
					val arrangement = androidx.compose.foundation.layout.h_2.c
					val alignment = t0.c_2.m
					val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(
						arrangement,
						alignment,
						composer,
						0,
					)
					// Same node order as kind 0's box; the S0.g_2 setters are kept in locals here
					// and reused by the title row and tag column.
					val compositeKeyHash = composer.T.hashCode()
					val localMap = composer.l()
					val modifierMaterialized = t0.a_2.c(composer, scrollModifier)
					val updateRef = S0.g_2.b
					composer.f0()
					if (composer.S) {
						composer.k(updateRef)
					} else {
						composer.p0()
					}
					val setMeasurePolicy = S0.g_2.f
					t_2.I(composer, columnMeasurePolicy, setMeasurePolicy)
					val setLocalMap = S0.g_2.e
					t_2.I(composer, localMap, setLocalMap)
					val setCompositeKeyHash = S0.g_2.g
					t_2.w(composer, compositeKeyHash, setCompositeKeyHash)
					val setNode = S0.g_2.h
					t_2.E(composer, setNode)
					val setModifier = S0.g_2.d
					t_2.I(composer, modifierMaterialized, setModifier)
					// Title row with the close button
					val fullWidth = B0_2.d(modifier, 1.0f)
					val horizontalPadding = Dimens.horizontalPadding
					val rowModifier = androidx.compose.foundation.layout.b_2.D(
						androidx.compose.foundation.layout.b_2.F(
							fullWidth, horizontalPadding, 0.0f, 10f, 0.0f, 10), 0.0f, 25f, 1)
					val rowMeasurePolicy = w0_2.a(
						androidx.compose.foundation.layout.h_2.g,
						t0.c_2.k,
						composer,
						54,
					)
					val compositeKeyHash2 = composer.T.hashCode()
					val localMap2 = composer.l()
					val modifierMaterialized2 = t0.a_2.c(composer, rowModifier)
					composer.f0()
					if (composer.S) {
						composer.k(updateRef)
					} else {
						composer.p0()
					}
					t_2.I(composer, rowMeasurePolicy, setMeasurePolicy)
					t_2.I(composer, localMap2, setLocalMap)
					// s.E_2.r takes the key hash and node setters in one call, where the outer
					// column used t_2.w and t_2.E.
					s.E_2.r(compositeKeyHash2, composer, setCompositeKeyHash, composer, setNode)
					t_2.I(composer, modifierMaterialized2, setModifier)
					val textStyle = TextStyleToken.H5
					val textColor = A0.s_2.d
					AppText.textByType(
						state as String,
						null,
						textColor,
						0,
						textStyle,
						1,
						false,
						false,
						composer,
						221568,
						202,
					)
					val onClose = items as wd.a_2
					val closeChanged = composer.f(onClose)
					var closeAction = composer.P()
					val empty = androidx.compose.runtime.l.a
					// Rebuilt only when onClose changes; the close button gets ActionLambda(6,
					// onClose), not onClose itself.
					if (closeChanged || closeAction === empty) {
						closeAction = ActionLambda(6, onClose)
						composer.m0(closeAction)
					}
					d0.e_2.e(closeAction as wd.a_2, null, false, null, null, TagSheetSingletons.closeIcon, composer, 1572864, 62)
					composer.p(true)
					// Divider under the title row
					val thickness = 1f
					val dividerModifier = B0_2.d(B0_2.f(modifier, thickness), 1.0f)
					val dividerColor = A0.s_2.c(0.15f, textColor)
					val rectangleShape = A0.z_2.b
					androidx.compose.foundation.layout.n_2.a(
						androidx.compose.foundation.y_2.f(dividerModifier, dividerColor, rectangleShape),
						composer,
						6
					)
					// Column with one row per tag
					val listModifier = androidx.compose.foundation.layout.b_2.D(
						androidx.compose.foundation.layout.b_2.D(
							modifier, 0.0f, 35f, 1), horizontalPadding, 0.0f, 2)
					val columnMeasurePolicy2 = androidx.compose.foundation.layout.u_2.a(
						arrangement,
						alignment,
						composer,
						0,
					)
					val compositeKeyHash3 = composer.T.hashCode()
					val localMap3 = composer.l()
					val modifierMaterialized3 = t0.a_2.c(composer, listModifier)
					composer.f0()
					if (composer.S) {
						composer.k(updateRef)
					} else {
						composer.p0()
					}
					t_2.I(composer, columnMeasurePolicy2, setMeasurePolicy)
					t_2.I(composer, localMap3, setLocalMap)
					s.E_2.r(compositeKeyHash3, composer, setCompositeKeyHash, composer, setNode)
					t_2.I(composer, modifierMaterialized3, setModifier)
					composer.b0(-1590408082)
					// An empty tag list leaves only the title row and divider; each tag adds a
					// clickable row and a divider box.
					for (tag in viewModel as List<String>) {
						val onTagSelected = onEvent as wd.c_2
						// The click is rebuilt when the tag callback, the tag string or onClose
						// changes, since TagClickLambda captures all three.
						val tagChanged = composer.f(onTagSelected) or composer.f(tag) or composer.f(onClose)
						var tagAction = composer.P()
						if (tagChanged || tagAction === empty) {
							tagAction = TagClickLambda(onTagSelected, tag, onClose)
							composer.m0(tagAction)
						}
						val onTagClick = tagAction as wd.a_2
						// callbacks is the selected tag String, handed with each tag and the value
						// 1 to TagLabelLambda.
						val selectedTag = callbacks as String
						L2_2.b(
							onTagClick,
							null,
							false,
							null,
							0L,
							0L,
							0.0f,
							0.0f,
							null,
							null,
							n0.i.c(-2090890553, TagLabelLambda(tag, 1, selectedTag), composer),
							composer,
							0,
							1022,
						)
						// Box holding the divider under each tag
						val tagDividerBox = B0_2.d(androidx.compose.foundation.layout.b_2.D(modifier, 0.0f, 30f, 1), 1.0f)
						val boxMeasurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
						val compositeKeyHash4 = composer.T.hashCode()
						val localMap4 = composer.l()
						val modifierMaterialized4 = t0.a_2.c(composer, tagDividerBox)
						val boxUpdateRef = S0.g_2.b
						composer.f0()
						if (composer.S) {
							composer.k(boxUpdateRef)
						} else {
							composer.p0()
						}
						t_2.I(composer, boxMeasurePolicy, S0.g_2.f)
						t_2.I(composer, localMap4, S0.g_2.e)
						t_2.w(composer, compositeKeyHash4, S0.g_2.g)
						t_2.E(composer, S0.g_2.h)
						t_2.I(composer, modifierMaterialized4, S0.g_2.d)
						// A0.s_2.d is textColor's value, so each tag divider matches the divider
						// under the title row.
						androidx.compose.foundation.layout.n_2.a(
							androidx.compose.foundation.y_2.f(
								B0_2.d(B0_2.f(modifier, thickness), 1.0f),
								A0.s_2.c(0.15f, A0.s_2.d),
								rectangleShape,
							), composer, 6)
						composer.p(true)
					}
					// Closes the tag group, the tag column and the outer column
					z2_2.q(composer, false, true, true)
				} else {
					composer.V()
				}
				return app.runtime2.A_2.a
			}
		}
	}
}
