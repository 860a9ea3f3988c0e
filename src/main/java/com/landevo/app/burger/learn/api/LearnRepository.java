/*
 * Fetches learning content over GraphQL and turns each reply into app DTOs: text or category
 * search, the featured item, one item by id, and the getting-started carousel. Each query method
 * follows one path: build a query carrying the requested image width and height, run it through
 * querySafe, then map the reply inside executeSafe. The mapping walks down the nullable response
 * tree and falls back to an empty or blank result at the first missing level. The class keeps no
 * state of its own; conversion is left to LearningContentMapper, RecipeMapper and
 * SearchLearningContentResponse.map.
 */
package com.landevo.app.burger.learn.api;

import android.content.Context;

import com.apollographql.apollo.api.Input;
import com.garrerix.GetFeaturedLearningContentQuery;
import com.garrerix.GetGettingStartedLearnContentQuery;
import com.garrerix.GetLearnContentByIdQuery;
import com.garrerix.SearchLearingContentQuery;
import com.garrerix.fragment.LearningContentFragment;
import com.garrerix.fragment.RecipeFragment;
import com.garrerix.type.SearchLearningContentFilterInput;
import com.landevo.app.api.graphql.repository.GraphQlRepository;
import com.landevo.app.burger.learn.CarouselResponse;
import com.landevo.app.burger.pandora.ImageSizePreset;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.RecipeMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class LearnRepository extends GraphQlRepository {

    /**
     * Protected, so instances come from subclasses or code in this package; both arguments go
     * straight to GraphQlRepository.
     */
    protected LearnRepository(Context context, boolean betaUser) {
        super(context, betaUser);
    }

    /**
     * Text search with no category filter; a null query fails here with a NullPointerException
     * before any request is built. imgSize must be non-null too, because its width and height are
     * read while the query is assembled.
     */
    public Observable<Optional<SearchLearningContentResponse>> searchLearningContent(String query, int page, int pageSize, ImageSizePreset imgSize) {
        Objects.requireNonNull(query, "query == null");
        return searchLearningContentGeneric(query, null, page, pageSize, imgSize);
    }

    /**
     * The single category becomes a one-element list in the filter's first field, the other two
     * filter fields stay absent, and no text query is sent.
     */
    public Observable<Optional<SearchLearningContentResponse>> searchLearningContentByCategory(String category, int page, int pageSize, ImageSizePreset imgSize) {
        Objects.requireNonNull(category, "category == null");
        return searchLearningContentGeneric(null, new SearchLearningContentFilterInput(Input.fromNullable(Collections.singletonList(category)), Input.absent(), Input.absent()),
                page, pageSize, imgSize);
    }

    /**
     * Either query or filter may be null. The reply reaches SearchLearningContentResponse.map only
     * when both the response and its data are present. Since map turns a null search block into
     * EMPTY_RESPONSE, a reply with data but no search block gives a present Optional holding that
     * empty response, not Optional.empty().
     */
    public Observable<Optional<SearchLearningContentResponse>> searchLearningContentGeneric(String query, SearchLearningContentFilterInput filter, int page, int pageSize, ImageSizePreset imgSize) {
        return querySafe(new SearchLearingContentQuery(
                        Input.fromNullable(query),
                        Input.fromNullable(filter),
                        Input.fromNullable(pageSize),
                        Input.fromNullable(page),
                        Input.fromNullable(imgSize.width),
                        Input.fromNullable(imgSize.height)))
                .map(response -> executeSafe(() -> {
                    if (response.isPresent()) {
                        SearchLearingContentQuery.Data data = response.get().getData();
                        if (data != null) {
                            return Optional.ofNullable(SearchLearningContentResponse.map(data.getSearchLearningContent()));
                        }
                    }
                    return Optional.empty();
                }, Optional.empty()));
    }

    /**
     * Starts from a blank LearningContentDTO, so a missing response, null data or a null list
     * still yields a present Optional with empty fields. Only a null from the mapper makes the
     * lambda return Optional.empty(). Just the first item of the first featured block is read.
     */
    public Observable<Optional<LearningContentDTO>> getFeaturedLearningContent(ImageSizePreset imgSize) {
        return querySafe(GetFeaturedLearningContentQuery.builder()
                        .imgWidth(imgSize.width)
                        .imgHeight(imgSize.height)
                        .build())
                .map(response -> executeSafe(() -> {
                    LearningContentDTO result = new LearningContentDTO();
                    if (response.isPresent()) {
                        GetFeaturedLearningContentQuery.Data data = response.get().getData();
                        if (data != null) {
                            List<GetFeaturedLearningContentQuery.GetFeaturedLearnContent> getFeaturedLearnContentResult = data.getFeaturedLearnContent();
                            if (getFeaturedLearnContentResult != null) {
                                GetFeaturedLearningContentQuery.GetFeaturedLearnContent getFeaturedLearnContent = getFeaturedLearnContentResult.get(0);
                                List<GetFeaturedLearningContentQuery.FeaturedContentItem> featuredContentItemList = getFeaturedLearnContent.featuredContentItem();
                                if (featuredContentItemList != null) {
                                    GetFeaturedLearningContentQuery.FeaturedContentItem featuredContentItem = featuredContentItemList.get(0);
                                    result = BaseMapper.create(LearningContentMapper.class)
                                            .toDto(BaseMapper.unwrapFragment(featuredContentItem, LearningContentFragment.class));
                                }
                            }
                        }
                    }
                    return Optional.ofNullable(result);
                }, Optional.empty()));
    }

    /**
     * The id is handed to the query as is, not wrapped in an Input like the image size. When the
     * mapper gives null, Optional.ofNullable turns it into Optional.empty().
     */
    public Observable<Optional<LearningContentDTO>> findLearningContentById(String id, ImageSizePreset imgSize) {
        return querySafe(new GetLearnContentByIdQuery(
                        id,
                        Input.fromNullable(imgSize.width),
                        Input.fromNullable(imgSize.height)))
                .map(response -> executeSafe(() -> {
                    if (response.isPresent()) {
                        GetLearnContentByIdQuery.Data data = response.get().getData();
                        if (data != null) {
                            GetLearnContentByIdQuery.GetLearningContentById getLearningContentById = data.getGetLearningContentById();
                            return Optional.ofNullable(BaseMapper.create(LearningContentMapper.class)
                                    .toDto(BaseMapper.unwrapFragment(getLearningContentById, LearningContentFragment.class)));
                        }
                    }
                    return Optional.empty();
                }, Optional.empty()));
    }

    /**
     * Every level from the response down to the body list must be present; otherwise a default
     * CarouselResponse is returned instead of an error.
     */
    public Observable<CarouselResponse> getGettingStartedCarousel(ImageSizePreset imgSize) {
        return querySafe(new GetGettingStartedLearnContentQuery(
                Input.fromNullable(imgSize.width),
                Input.fromNullable(imgSize.height)))
                .map(response -> executeSafe(() -> {
                    if (response.isPresent()) {
                        GetGettingStartedLearnContentQuery.Data data = response.get().getData();
                        if (data != null) {
                            GetGettingStartedLearnContentQuery.GetGettingStartedLearnContent getGettingStartedLearnContent = data.getGetGettingStartedLearnContent();
                            if (getGettingStartedLearnContent != null) {
                                GetGettingStartedLearnContentQuery.Carousel carousel = getGettingStartedLearnContent.getCarousel();
                                if (carousel != null) {
                                    List<GetGettingStartedLearnContentQuery.Body> responseBody = carousel.getBody();
                                    if (responseBody != null) {
                                        // Collects LearningContentDTO and recipe DTOs side by
                                        // side, in body order.
                                        ArrayList carouselItems = new ArrayList<>();
                                        for (GetGettingStartedLearnContentQuery.Body body : responseBody) {
                                            GetGettingStartedLearnContentQuery.Body.Fragments fragments = body.getFragments();
                                            // A learning-content fragment wins over a recipe
                                            // fragment when a body carries both. Bodies with
                                            // neither are dropped, so the result can hold fewer
                                            // items than the reply.
                                            if (fragments.getLearningContentFragment() != null) {
                                                carouselItems.add(BaseMapper.create(LearningContentMapper.class)
                                                        .toDto(fragments.getLearningContentFragment()));
                                            }
                                            else if (fragments.getRecipeFragment() != null) {
                                                carouselItems.add(BaseMapper.create(RecipeMapper.class)
                                                        .toDto(BaseMapper.unwrapFragment(fragments.getRecipeFragment(), RecipeFragment.class)));
                                            }
                                        }
                                        // Title and description come from the carousel itself; an
                                        // empty body list still reaches here and yields a carousel
                                        // with no items.
                                        return new CarouselResponse(carouselItems, carousel.getTitle(), carousel.getDescription());
                                    }
                                }
                            }
                        }
                    }
                    return new CarouselResponse();
                }, new CarouselResponse()));
    }
}
