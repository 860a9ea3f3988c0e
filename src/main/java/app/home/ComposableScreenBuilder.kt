package app.home

import android.content.Context
import androidx.compose.runtime.Z
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.lifecycle.f0_2
import K3.E_2
import app.account.AccountScreenKt
import app.browse.SeeAllType
import app.browse.SeeAllViewModel
import app.grill.cache.ErrorCode
import app.grill.errors.ErrorCodePageKt
import app.zendatra.ZendaTraViewModel
import app.zendatra.ViewAllAction
import app.zendatra.screen.ZendaTraScreenKt
import app.landing.LandingViewModel
import app.landing.NavigationAction
import app.zendatra.pairing.PairingClickAction
import app.onboarding.OnboardingNavigator
import app.pairing.FinishLineScreenKt
import app.pairing2.ComposeCards
import app.recipe.SavedRecipesEffect
import app.state.StateUpdater
import app.ui.dimens.Dimens
import app.ui.screen.AppHelpers
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.grill.grill_care.ZendaTraActivity
import com.landevo.app.network.graphql.model.ZendaTra
import com.landevo.app.network.graphql.model.ZendaTraResource
import java.util.Locale
import timber.log.Timber

/**
 * Composable body whose behaviour is picked by index: 0 account screen, 1 saved recipes, 2 one
 * error page, 3 text input sheet, 4 grill care resources, 5 grill care screen, and any other value
 * the finish line screen. What first and second hold depends on index.
 */
class ComposableScreenBuilder : (Any?, Any?, Any?, Any?) -> Any {

    @JvmField
    val index: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(index: Int, first: Any?, second: Any?) {
        this.index = index
        this.first = first
        this.second = second
    }

    // Index 3: the state is kept in [second] and the callback in [first].
    constructor(state: Z, callback: (Any?) -> Any?) : this(3, callback, state)

    /**
     * p1 is never read and p3 is always the composer. p2 is read only by index 2 (page number) and
     * index 3 (hide callback), and p4 only by index 3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Values read back from the composer are compared by identity with this marker. A match
        // means nothing was stored yet, so the callback is built and stored.
        val empty = androidx.compose.runtime.l.a
        when (index) {
            0 -> {
                val composer = p3 as m_2
                val composerImpl = composer as r_2
                val onBack = first as (Any?) -> Any?

                val onBackChanged = composerImpl.f(onBack)
                var backCallback = composerImpl.P()
                // The callback is rebuilt only when the check on onBack reports true or nothing
                // was stored. Otherwise the stored instance is passed on unchanged.
                if (onBackChanged || backCallback === empty) {
                    backCallback = BackCallback(0, onBack)
                    composerImpl.m0(backCallback)
                }

                val navController = second as E_2

                // Each of the following callbacks is checked separately against navController.
                // Indices 9 to 12 select branches of NavigationCallback: 9 calls h(), 10 routes to
                // "settings", 11 to "saved_recipes" and 12 to "following_list".
                val changed1 = composerImpl.h(navController)
                var onBackClick = composerImpl.P()
                if (changed1 || onBackClick === empty) {
                    onBackClick = NavigationCallback(navController, 9)
                    composerImpl.m0(onBackClick)
                }

                val changed2 = composerImpl.h(navController)
                var onSettingsClick = composerImpl.P()
                if (changed2 || onSettingsClick === empty) {
                    onSettingsClick = NavigationCallback(navController, 10)
                    composerImpl.m0(onSettingsClick)
                }

                val changed3 = composerImpl.h(navController)
                var onSavedRecipesClick = composerImpl.P()
                if (changed3 || onSavedRecipesClick === empty) {
                    onSavedRecipesClick = NavigationCallback(navController, 11)
                    composerImpl.m0(onSavedRecipesClick)
                }

                val changed4 = composerImpl.h(navController)
                var onFollowingClick = composerImpl.P()
                if (changed4 || onFollowingClick === empty) {
                    onFollowingClick = NavigationCallback(navController, 12)
                    composerImpl.m0(onFollowingClick)
                }

                val changed5 = composerImpl.h(navController)
                var navigationAction = composerImpl.P()
                if (changed5 || navigationAction === empty) {
                    navigationAction = NavigationAction(navController, 4)
                    composerImpl.m0(navigationAction)
                }

                // Arguments are positional and untyped after the casts. Swapping any two callbacks
                // still compiles but wires the wrong action.
                AccountScreenKt.AccountScreen(
                    backCallback as (Any?) -> Any?,
                    onBackClick as () -> Any?,
                    onSettingsClick as () -> Any?,
                    onSavedRecipesClick as () -> Any?,
                    onFollowingClick as () -> Any?,
                    navigationAction as (Any?) -> Any?,
                    null,
                    composerImpl,
                    0
                )

                return Unit
            }

            1 -> {
                val composer = p3 as m_2
                // Throws when no ViewModelStoreOwner is found in the composition, so this index
                // cannot render outside such an owner.
                val viewModelStoreOwner: f0_2 = x2.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // The owner's own creation extras are used only when it is a j_2. Any other owner
                // gets the fallback value.
                val defaultCreationExtras = if (viewModelStoreOwner is androidx.lifecycle.j_2) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    w2.a_2.b
                }

                val seeAllViewModel = z4.u_2.m0(
                    SeeAllViewModel::class,
                    viewModelStoreOwner,
                    null,
                    null,
                    defaultCreationExtras,
                    composer
                ) as SeeAllViewModel
                val savedRecipesState = first as Z
                val entry = savedRecipesState.value as K3.j_2
                val composerImpl = composer as r_2

                // The effect is rebuilt when either the state or the view model check reports
                // true. It then carries the current pair.
                val effectChanged = composerImpl.f(savedRecipesState) or composerImpl.h(seeAllViewModel)
                var effect = composerImpl.P()
                if (effectChanged || effect === empty) {
                    effect = SavedRecipesEffect(seeAllViewModel, savedRecipesState, null)
                    composerImpl.m0(effect)
                }

                // The current entry value is passed with the effect, so a new entry value reaches
                // the effect on each composition.
                t_2.f(composerImpl, entry, effect as (Any?, Any?) -> Any?)
                val sectionType = SeeAllType.SAVED_RECIPES
                val navController = second as E_2

                val changed1 = composerImpl.h(navController)
                var onItemClick = composerImpl.P()
                if (changed1 || onItemClick === empty) {
                    onItemClick = NavigationAction(navController, 23)
                    composerImpl.m0(onItemClick)
                }

                val changed2 = composerImpl.h(navController)
                var onBack = composerImpl.P()
                if (changed2 || onBack === empty) {
                    onBack = OnboardingNavigator(navController, 12)
                    composerImpl.m0(onBack)
                }

                z4.u_2.h(
                    sectionType,
                    null,
                    seeAllViewModel,
                    onItemClick as (Any?) -> Any?,
                    onBack as () -> Any?,
                    composerImpl,
                    566,
                    0
                )

                return Unit
            }

            2 -> {
                // p2 indexes into the error list. A value outside 0 until size throws
                // IndexOutOfBoundsException.
                val pageIndex = p2 as Int
                val composer = p3 as m_2

                val error = (first as List<*>)[pageIndex] as ErrorCode
                val paddedModifier = androidx.compose.foundation.layout.b_2.D(
                    t0.o_2.b,
                    Dimens.scaled(24, composer),
                    0.0f,
                    2
                )
                val boxMeasurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false)
                val composerImpl = composer as r_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val currentCompositionLocalMap = composerImpl.l()
                val materializedModifier = t0.a_2.c(composer, paddedModifier)
                val nodeFactory = S0.g_2.b

                // f0() here is balanced by p(true) after the page. The node setup and
                // ErrorCodePage must stay between the two calls.
                composerImpl.f0()
                // When S is true the node is created through nodeFactory; otherwise p0() is called
                // instead.
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.p0()
                }

                // Measure policy, composition locals, key hash and modifier are applied to the
                // node before its content is emitted.
                t_2.I(composer, boxMeasurePolicy, S0.g_2.f)
                t_2.I(composer, currentCompositionLocalMap, S0.g_2.e)
                t_2.w(composer, compositeKeyHash, S0.g_2.g)
                t_2.E(composer, S0.g_2.h)
                t_2.I(composer, materializedModifier, S0.g_2.d)

                ErrorCodePageKt.ErrorCodePage(error, second as LandingViewModel, composer, 64)

                composerImpl.p(true)

                return Unit
            }

            3 -> {
                val hide = p2 as () -> Any?
                val composer = p3 as m_2
                var flags = p4 as Int
                // When neither bit of 0x30 is set, one is filled in from the check on hide: 32 if
                // it reports true, else 16. For example, flags 0 becomes 32 or 16.
                if ((flags and 0x30) == 0) {
                    flags = flags or (if ((composer as r_2).h(hide)) 32 else 16)
                }
                // Only the bits of 0x91 are compared with 144 (0x90). For example, flags 0x90
                // gives false, while 0x10 or 0x91 give true.
                val shouldCompose = (flags and 0x91) != 144
                val composerImpl = composer as r_2

                // When this check fails, V() is called and no sheet is emitted.
                if (composerImpl.S(flags and 1, shouldCompose)) {
                    val queryState = second as Z
                    val query = queryState.value as String

                    val queryChanged = composerImpl.f(queryState)
                    var onQueryChange = composerImpl.P()
                    if (queryChanged || onQueryChange === empty) {
                        onQueryChange = StateUpdater(queryState)
                        composerImpl.m0(onQueryChange)
                    }

                    // Only the 0x30 and 0x40 bits of flags are passed on. For example, 0x91
                    // becomes 0x10.
                    AppHelpers.TextInputSheet(
                        query,
                        hide,
                        onQueryChange as (Any?) -> Any?,
                        first as (Any?) -> Any?,
                        composerImpl,
                        flags and 0x70
                    )
                } else {
                    composerImpl.V()
                }

                return Unit
            }

            4 -> {
                val composer = p3 as m_2

                val viewModel = first as ZendaTraViewModel
                val zendaTra = t_2.m(viewModel.zendaTraState, composer, 0).value as ZendaTra

                var resourceItem: Any? = null
                // Only the first ZendaTraResource in contentItems is used; any later ones are
                // ignored.
                val contentIterator = zendaTra.contentItems.iterator()
                while (contentIterator.hasNext()) {
                    val item = contentIterator.next()
                    if (item is ZendaTraResource) {
                        resourceItem = item
                        break
                    }
                }

                val explicitResource = resourceItem as? ZendaTraResource
                val composerImpl = composer as r_2

                // With no resource, nothing is drawn. Both branches still call p(false) after
                // their b0, and the two keys differ by one.
                if (explicitResource == null) {
                    composerImpl.b0(-582592345)
                    composerImpl.p(false)
                    return Unit
                }

                composerImpl.b0(-582592344)
                // The list is presized to the item count when items is a Collection, else to 10.
                val zendaTraItems = explicitResource.items

                // Convert each ZendaTraResourceItem to VerticalListData
                val verticalItems = ArrayList<VerticalListData>(
                    if (zendaTraItems is Collection<*>) zendaTraItems.size else 10
                )

                for (zendaTraItem in zendaTraItems) {
                    // The title fills both of the first two fields and the fourth is always empty.
                    // The type is uppercased with Locale.ROOT so the text does not change with the
                    // device locale. The boolean is true only for a non-empty video URL.
                    val listItem = VerticalListData(
                        zendaTraItem.title,
                        zendaTraItem.title,
                        zendaTraItem.type.name.uppercase(Locale.ROOT),
                        "",
                        zendaTraItem.image.url,
                        zendaTraItem.image.accessibilityLabel,
                        zendaTraItem.video.url.length > 0,
                        1.0f
                    )
                    verticalItems.add(listItem)
                }

                val headerText = explicitResource.title

                // The item callback depends on the resource, view model and context, and is
                // rebuilt if any of them reports a change. The view-all action below ignores the
                // resource.
                val resourceChanged = composerImpl.h(explicitResource) or composerImpl.h(viewModel)
                val activityContext = second as Context
                val ctxChanged1 = resourceChanged or composerImpl.h(activityContext)
                var resourceCallback = composerImpl.P()
                if (ctxChanged1 || resourceCallback === empty) {
                    resourceCallback = PairingClickAction(explicitResource, viewModel, activityContext, 29)
                    composerImpl.m0(resourceCallback)
                }

                val clickCallback = resourceCallback as (Any?) -> Any?

                val ctxChanged2 = composerImpl.h(viewModel) or composerImpl.h(activityContext)
                var resourceAction = composerImpl.P()
                if (ctxChanged2 || resourceAction === empty) {
                    resourceAction = ViewAllAction(viewModel, activityContext, 0)
                    composerImpl.m0(resourceAction)
                }

                ComposeCards.VerticalListSection(
                    verticalItems,
                    headerText,
                    clickCallback,
                    resourceAction as () -> Any?,
                    null,
                    false,
                    false,
                    false,
                    null,
                    null,
                    false,
                    composerImpl,
                    8,
                    2032
                )

                composerImpl.p(false)

                return Unit
            }

            5 -> {
                val composer = p3 as m_2

                // first must be the activity and second the view model. Swapping them fails the
                // casts at runtime.
                val zendaTraActivity = first as ZendaTraActivity
                val viewModel = second as ZendaTraViewModel

                ZendaTraScreenKt.ZendaTraScreen(zendaTraActivity.navController, viewModel, composer, 64)

                return Unit
            }

            else -> {
                // Covers index 6 and every value not matched above, including negatives. first and
                // second are used as the two no-argument callbacks.
                val composer = p3 as m_2
                Timber.a.g("PairingNavHost: FinishLine composable executing")
                val onFirstClick = first as () -> Any?
                val onSecondClick = second as () -> Any?
                FinishLineScreenKt.FinishLineScreen(onFirstClick, onSecondClick, null, composer, 0)
                return Unit
            }
        }
    }
}
