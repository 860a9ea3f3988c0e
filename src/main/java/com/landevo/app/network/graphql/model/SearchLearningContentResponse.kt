/*
 * Maps learning content search results into a parcelable page of LearnContent hits, with the page
 * index, total hit count and page count. The two overloads of map read two generated query types
 * with the same field rules. A change to one mapping has to be made in the other too.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.graphql.SearchLearningContentQuery
import kotlinx.parcelize.Parcelize

/**
 * The fields are mutable and default to empty or zero, so a default instance is an empty result.
 */
@Keep
@Parcelize
data class SearchLearningContentResponse(
    var hits: List<LearnContent> = emptyList(),
    var page: Int = 0,
    var nbHits: Int = 0,
    var nbPages: Int = 0,
) : Parcelable {
    companion object {
        /**
         * A null response gives no hits and zero for all three counts. Null hits and null article
         * modules are skipped, and a null title or article type becomes an empty string.
         */
        fun map(response: SearchLearningContentQuery.SearchLearningContent?): SearchLearningContentResponse {
            val m = response?.hits?.map { it?.learningContentFragment }
            // Example: hits [h1, null] with page 2, nbHits 31 and nbPages 4 give one LearnContent
            // and those three numbers unchanged.
            return SearchLearningContentResponse(
                hits = response?.hits?.filterNotNull()?.map { hit ->
                    LearnContent(
                        id = hit.learningContentFragment.learningContentBasicFragment.learningContentId,
                        title = hit.learningContentFragment.learningContentBasicFragment.title ?: "",
                        articleType = hit.learningContentFragment.learningContentBasicFragment.articleType ?: "",
                        headerAssets = HeaderAsset.fromGraphQlFragment(hit.learningContentFragment.learningContentBasicFragment.headerAsset),
                        articleModules = hit.learningContentFragment.learningContentBasicFragment.articleModules?.filterNotNull()?.map { articleModuleFragment ->
                            Article.fromGqlFragment(articleModuleFragment.articleModuleFragment)
                        } ?: emptyList()
                    )
                } ?: emptyList(),
                page = response?.page ?: 0,
                nbHits = response?.nbHits ?: 0,
                nbPages = response?.nbPages ?: 0,
            )
        }

        /** The same mapping for the Apollo 2 (com.garrerix) query the LearnRepository runs. */
        fun map(response: com.garrerix.SearchLearingContentQuery.SearchLearningContent?): SearchLearningContentResponse =
            SearchLearningContentResponse(
                hits = response?.hits?.filterNotNull()?.map { hit ->
                    val f = hit.fragments.learningContentFragment
                    // Here the id is read from the fragment's id field. The other overload reads
                    // learningContentId from the nested basic fragment.
                    LearnContent(
                        id = f.id,
                        title = f.title ?: "",
                        articleType = f.articleType ?: "",
                        headerAssets = HeaderAsset.fromGraphQlFragment(f.headerAsset),
                        articleModules = f.articleModules?.filterNotNull()?.map { Article.fromGqlFragment(it.fragments.articleModuleFragment) } ?: emptyList()
                    )
                } ?: emptyList(),
                page = response?.page ?: 0,
                nbHits = response?.nbHits ?: 0,
                nbPages = response?.nbPages ?: 0,
            )
    }
}
