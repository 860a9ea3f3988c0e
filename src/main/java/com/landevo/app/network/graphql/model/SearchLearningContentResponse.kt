package com.landevo.app.network.graphql.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.graphql.SearchLearningContentQuery
import kotlinx.parcelize.Parcelize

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
         * A null response gives no hits and zero counts. Null hits are skipped, a missing title or
         * article type becomes an empty string, and null article modules are dropped.
         */
        fun map(response: SearchLearningContentQuery.SearchLearningContent?): SearchLearningContentResponse {
            val m = response?.hitsValue?.map { it?.learningContentFragmentValue }
            // hits and the counts are read separately, each falling back alone, so the number of
            // hits need not match nbHits.
            return SearchLearningContentResponse(
                hits = response?.hitsValue?.filterNotNull()?.map { hit ->
                    LearnContent(
                        id = hit.learningContentFragmentValue.learningContentBasicFragment.learningContentId,
                        title = hit.learningContentFragmentValue.learningContentBasicFragment.title ?: "",
                        articleType = hit.learningContentFragmentValue.learningContentBasicFragment.articleType ?: "",
                        headerAsset = HeaderAsset.fromGraphQlFragment(hit.learningContentFragmentValue.learningContentBasicFragment.headerAsset),
                        articleModules = hit.learningContentFragmentValue.learningContentBasicFragment.articleModules?.filterNotNull()?.map { articleModuleFragment ->
                            Article.fromGqlFragment(articleModuleFragment.articleModuleFragment)
                        } ?: emptyList()
                    )
                } ?: emptyList(),
                page = response?.pageValue ?: 0,
                nbHits = response?.nbHitsValue ?: 0,
                nbPages = response?.nbPagesValue ?: 0,
            )
        }
    }
}
