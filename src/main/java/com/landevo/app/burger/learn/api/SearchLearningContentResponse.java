/*
 * Holds one page of learning-content search results, with the page number, total hit count and
 * page count, and builds itself from the GraphQL search block. map sends a null block to the
 * shared EMPTY_RESPONSE and any other block to the nested mapper. That mapper converts each hit
 * through LearningContentMapper and each count through BaseMapper.unwrapInt.
 */
package com.landevo.app.burger.learn.api;

import com.garrerix.SearchLearingContentQuery;
import com.garrerix.fragment.LearningContentFragment;
import com.landevo.app.model.mapper.BaseMapper;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public class SearchLearningContentResponse {

    /**
     * This one instance is returned for every null search block, so any change made through its
     * setters would show up in all later results of that kind.
     */
    public static final SearchLearningContentResponse EMPTY_RESPONSE = new SearchLearningContentResponse(Collections.emptyList(), 0, 0, 0);

    private List<LearningContentDTO> hits;

    private int page;

    private int nbHits;

    private int nbPages;

    public SearchLearningContentResponse(List<LearningContentDTO> hits, int page, int nbHits, int nbPages) {
        this.hits = hits;
        this.page = page;
        this.nbHits = nbHits;
        this.nbPages = nbPages;
    }

    /**
     * Leaves hits null and every count zero until the setters run; the nested mapper fills them
     * in.
     */
    public SearchLearningContentResponse() {}

    public List<LearningContentDTO> getHits() {
        return hits;
    }

    public void setHits(List<LearningContentDTO> hits) {
        this.hits = hits;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getNbHits() {
        return nbHits;
    }

    public void setNbHits(int nbHits) {
        this.nbHits = nbHits;
    }

    public int getNbPages() {
        return nbPages;
    }

    public void setNbPages(int nbPages) {
        this.nbPages = nbPages;
    }

    public static SearchLearningContentResponse map(SearchLearingContentQuery.SearchLearningContent searchLearningContent) {
        return searchLearningContent == null
                ? EMPTY_RESPONSE
                : new SearchLearningContentMapper().apply(searchLearningContent);
    }

    /**
     * Builds a fresh LearningContentMapper on each call instead of using BaseMapper.create. The
     * hits and the three counts are unwrapped separately, so a missing count becomes whatever
     * unwrapInt returns for it.
     */
    private static final class SearchLearningContentMapper implements Function<SearchLearingContentQuery.SearchLearningContent, SearchLearningContentResponse> {

        @Override
        public SearchLearningContentResponse apply(SearchLearingContentQuery.SearchLearningContent input) {
            LearningContentMapper contentMapper = new LearningContentMapper();
            SearchLearningContentResponse response = new SearchLearningContentResponse();
            response.setHits(contentMapper.toDtos(BaseMapper.unwrapFragments(input.getHits(), LearningContentFragment.class)));
            response.setPage(BaseMapper.unwrapInt(input.getPage()));
            response.setNbHits(BaseMapper.unwrapInt(input.getNbHits()));
            response.setNbPages(BaseMapper.unwrapInt(input.getNbPages()));
            return response;
        }
    }
}
