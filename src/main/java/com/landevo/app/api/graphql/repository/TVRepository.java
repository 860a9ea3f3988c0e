/*
 * Loads video items and playlists, either one by id or as paged, searchable lists, each request
 * passing the width and height of an ImageSizePreset as query variables. Every method builds a
 * GraphQL query, sends it through querySafe, and maps the response inside executeSafe with
 * Optional.empty() as its fallback value. Single items go through BaseMapper.unwrapFragment and a
 * mapper's toDto, while lists are handed whole to the parse method of GarrerixTVListResponse or
 * GarrerixTVPlaylistListResponse. Null data or a null mapping result both yield an empty Optional.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.garrerix.FindTVByIdQuery;
import com.garrerix.FindTVPlaylistByIdQuery;
import com.garrerix.ListTVListItemsQuery;
import com.garrerix.ListTVPlaylistListItemsQuery;
import com.garrerix.fragment.TVFragment;
import com.garrerix.fragment.TVPlayListFragment;
import com.garrerix.type.SearchableGarrerixTVFilterInput;
import com.garrerix.type.SearchableGarrerixTVSortInput;
import com.landevo.app.burger.pandora.ImageSizePreset;
import com.landevo.app.model.dto.tv.GarrerixTVDTO;
import com.landevo.app.model.dto.tv.GarrerixTVPlaylistDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.GarrerixTVMapper;
import com.landevo.app.model.mapper.GarrerixTVPlaylistMapper;
import com.landevo.app.model.response.GarrerixTVListResponse;
import com.landevo.app.model.response.GarrerixTVPlaylistListResponse;

import io.reactivex.Observable;

import java.util.Optional;

public class TVRepository extends GraphQlRepository {

    public TVRepository(final Context context, final boolean authenticate) {
        super(context, authenticate);
    }

    /**
     * imageSize must not be null: its height and width are read while the query is built, before
     * anything is subscribed, so a null preset throws here rather than inside the Observable.
     */
    public Observable<Optional<GarrerixTVDTO>> findTVById(final String id, final ImageSizePreset imageSize) {
        final FindTVByIdQuery query = FindTVByIdQuery.builder()
            .id(id)
            .imgHeight(imageSize.height)
            .imgWidth(imageSize.width)
            .build();

        return querySafe(query)
            .map(optResponse -> executeSafe(() -> {
                if (optResponse.isPresent()) {
                    final FindTVByIdQuery.Data data = optResponse.get().getData();
                    if (data != null) {
                        final TVFragment tvFragment = BaseMapper.unwrapFragment(data.getGarrerixTVById(), TVFragment.class);
                        // Optional.ofNullable turns a mapper that returns null into an empty
                        // result without a separate check.
                        return Optional.ofNullable(BaseMapper.create(GarrerixTVMapper.class).toDto(tvFragment));
                    }
                }
                return Optional.empty();
            }, Optional.empty()));
    }

    public Observable<Optional<GarrerixTVPlaylistDTO>> findTVPlaylistById(final String id, final ImageSizePreset imageSize) {
        final FindTVPlaylistByIdQuery query = FindTVPlaylistByIdQuery.builder()
            .id(id)
            .imgHeight(imageSize.height)
            .imgWidth(imageSize.width)
            .build();

        return querySafe(query)
            .map(optResponse -> executeSafe(() -> {
                if (optResponse.isPresent()) {
                    final FindTVPlaylistByIdQuery.Data data = optResponse.get().getData();
                    if (data != null) {
                        // Same unwrap-and-map path as findTVById, using the playlist fragment and
                        // the playlist mapper.
                        final TVPlayListFragment playlistFragment = BaseMapper.unwrapFragment(data.getGarrerixTVPlaylistById(), TVPlayListFragment.class);
                        return Optional.ofNullable(BaseMapper.create(GarrerixTVPlaylistMapper.class).toDto(playlistFragment));
                    }
                }
                return Optional.empty();
            }, Optional.empty()));
    }

    /**
     * page and pageSize are passed through unchanged with no range check, so the caller owns the
     * paging arithmetic.
     */
    public Observable<Optional<GarrerixTVListResponse>> listTVListItems(final String query, final SearchableGarrerixTVSortInput sort, final SearchableGarrerixTVFilterInput filter, final int pageSize, final int page, final ImageSizePreset imageSize) {
        final ListTVListItemsQuery graphQuery = ListTVListItemsQuery.builder()
            .query(query)
            .sort(sort)
            .filter(filter)
            .pageSize(pageSize)
            .page(page)
            .imgHeight(imageSize.height)
            .imgWidth(imageSize.width)
            .build();

        return querySafe(graphQuery)
            .map(optResponse -> executeSafe(() -> {
                if (optResponse.isPresent()) {
                    final ListTVListItemsQuery.Data data = optResponse.get().getData();
                    if (data != null) {
                        // The whole listGarrerixTVListItems result goes to
                        // GarrerixTVListResponse.parse, and ofNullable covers a parse that returns
                        // null.
                        return Optional.ofNullable(GarrerixTVListResponse.parse(data.listGarrerixTVListItems()));
                    }
                }
                return Optional.empty();
            }, Optional.empty()));
    }

    /**
     * Unlike listTVListItems, the playlist list query takes no sort or filter, only the search
     * text, paging values and image size.
     */
    public Observable<Optional<GarrerixTVPlaylistListResponse>> listTVPlaylistListItems(final String query, final int pageSize, final int page, final ImageSizePreset imageSize) {
        final ListTVPlaylistListItemsQuery graphQuery = ListTVPlaylistListItemsQuery.builder()
            .query(query)
            .pageSize(pageSize)
            .page(page)
            .imgHeight(imageSize.height)
            .imgWidth(imageSize.width)
            .build();

        return querySafe(graphQuery)
            .map(optResponse -> executeSafe(() -> {
                if (optResponse.isPresent()) {
                    final ListTVPlaylistListItemsQuery.Data data = optResponse.get().getData();
                    if (data != null) {
                        return Optional.ofNullable(GarrerixTVPlaylistListResponse.parse(data.listGarrerixTVPlaylistListItems()));
                    }
                }
                return Optional.empty();
            }, Optional.empty()));
    }

}
