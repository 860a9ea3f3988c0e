package draggable;

import app.draggable.Anchor;

/** Moves a draggable sheet to an anchor (the sheet's state, as the sheet's effects see it). */
public interface AnchorSetter {
    void setAnchor(Anchor anchor);
}
