package app.content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.learn2.LearnDetailsUiState
import app.markdown.AppColors
import com.landevo.app.learn.viewmodel.CarouselSection
import kotlin.jvm.internal.Ref

/**
 * The loaded article under the details header: its title and categories, then its carousel sections
 * (CarouselSectionContent), whose items open articles, videos or recipe authors.
 */
@Composable
fun LearnDetailsBody(
    learnData: LearnDetailsUiState,
    onVideoClick: (String) -> Unit,
    onItemClick: (String) -> Unit,
    onAuthorClick: (String) -> Unit,
) {
    val sections = learnData.carouselSections.filterIsInstance<CarouselSection>()
    val pageIndex = Ref.IntRef()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Text(learnData.title, color = AppColors.title)
            if (learnData.categories.isNotEmpty()) Text(learnData.categories, color = AppColors.textSecondary)
        }
        @Suppress("UNCHECKED_CAST")
        items(sections.size, itemContent = CarouselSectionContent(sections, pageIndex, onItemClick, onVideoClick, onAuthorClick, sections.size)
            as @Composable LazyItemScope.(Int) -> Unit)
    }
}
