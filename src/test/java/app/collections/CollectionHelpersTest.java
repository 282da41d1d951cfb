/*
 * Exercises the array and collection helpers by their observed results: range copies into int and
 * Object arrays, compact read-only list builders with lastIndex, SetUtils.plus building a fresh
 * insertion-ordered set, and ReversedList as a live backwards view over a mutable list. Each test
 * builds its own inputs, so no state passes between them.
 */
package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class CollectionHelpersTest {

    @Test
    public void copiesRanges() {
        int[] ints = new int[4];
        // The first three arguments act as destination offset 1, source start 2 and source end 5.
        // Source values 2, 3 and 4 land at destination indices 1 to 3, and index 0 keeps its
        // default 0.
        ArrayUtilsKt.copyRangeInts(1, 2, 5, new int[]{0, 1, 2, 3, 4}, ints);
        assertArrayEquals(new int[]{0, 2, 3, 4}, ints);
        Object[] objects = new Object[5];
        // Mask 4 starts the copy at index 0 whatever start is given.
        ArrayUtilsKt.copyRangeObjects$default(3, 5, 4, new Object[]{"a", "b", "c", "d", "e"}, objects);
        assertArrayEquals(new Object[]{"a", "b", "c", "d", "e"}, objects);
        Object[] shifted = new Object[3];
        // Destination offset 1 with source range 0 to 2 shifts "x" and "y" one slot right, so slot
        // 0 stays null.
        ArrayUtilsKt.copyRangeObjects(1, 0, 2, new Object[]{"x", "y"}, shifted);
        assertArrayEquals(new Object[]{null, "x", "y"}, shifted);
    }

    @Test
    public void buildsCompactReadOnlyLists() {
        // Two separate empty arrays give the very same list object, so empty input maps to one
        // shared empty list.
        assertSame(ArrayUtilsKt.asList(new Object[0]), ArrayUtilsKt.asList(new Object[0]));
        assertEquals(Collections.singletonList("a"), ArrayUtilsKt.asList(new Object[]{"a"}));
        // With two elements the returned list still accepts add, so it is not fixed-size. After
        // the add, lastIndex gives size minus one: 2 for three elements, and -1 for an empty list.
        List many = ArrayUtilsKt.asList(new Object[]{"a", "b"});
        assertEquals(Arrays.asList("a", "b"), many);
        many.add("c");
        assertEquals(-1, ListUtils.lastIndex(new ArrayList<>()));
        assertEquals(2, ListUtils.lastIndex(many));
        // optimizeReadOnlyList gives an empty list for empty input and a list equal to
        // singletonList for one element. A list of three comes back as the same object.
        assertTrue(ListUtils.optimizeReadOnlyList(new ArrayList<>()).isEmpty());
        assertEquals(Collections.singletonList("a"), ListUtils.optimizeReadOnlyList(new ArrayList<>(List.of("a"))));
        assertSame(many, ListUtils.optimizeReadOnlyList(many));
    }

    @Test
    public void plusMakesANewOrderedSetAndLeavesTheInputAlone() {
        // The result is a different set that keeps the input's order b, a and appends c. The input
        // still holds its two elements afterwards.
        Set<String> input = new LinkedHashSet<>(List.of("b", "a"));
        LinkedHashSet result = SetUtils.plus(input, "c");
        assertNotSame(input, result);
        assertEquals(List.of("b", "a", "c"), new ArrayList<>(result));
        assertEquals(2, input.size());
    }

    @Test
    public void reversedListShowsItsSourceBackwardsAndChecksTheIndex() {
        List<String> source = new ArrayList<>(List.of("a", "b", "c"));
        // The view reads through to source on every call. After "d" is appended, reversed index 0
        // is "d". listIterator(3) then yields "a". Index 4 is rejected with a message naming the
        // range 0 to 3, and removing through its iterator is unsupported.
        ReversedList reversed = new ReversedList(source);
        assertEquals(List.of("c", "b", "a"), new ArrayList<>(reversed));
        source.add("d");
        assertEquals("d", reversed.get(0));
        assertEquals("a", reversed.listIterator(3).next());
        try {
            reversed.get(4);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("Element index 4 must be in range [0..3].", e.getMessage());
        }
        try {
            reversed.iterator().remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
