/*
 * Holds one page of TV playlist results as GarrerixTVPlaylistDTO objects, with total hit and page
 * counts, and builds itself from a ListTVPlaylistListItemsQuery result. There is no all-fields
 * constructor, so parse fills a fresh instance through its setters: hits are unwrapped to
 * TVPlayListListItemFragment, converted by a GarrerixTVPlaylistMapper from BaseMapper, and both
 * counts pass through BaseMapper.unwrapInt.
 */
package com.landevo.app.model.response;

import com.garrerix.ListTVPlaylistListItemsQuery;
import com.garrerix.fragment.TVPlayListListItemFragment;
import com.landevo.app.model.dto.tv.GarrerixTVPlaylistDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.GarrerixTVPlaylistMapper;

import java.util.List;

public class GarrerixTVPlaylistListResponse {

    private List<GarrerixTVPlaylistDTO> hits;

    private int totalHits;

    private int totalPages;

    public GarrerixTVPlaylistListResponse() {
    }

    public List<GarrerixTVPlaylistDTO> getHits() {
        return hits;
    }

    public void setHits(List<GarrerixTVPlaylistDTO> hits) {
        this.hits = hits;
    }

    public int getTotalHits() {
        return totalHits;
    }

    public void setTotalHits(int totalHits) {
        this.totalHits = totalHits;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public String toString() {
        return "GarrerixTVPlaylistListResponse{" + "hits=" + hits + ", totalHits=" + totalHits + ", totalPages=" + totalPages + '}';
    }

    public static GarrerixTVPlaylistListResponse parse(ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems items) {
        // A null query result returns null, not an empty response, so callers must handle null.
        if (items == null)
            return null;

        GarrerixTVPlaylistListResponse response = new GarrerixTVPlaylistListResponse();

        // Fragments, not raw hits, are what the playlist mapper converts, which is why
        // unwrapFragments runs first.
        response.setHits(BaseMapper.create(GarrerixTVPlaylistMapper.class).toDtos(BaseMapper.unwrapFragments(items.hits(), TVPlayListListItemFragment.class)));
        response.setTotalHits(BaseMapper.unwrapInt(items.nbHits()));
        response.setTotalPages(BaseMapper.unwrapInt(items.nbPages()));
        return response;
    }
}
