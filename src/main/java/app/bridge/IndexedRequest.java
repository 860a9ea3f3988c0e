/*
 * Immutable holder pairing a row and a column index with a one-argument function; the constructor
 * takes the row index first.
 */
package app.bridge;

public final class IndexedRequest {
    public final functions.Function1 action;
    public final int columnIndex;
    public final int rowIndex;

    public IndexedRequest(int rowIndex, int columnIndex, functions.Function1 function1) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.action = function1;
    }
}
