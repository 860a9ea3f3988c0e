package app.landing

import android.graphics.drawable.Drawable
import androidx.compose.runtime.T0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.analytics.AnalyticsTracker
import app.auth2.AuthApi
import app.auth.SignInErrorState
import app.auth.SignInViewModel
import app.cms.CarouselRepository
import app.cms.SeeAllType
import app.grill.cache.Grill
import app.grill.ui.GrillPlayerViewModel
import app.graphql.NodeCarouselQuery
import app.lambda.ParamHolder
import app.learn.ArticleSummary
import app.learn2.LearnDetailsViewModel
import app.network.graphql.FragmentData
import app.network.wrapNetworkError
import app.pairing.actions.PairingEventHandler
import app.ui.ActionCallback
import app.ui.ItemAccessor
import app.markdown.ScreenViewModel
import app.ui.actions.ActionDispatcher
import app.ui.pairing.ItemKeyProvider
import com.google.gson.Gson
import com.landevo.app.auth.model.AuthError
import com.landevo.app.auth.model.GenericResponse
import com.landevo.app.learn.viewmodel.CarouselSection
import com.landevo.app.network.graphql.model.CarouselNodeResponse
import com.landevo.app.network.graphql.model.LearnContentItem
import com.landevo.app.network.graphql.model.LearningContentDetail
import com.landevo.app.network.graphql.model.SeeAllCarouselResponse
import com.landevo.app.util.Preferences
import com.landevo.app.view.carousel.ContentCarouselItem
import com.landevo.app.view.vertical_list.VerticalListItem
import J.H0_2
import J.V_2
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update
import okhttp3.WebSocket
import timber.log.Timber

/**
 * One function object whose behaviour is chosen by kind. Each branch casts arg and target to the
 * types it expects, so a kind paired with the wrong target fails with ClassCastException.
 */
class ValueNode(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * The extra argument is accepted but never stored.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val player = arg as GrillPlayerViewModel
                // Players are matched by device uuid, not by object identity.
                player.grill.device.uuid == (target as Grill).device.uuid
            }
            1 -> {
                val receiver = arg as a1.A_2
                // Kinds 1 to 3 make the same two calls and differ only in where the title comes
                // from.
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, (target as LearnContentItem).title)
                Unit
            }
            2 -> {
                val receiver = arg as a1.A_2
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, (target as ArticleSummary).title)
                Unit
            }
            3 -> {
                val receiver = arg as a1.A_2
                a1.y_2.g(receiver, 0)
                a1.y_2.e(receiver, (target as VerticalListItem).title)
                Unit
            }
            4 -> {
                val index = arg as Int
                val provider = target as D.n_2
                provider.S(index, provider.e)
            }
            5 -> {
                // The incoming distance is negated here and the result is negated again on return,
                // so callers get consumption in their own sign.
                var distance = -(arg as Float)
                val listState = target as D.A_2
                var consumed = 0f
                // Scrolling is attempted only when the state allows movement in that direction.
                // Otherwise nothing is consumed and 0 is returned.
                if ((!(distance < 0f) || listState.c()) && (!(distance > 0f) || listState.b())) {
                    // Pending scroll within half a pixel counts as zero, so larger leftover
                    // pending scroll is reported before it is added to.
                    if (!(Math.abs(listState.h) <= 0.5f)) {
                        B.b_2.c("entered drag with non-zero pending scroll")
                    }
                    listState.d = true
                    listState.h += distance
                    // Sub-pixel amounts build up in h across calls until they pass 0.5. For
                    // example, 0.3 + 0.3 = 0.6 triggers a measured pass with delta 1.
                    if (Math.abs(listState.h) > 0.5f) {
                        val pending = listState.h
                        val delta = Math.round(pending)
                        val measured = ((listState.f as T0_2).value as D.q_2).e(delta, !listState.b)
                        var applied: D.q_2? = null
                        if (measured != null) {
                            val approach = listState.c
                            // When c is set, it must also accept the same delta. If it refuses,
                            // applied stays null and the remeasure path is taken, even though
                            // measured was non-null.
                            if (approach != null) {
                                val updated = approach.e(delta, true)
                                if (updated != null) {
                                    listState.c = updated
                                    applied = measured
                                }
                            } else {
                                applied = measured
                            }
                        }
                        if (applied != null) {
                            listState.f(applied, listState.b, true)
                            listState.v_3.value = Unit
                            listState.h(pending - listState.h, applied)
                        } else {
                            // The layout could not absorb the scroll, so a full remeasure is requested
                            listState.k_2?.l()
                            listState.h(pending - listState.h, listState.g())
                        }
                    }
                    // Pending scroll that the layout left unapplied is taken out of the reported
                    // distance and cleared, so it is not carried into the next call.
                    if (!(Math.abs(listState.h) <= 0.5f)) {
                        distance -= listState.h
                        listState.h = 0f
                    }
                    // With pending 2.7 fully applied as delta 3, h ends near zero and the whole
                    // distance is reported as consumed.
                    consumed = distance
                }
                -consumed
            }
            6 -> (target as g6.g_2).invoke()
            7 -> {
                val index = arg as Int
                (target as ItemKeyProvider).key(index)
            }
            8 -> {
                // Same algorithm as kind 5, working on the grid state's fields, with g as the
                // pending accumulator.
                var distance = -(arg as Float)
                val gridState = target as E.w_2
                var consumed = 0f
                if ((!(distance < 0f) || gridState.c()) && (!(distance > 0f) || gridState.b())) {
                    if (!(Math.abs(gridState.g) <= 0.5f)) {
                        B.b_2.c("entered drag with non-zero pending scroll")
                    }
                    gridState.g += distance
                    if (Math.abs(gridState.g) > 0.5f) {
                        val pending = gridState.g
                        // Rounds to the nearest whole pixel, for example 2.7 becomes 3 and -2.4
                        // becomes -2.
                        val delta = pending.roundToInt()
                        val measured = ((gridState.e as T0_2).value as E.o_2).e(delta, !gridState.b)
                        var applied: E.o_2? = null
                        if (measured != null) {
                            val approach = gridState.c
                            if (approach != null) {
                                val updated = approach.e(delta, true)
                                if (updated != null) {
                                    gridState.c = updated
                                    applied = measured
                                }
                            } else {
                                applied = measured
                            }
                        }
                        if (applied != null) {
                            gridState.f(applied, gridState.b, true)
                            gridState.r.value = Unit
                            gridState.h(pending - gridState.g, applied)
                        } else {
                            // The layout could not absorb the scroll, so a full remeasure is requested
                            gridState.j?.l()
                            gridState.h(pending - gridState.g, gridState.g())
                        }
                    }
                    if (!(Math.abs(gridState.g) <= 0.5f)) {
                        distance -= gridState.g
                        gridState.g = 0f
                    }
                    consumed = distance
                }
                -consumed
            }
            9 -> {
                val index = arg as Int
                (target as ItemAccessor).getItem(index)
            }
            10 -> {
                val delta = arg as Float
                val pagerState = target as F.S_2
                val size = pagerState.b.o()
                val layout = pagerState.b
                // A zero page size yields 0 pages instead of dividing by zero. With delta 850 and
                // size 400, 2.125 rounds to 2 pages past the current one.
                val pages = (if (size != 0) delta / layout.o() else 0f).roundToInt()
                // k receives the target page, which may be out of range, before it is handed to m.
                val page = layout.k(layout.d.s() + pages)
                layout.s.m(page)
                Unit
            }
            11 -> {
                val coordinates = arg as Q0.w_2
                val node = target as u0.l?
                if (node != null) {
                    node.b = Q0.z_2.g(coordinates, true)
                }
                Unit
            }
            12 -> {
                // Columns 0 and 1 must be non-null. The !! throws NullPointerException otherwise.
                val cursor = arg as M4.a_2
                (target as FragmentData).invoke(cursor.a(0)!!, cursor.a(1)!!)
            }
            13 -> {
                val cursor = arg as M4.a_2
                (target as FragmentData).invoke(cursor.a(0)!!, cursor.a(1)!!)
            }
            14 -> {
                val statement = arg as M4.l
                // The single parameter is passed at position 0 and must be a String.
                statement.h(0, (target as ParamHolder).value as String)
                Unit
            }
            15 -> {
                // Each list element is passed with its position, starting at 0. A non-String
                // element throws ClassCastException.
                val statement = arg as M4.l
                ((target as ParamHolder).value as List<*>).forEachIndexed { index, value ->
                    statement.h(index, value as String)
                }
                Unit
            }
            16 -> {
                val error = arg as Throwable?
                val viewModel = target as SignInViewModel
                // Preferences are cleared on every failure, before the error is parsed.
                Timber.a.f(error, "Sign in failed")
                Preferences.clearPreferencesForLogOut()
                val rawMessage = error?.message
                var message: String? = null
                if (rawMessage != null) {
                    // The error message is expected to be a JSON body. Non-JSON text, or JSON
                    // without a message, falls back to the default text.
                    message = try {
                        Gson().fromJson(rawMessage, GenericResponse::class.java)?.message
                    } catch (e: Exception) {
                        null
                    }
                }
                val errorMessage = message ?: "Invalid email or password"
                val rawCode = error?.message
                // The same message is parsed a second time for the code. A null error, a parse
                // failure or a null mapping all end at INVALID_CREDENTIALS.
                val errorCode = if (rawCode != null) {
                    (try {
                        AuthError.from(Gson().fromJson(rawCode, GenericResponse::class.java)?.code)
                    } catch (e: Exception) {
                        AuthError.INVALID_CREDENTIALS
                    }) ?: AuthError.INVALID_CREDENTIALS
                } else {
                    AuthError.INVALID_CREDENTIALS
                }
                viewModel.uiState.update { it.copy(error = SignInErrorState(errorMessage, errorCode)) }
                Unit
            }
            17 -> {
                (arg as a1.A_2).b(U.I_2.c, U.H_2(V_2.Cursor, (target as U.l).a(), U.G_2.Middle, true))
                Unit
            }
            18 -> {
                var delta = arg as Float
                val scrollState = target as H0_2
                val next = scrollState.a() + delta
                val maxValue = scrollState.b
                // Clamps so the value stays within [0, l()]. For example, with value 90, max 100
                // and delta 25, delta becomes 10.
                if (next > maxValue.l()) {
                    delta = maxValue.l() - scrollState.a()
                } else if (next < 0f) {
                    delta = -scrollState.a()
                }
                val offset = scrollState.a() + delta
                scrollState.a.m(offset)
                // Returns the clamped delta, which is the amount actually consumed and not the
                // amount requested.
                delta
            }
            19 -> {
                val detail = arg as LearningContentDetail
                val title = detail.title
                val imageUrl = detail.headerAssets.firstOrNull()?.image?.url ?: ""
                val categories = detail.categories ?: ""
                val articleModules = detail.articleModules
                val contentCarousels = detail.contentCarousels
                val viewModel = target as LearnDetailsViewModel
                val carouselItems = ArrayList<ContentCarouselItem>()
                // The flat list keeps items from every carousel in order, and empty carousels add
                // nothing to it.
                for (carousel in contentCarousels) {
                    for (node in carousel.items) {
                        carouselItems.add(
                            ContentCarouselItem(
                                node.id,
                                node.recipeMetaTitle ?: node.title,
                                node.thumbnailUrl ?: "",
                                typename = node.typename
                            )
                        )
                    }
                }
                val carouselSections = ArrayList<CarouselSection>()
                for (carousel in detail.contentCarousels) {
                    val sectionTitle = carousel.title ?: ""
                    val sectionItems = carousel.items.map { node ->
                        ContentCarouselItem(
                            node.id,
                            node.recipeMetaTitle ?: node.title,
                            node.thumbnailUrl ?: "",
                            typename = node.typename
                        )
                    }
                    // Carousels with no items get no section, so sections can be fewer than the
                    // carousels in detail.
                    if (sectionItems.isNotEmpty()) {
                        carouselSections.add(CarouselSection(sectionTitle, sectionItems))
                    }
                }
                val articleId = detail.id
                val properties = HashMap<String, String>()
                properties["learn_article_id"] = articleId
                properties["learn_article_name"] = title
                properties["learn_article_image_url"] = imageUrl
                // The event is sent before the state update, with an empty image URL when there is
                // no header asset.
                AnalyticsTracker.trackEvent("Learn Detail", properties)
                val state = viewModel.state
                // Clears both loading flags, so this path ends loading and pull-to-refresh alike.
                state.value = state.value.copy(
                    detail = detail,
                    title = title,
                    imageUrl = imageUrl,
                    categories = categories,
                    articleModules = articleModules,
                    carouselItems = carouselItems,
                    carouselSections = carouselSections,
                    isLoading = false,
                    isRefreshing = false
                )
                Unit
            }
            20 -> {
                val entry = arg as K3.j_2
                var result: Any? = null
                val destination = entry.b
                // Returns null when the entry has no destination or when the navigator returns
                // null for it.
                if (destination != null) {
                    val arguments = entry.h
                    arguments.a()
                    val navigator = target as K3.S_2
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        // When the navigator keeps the same destination, the original entry is
                        // returned unchanged and no new entry is built.
                        result = if (navigated == destination) {
                            entry
                        } else {
                            navigator.b().b(navigated, navigated.b(arguments.a()))
                        }
                    }
                }
                result
            }
            21 -> {
                val error = arg as Throwable
                val wrapped = wrapNetworkError(error)
                (target as ActionDispatcher).invoke(wrapped)
                Unit
            }
            22 -> {
                val error = arg as Throwable
                // The session-expired dialog is shown before the error is forwarded, for every
                // error this branch receives.
                AuthApi.showSessionExpiredDialog()
                val wrapped = wrapNetworkError(error)
                (target as PairingEventHandler).invoke(wrapped)
                Unit
            }
            23 -> {
                val error = arg as Throwable
                val wrapped = wrapNetworkError(error)
                (target as ActionCallback).invoke(wrapped)
                Unit
            }
            24 -> {
                (target as WebSocket).close(1001, null)
                Unit
            }
            25 -> {
                val response = arg as u5.e_2
                val data = response.c as NodeCarouselQuery.Data?
                val carousel = data?.carousel ?: return null
                val type = SeeAllType.getFromString(carousel.__typename)
                var title: String? = null
                var id: String? = null
                var subtitle: String? = null
                var endCursor: String? = null
                var hasNextPage: Boolean? = null
                var totalCount: Int? = null
                val nodes: List<CarouselNodeResponse>
                // Unrecognised types produce an empty node list, with every other field at its
                // default.
                when (type) {
                    SeeAllType.CONTENT -> {
                        val fragment = carousel.onContent
                        title = fragment?.title
                        id = fragment?.id
                        subtitle = fragment?.subtitle
                        val connection = fragment?.let { it.items.contentConnection }
                        val pageInfo = connection?.let { it.pageInfo.pageInfoFragment }
                        endCursor = pageInfo?.endCursor
                        hasNextPage = pageInfo?.hasNextPage
                        if (connection != null) {
                            totalCount = connection.totalCount
                        }
                        nodes = CarouselRepository.toCarousels(connection)
                    }
                    SeeAllType.TV -> {
                        val fragment = carousel.onTv
                        title = fragment?.title
                        id = fragment?.id
                        subtitle = fragment?.subtitle
                        val connection = fragment?.let { it.items.contentConnection }
                        val pageInfo = connection?.let { it.pageInfo.pageInfoFragment }
                        endCursor = pageInfo?.endCursor
                        hasNextPage = pageInfo?.hasNextPage
                        if (connection != null) {
                            totalCount = connection.totalCount
                        }
                        nodes = CarouselRepository.toCarousels(connection)
                    }
                    SeeAllType.RECIPE_AUTHOR -> {
                        val fragment = carousel.onRecipeAuthor
                        title = fragment?.title
                        id = fragment?.id
                        subtitle = fragment?.subtitle
                        val recipes = fragment?.recipes
                        endCursor = recipes?.let { it.pageInfo.pageInfoFragment.endCursor }
                        hasNextPage = recipes?.let { it.pageInfo.pageInfoFragment.hasNextPage }
                        totalCount = recipes?.totalCount
                        val list = ArrayList<CarouselNodeResponse>()
                        val edges = recipes?.edges
                        if (edges != null) {
                            for (edge in edges) {
                                // Every recipe edge is converted as-is. Unlike the
                                // content-carousel branch, null nodes are not filtered here.
                                list.add(CarouselNodeResponse.fromGqlFragment(edge.node))
                            }
                        }
                        nodes = list
                    }
                    SeeAllType.CONTENT_CAROUSEL -> {
                        val list = ArrayList<CarouselNodeResponse>()
                        val fragment = carousel.onContentCarousel
                        title = fragment?.title
                        id = fragment?.id
                        subtitle = fragment?.subtitle
                        if (fragment != null) {
                            for (edge in fragment.items.edges) {
                                val node = edge.node
                                // Null nodes are skipped, so the node count can be lower than
                                // totalCount.
                                if (node != null) {
                                    list.add(CarouselNodeResponse.fromGqlFragment(node))
                                }
                            }
                        }
                        hasNextPage = fragment?.let { it.items.pageInfo.pageInfoFragment.hasNextPage }
                        endCursor = fragment?.let { it.items.pageInfo.pageInfoFragment.endCursor }
                        if (fragment != null) {
                            totalCount = fragment.items.totalCount
                        }
                        nodes = list
                    }
                    else -> nodes = emptyList()
                }
                // Absent fields become "", false or 0, so an unknown carousel still yields a
                // complete response.
                SeeAllCarouselResponse(
                    title ?: "",
                    id ?: "",
                    subtitle ?: "",
                    endCursor ?: "",
                    hasNextPage == true,
                    totalCount ?: 0,
                    nodes
                )
            }
            26 -> {
                val scope = arg as C0.d_2
                val canvas = scope.h0().j()
                // The size is packed as two float bit patterns: width in the high half, height in the low half
                val width = Float.fromBits((scope.c() shr 32).toInt()).toInt()
                val height = Float.fromBits((scope.c() and 0xffffffffL).toInt()).toInt()
                val drawable = target as Drawable
                // Width and height are truncated toward zero when converted to Int, so a
                // 100.7-wide area gets bounds 100 pixels wide.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(A0.b_2.a(canvas))
                Unit
            }
            27 -> {
                // A null visibility value throws NullPointerException here.
                val visible = (arg as Boolean?)!!
                (target as ScreenViewModel).updateGrillPadding(visible)
                Unit
            }
            28 -> {
                (target as Lc.b_2).dispose()
                Unit
            }
            else -> {
                val scope = arg as L.a_2
                val node = target as P.c_2
                node.q.invoke(scope, S0.l.h(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
        }
    }
}
