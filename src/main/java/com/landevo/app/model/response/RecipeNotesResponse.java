/*
 * Holds one batch of notes on a recipe as NoteDTOs, together with the token for fetching the next
 * batch, and builds itself from a ListRecipeNotesQuery result. The map method unwraps the hits to
 * NoteFragment, converts them with a NoteMapper from BaseMapper, and copies the next token
 * unchanged.
 */
package com.landevo.app.model.response;

import com.garrerix.ListRecipeNotesQuery;
import com.garrerix.fragment.NoteFragment;
import com.landevo.app.model.dto.recipe.NoteDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.NoteMapper;

import java.util.Collections;
import java.util.List;

public class RecipeNotesResponse {

    /**
     * One shared instance for a null query result: an immutable empty list and a null next token.
     */
    public static final RecipeNotesResponse EMPTY_RESPONSE = new RecipeNotesResponse(Collections.emptyList(), null);

    private List<NoteDTO> notes;

    private String nextToken;

    public RecipeNotesResponse() {
    }

    public RecipeNotesResponse(List<NoteDTO> notes, String nextToken) {
        this.notes = notes;
        this.nextToken = nextToken;
    }


    public List<NoteDTO> getNotes() {
        return notes;
    }


    public void setNotes(List<NoteDTO> notes) {
        this.notes = notes;
    }


    public String getNextToken() {
        return nextToken;
    }


    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    @Override
    public String toString() {
        return "RecipeNotesResponse{" + "notes=" + notes + ", nextToken='" + nextToken + '\'' + '}';
    }

    public static RecipeNotesResponse map(ListRecipeNotesQuery.ListNotesByRecipeId listNotesByRecipeId) {
        // Null input returns the shared empty response instead of null, so callers can always read
        // getNotes.
        if (listNotesByRecipeId == null) {
            return EMPTY_RESPONSE;
        }
        //convert result to DTOs
        List<NoteFragment> fragments = BaseMapper.unwrapFragments(listNotesByRecipeId.hits(), NoteFragment.class);
        // A new NoteMapper is created through BaseMapper on every call rather than held in a
        // field.
        List<NoteDTO> dtoList = BaseMapper.create(NoteMapper.class).toDtos(fragments);

        //Generate new response
        RecipeNotesResponse recipeNotesResponse = new RecipeNotesResponse();
        recipeNotesResponse.setNotes(dtoList);
        // The token is passed through unchanged, so a null token from the query stays null in the
        // response.
        recipeNotesResponse.setNextToken(listNotesByRecipeId.nextToken());
        return recipeNotesResponse;
    }
}
