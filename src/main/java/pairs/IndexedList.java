/*
 * Holds a list with an int index, but equality, hashing and the text form depend on the list
 * alone, so two instances with equal items and different indexes are equal.
 */
package pairs;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int index;

    public IndexedList(int index, ArrayList items) {
        // Copying into a new ArrayList keeps later changes to the caller's list from altering this
        // one or its hash.
        this.items = new ArrayList(items);
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IndexedList) {
            IndexedList indexedList = (IndexedList) obj;
            if (this.items.equals(indexedList.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{ ");
        sb.append(this.items);
        sb.append(" }");
        return sb.toString();
    }
}
