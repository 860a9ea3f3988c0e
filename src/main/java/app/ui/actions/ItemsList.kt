package app.ui.actions

import A0.G_2
import A0.U_2
import J.D0_2
import K3.E_2
import Q0.k0_2
import S0.H_2
import T0.I0_2
import U.j0_2
import analytics.Analytics
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.runtime.M0_2
import androidx.compose.runtime.O0
import androidx.compose.runtime.Z
import androidx.compose.runtime.e1_2
import base.BaseViewModel
import actions.CallbackLambda
import chef.ChefUiState
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.network.graphql.model.User
import com.landevo.app.network.graphql.model.recipe.IngredientSummary
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import com.landevo.app.recipe.model.RecipeIngredientsUiState
import com.landevo.app.recipe.model.RecipeNotesUiState
import com.landevo.app.recipe.model.RecipeReviewFormUiState
import com.landevo.app.util.Preferences
import com.landevo.app.view.carousel.ContentCarouselItem
import dalvetro.KeepAliveTarget
import ingredientlist.IngredientItemLambda
import ingredientlist.IngredientRowContent
import ingredientui.IngredientComposables
import keepalive.KeepAliveManager
import lists.ItemTypeLambda
import lists.KeyedItemLambda
import mqtt.MqttClient
import network.NetworkErrors
import profile.ProfileUiState
import profile.ProfileViewModel
import profile.UploadAvatarCoroutine
import app.recipe.viewmodel.IngredientClickCoroutine
import app.recipe.viewmodel.RecipeIngredientsViewModel
import app.recipe.viewmodel.RecipeNotesViewModel
import app.recipe.viewmodel.RecipeReviewFormViewModel
import app.recipe.viewmodel.RecipeStepsViewModel
import recipetypes.MeasurementUnit
import recipetypes.NoteState
import rows.RowItemContent
import app.cms.ScreenLambda
import shapes.ShapeConfig
import shapes.ShapeDefaults
import java.net.URLEncoder
import timber.log.Timber

// Single-argument callback; `kind` selects which of the bundled callbacks runs.
class ItemsList(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : wd.c_2 {
    /**
     * This constructor drops viewModel and always builds a kind-16 callback, with context as
     * payload and state as extra.
     */
    constructor(viewModel: RecipeIngredientsViewModel, context: Context, state: Z<*>) : this(16, context, state)

    /**
     * p0 is cast to a type that depends on kind, and some kinds ignore it. A wrong payload, extra
     * or argument type fails with ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val navController: K3.q_2 = payload as E_2
                val effect = extra as androidx.lifecycle.w_2
                val manager = navController.b
                // The observer is moved only when the owner actually changes. It is removed from
                // the old owner before being added to the new one, so it never stays attached to
                // two lifecycles.
                if (effect != manager.n) {
                    val observer = manager.r
                    manager.n?.lifecycle?.b(observer)
                    manager.n = effect
                    effect.lifecycle.a(observer)
                }
                return LifecycleOwnerDisposable()
            }
            1 -> {
                val content = p0 as ContentCarouselItem
                val data = payload as ChefUiState
                // The first item with a matching id wins. If nothing matches, the callback is not
                // called.
                val chef: VerticalListData? = data.items.firstOrNull { it.id == content.id }
                if (chef != null) {
                    (extra as wd.c_2).invoke(chef)
                }
                return Unit
            }
            2 -> {
                val input = p0 as D.i
                val keyFactory = ScreenLambda(19)
                val shouldShowGrillPadding = payload as ArrayList<*>
                val size = shouldShowGrillPadding.size
                val key = KeyedItemLambda(7, keyFactory, shouldShowGrillPadding)
                val contentType = ItemTypeLambda(4, shouldShowGrillPadding)
                val tag = RowItemContent(shouldShowGrillPadding, extra as wd.c_2, 1)
                input.q(size, key, contentType, n0.d_2(tag, true, 802480018))
                return Unit
            }
            3 -> {
                val staticMode = extra as C0.h_2
                val context = p0 as C0.d_2
                val path = (payload as O0).l()
                // The size packs width as float bits in the high 32 bits and height in the low 32
                // bits.
                val width = Float.fromBits((context.c() shr 32).toInt())
                val two = 2f
                val centerY = Float.fromBits((context.c() and 0xffffffffL).toInt()) / two
                val centerXBits = (width / two).toRawBits().toLong()
                // This repacks the center in the same layout, x high and y low. A 200x100 size
                // gives (100, 50).
                val center = (centerY.toRawBits().toLong() and 0xffffffffL) or (centerXBits shl 32)
                val drawContext = context.h0()
                // The value read before g() is handed back in finally, so the state is restored
                // even if drawing throws.
                val previousSize = drawContext.n()
                drawContext.j().g()
                try {
                    (drawContext.b as C9.c_2).z(path, center)
                    // The inset is half of staticMode.a, and the arc shrinks by twice that. A
                    // width of 100 with a of 8 gives an inset of 4 and an arc size of 92.
                    val inset = staticMode.a / two
                    val arcSize = Float.fromBits((context.c() shr 32).toInt()) - two * inset
                    val white = A0.s_2.d
                    val start = hd.k(0.0f, A0.s_2(A0.s_2.c(0.1f, white)))
                    val middle = hd.k(0.5f, A0.s_2(A0.s_2.c(0.5f, white)))
                    // 360f / 360 is 1f, so the stops sit at 0, 0.5 and 1 with alpha 0.1, 0.5 and
                    // full.
                    val end = hd.k(360.0f / 360, A0.s_2(white))
                    val stops = (z4.u_2.V(arrayOf(start, middle, end)) as List<hd.k>).toTypedArray()
                    val brush: U_2 = G4.f_2.x(*stops)
                    // The inset goes into both halves, so the top-left corner is (inset, inset).
                    val topLeft = (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL)
                    val arcSizeBits = arcSize.toRawBits().toLong()
                    C0.d_2.m0(
                        context,
                        brush,
                        path + 90,
                        topLeft,
                        (arcSize.toRawBits().toLong() and 0xffffffffL) or (arcSizeBits shl 32),
                        staticMode,
                        832
                    )
                } finally {
                    T.j_2.x(drawContext, previousSize)
                }
                return Unit
            }
            4 -> {
                val lastMove = p0 as z0.b_2
                val firstMove = payload as Z<Boolean>
                val wave = extra as M0_2
                // The flag is set before the value is pushed, so readers of the flag see it by the
                // time the value changes.
                firstMove.value = true
                // Only the high 32 bits of lastMove.a are used, read as a float.
                wave.m(Float.fromBits((lastMove.a shr 32).toInt()))
                return Unit
            }
            5 -> {
                // Without a current session, nothing is sent and no callback is registered.
                val sku = KeepAliveManager.currentSession()
                if (sku != null) {
                    val deviceUuid = sku.device
                    Timber.a.a(A1.j_2.g("[Keep-Alive] Sending keep-alive command: 112,60 to grill: ", deviceUuid.uuid))
                    val uuid = deviceUuid.uuid
                    val callback = CallbackLambda(8, sku, extra as KeepAliveTarget)
                    (payload as MqttClient).sendCommand("112,60", uuid, callback)
                }
                return Unit
            }
            6 -> {
                val throwable = p0 as Throwable
                if (NetworkErrors.isNetworkUnavailable(throwable)) Timber.a.k(throwable, "[MQTT] Signed URL request skipped: network unavailable")
                else Timber.a.f(throwable, "[MQTT] Failed to get signed URL")
                (payload as MqttClient).isFetchingSignedUrl.set(false)
                (extra as wd.c_2).invoke(throwable)
                return Unit
            }
            7 -> {
                val getTabIndex = payload as wd.c_2
                val selectedTabState = extra as e1_2<*>
                val drawTabIndicator = p0 as C0.d_2
                val store = drawTabIndicator.h0().j()
                val offsetX = Float.fromBits((drawTabIndicator.c() shr 32).toInt())
                val offsetY = Float.fromBits((drawTabIndicator.c() and 0xffffffffL).toInt())
                val wave = drawTabIndicator.h0()
                val segmentId = wave.n()
                wave.j().g()
                try {
                    (wave.b as C9.c_2).A(offsetX, offsetY, 0L)
                    val transform = com.google.firebase.messaging.u_2(
                        (selectedTabState.value as ShapeConfig).radius,
                        (selectedTabState.value as ShapeConfig).radius,
                        (selectedTabState.value as ShapeConfig).smoothing,
                        getTabIndex.invoke((selectedTabState.value as ShapeConfig).source) as List<*>,
                    )
                    store.e(transform, ShapeDefaults.paint)
                } finally {
                    T.j_2.x(wave, segmentId)
                }
                return Unit
            }
            8 -> {
                (payload as Qd.c_2).d(null)
                return Unit
            }
            9 -> {
                val c = p0 as Ed.l
                val event = payload as kotlin.jvm.internal.v_2
                // -1 marks "not set yet". Only the first call records c.b().a, but every call
                // overwrites extra with c.b().b + 1. Calls with (2,5) then (6,9) leave event.a at
                // 2 and extra.a at 10.
                if (event.a == -1) {
                    event.a = c.b().a
                }
                (extra as kotlin.jvm.internal.v_2).a = c.b().b + 1
                return ""
            }
            10 -> {
                val surface = p0 as M.g_2
                val onBackPressedDispatcherOwner = payload as wd.a_2
                val lifecycle = extra as j0_2?
                onBackPressedDispatcherOwner.invoke()
                // The dispatcher callback always runs first. A null lifecycle means the surface is
                // always closed.
                val shouldClose = if (lifecycle != null) lifecycle.invoke() as Boolean else true
                if (shouldClose) {
                    surface.close()
                }
                return Unit
            }
            11 -> {
                val savedPath = p0 as Uri
                val viewModel = payload as ProfileViewModel
                val savedDepth = extra as Context

                val profileRepository = viewModel.uiState
                // The UI state is updated before the upload coroutine is launched, so the screen
                // reflects the change before the upload begins.
                profileRepository.m(null, ProfileUiState.copyWith(profileRepository.value as ProfileUiState, null, 0, null, null, false, true, false, null, false, 959))
                Hd.y_2.x(androidx.lifecycle.T_2.g(viewModel), null, null, UploadAvatarCoroutine(savedDepth, viewModel, savedPath, null), 3)
                return Unit
            }
            12 -> {
                val success = p0 as Boolean
                val viewModel = extra as ProfileViewModel
                val profileRepository = viewModel.uiState
                if (success) {
                    val user = payload as User
                    // On success, the user is stored before the state is reset and refresh() runs.
                    Preferences.setUser(user)
                    profileRepository.m(null, ProfileUiState.copyWith(profileRepository.value as ProfileUiState, null, 0, null, null, false, false, false, null, false, 959))
                    viewModel.refresh()
                } else {
                    profileRepository.m(null, ProfileUiState.copyWith(profileRepository.value as ProfileUiState, null, 0, null, null, false, false, false, "Failed to update avatar", false, 703))
                }
                return Unit
            }
            13 -> {
                val effectState = payload as String
                Timber.a.a("RecipeNavigationGraph: Navigating to RecipeReviews for " + effectState)
                // The id is URL-encoded so characters like '/' cannot split the route. URLEncoder
                // turns "a b/c" into "a+b%2Fc".
                val persistedScrollY = A1.j_2.g("recipe_reviews/", URLEncoder.encode(effectState, "UTF-8"))
                K3.q_2.g(extra as K3.q_2, persistedScrollY)
                return Unit
            }
            14 -> {
                val e = p0 as MeasurementUnit
                val event: BaseViewModel = payload as RecipeIngredientsViewModel
                val engagement = extra as Context
                val prefs: SharedPreferences = z1_2.E(engagement)
                val editor = prefs.edit()
                // The enum name is what gets persisted, so renaming a MeasurementUnit constant
                // changes what earlier saves read back as. apply() writes asynchronously, and the
                // in-memory state is updated right after without waiting.
                editor.putString("com.landevo.app.recipe_units", e.name)
                editor.apply()
                val profileRepository = event.uiState
                profileRepository.l((profileRepository.value as RecipeIngredientsUiState).copy(measurement = e))
                return Unit
            }
            15 -> {
                val payload15 = p0 as D.i
                val state = payload as RecipeIngredientsUiState
                val ingredients = state.ingredients
                val size = ingredients.size
                val contentType = IngredientItemLambda(6, ingredients)
                val rowContent = IngredientRowContent(ingredients, state, extra as wd.c_2, 1)
                payload15.q(size, null, contentType, n0.d_2(rowContent, true, 802480018))
                // The footer is always added after the ingredient rows. Grill padding is added
                // only when the flag is set.
                D.i.p(payload15, IngredientComposables.footer)
                if (state.shouldShowGrillPadding) {
                    D.i.p(payload15, IngredientComposables.grillPadding)
                }
                return Unit
            }
            16 -> {
                val ingredient = p0 as IngredientSummary
                val productSku = ingredient.productSku
                if (!productSku.isNullOrEmpty() && !ingredient.productUrl.isNullOrEmpty()) {
                    Timber.a.a(z2_2.i("Ingredient clicked: ", ingredient.title, ", SKU: ", ingredient.productSku))
                }
                // The click is logged and handled only when both SKU and URL are non-empty.
                // Otherwise the click does nothing.
                if (!ingredient.productSku.isNullOrEmpty() && !ingredient.productUrl.isNullOrEmpty()) {
                    val state: e1_2<*> = extra as Z<*>
                    val title = (state.value as RecipeIngredientsUiState).recipe.title
                    val recipeId = (state.value as RecipeIngredientsUiState).recipe.id
                    x1_2.u(payload as Context, ingredient, title, recipeId)
                }
                return Unit
            }
            17 -> {
                val effectScope = p0 as a1.A_2
                val notes = payload as RecipeNote
                if (notes.noteState == NoteState.VIEWING) {
                    val ingredientsById = extra as String?
                    val ingredientId = ingredientsById?.let { s.E_2.i(notes.createdAt, ", ", it) } ?: notes.createdAt
                    a1.y_2.e(effectScope, ingredientId)
                }
                return Unit
            }
            18 -> {
                val input18 = p0 as Int
                val viewModel = payload as RecipeNotesViewModel
                val state = viewModel.uiState
                val notesUiState = state.value as RecipeNotesUiState
                val note = id.m_2.C0(input18, notesUiState.notes) as RecipeNote?
                if (note != null) {
                    // A brand-new note is removed outright, while an existing note falls back to
                    // VIEWING. Both edit a copy of the list and then publish it through l().
                    if (note.isBrandNew()) {
                        val mutated = id.m_2.c1(notesUiState.notes)
                        mutated.removeAt(input18)
                        state.l(notesUiState.copy(notes = mutated, isAddingNote = false, isEditing = false, errorMessage = null))
                    } else {
                        val mutated = id.m_2.c1(notesUiState.notes)
                        mutated[input18] = note.copy(noteState = NoteState.VIEWING)
                        state.l(notesUiState.copy(notes = mutated, isEditing = false, errorMessage = null))
                    }
                }
                // The handle is called whether or not a note was found at the index.
                val handle = extra as I0_2?
                if (handle != null) {
                    (handle as T0.j0_2).a()
                }
                return Unit
            }
            19 -> {
                val c = p0 as IngredientSummary
                val upClick = payload as RecipeStepsViewModel
                val key = extra as Context
                Hd.y_2.x(androidx.lifecycle.T_2.g(upClick), null, null, IngredientClickCoroutine(upClick, c, key, null), 3)
                return Unit
            }
            20 -> {
                val invoke = p0 as Int
                val targetTab = extra as O0
                val onTabSelected = payload as wd.c_2
                // The stored index is updated before the callback, so the callback sees the new
                // value.
                targetTab.m(invoke)
                onTabSelected.invoke(invoke)
                return Unit
            }
            21 -> {
                val repository = p0 as Boolean
                val saveReviewDraft = extra as RecipeReviewFormViewModel
                val profileRepository = saveReviewDraft.uiState
                if (repository) {
                    val recipeIngredientsViewModel = payload as RecipeReviewFormUiState
                    val recipeId = recipeIngredientsViewModel.recipe.id
                    val recipeName = recipeIngredientsViewModel.recipe.title
                    val rating = recipeIngredientsViewModel.rating
                    val ingredientId = recipeIngredientsViewModel.title
                    val appliance = recipeIngredientsViewModel.comment
                    val properties = HashMap<String, Any>()
                    properties.put("recipe_id", recipeId)
                    properties.put("recipe_name", recipeName)
                    properties.put("rating", rating)
                    properties.put("review_title", ingredientId)
                    // Only the comment length is tracked, never its text.
                    properties.put("review_comment_length", appliance.length)
                    Analytics.track("Recipe Review Submitted", properties)
                    profileRepository.l((profileRepository.value as RecipeReviewFormUiState).copy(isSubmitting = false, isSubmitted = true, shouldNavigateBack = true))
                    Timber.a.a("RecipeReviewFormViewModel: Review submitted successfully")
                } else {
                    // A failed submission clears isSubmitting and shows the error. isSubmitted
                    // stays as it was.
                    profileRepository.l((profileRepository.value as RecipeReviewFormUiState).copy(isSubmitting = false, errorMessage = "Failed to submit review. Please try again.", showError = true))
                }
                return Unit
            }
            22 -> {
                (payload as A.l).c(extra as A.m_2)
                return Unit
            }
            23 -> {
                val drawScope = p0 as H_2
                val gradient = payload as A0.h_2
                val baseline = extra as A0.T_2
                drawScope.a()
                C0.d_2.A0(drawScope, gradient, baseline, 0.0f, null, 60)
                return Unit
            }
            24 -> {
                val drawScope = p0 as H_2
                val gradient = (payload as G_2).c
                val baseline = extra as A0.T_2
                drawScope.a()
                C0.d_2.A0(drawScope, gradient, baseline, 0.0f, null, 60)
                return Unit
            }
            25 -> {
                (payload as A.l).c(extra as A.j_2)
                return Unit
            }
            26 -> {
                val placeable = p0 as Q0.j0_2
                val placementScope = payload as androidx.compose.foundation.layout.l0_2
                val heightText = placementScope.q
                val widthText = extra as k0_2
                if (heightText) {
                    Q0.j0_2.j(
                        placeable,
                        widthText,
                        placeable.l0(placementScope.o),
                        placeable.l0(placementScope.p)
                    )
                } else {
                    placeable.f(
                        widthText,
                        placeable.l0(placementScope.o),
                        placeable.l0(placementScope.p),
                        0.0f
                    )
                }
                return Unit
            }
            27 -> {
                val placeable = p0 as Q0.j0_2
                val lastDescription = payload as n0_2
                // The result packs x in the high 32 bits and y in the low 32 bits as ints.
                val plainText = (lastDescription.o.invoke(placeable) as p1.j_2).a
                val heightText = lastDescription.p
                val widthText = extra as k0_2
                if (heightText) {
                    Q0.j0_2.l(placeable, widthText, (plainText shr 32).toInt(), (plainText and 0xffffffffL).toInt())
                } else {
                    Q0.j0_2.o(placeable, widthText, (plainText shr 32).toInt(), (plainText and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            28 -> {
                val placeable = p0 as Q0.j0_2
                val lastDescription = payload as p0_2
                val heightText = lastDescription.s
                val widthText = extra as k0_2
                if (heightText) {
                    Q0.j0_2.j(
                        placeable,
                        widthText,
                        placeable.l0(lastDescription.o),
                        placeable.l0(lastDescription.p)
                    )
                } else {
                    placeable.f(
                        widthText,
                        placeable.l0(lastDescription.o),
                        placeable.l0(lastDescription.p),
                        0.0f
                    )
                }
                return Unit
            }
            else -> {
                // Every kind not listed above lands here, including values outside 0 to 28. The
                // returned D0_2 holds the same insets and view that were passed to a().
                val insets = payload as androidx.compose.foundation.layout.O0
                val lifecycle = extra as View
                insets.a(lifecycle)
                return D0_2(6, insets, lifecycle)
            }
        }
    }
}
