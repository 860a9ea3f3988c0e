/*
 * Read-only view of a range of a PersistentList. It stores the source, a start offset and a
 * length, and shifts each index by the offset when reading.
 */
package app.collections;

import com.bumptech.glide.e_2;

import lists.AbstractReadOnlyList;

import persistent.PersistentList;

import java.util.List;

public final class SubList extends AbstractReadOnlyList {
    public final PersistentList source;
    public final int offset;
    public final int length;

    public SubList(PersistentList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // The range is checked against the source size; for example, a source of 10 with range 2
        // to 5 gives length 3.
        e_2.k(fromIndex, toIndex, source.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // The index is bounded by this view's length, not the source's, before the offset is
        // added.
        e_2.h(index, this.length);
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        e_2.k(fromIndex, toIndex, this.length);
        // Nested views point straight at the original source: a view at offset 3 asked for 1 to 4
        // becomes 4 to 7 of the source.
        int i = this.offset;
        return new SubList(this.source, fromIndex + i, i + toIndex);
    }
}
