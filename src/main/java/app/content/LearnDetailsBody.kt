package app.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.learn2.LearnDetailsUiState
import app.markdown.AppColors
import app.markdown.MarkdownText
import com.landevo.app.R
import com.landevo.app.burger.mediaplay.FullScreenImageActivity
import com.landevo.app.network.graphql.model.Article
import com.landevo.app.util.getYoutubeVideoId
import com.landevo.app.video.FullScreenVideoActivity
import com.landevo.app.learn.viewmodel.CarouselSection
import kotlin.jvm.internal.Ref

/**
 * The loaded article under the details header: its title and categories, its article modules, then its
 * carousel sections (CarouselSectionContent), whose items open articles, videos or recipe authors.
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
            learnData.articleModules.filterIsInstance<Article>().forEach { ArticleModule(it) }
        }
        @Suppress("UNCHECKED_CAST")
        items(sections.size, itemContent = CarouselSectionContent(sections, pageIndex, onItemClick, onVideoClick, onAuthorClick, sections.size)
            as @Composable LazyItemScope.(Int) -> Unit)
    }
}

/**
 * One article module, each part only when the module has it: header, markdown text, image (a tap opens it
 * in FullScreenImageActivity), video thumbnail (a tap plays it in FullScreenVideoActivity) and pull quote.
 */
@Composable
private fun ArticleModule(module: Article) {
    val context = LocalContext.current
    if (module.headerText.isNotEmpty()) Text(module.headerText, color = AppColors.title)
    if (module.markdownText.isNotEmpty()) MarkdownText(module.markdownText, color = AppColors.title)
    if (module.image.url.isNotEmpty()) {
        Node("image", Modifier.clickable { context.startActivity(FullScreenImageActivity.createIntent(context, module.image.url)) },
            { it.description = module.image.accessibilityLabel })
    }
    if (module.youtubeVideo.contentUrl != android.net.Uri.EMPTY) {
        val label = stringResource(R.string.video_thumbnail)
        Node("image", Modifier.clickable {
            context.startActivity(FullScreenVideoActivity.createIntent(context, module.youtubeVideo.contentUrl.toString().getYoutubeVideoId()))
        }, { it.description = label })
    }
    if (module.pullQuote.isNotEmpty()) Text("“" + "\n" + " ${module.pullQuote}", color = AppColors.title)
}
