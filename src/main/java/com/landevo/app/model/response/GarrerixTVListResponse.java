/*
 * Holds one page of TV list results as GarrerixTVDTO objects, with the total hit and page counts,
 * and builds itself from a ListTVListItemsQuery result. The parse method unwraps each hit to its
 * TVListItemFragment, converts the fragments to DTOs with a GarrerixTVMapper created by
 * BaseMapper, and copies both counts through BaseMapper.unwrapInt.
 */
package com.landevo.app.model.response;

import com.garrerix.ListTVListItemsQuery;
import com.garrerix.fragment.TVListItemFragment;
import com.landevo.app.model.dto.tv.GarrerixTVDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.GarrerixTVMapper;

import java.util.List;

public class GarrerixTVListResponse {

    private List<GarrerixTVDTO> hits;

    private int totalHits;

    private int totalPages;

    public GarrerixTVListResponse(List<GarrerixTVDTO> hits, int totalHits, int totalPages) {
        this.hits = hits;
        this.totalHits = totalHits;
        this.totalPages = totalPages;
    }

    public GarrerixTVListResponse() {
    }

    public List<GarrerixTVDTO> getHits() {
        return hits;
    }

    public void setHits(List<GarrerixTVDTO> hits) {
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
        return "GarrerixTVListResponse{" + "hits=" + hits + ", totalHits=" + totalHits + ", totalPages=" + totalPages + '}';
    }

    /**
     * A null query result gives null rather than an empty response, so callers must check the
     * return value before reading hits or counts.
     */
    public static GarrerixTVListResponse parse(ListTVListItemsQuery.ListGarrerixTVListItems items) {
        if (items == null)
            return null;

        GarrerixTVListResponse response = new GarrerixTVListResponse();

        // The mapper is given TVListItemFragments, not the query's own hit objects, so hits are
        // unwrapped before toDtos is called.
        response.setHits(BaseMapper.create(GarrerixTVMapper.class).toDtos(BaseMapper.unwrapFragments(items.hits(), TVListItemFragment.class)));
        // The counts go through unwrapInt before reaching the int setters; totalPages is taken
        // from nbPages the same way.
        response.setTotalHits(BaseMapper.unwrapInt(items.nbHits()));
        response.setTotalPages(BaseMapper.unwrapInt(items.nbPages()));
        return response;
    }
}
