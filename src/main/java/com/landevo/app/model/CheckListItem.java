/*
 * A checklist row whose id, type and text are fixed at construction. The checked flag is its only
 * mutable field and changes through setChecked, so the state is kept in the model rather than in a
 * view.
 */
package com.landevo.app.model;

import com.landevo.app.adapter.RecyclerViewModel;

/**
 * One checkable row of a CheckListAdapter; the checked state lives here.
 */
public class CheckListItem implements RecyclerViewModel {
    private final String id;
    /**
     * Stored and returned as given; nothing in this class interprets it.
     */
    private final int type;
    private final CharSequence value;
    private boolean checked;

    public CheckListItem(String id, int type, CharSequence value, boolean checked) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public CharSequence getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
