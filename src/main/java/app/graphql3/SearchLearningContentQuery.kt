/*
 * Defines searchLearningContent, typed
 * SearchLearningContentResultPageType.SEARCH_LEARNING_CONTENT_RESULT_PAGE. It takes filter, page,
 * pageSize and query, each through r_2 under its own ApiTypes key. It returns hits plus the
 * counters page, nbHits and nbPages.
 */
package app.graphql3

import app.fragments.LearningContentSelections
import app.graphql.schema.ApiTypes
import app.graphql.schema.LearningContentType
import app.graphql.schema.SchemaTypes
import app.graphql.schema.SearchLearningContentResultPageType
import com.apollographql.apollo.api.Optional
import u5.j_2
import u5.k
import u5.l
import u5.q_2
import u5.r_2
import W7.e_2

/** Compiled selections for the `searchLearningContent` field. */
public object SearchLearningContentQuery {
    /**
     * Each hit selects __typename, and only the LearningContent branch gets fields, taken from
     * LearningContentSelections.fields. The four keys come from ApiTypes constants with different
     * ordinal prefixes (THIRD, SECOND, FOURTH, THIRD). Picking a similarly named sibling constant
     * would pair a value with the wrong key. The three counters are intType without an e_2.b
     * wrapper, unlike __typename.
     */
    public val definition: List<q_2> = listOf(
        k(
            "searchLearningContent",
            SearchLearningContentResultPageType.SEARCH_LEARNING_CONTENT_RESULT_PAGE,
            null,
            emptyList(),
            listOf(
                j_2(ApiTypes.THIRD_FILTER_KEY, Optional.Present(r_2("filter"))),
                j_2(ApiTypes.SECOND_PAGE_KEY, Optional.Present(r_2("page"))),
                j_2(ApiTypes.FOURTH_PAGE_SIZE_KEY, Optional.Present(r_2("pageSize"))),
                j_2(ApiTypes.THIRD_QUERY_KEY, Optional.Present(r_2("query"))),
            ),
            listOf(
                k(
                    "hits",
                    e_2.a(LearningContentType.learningContentType),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        l("LearningContent", listOf("LearningContent"), LearningContentSelections.fields),
                    ),
                ),
                k("page", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
                k("nbHits", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
                k("nbPages", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
            ),
        ),
    )
}
