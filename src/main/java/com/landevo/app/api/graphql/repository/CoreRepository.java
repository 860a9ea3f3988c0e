/*
 * Runs shared catalogue queries (featured items, enumerations, popular search terms, service
 * warranty) and maps each response into app models or DTOs. Every method starts from querySafe and
 * walks the response from the Optional down through data to its field. Whenever a level is missing
 * it returns an empty Optional. Most bodies run inside executeSafe, so a mapping exception becomes
 * an empty Optional instead of a stream error; listEnumerationByLanguage is the exception.
 * ProductRepository extends this class, so its instances carry these queries too.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.apollographql.apollo.api.Input;
import com.garrerix.GetFeaturedItemsQuery;
import com.garrerix.GetServiceWarrantyQuery;
import com.garrerix.ListEnumerationByLanguageQuery;
import com.garrerix.ListPopularSearchTermsDefaultQuery;
import com.garrerix.ListPopularSearchTermsQuery;
import com.garrerix.fragment.AdministrativeContentFragment;
import com.garrerix.fragment.EnumerationFragment;
import com.garrerix.fragment.PopularSearchTermFragment;
import com.landevo.app.model.FeaturedItem;
import com.landevo.app.model.SearchItem;
import com.landevo.app.model.dto.AdministrativeContentDTO;
import com.landevo.app.model.dto.EnumerationDTO;
import com.landevo.app.model.dto.PopularSearchTermDTO;
import com.landevo.app.model.mapper.AdministrativeContentMapper;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.EnumerationMapper;
import com.landevo.app.model.mapper.PopularSearchTermsMapper;

import io.reactivex.Observable;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class CoreRepository extends GraphQlRepository {

    /**
     * Created once at class load and shared by all instances, while the other methods create their
     * mappers on each call.
     */
    private static final EnumerationMapper ENUMERATION_MAPPER = BaseMapper.create(EnumerationMapper.class);

    protected CoreRepository(Context context, boolean authenticated) {
        super(context, authenticated);
    }

    /**
     * Items that FeaturedItem.from turns into null are dropped, so the list can be shorter than
     * the server's. An empty server list gives a present but empty list.
     */
    public Observable<Optional<List<FeaturedItem>>> getFeaturedItems() {
        return querySafe(new GetFeaturedItemsQuery()).map(rs -> executeSafe(() -> {
            if (rs.isPresent()) {
                if (rs.get().getData() != null) {
                    final List<GetFeaturedItemsQuery.ListFeaturedListItem> featuredItems =
                            rs.get().getData().getListFeaturedListItems();
                    if (featuredItems != null) {
                        return Optional.of(featuredItems.stream()
                                .map(FeaturedItem::from)
                                .filter(Objects::nonNull)
                                .collect(Collectors.toList()));
                    }
                }
            }
            return Optional.<List<FeaturedItem>>empty();
        }, Optional.empty()));
    }

    public Observable<Optional<List<EnumerationDTO>>> listEnumerationByLanguage() {
        // The language argument is always english, whatever device locale the client sends in its
        // headers.
        return querySafe(new ListEnumerationByLanguageQuery(Input.fromNullable("english"))).map(rs -> {
            // No executeSafe wraps this body, so an exception from unwrapping or mapping ends the
            // stream with an error.
            if (rs.isPresent()) {
                if (rs.get().getData() != null) {
                    final ListEnumerationByLanguageQuery.ListEnumerationsByLanguage enumsResponse =
                            rs.get().getData().getListEnumerationsByLanguage();
                    if (enumsResponse != null) {
                        final List<ListEnumerationByLanguageQuery.Hit> enumsHits = enumsResponse.getHits();
                        final List<EnumerationDTO> enumDTOs =
                                ENUMERATION_MAPPER.toDtos(BaseMapper.unwrapFragments(enumsHits, EnumerationFragment.class));
                        if (enumDTOs != null) {
                            return Optional.of(enumDTOs);
                        }
                    }
                }
            }
            return Optional.<List<EnumerationDTO>>empty();
        });
    }

    /**
     * page and pageSize are sent as present inputs exactly as given, and the results are reordered
     * by popularity, highest first.
     */
    public Observable<Optional<List<SearchItem>>> listPopularSearchTerms(String query, int page, int pageSize) {
        return querySafe(new ListPopularSearchTermsQuery(query, Input.fromNullable(page), Input.fromNullable(pageSize)))
                .map(rs -> executeSafe(() -> {
                    if (rs.isPresent()) {
                        if (rs.get().getData() != null) {
                            final ListPopularSearchTermsQuery.ListPopularSearchTerms popularSearchTerms =
                                    rs.get().getData().getListPopularSearchTerms();
                            final PopularSearchTermsMapper popularSearchTermsMapper =
                                    BaseMapper.create(PopularSearchTermsMapper.class);
                            if (popularSearchTerms != null) {
                                final List<PopularSearchTermDTO> termDTOs = popularSearchTermsMapper
                                        .toDtos(BaseMapper.unwrapFragments(popularSearchTerms.getHits(), PopularSearchTermFragment.class));
                                if (termDTOs != null) {
                                    // The sort is descending, so popularities 3, 10 and 7 come out
                                    // as 10, 7, 3. Sorting an ordered stream is stable, so equal
                                    // popularities keep the server's order.
                                    return Optional.of(termDTOs.stream()
                                            .sorted(Comparator.comparingInt(PopularSearchTermDTO::getPopularity)
                                                    .reversed())
                                            .map(SearchItem::from)
                                            .collect(Collectors.toList()));

                                }
                            }
                        }
                    }
                    return Optional.<List<SearchItem>>empty();
                }, Optional.empty()));
    }

    /**
     * Uses the same mapping and ordering as listPopularSearchTerms, but the query carries only the
     * term, with no page or pageSize.
     */
    public Observable<Optional<List<SearchItem>>> listPopularSearchTermsDefault(String query) {
        return querySafe(new ListPopularSearchTermsDefaultQuery(query)).map(rs -> executeSafe(() -> {
                if (rs.isPresent()) {
                    if (rs.get().getData() != null) {
                        final ListPopularSearchTermsDefaultQuery.ListPopularSearchTerms popularSearchTerms =
                                rs.get().getData().getListPopularSearchTerms();
                        final PopularSearchTermsMapper popularSearchTermsMapper =
                                BaseMapper.create(PopularSearchTermsMapper.class);
                        if (popularSearchTerms != null) {
                            final List<PopularSearchTermDTO> termDTOs = popularSearchTermsMapper
                                    .toDtos(BaseMapper.unwrapFragments(popularSearchTerms.getHits(), PopularSearchTermFragment.class));
                            if (termDTOs != null) {
                                return Optional.of(termDTOs.stream()
                                        .sorted(Comparator.comparingInt(PopularSearchTermDTO::getPopularity)
                                                .reversed())
                                        .map(SearchItem::from)
                                        .collect(Collectors.toList()));

                            }
                        }
                    }
                }
                return Optional.<List<SearchItem>>empty();
                }, Optional.empty()));
    }

    /**
     * Unlike the list methods, the field is not null-checked before unwrapFragment. ofNullable
     * turns a null DTO into an empty Optional, and if unwrapping or mapping throws, executeSafe
     * returns empty as well.
     */
    public Observable<Optional<AdministrativeContentDTO>> getServiceWarranty() {
        return querySafe(new GetServiceWarrantyQuery()).map(
                rs -> executeSafe(() -> {
                    if (rs.isPresent()) {
                        if (rs.get().getData() != null) {
                            final GetServiceWarrantyQuery.GetServiceWarranty administrativeContent =
                                    rs.get().getData().getGetServiceWarranty();
                            final AdministrativeContentMapper mapper =
                                    BaseMapper.create(AdministrativeContentMapper.class);
                            return Optional.ofNullable(mapper.toDto(BaseMapper.unwrapFragment(administrativeContent,
                                    AdministrativeContentFragment.class)));
                        }
                    }
                    return Optional.<AdministrativeContentDTO>empty();
                }, Optional.empty()));
    }
}
