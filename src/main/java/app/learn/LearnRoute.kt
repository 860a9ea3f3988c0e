package app.learn

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.m_2
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.components.LoadingContent
import app.ui.content.CarouselSection
import app.ui.content.FeaturedCarouselSection
import com.landevo.app.learn.details.LearnDetailsFragment
import com.landevo.app.network.graphql.model.toContentCarouselItem
import com.landevo.app.util.enumeration.CarouselNodeType
import com.landevo.app.view.carousel.ContentCarouselItem
import functions.Callback

/**
 * The learn tab's page: the learn landing content of viewModel (LearnViewModel's state, a
 * LearnLandingUiState): the featured carousel, then the carousel sections. A recipe item goes to
 * onRecipeSelected (the recipes tab opens it); a learning article opens in LearnDetailsFragment
 * over the activity.
 */
@Composable
fun LearnRoute(viewModel: LearnViewModel, onRecipeSelected: (Any?) -> Any?) {
    val uiState by viewModel.state.collectAsState()
    val state = uiState as LearnLandingUiState
    val context = LocalContext.current
    val openItem = object : Callback {
        override fun invoke(item: Any?): Any? {
            // The featured section hands its learn items (LearnContentItem); the carousel sections their carousel items.
            val carouselItem = (item as? com.landevo.app.network.graphql.model.LearnContentItem)?.toContentCarouselItem()
                ?: item as? ContentCarouselItem ?: return Unit
            when (CarouselNodeType.getFromString(carouselItem.typename)) {
                CarouselNodeType.RECIPE, CarouselNodeType.RECIPE_LIST_ITEM -> onRecipeSelected(carouselItem.id)
                else -> openLearnDetails(context, carouselItem.id)
            }
            return Unit
        }
    }
    LoadingContent(state.isLoading, if (state.isError) "Error loading content" else null, { viewModel.loadLearnContent() }) {
        LazyColumn {
            state.featuredContent?.let { featured ->
                item {
                    FeaturedCarouselSection(featured.headline, featured.carouselTitle, featured.featuredItem,
                        featured.carouselItems, openItem, null, currentComposer as m_2, 0)
                }
            }
            state.carouselSections.forEach { section ->
                item {
                    CarouselSection(section.title, ArrayList(section.items.map { it.toContentCarouselItem() }), openItem, null, currentComposer as m_2, 0)
                }
            }
        }
    }
}

/** Shows the learning article learnId over the activity's content; back returns to the tab. */
private fun openLearnDetails(context: Context, learnId: String) {
    val activity = context as? FragmentActivity ?: return
    activity.supportFragmentManager.beginTransaction()
        .add(android.R.id.content, LearnDetailsFragment.newInstance(learnId, android.R.id.content))
        .addToBackStack("learn_details/$learnId")
        .commit()
}
