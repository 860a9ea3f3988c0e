/*
 * Reports a recipe note change: the Action says whether the NoteDTO was added, updated or removed,
 * and get returns that note.
 */
package com.landevo.app.model.event;

import com.landevo.app.model.dto.recipe.NoteDTO;

public class RecipeNoteEvent implements BusEvent<NoteDTO> {

    public enum Action {
        ADDED, UPDATED, REMOVED
    }


    private final Action  action;
    private final NoteDTO note;

    public RecipeNoteEvent(Action action, NoteDTO note) {
        this.action = action;
        this.note = note;
    }

    public Action getAction() {
        return action;
    }

    @Override
    public NoteDTO get() {
        return note;
    }
}
