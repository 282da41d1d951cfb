/*
 * Read-only view that shows a source list in reverse order without copying it. Size is read from
 * the source on each call, so the view follows later changes to the source. Iterators are built as
 * IndexedListIterator over this view.
 */
package app.collections;

import kotlin.collections.AbstractList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversedList extends AbstractList<Object> {
    public final List<?> source;

    public ReversedList(List<?> list) {
        this.source = list;
    }

    @Override
    public final int getSize() {
        return this.source.size();
    }

    @Override
    public final Iterator<Object> iterator() {
        return new IndexedListIterator(this, 0);
    }

    @Override
    public final Object get(int index) {
        IntProgression indices = new IntRange(0, ListUtils.lastIndex(this));
        // Rejects indices outside 0..lastIndex. For an empty source the range is 0..-1, so every
        // index throws.
        if (index < 0 || index > indices.getLast()) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new IntRange(0, ListUtils.lastIndex(this)) + "].");
        }
        // Maps each index to its mirror: with five elements, index 0 reads source 4 and index 4
        // reads source 0.
        return this.source.get(ListUtils.lastIndex(this) - index);
    }

    @Override
    public final ListIterator<Object> listIterator() {
        return new IndexedListIterator(this, 0);
    }

    @Override
    public final ListIterator<Object> listIterator(int index) {
        return new IndexedListIterator(this, index);
    }
}
