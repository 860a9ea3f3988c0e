/*
 * Holds the current user's saved content as SavedContentDTOs, with a token for the next batch,
 * built from a GetSelfSavedContentQuery result. The map method unwraps the hits to
 * SavedContentFragment, converts them with a SavedContentMapper from BaseMapper, and copies the
 * token unchanged.
 */
package com.landevo.app.model.response;

import com.garrerix.GetSelfSavedContentQuery;
import com.garrerix.fragment.SavedContentFragment;
import com.landevo.app.model.dto.SavedContentDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.SavedContentMapper;

import java.util.Collections;
import java.util.List;

public class SavedContentResponse {

    /**
     * Shared instance with an immutable empty list and a null next token.
     */
    public static final SavedContentResponse EMPTY_RESPONSE = new SavedContentResponse(Collections.emptyList(), null);


    private List<SavedContentDTO> items;
    private String nextToken;

    public SavedContentResponse(List<SavedContentDTO> items, String nextToken) {
        this.items = items;
        this.nextToken = nextToken;
    }

    public SavedContentResponse() {
    }

    public List<SavedContentDTO> getItems() {
        return items;
    }

    public void setItems(List<SavedContentDTO> items) {
        this.items = items;
    }

    public String getNextToken() {
        return nextToken;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    public static SavedContentResponse map(GetSelfSavedContentQuery.SavedContent result) {
        // The mapper works on SavedContentFragments, so the hits are unwrapped before any
        // conversion.
        List<SavedContentFragment> fragments = BaseMapper.unwrapFragments(result.getHits(), SavedContentFragment.class);

        SavedContentMapper mapper = BaseMapper.create(SavedContentMapper.class);
        List<SavedContentDTO> dtos = mapper.toDtos(fragments);
        SavedContentResponse savedContentResponse = new SavedContentResponse();
        savedContentResponse.setItems(dtos);
        // The next token is copied as-is, so a null token from the query stays null in the
        // response.
        savedContentResponse.setNextToken(result.getNextToken());
        return savedContentResponse;
    }
}
