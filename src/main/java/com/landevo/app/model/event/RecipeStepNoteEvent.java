/*
 * Reports a note change tied to one recipe step. It carries an Action (added, updated or removed),
 * the affected NoteDTO returned by get, and the step's int index.
 */
package com.landevo.app.model.event;

import com.landevo.app.model.dto.recipe.NoteDTO;

public class RecipeStepNoteEvent implements BusEvent<NoteDTO> {

    public enum Action {
        ADDED, UPDATED, REMOVED
    }


    private final Action  action;
    private final NoteDTO note;
    private final int stepIndex;

    public RecipeStepNoteEvent(Action action, NoteDTO note, int stepIndex) {
        this.action = action;
        this.note = note;
        this.stepIndex = stepIndex;
    }

    public Action getAction() {
        return action;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    @Override
    public NoteDTO get() {
        return note;
    }
}
