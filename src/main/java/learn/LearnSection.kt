package learn

import com.landevo.app.network.graphql.model.LearnContentItem

/**
 * One section of the learn landing page: its hero item, a title and subtitle, and the entries of
 * its carousel (VerticalListData); id is the section's carousel, for its "see all" page.
 */
data class LearnSection(
    val id: String,
    val title: String,
    val subtitle: String,
    val hero: LearnContentItem?,
    val items: List<*>,
)
