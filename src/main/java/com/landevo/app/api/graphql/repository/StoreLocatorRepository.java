/*
 * Searches dealers with a caller-supplied filter and sort and converts each search hit into a
 * DealerDTO through StoreLocatorMapper. The result is present only when every level of the
 * response, from data through searchDealers to its hits list, is non-null and the mapper returns a
 * list.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.garrerix.SearchDealersQuery;
import com.garrerix.fragment.DealerFragment;
import com.garrerix.type.SearchDealersQueryFilterInput;
import com.garrerix.type.SearchDealersQuerySortInput;
import com.landevo.app.model.DealerDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.StoreLocatorMapper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class StoreLocatorRepository extends GraphQlRepository {

    protected StoreLocatorRepository(final Context context, final boolean authenticate) {
        super(context, authenticate);
    }

    public Observable<Optional<List<DealerDTO>>> searchDealers(final SearchDealersQueryFilterInput searchDealersQueryFilterInput, final SearchDealersQuerySortInput searchDealersQuerySortInput) {
        final SearchDealersQuery query = SearchDealersQuery.builder().filter(searchDealersQueryFilterInput).sort(searchDealersQuerySortInput).build();
        return querySafe(query).map(optResponse -> {
            if (optResponse.isPresent()) {
                final SearchDealersQuery.Data data = optResponse.get().getData();
                if (data != null) {
                    final SearchDealersQuery.SearchDealers searchDealers = data.searchDealers();
                    if (searchDealers != null) {
                        final List<SearchDealersQuery.Hit> searchDealersHits = searchDealers.hits();
                        if (searchDealersHits != null) {
                            // Each hit is unwrapped to its dealerFragment in the order the hits
                            // arrive, so the fragment list keeps the server's ordering; an empty
                            // hits list gives an empty fragment list, not an empty Optional.
                            final List<DealerFragment> dealerFragments = searchDealersHits.stream().map(SearchDealersQuery.Hit::fragments).map(SearchDealersQuery.Hit.Fragments::dealerFragment).collect(Collectors.toList());
                            final List<DealerDTO> dealerDTOS = BaseMapper.create(StoreLocatorMapper.class).toDtos(dealerFragments);
                            if (dealerDTOS != null) {
                                return Optional.of(dealerDTOS);
                            }
                        }
                    }
                }
            }
            // Any null along the chain, or a null from toDtos, ends here as Optional.empty(),
            // which callers cannot tell apart from a failed request.
            return Optional.empty();
        });
    }
}
