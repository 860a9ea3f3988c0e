/*
 * Fetches a version summary with one parameterless GraphQL query and maps it through
 * VersionSummaryMapper, emitting an empty Optional when the response, its data or the mapped DTO
 * is missing.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.garrerix.GetVersionSummaryQuery;
import com.garrerix.fragment.VersionSummaryFragment;
import com.landevo.app.model.dto.VersionSummaryDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.VersionSummaryMapper;

import io.reactivex.Observable;

import java.util.Optional;

public class VersionRepository extends GraphQlRepository {

    protected VersionRepository(final Context context, final boolean authenticate) {
        super(context, authenticate);
    }

    public Observable<Optional<VersionSummaryDTO>> getVersionSummary() {
        final GetVersionSummaryQuery query = GetVersionSummaryQuery.builder().build();
        return querySafe(query)
            .map(optResponse -> {
                if (optResponse.isPresent()) {
                    final GetVersionSummaryQuery.Data data = optResponse.get().getData();
                    // Null data yields a null fragment, which is still given to toDto; only a
                    // non-null DTO becomes a present Optional.
                    final VersionSummaryFragment versionSummaryFragment = data != null ? BaseMapper.unwrapFragment(data.getVersionSummary(), VersionSummaryFragment.class) : null;
                    final VersionSummaryDTO result = BaseMapper.create(VersionSummaryMapper.class).toDto(versionSummaryFragment);
                    if (result != null) {
                        return Optional.of(result);
                    }
                }
                return Optional.empty();
            });
    }
}
