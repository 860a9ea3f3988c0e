package app.draggable;

/**
 * The positions a draggable sheet rests at, each under the name of its detent ("detent" in a sheet state's saved map).
 */
public enum Anchor {
    HIDDEN("Hidden"),
    PARTIAL("PartialExpanded"),
    EXPANDED("PartialFullyExpanded");

    private final String detent;

    Anchor(String detent) {
        this.detent = detent;
    }

    public final String getDetent() {
        return detent;
    }
}
