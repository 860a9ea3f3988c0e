package com.landevo.app.network.graphql.model

import android.os.Parcelable
import app.graphql.ScreenQuery
import kotlinx.parcelize.Parcelize

/**
 * Represents a section of the vertical list on a Learning category screen.
 * Maps to Module{ typename=ContentListItemModule } in the ScreenQuery response.
 *
 * @property title equivalent to itemName in ContentListItemModule module.
 */
@Parcelize
data class LearnVerticalListSection(
  val title: String,
  val items: List<LearnListItem>,
) : Parcelable {
  companion object {
    /**
     * Only modules whose __typename is "ContentListItemModule" count. Each one becomes its own
     * section holding exactly one item, so the result never has more entries than modules.
     */
    fun fromGraphQLModules(modules: List<ScreenQuery.Module>): List<LearnVerticalListSection> =
      modules
        .mapNotNull { module ->
          // Target only those modules that are ContentListItemModule
          if (module.__typename == "ContentListItemModule") {
            val contentItem = module.onContentListItemModule
            contentItem?.let {
              val learningContent = it.item.learningContentFragment?.learningContentBasicFragment
              // If the content cannot be mapped to a list item, the whole module is dropped
              // instead of producing an empty section.
              return@let LearnListItem.fromLearningContentFragment(learningContent)?.let { listItem ->
                LearnVerticalListSection(
                  title = it.title,
                  items = listOf(listItem),
                )
              }
            }
          } else {
            null
          }
        }
  }
}
